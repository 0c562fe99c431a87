/*
 * Looks up bank choices by keyword. getBankList searches banks, and getBankOpeningList searches
 * opening branches, taking a bankId alongside the keyword. Both emit lists of ComboDataModel, and
 * each one either unwraps the reply envelope or fails with a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchBankRepository extends BaseModel {

    public SearchBankRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取字典银行列表
     *
     * @param keyword 关键字
     */
    public Observable<List<ComboDataModel>> getBankList(String keyword) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getBankList(keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    // getErrorMsg receives the same response, which may be null here when the
                    // envelope itself was missing.
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取支行开户行列表
     *
     * @param bankId  银行id
     * @param keyword 关键字
     */
    public Observable<List<ComboDataModel>> getBankOpeningList(Integer bankId, String keyword) {
        // bankId is a boxed Integer forwarded as is, so a null value reaches AppApi without being
        // unboxed in this class.
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getBankOpeningList(bankId, keyword)
                .map(response -> {
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}
