/*
 * Builds the home screen: a banner carousel, a two-column new-products grid, recommended category
 * modules, a subject list and a fixed row of three series entries, plus toolbar and shortcut
 * buttons that open other screens through Navigator. initView creates the empty adapters and click
 * listeners, then posts the first presenter.refreshHome(true) call. showHomeData and
 * showRefreshing are the public entry points through which loaded data and the pull-to-refresh
 * spinner reach the view. setupBanner decides whether the carousel loops and records that in
 * bannerLooping, which startBannerAutoPlay reads before running its three-second timer. onPause
 * stops that timer, and onResume restarts it and redraws the message icon from UserManager.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.NewGoodsAdapter;
import com.obvator.mall.mvp.adapter.RecommendModuleAdapter;
import com.obvator.mall.mvp.adapter.NewSeriesAdapter;
import com.obvator.mall.mvp.adapter.SubjectAdapter2;
import com.obvator.mall.mvp.holder.index.BannerHolder2;
import com.obvator.mall.mvp.model.entity.index.home.Banner;
import com.obvator.mall.mvp.model.entity.index.home.HomeResponse;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.mvp.model.entity.index.home.RecommedModuleModel;
import com.obvator.mall.mvp.model.entity.index.home.SubjectModel;
import com.obvator.mall.mvp.model.event.UserInfoUpdateEvent;
import com.obvator.mall.mvp.presenter.index.HomePresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * 首页Fragment。
 */

public class HomeFragment extends LoadingFragment<HomePresenter> implements ProgressView {

    /**
     * Pull-to-refresh container: a swipe calls presenter.refreshHome(true), and showRefreshing
     * turns its spinner on or off.
     */
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refresh_view;

