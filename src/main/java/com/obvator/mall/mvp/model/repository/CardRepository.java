/*
 * Loads the user library list from AppApi.listUserLibrary as LibraryModel items. An anonymous
 * Function unwraps the Response and throws ServiceException when the response is null or fails
 * successWithData(). The whole chain is subscribed on the IO scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CardRepository extends BaseModel {

    public CardRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<List<LibraryModel>> getMyColorCards() {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).listUserLibrary()
                .map(new Function<Response<List<LibraryModel>>, List<LibraryModel>>() {
                    @Override
                    public List<LibraryModel> apply(Response<List<LibraryModel>> response) throws Exception {
                        if (response == null || !response.successWithData()) {
                            throw new ServiceException(Response.getErrorMsg(response));
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io());
    }
}
