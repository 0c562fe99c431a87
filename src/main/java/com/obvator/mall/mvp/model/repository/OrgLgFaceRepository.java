/*
 * Sends the face-verification request for a company's legal person to AppApi.orgAuthLegalFace and
 * turns the reply into either its EPersonalAuthResponse payload or a ServiceException error. The
 * service proxy comes from the RepositoryManager held by BaseModel, and the subscription runs on
 * the RxJava io scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.EIdFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OrgLgFaceRepository extends BaseModel {

    public OrgLgFaceRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    public Observable<EPersonalAuthResponse> orgAuthLegalFace(EIdFaceRequest request){
        return mRepositoryManager.obtainRetrofitService(AppApi.class).orgAuthLegalFace(request).map(response->{
            if(response==null||!response.success()){
                throw new ServiceException(Response.getErrorMsg(response));
            }
            // Only success() is checked, so a success reply with null data makes map emit a
            // NullPointerException error instead of an item.
            return response.data;
        }).subscribeOn(Schedulers.io());
    }
}
