/*
 * Ties a PhotoFragment to EmptyRepository through getRepositoryClass and defines no requests of
 * its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.EmptyRepository;
import com.obvator.mall.mvp.ui.fragment.PhotoFragment;

public class PhotoViewPresenter extends AbstractPresenter<PhotoFragment, EmptyRepository> {

    public PhotoViewPresenter(PhotoFragment view) {
        super(view);
    }

    @Override
    protected Class<EmptyRepository> getRepositoryClass() {
        return EmptyRepository.class;
    }
}
