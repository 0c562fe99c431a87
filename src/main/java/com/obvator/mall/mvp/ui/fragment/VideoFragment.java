/*
 * Plays a single video whose URL is kept in the fragment arguments, using a Jzvd player with a
 * Glide-loaded frame as its poster. Player setup happens in onRestoreState. onPause and onResume
 * pass playback state to Jzvd's static pause and resume calls, and onDestroy or releasePlayer
 * release Jzvd videos globally. Tapping the surrounding layout posts a PopupDismissEvent.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.presenter.VideoViewPresenter;

import org.simple.eventbus.EventBus;

public class VideoFragment extends LoadingFragment<VideoViewPresenter> implements MvpView {

  @BindView(R.id.jzvdStd)
  JzvdStd jzvdStd;

  @BindView(R.id.layout_video)
  RelativeLayout layout_video;

  private String videoUrl;

  /**
   * Starts as true, so the first onResume also calls goOnPlayOnResume. After that, each resume
   * call is paired with an earlier pause.
   */
  private boolean isPaused = true;

  public VideoFragment() {
    // Used when the system recreates the fragment; the URL comes back from the arguments.
  }

  public VideoFragment(String videoUrl) {
    Bundle args = new Bundle();
    args.putString("videoUrl", videoUrl);
    setArguments(args);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_video;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
  }

  @Override
  public void onLazyLoad() {

  }

  public void releasePlayer() {
    // A static call, so it is not limited to this fragment's jzvdStd.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onPause() {
    super.onPause();
    Jzvd.goOnPlayOnPause();
    isPaused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isPaused) {
      Jzvd.goOnPlayOnResume();
      isPaused = false;
    }
  }

  @Override
  public void onRestoreState(@Nullable Bundle savedInstanceState) {
    super.onRestoreState(savedInstanceState);
    videoUrl = getArguments().getString("videoUrl");
    // Concatenating with "" turns a null URL into the text "null" rather than passing null to
    // setUp.
    jzvdStd.setUp("" + videoUrl, "", Jzvd.SCREEN_NORMAL);
    RequestOptions options = new RequestOptions().skipMemoryCache(true);
    // Asks Glide for the video frame at 1,000,000 microseconds (one second) as the poster. The
    // memory cache is skipped, while the disk cache keeps all variants.
    options = options.diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000);
    options.centerCrop();
    Glide.with(jzvdStd.posterImageView).setDefaultRequestOptions(options).load(videoUrl).into(jzvdStd.posterImageView);
    Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
    layout_video.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(new PopupDismissEvent());
      }
    });
  }

  @Override
  public VideoViewPresenter createPresenter() {
    return new VideoViewPresenter(this);
  }
}