    /**
     * Carousel whose pages and loop mode are set by setupBanner and whose page is advanced by the
     * bannerTimer subscription.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner<Banner> convenientBanner;
    @BindView(R.id.tv_ball)
    AppCompatTextView tv_ball;
    /**
     * Wraps the new-products section; showNewProducts hides it when there are no products and
     * shows it otherwise.
     */
    @BindView(R.id.layout_new)
    QMUIRoundLinearLayout layout_new;
    @BindView(R.id.recommandRecyclerView)
    RecyclerView recommandRecyclerView;
    @BindView(R.id.subRecyclerView)
    RecyclerView subRecyclerView;
    @BindView(R.id.trialRecyclerView)
    RecyclerView trialRecyclerView;
    /**
     * Horizontal row holding the three fixed series entries built in initView.
     */
    @BindView(R.id.rc_series)
    RecyclerView rc_series;
    @BindView(R.id.moreNew)
    AppCompatTextView moreNew;
    @BindView(R.id.moreSubject)
    AppCompatTextView moreSubject;
    @BindView(R.id.tv_market)
    AppCompatTextView tv_market;
    /**
     * Message icon: refreshMessageIcon picks its image, and a tap opens messages only for a
     * logged-in user.
     */
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * Scan button; a tap asks for the camera permission before opening the next screen.
     */
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.tv_toolbar_right2)
    AppCompatTextView tv_toolbar_right2;
    @BindView(R.id.tv_vr)
    AppCompatTextView tv_vr;
    @BindView(R.id.tv_trial)
    AppCompatTextView tv_trial;
    @BindView(R.id.tv_subject)
    AppCompatTextView tv_subject;
    /**
     * Loading tip built once in initView with a spinner icon; it cannot be dismissed with the back
     * key.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Replaced by a new instance on every non-empty showRecommendModules call, so the one created
     * in initView only covers the time before data arrives.
     */
    private RecommendModuleAdapter recommendAdapter;
    private NewGoodsAdapter newProductAdapter;
    private SubjectAdapter2 subjectAdapter;
    private NewSeriesAdapter seriesAdapter;
    /**
     * True only when the latest setupBanner call got more than one banner; startBannerAutoPlay
     * starts no timer while it is false.
     */
    private boolean bannerLooping = false;
    /**
     * Running auto-advance subscription, or null when stopped; only startBannerAutoPlay and
     * stopBannerAutoPlay write it.
     */
    private Disposable bannerTimer;

    /**
     * Binds the banner list to the carousel with BannerHolder2 pages, routes each click by URL
     * prefix to a native screen or a web view, sets the loop mode from the list size and then
     * restarts auto-play.
     */
    private void setupBanner(final List<Banner> data) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder2(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_banner;
            }
        }, data).setOnItemClickListener(position -> {
            // The click position is an index into the same list given to setPages, so data must
            // not be changed afterwards.
            Banner banner = data.get(position);
            // The click is recorded before routing, so it is counted whichever screen opens.
            presenter.recordBannerClick(banner.id);
            // 48 is the length of this prefix, so the id is read from just after it up to the
            // first "&": "…detail?id=57&from=a" gives 57. The prefix must start the URL for that
            // offset to land on the id.
            if (banner.url.contains("https://shop.acmemall.example/product/detail?id=")) {
                Navigator.openProductDetailAd(getContext(), Integer.valueOf(banner.url.substring(48).split("&")[0]), false, false);
            } else if (banner.url.contains("https://shop.acmemall.example/article/detail?id=")) {
                // Same 48-character prefix length, but with no split on "&", so the whole
                // remainder has to parse as an integer or Integer.valueOf throws.
                Navigator.openArticel(getContext(), Integer.valueOf(banner.url.substring(48)));
            } else if (banner.url.contains("https://shop.acmemall.example/info-topic/detail?id=")) {
                // 51 is the length of the topic prefix; as with articles, the entire remainder is
                // parsed as the id.
                Navigator.openSubjectInfo(getContext(), Integer.valueOf(banner.url.substring(51)));
            } else if (banner.url.contains("https://shop.acmemall.example/product?mainCategoryId=")) {
                // The offsets 15, 11 and 13 are the lengths of "mainCategoryId=", "categoryId="
                // and "categoryName=". The first two values run to the next "&" or the end. The
                // match is case-sensitive, so "categoryId=" does not hit inside "mainCategoryId=".
                String mainCategoryId = banner.url.substring((banner.url.indexOf("mainCategoryId=") + 15));
                mainCategoryId = mainCategoryId.split("&")[0];
                String categoryId = banner.url.substring((banner.url.indexOf("categoryId=") + 11));
                categoryId = categoryId.split("&")[0];
                // Unlike the two ids, the name is not cut at "&", so it takes every character
                // after "categoryName=" up to the end of the URL.
                String categoryName = banner.url.substring((banner.url.indexOf("categoryName=") + 13));
                try {
                    // Percent escapes and "+" are decoded, for example "red+dye" becomes "red
                    // dye".
                    categoryName = URLDecoder.decode(categoryName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // If the charset is rejected, the still-encoded name is kept and navigation
                    // goes on.
                    e.printStackTrace();
                }
                // When the main category parses to 3, the decoded name is replaced by a fixed
                // label; a non-numeric id throws NumberFormatException here.
                if (Integer.parseInt(mainCategoryId) == 3) {
                    categoryName = "珠光颜料";
                }
                // The same name is passed as both of the last two arguments.
                Navigator.openSearchProduct(getContext(), Integer.valueOf(mainCategoryId), Integer.valueOf(categoryId), categoryName, categoryName);
            } else {
                // Any URL matching none of the four prefixes, for example an outside page, opens
                // in the in-app web view.
                Navigator.openWebView(getContext(), banner.url);
            }
        });

        // A null list, an empty list or a single banner all leave looping off, so
        // startBannerAutoPlay starts no timer.
        if (data != null && data.size() > 1) {
            // With two or more banners the carousel shows the normal/selected dot drawables and
            // wraps around.
            bannerLooping = true;
            convenientBanner
                    .setPageIndicator(new int[]{R.drawable.dot_banner_normal, R.drawable.dot_banner_selected})
                    .setCanLoop(true);
        } else {
            bannerLooping = false;
            // Zero resource ids replace the dot drawables, and wrap-around is turned off.
            convenientBanner
                    .setPageIndicator(new int[]{0, 0})
                    .setCanLoop(false);
        }

        // Called on every data load; startBannerAutoPlay disposes any earlier timer first, so
        // repeated refreshes never leave two timers running.
        startBannerAutoPlay();
    }

    /**
     * Returns early on null or empty input, which leaves whatever modules were shown before;
     * otherwise it installs a fresh adapter and copies the data into it.
     */
    private void showRecommendModules(List<RecommedModuleModel> data) {
        if (data == null || data.isEmpty()) return;
        recommendAdapter = new RecommendModuleAdapter(new ArrayList<RecommedModuleModel>());
        recommandRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.getDataList().clear();
        recommendAdapter.getDataList().addAll(data);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses the adapter from initView; on null or empty input the earlier subjects stay on
     * screen.
     */
    private void showSubjects(List<SubjectModel> data) {
        if (data == null || data.isEmpty()) return;
        subjectAdapter.getDataList().clear();
        subjectAdapter.getDataList().addAll(data);
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other sections, empty input hides the whole block instead of keeping old items.
     */
    private void showNewProducts(List<ProductModel> data) {
        if (data == null || data.isEmpty()) {
            layout_new.setVisibility(View.GONE);
            return;
        }
        layout_new.setVisibility(View.VISIBLE);
        newProductAdapter.getDataList().clear();
        newProductAdapter.getDataList().addAll(data);
        newProductAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the unread icon only when a user is logged in and unReadCount is not zero; a
     * logged-out user always gets the plain icon.
     */
    private void refreshMessageIcon() {
        if (UserManager.getInstance().isLoggedIn()){
            if (UserManager.getInstance().getUserInfo().unReadCount == 0){
                img_toolbar_left.setImageResource(R.mipmap.ic_message_none);
            }else{
                img_toolbar_left.setImageResource(R.mipmap.ic_message_unread);
            }
        }else{
            img_toolbar_left.setImageResource(R.mipmap.ic_message_none);
        }
    }

    /**
     * Disposes any current timer, then starts a new one only if bannerLooping is true, so it can
     * be called from both onResume and setupBanner in any order.
     */
    private void startBannerAutoPlay() {
        stopBannerAutoPlay();
        if (!bannerLooping) {
            return;
        }
        // The first tick comes after 3 seconds and then every 3 seconds; ticks are observed on the
        // main thread because they move the banner view.
        bannerTimer = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int currentItem = convenientBanner.getCurrentItem();
                    // Moves one page forward with animation on each tick.
                    convenientBanner.setCurrentItem(currentItem + 1, true);
                }, throwable -> timber.log.Timber.tag(TAG).e(throwable));
    }

    /**
     * Disposes the timer if it is still live and clears the reference; calling it again afterwards
     * does nothing.
     */
    private void stopBannerAutoPlay() {
        if (bannerTimer != null) {
            if (!bannerTimer.isDisposed()) {
                bannerTimer.dispose();
            }
            bannerTimer = null;
        }
    }

    /**
     * Event handler for UserInfoUpdateEvent: redraws the message icon so the unread count shown
     * stays current.
     */
    @Subscriber
    public void UserInfoUpdateEventResult(UserInfoUpdateEvent event){
        refreshMessageIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops paging while the fragment is not in the foreground.
        stopBannerAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts paging only if a looping banner list was already loaded; before the first data
        // it does nothing but redraw the icon.
        startBannerAutoPlay();
        refreshMessageIcon();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the toolbar, the loading tip, all four lists with their layout managers, adapters
     * and click handlers, and the shortcut buttons; the adapters start empty until showHomeData
     * fills them.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        tv_toolbar_title.setText("示例商城");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_scan, 0, 0, 0);
        tv_toolbar_right2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_search, 0, 0, 0);
        img_toolbar_left.setImageResource(R.mipmap.ic_message_none);

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Non-cancelable, so the user cannot close the tip while it is shown.
        loadingDialog.setCancelable(false);

        trialRecyclerView.setNestedScrollingEnabled(false);
        // Two vertical columns with staggered item heights.
        RecyclerViewUtils.setLayoutManager(trialRecyclerView, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        newProductAdapter = new NewGoodsAdapter(new ArrayList<ProductModel>());
        newProductAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<ProductModel>() {
            @Override
            public void onItemClick(View view, int viewType, ProductModel data, int position) {
                Navigator.openProductDetail(getContext(), data.id, false);
            }
        });
        trialRecyclerView.setAdapter(newProductAdapter);

        recommandRecyclerView.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(recommandRecyclerView, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts with an empty list; showRecommendModules later swaps in a new adapter.
        recommendAdapter = new RecommendModuleAdapter(new ArrayList<RecommedModuleModel>());
        recommandRecyclerView.setAdapter(recommendAdapter);

        subRecyclerView.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(subRecyclerView, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        subjectAdapter = new SubjectAdapter2(new ArrayList<SubjectModel>());
        subjectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<SubjectModel>() {
            @Override
            public void onItemClick(View view, int viewType, SubjectModel data, int position) {
                Navigator.openSubjectInfo(getContext(), data.id);
            }
        });
        subRecyclerView.setAdapter(subjectAdapter);

        rc_series.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_series, new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Three entries, 0 to 1 to 2, one per series card; the click handler uses their position,
        // not their value.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        seriesAdapter = new NewSeriesAdapter(list);
        seriesAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int viewType, Integer data, int position) {
                // Position 0, 1 or 2 opens one of the three series screens; any other position
                // does nothing.
                switch (position){
                    case 0:
                        Navigator.openZgSeriesSubject(getContext());
                        break;
                    case 1:
                        Navigator.openFeSeriesSubject(getContext());
                        break;
                    case 2:
                        Navigator.openTiSeriesSubject(getContext());
                        break;
                }
            }
        });
        rc_series.setAdapter(seriesAdapter);

        //初次加载数据
        rootView.post(() -> presenter.refreshHome(true));

        // Every swipe reloads the whole home page with the same argument as the first load.
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshHome(true);
            }
        });
        // A logged-out user is sent to the phone-binding flow instead of the message screen.
        img_toolbar_left.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn() ){
                UserManager.getInstance().bindPhone(getActivity());
                return;
            }
            Navigator.openMessage(getContext());
        });

        tv_vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openVR(getContext());
            }
        });
        moreNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openNewProduct(getContext());
            }
        });
        // Opens the color screen with index 1.
        tv_ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openColorByIndex(getContext(),1);
            }
        });
        tv_toolbar_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(getContext(), "");
            }
        });
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions permissions = new RxPermissions(getActivity());
                RxErrorHandler handler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
                // Grant opens the next screen; "never ask again" and a plain denial show different
                // toasts, the first saying access failed and the second that photos cannot be
                // taken.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Navigator.openCommon(getContext());
                    }

                    @Override
                    public void onNeverAskAgain(List<String> data) {
                        ToastUtils.show("授权访问相机失败");
                    }

                    @Override
                    public void onDenied(List<String> data) {
                        ToastUtils.show("未授权访问相机，无法拍照");
                    }
                }, permissions, handler, Manifest.permission.CAMERA);
            }
        });
        tv_trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openNewProduct(getContext());
            }
        });
        tv_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMarket(getContext());
            }
        });
        tv_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSubject(getContext());
            }
        });
        moreSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSubject(getContext());
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the presenter bound to this fragment as its view.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Turns the pull-to-refresh spinner on or off.
     */
    public void showRefreshing(boolean refreshing) {
        refresh_view.setRefreshing(refreshing);
    }

    /**
     * Fills the banner, new-product, recommend and subject sections in that order; each step
     * handles its own null or empty list, but response itself must not be null.
     */
    public void showHomeData(HomeResponse response) {
        setupBanner(response.bannerList);
        showNewProducts(response.newProudctList);
        showRecommendModules(response.categoryModuleList);
        showSubjects(response.subjectList);
    }
}
