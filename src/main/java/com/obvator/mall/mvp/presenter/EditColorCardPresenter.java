/*
 * Deletes or updates a color-card library entry and then closes the screen. Both methods register
 * their subscription with addDisposable and show a loading dialog while the request is pending.
 * Results are observed on the main thread, and success shows a toast and calls view.finish().
 * Failures go to the inherited errorHandler instead of onNext, so the screen stays open after an
 * error.
 */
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

	public void deleteLibrary(IdRequest idRequest) {
		// The caller builds the IdRequest; it is passed to the repository unchanged.
		repository.deleteLibrary(idRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
						view.showToast("删除成功");
						// finish runs only from onNext, so the activity closes only after a
						// successful delete.
						view.finish();
					}
				});
	}

	/**
	 * Same flow as deleteLibrary: loading while pending, then a toast and finish on success.
	 */
	public void updateLibrary(UpdatelibraryRequest updatelibraryRequest) {
		repository.updateLibrary(updatelibraryRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
						view.showToast("更新成功");
						view.finish();
					}
				});
	}
}
