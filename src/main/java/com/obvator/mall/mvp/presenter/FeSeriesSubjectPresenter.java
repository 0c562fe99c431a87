/*
 * Only supplies the view and the SeriesSubjectRepository class to AbstractPresenter; it adds no
 * requests of its own.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.SeriesSubjectRepository;
import com.obvator.mall.mvp.ui.activity.FeSeriesSubjectActivity;

public class FeSeriesSubjectPresenter extends AbstractPresenter<FeSeriesSubjectActivity, SeriesSubjectRepository> {

	public FeSeriesSubjectPresenter(FeSeriesSubjectActivity view) {
		super(view);
	}

	@Override
	protected Class<SeriesSubjectRepository> getRepositoryClass() {
		return SeriesSubjectRepository.class;
	}
}
