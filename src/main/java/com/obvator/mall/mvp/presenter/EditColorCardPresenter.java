package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.UpdatelibraryRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.EditColorCardRepository;
import com.obvator.mall.mvp.ui.activity.EditColorCardActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditColorCardPresenter extends AbstractPresenter<EditColorCardActivity, EditColorCardRepository> {

	public EditColorCardPresenter(EditColorCardActivity view) {
		super(view);
	}

	@Override
	protected Class<EditColorCardRepository> getRepositoryClass() {
		return EditColorCardRepository.class;
	}

	/**
	 * The screen closes only on success. On error it stays open and mErrorHandler reports the
	 * failure.
	 */
	public void deleteLibrary2(IdRequest idRequest) {
		mRepository.deleteLibrary(idRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					mView.showLoading("请稍后...");
				})
				.doFinally(() -> mView.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
					@Override
					public void onNext(Object o) {
						mView.showToast("删除成功");
						mView.finish();
					}
				});
	}

	/**
	 * Same flow as deleteLibrary2: loading while pending, then a toast and finish on success.
	 */
	public void updateLibrary2(UpdatelibraryRequest updatelibraryRequest) {
		mRepository.updateLibrary(updatelibraryRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					mView.showLoading("请稍后...");
				})
				.doFinally(() -> mView.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
					@Override
					public void onNext(Object o) {
						mView.showToast("更新成功");
						mView.finish();
					}
				});
	}
}
