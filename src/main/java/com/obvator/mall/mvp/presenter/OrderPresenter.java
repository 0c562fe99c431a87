/*
 * Presenter for OrderActivity with no request methods of its own; it only names OrderRepository as
 * the repository type for AbstractPresenter.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.OrderRepository;
import com.obvator.mall.mvp.ui.activity.OrderActivity;

public class OrderPresenter extends AbstractPresenter<OrderActivity, OrderRepository> {
    public OrderPresenter(OrderActivity view) {
        super(view);
    }

    @Override
    protected Class<OrderRepository> getRepositoryClass() {
        return OrderRepository.class;
    }
}
