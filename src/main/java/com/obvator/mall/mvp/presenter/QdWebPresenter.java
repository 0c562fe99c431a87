/*
 * Web page presenter with no behaviour of its own: it passes the activity to AbstractPresenter and
 * names QdWebViewRepository as its repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.QdWebViewRepository;
import com.obvator.mall.mvp.ui.activity.QdWebActivity;

/**
 * Web 页面 Presenter
 */
public class QdWebPresenter extends AbstractPresenter<QdWebActivity, QdWebViewRepository> {

    public QdWebPresenter(QdWebActivity activity) {
        super(activity);
    }

    @Override
    protected Class<QdWebViewRepository> getRepositoryClass() {
        return QdWebViewRepository.class;
    }
}
