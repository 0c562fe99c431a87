/*
 * Loads the company certification result for CompanyArgumentActivity. It extends BasePresenter
 * directly, so the constructor fetches the repository from the app component's repository manager
 * and keeps the app-wide RxErrorHandler in its own field. A successful reply is shown as company
 * info, and a failure is sorted by its message text.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.repository.CompanyArgumentRepository;
import com.obvator.mall.mvp.ui.activity.CompanyArgumentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CompanyArgumentPresenter extends BasePresenter<CompanyArgumentActivity, CompanyArgumentRepository> {

    private RxErrorHandler errorHandler;

    public CompanyArgumentPresenter(CompanyArgumentActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(CompanyArgumentRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }


    // 获取企业认证结果
    public void loadCompanyAuthResult() {

        repository.getCompanyAuthResult().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CompanyResponse>(errorHandler) {

                    @Override
                    public void onNext(CompanyResponse companyResponse) {

                        view.showCompanyInfo(companyResponse);
                    }

                    @Override
                    public void onError(Throwable t) {

                        // Overriding onError replaces ErrorHandleSubscriber's forwarding to
                        // errorHandler for this call. The one message compared here shows the
                        // empty view. Any other error, including one with a null message, toasts
                        // the message and closes the screen.
                        if ("未找到认证信息".equals(t.getMessage())) {

                            view.showEmptyView();

                        } else {

                            view.showToast(t.getMessage());
                            view.finish();
                        }
                    }
                });

    }

}
