/*
 * Bridges a UserManager login listener to an RxJava emitter. Success emits the logged-in user;
 * cancel emits a blank LoginUserInfo instead of an error. Both clear the manager's listener before
 * completing the stream. Failure keeps the adapter's no-op, so the stream stays open.
 */
package com.obvator.mall.user;

import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;

import io.reactivex.ObservableEmitter;

class FragmentLoginCallback extends UserManager.LoginListenerAdapter {
    final UserManager userManager;

    final ObservableEmitter emitter;

    FragmentLoginCallback(UserManager userManager, ObservableEmitter observableEmitter) {
        this.userManager = userManager;
        this.emitter = observableEmitter;
    }

    @Override
    public void onSuccess(LoginUserInfo loginUserInfo) {
        this.userManager.clearListener();
        this.emitter.onNext(loginUserInfo);
        this.emitter.onComplete();
    }

    @Override
    public void onCancel() {
        this.userManager.clearListener();
        this.emitter.onNext(new LoginUserInfo());
        this.emitter.onComplete();
    }
}
