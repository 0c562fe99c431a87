/*
 * Connects TiSeriesSubjectActivity to a SeriesSubjectRepository through AbstractPresenter. The
 * repository type's name differs from the activity's, and no requests are defined here.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SeriesSubjectRepository;
import com.obvator.mall.mvp.ui.activity.TiSeriesSubjectActivity;

public class TiSeriesSubjectPresenter extends AbstractPresenter<TiSeriesSubjectActivity, SeriesSubjectRepository> {
    public TiSeriesSubjectPresenter(TiSeriesSubjectActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SeriesSubjectRepository> getRepositoryClass() {
        return SeriesSubjectRepository.class;
    }
}
