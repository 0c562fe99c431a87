package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.ObjectRepository;
import com.obvator.mall.mvp.ui.fragment.ObjectFragment;

/**
 * Ties ObjectFragment to ObjectRepository by returning that repository class from
 * getRepositoryClass, and adds no requests of its own.
 */
public class ObjectPresenter extends AbstractPresenter<ObjectFragment, ObjectRepository> {

    public ObjectPresenter(ObjectFragment fragment) {
        super(fragment);
    }

    @Override
    protected Class<ObjectRepository> getRepositoryClass() {
        return ObjectRepository.class;
    }
}
