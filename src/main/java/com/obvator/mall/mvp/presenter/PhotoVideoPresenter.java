/*
 * Ties a PhotoVideoActivity to PhotoVideoRepository, with the repository type supplied through
 * getRepositoryClass.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.model.repository.PhotoVideoRepository;
import com.obvator.mall.mvp.ui.activity.PhotoVideoActivity;

public class PhotoVideoPresenter extends AbstractPresenter<PhotoVideoActivity, PhotoVideoRepository> {

    public PhotoVideoPresenter(PhotoVideoActivity view) {
        super(view);
        // Sets the inherited errorHandler field from the app component after the base constructor
        // has run.
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    @Override
    protected Class<PhotoVideoRepository> getRepositoryClass() {
        return PhotoVideoRepository.class;
    }
}
