/*
 * Presenter for the invoice order screen that adds no requests of its own; it only tells
 * AbstractPresenter which repository class to obtain, through getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.InvoiceOrderRepository;
import com.obvator.mall.mvp.ui.activity.InvoiceOrderActivity;

public class InvoiceOrderPresenter extends AbstractPresenter<InvoiceOrderActivity, InvoiceOrderRepository> {

    public InvoiceOrderPresenter(InvoiceOrderActivity activity) {
        super(activity);
    }

    @Override
    protected Class<InvoiceOrderRepository> getRepositoryClass() {
        return InvoiceOrderRepository.class;
    }
}
