/*
 * Presenter for the video fragment; it makes no requests and pairs the fragment with
 * EmptyRepository.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.repository.EmptyRepository;
import com.obvator.mall.mvp.ui.fragment.VideoFragment;

/**
 * function: video加载.
 */

public class VideoViewPresenter extends AbstractPresenter<VideoFragment, EmptyRepository> {

	public VideoViewPresenter(VideoFragment view) {
		super(view);
	}

	@Override
	protected Class<EmptyRepository> getRepositoryClass() {
		return EmptyRepository.class;
	}
}
