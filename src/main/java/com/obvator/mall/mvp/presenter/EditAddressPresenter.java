/*
 * Backs an address editing screen: it adds, updates and deletes a user address and loads the area
 * drop-down list. It extends BasePresenter directly and takes both its repository and its
 * RxErrorHandler from AppComponentHolder's app component in the constructor. Each request
 * registers its subscription with addDisposable, is observed on the main thread, calls
 * dismissLoading in doFinally and sends failures to errorHandler. Success paths call a matching
 * view callback, and all but the area loads also show a toast.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AddressIdResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.repository.EditAddressRepository;
import com.obvator.mall.mvp.ui.activity.EditAddressActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditAddressPresenter extends BasePresenter<EditAddressActivity, EditAddressRepository> {

	/**
	 * Set once in the constructor; every ErrorHandleSubscriber in this class is built with it.
	 */
	private RxErrorHandler errorHandler;

	public EditAddressPresenter(EditAddressActivity mView) {
		super(mView, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(EditAddressRepository.class));
		errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
	}

	public void addAddress(final AddressResponse address) {
		repository.addUserAddress(address)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.dismissLoading())
				.subscribe(new ErrorHandleSubscriber<AddressIdResponse>(errorHandler) {
					@Override
					public void onNext(AddressIdResponse response) {
						view.showToast("添加成功");
						// The new id is written into the caller's own AddressResponse before it is
						// passed to onAddSuccess, so any other holder of that object also sees the
						// id.
						address.id = response.id;
						view.onAddSuccess(address);
					}
				});
	}

	public void updateAddress(final AddressResponse address) {
		repository.updateUserAddress(address)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.dismissLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
						view.showToast("编辑成功");
						// The update reply is unused; the view receives the same address object
						// that was sent.
						view.onUpdateSuccess(address);
					}
				});
	}

	public void loadAreaList() {
		repository.getAreaAllDropList()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.dismissLoading())
				.subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
					@Override
					public void onNext(List<DropItem> items) {
						view.showCitySelect(items);
					}
				});
	}

	/**
	 * Issues the same request as loadAreaList, but it shows no loading dialog and stores the items
	 * through setDropItems instead of opening the city picker. doFinally still calls
	 * dismissLoading even though nothing was shown here.
	 */
	public void loadAreaListSilently() {
		repository.getAreaAllDropList()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
				})
				.doFinally(() -> view.dismissLoading())
				.subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
					@Override
					public void onNext(List<DropItem> items) {
						view.setDropItems(items);
					}
				});
	}

	public void deleteAddress(final AddressResponse address) {
		repository.delUserAddress(address)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.dismissLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
						view.showToast("删除成功");
						// onDeleteSuccess receives the object that was passed in, not anything
						// from the reply.
						view.onDeleteSuccess(address);
					}
				});
	}
}
