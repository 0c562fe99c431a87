/*
 * Binds MyCouponActivity to MyACouponRepository on top of AbstractPresenter. It defines no request
 * methods, only the repository type the base class asks for.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.MyACouponRepository;
import com.obvator.mall.mvp.ui.activity.MyCouponActivity;

public class MyACouponPresenter extends AbstractPresenter<MyCouponActivity, MyACouponRepository> {
    public MyACouponPresenter(MyCouponActivity view) {
        super(view);
    }

    @Override
    protected Class<MyACouponRepository> getRepositoryClass() {
        return MyACouponRepository.class;
    }


}
