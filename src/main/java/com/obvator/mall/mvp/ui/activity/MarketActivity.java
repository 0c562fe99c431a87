/*
 * Shows the market home page: a banner carousel, a five-column category grid and a list of
 * recommended modules, all filled from one presenter call. initData builds empty adapters and
 * calls loadMarketIndex; showMarketData then sets up the banner and fills or hides the two lists.
 * Banner taps are routed by URL to a product detail page, a category search or a web page. A
 * 3-second RxJava timer advances the banner while there is more than one, started on resume and
 * stopped on pause.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.MarketIndexCategoryAdapter;
import com.obvator.mall.mvp.adapter.MarketIndexRecommandAdapter;
import com.obvator.mall.mvp.holder.index.BannerHolder2;
import com.obvator.mall.mvp.model.entity.index.home.Banner;
import com.obvator.mall.mvp.model.entity.product.MarketIndexDataResponse;
import com.obvator.mall.mvp.presenter.MarketPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MarketActivity extends BaseMvpActivity<MarketPresenter> implements ProgressView {

    @BindView( R.id.img_toolbar_left )
    ImageView img_toolbar_left;

    @BindView( R.id.tv_toolbar_title )
    AppCompatTextView tv_toolbar_title;

    @BindView( R.id.tv_toolbar_right )
    AppCompatTextView tv_toolbar_right;

    @BindView( R.id.mConvenientBanner )
    ConvenientBanner<Banner> convenientBanner;

    @BindView( R.id.rc_category )
    RecyclerView rc_category;

    @BindView( R.id.rc_ss )
    RecyclerView rc_ss;

    private MarketIndexCategoryAdapter categoryAdapter;

    private MarketIndexRecommandAdapter recommendAdapter;

    private QMUITipDialog loadingDialog;

    /**
     * banner 自动滚动定时器
     */
    private Disposable bannerTimer;

    /**
     * True only after setupBanner has seen more than one banner. startBannerAutoScroll does
     * nothing while it is false, so a call from onResume before data arrives starts no timer.
     */
    private boolean autoPlay = false;

    /**
     * Binds the banners, wires click routing, then sets indicator and looping from the banner
     * count before starting the timer. The click index is a position in the same banners list.
     */
    private void setupBanner(List<Banner> banners) {
        convenientBanner.setPages( new CBViewHolderCreator() {
            @Override
            public Holder createHolder( View itemView ) {
                return new BannerHolder2( itemView );
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_banner;
            }
        }, banners).setOnItemClickListener( index -> {
            Banner banner = banners.get( index );
            presenter.clickBanner(banner.id);
            // For product detail links, the text from index 48 (just past the matched prefix) up
            // to the first '&' is parsed as the product id. For example, a URL ending in
            // "id=25&src=1" opens product 25.
            if (banner.url.contains( "https://mall.shopsite.example/product/detail?id=" )) {
                Navigator.openProductDetailAd(this.getActivityContext(), Integer.valueOf( banner.url.substring( 48 ).split("&")[0] ), false, false);
            }else if(banner.url.contains( "https://mall.shopsite.example/product?mainCategoryId=" )){
                // For category links, each value starts right after its key (15, 11 and 13 are the
                // key lengths) and ends at the next '&'. The exception is categoryName, which runs
                // to the end of the URL and is then URL-decoded as UTF-8. For example,
                // "mainCategoryId=2&categoryId=17&categoryName=Tea" gives 2, 17 and "Tea".
                String strmainCategoryId = banner.url.substring(banner.url.indexOf("mainCategoryId=")+15);
                String mainCategoryId = strmainCategoryId.split("&")[0];
                String strcategoryId = banner.url.substring(banner.url.indexOf("categoryId=")+11);
                String categoryId = strcategoryId.split("&")[0];
                String categoryName = banner.url.substring(banner.url.indexOf("categoryName=")+13);
                try {
                    categoryName= URLDecoder.decode(categoryName,"utf-8");
                } catch ( UnsupportedEncodingException e ) {
                    e.printStackTrace();
                }
                // Both ids must be numeric text, since parseInt and valueOf throw
                // NumberFormatException otherwise. Main category 3 opens the search with an empty
                // name.
                if (Integer.parseInt(mainCategoryId)==3){
                    categoryName = "";
                }
                Navigator.openSearchProduct(this.getActivityContext(), Integer.valueOf(mainCategoryId), Integer.valueOf(categoryId),categoryName, categoryName);
            } else {
                // Any other URL opens in the in-app web view.
                Navigator.openWebView(this.getActivityContext(), banner.url);
            }
        });

        // 有两张或以上 banner 时才自动滚动
        if (banners != null && banners.size() > 1) {
            autoPlay = true;
            convenientBanner.setPageIndicator( new int[]{R.drawable.dot_banner_normal, R.drawable.dot_banner_selected} ).setCanLoop( true );
        } else {
            autoPlay = false;
            // A single banner gets blank indicator images and no looping.
            convenientBanner.setPageIndicator( new int[]{0, 0} ).setCanLoop( false );
        }

        // This runs last, so autoPlay already reflects the new list.
        this.startBannerAutoScroll();
    }

    /**
     * 开启 banner 自动滚动
     */
    private void startBannerAutoScroll() {
        if ( !autoPlay ) {
            return;
        }
        this.stopBannerAutoScroll();    // 防止Banner自动滚动出现两次
        // The first tick comes after 3 s, then one every 3 s. Each tick runs on the main thread
        // and moves the banner one page forward with animation, for example from page 2 to page 3.
        // Errors are only logged.
        bannerTimer = Observable
                .interval( 3, 3, TimeUnit.SECONDS )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( tick -> {
                    int currentPage = convenientBanner.getCurrentItem();
                    convenientBanner.setCurrentItem( ++currentPage, true );
                }, throwable -> {
                    Timber.tag("").e(throwable);
                } );
    }

    /**
     * 停止 banner 自动滚动
     */
    private void stopBannerAutoScroll() {
        // Works when no timer exists. Setting the field to null lets the next start create a fresh
        // timer.
        if ( bannerTimer != null ) {
            if ( !bannerTimer.isDisposed() ) {
                bannerTimer.dispose();
            }
            bannerTimer = null;
        }
    }

    @Override
    public int getLayoutId( Bundle savedInstanceState ) {
        return R.layout.activity_market;
    }

    @Override
    public void initView( Bundle state ) {
        ImmersionBar.with( this )
                .keyboardEnable( false )
                .statusBarDarkFont( true )
                .navigationBarColor( R.color.colorNavigationBar )
                .init();
        img_toolbar_left.setOnClickListener( v -> {
            finish();
        } );
        tv_toolbar_title.setText("");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_search,0,0,0);
        // The loading dialog is built once and reused by showLoading and hideLoading. Because it
        // is not cancelable, the back key cannot close it; only hideLoading does.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder( this );
        builder.setIconType( QMUITipDialog.Builder.ICON_TYPE_LOADING );
        builder.setTipWord( "");
        loadingDialog = builder.create();
        loadingDialog.setCancelable( false );
        tv_toolbar_right.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
               Navigator.openMaSearch(MarketActivity.this.getActivityContext(), "");
            }
        } );
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The message argument is ignored; the dialog always shows its fixed tip text.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts each time the screen returns, and onPause stops it, so it does not
        // tick while the screen is paused.
        this.startBannerAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopBannerAutoScroll();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData( Bundle savedInstanceState ) {
        categoryAdapter = new MarketIndexCategoryAdapter(new ArrayList<>());
        // The last grid cell opens the full category screen. Every other cell opens a market
        // product search for that category, with sub-category 0 and the category name passed as
        // both text arguments.
        categoryAdapter.setOnItemClickListener( ( view, viewType, category, position ) -> {
          if(position == categoryAdapter.getDataList().size() - 1){
            Navigator.openMaCategory( this.getActivityContext() );
          }else {
              Navigator
                  .openMaSearchProduct( this.getActivityContext(), category.id, 0, category.categoryName,category.categoryName );
          }
        } );
        GridLayoutManager manager = new GridLayoutManager(this.getActivityContext(), 5);
        RecyclerViewUtils.setLayoutManager(rc_category, manager);
        // Both lists have nested scrolling turned off.
        rc_category.setNestedScrollingEnabled(false);
        rc_category.setAdapter(categoryAdapter);

        recommendAdapter = new MarketIndexRecommandAdapter(new ArrayList<>());
        RecyclerViewUtils.setLayoutManager(rc_ss, new LinearLayoutManager(this.getActivityContext()));
        rc_ss.setNestedScrollingEnabled(false);
        rc_ss.setAdapter(recommendAdapter);

        // The adapters are created first because showMarketData writes into their data lists.
        presenter.loadMarketIndex();
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter( this );
    }

    public Context getActivityContext() {
        return this;
    }

    public void showMarketData(MarketIndexDataResponse data) {
        // A null response shows an empty toast and closes the screen.
        if ( data == null ){
            ToastUtils.show("");
            finish();
            return;
        }

        setupBanner(  data.bannerList );

        // Each list's data is replaced in place and redrawn. A null or empty list hides its view
        // with GONE instead.
        if ( data.categoryList != null && !data.categoryList.isEmpty() ) {
            categoryAdapter.getDataList().clear();
            categoryAdapter.getDataList().addAll( data.categoryList );
            categoryAdapter.notifyDataSetChanged();
        } else {
            rc_category.setVisibility( View.GONE );
        }

        if ( data.recommedModuleList != null && !data.recommedModuleList.isEmpty() ) {
            recommendAdapter.getDataList().clear();
            recommendAdapter.getDataList().addAll( data.recommedModuleList );
            recommendAdapter.notifyDataSetChanged();
        } else {
            rc_ss.setVisibility( View.GONE );
        }
    }
}
