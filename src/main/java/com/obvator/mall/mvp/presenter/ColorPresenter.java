/*
 * Binds ColorActivity to MainRepository through AbstractPresenter and adds no requests of its own;
 * getRepositoryClass names the repository type.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.MainRepository;
import com.obvator.mall.mvp.ui.activity.ColorActivity;

public class ColorPresenter extends AbstractPresenter<ColorActivity, MainRepository> {


    public ColorPresenter(ColorActivity view) {
        super(view);
    }


    @Override
    protected Class<MainRepository> getRepositoryClass() {
        return MainRepository.class;
    }
}
