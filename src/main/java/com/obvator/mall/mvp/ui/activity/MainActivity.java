/*
 * Hosts the four main shop pages (home, category, cart, mine) in a pager that cannot be swiped,
 * driven by a tab strip that shows icons only, and also handles app-wide tasks for the main
 * screen. initTabs builds the tabs and reacts to a selection by swapping overlay images and the
 * status-bar style. initData fills the fragment array, attaches the pager adapter and jumps to the
 * page named by the intent's "extra_index". On creation it asks the presenter for an upgrade
 * check; on resume or user events it reloads extended user info when logged in. Two back presses
 * within two seconds close the app.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.lxj.xpopup.XPopup;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.model.event.UserCheckResultEvent;
import com.obvator.mall.mvp.model.event.UserInfoEvent;
import com.obvator.mall.mvp.popupwindo.UpdateAppPopup;
import com.obvator.mall.mvp.presenter.MainPresenter;
import com.obvator.mall.mvp.ui.fragment.CartFragment;
import com.obvator.mall.mvp.ui.fragment.CategoryFragment;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;
import com.obvator.mall.mvp.ui.fragment.MineFragment;
import com.obvator.mall.user.UserManager;

import org.simple.eventbus.Subscriber;

public class MainActivity extends LoadingMvpActivity<MainPresenter> implements MvpView, UpdateAppPopup.OnUpdateConfirmListener {

    @BindView( R.id.mViewPager )
    QMUIViewPager mViewPager;

    @BindView( R.id.mTabSegment )
    QMUITabSegment mTabSegment;

    @BindView( R.id.img_home )
    ImageView img_home;

    @BindView( R.id.img_category )
    ImageView img_category;

    @BindView( R.id.img_cart )
    ImageView img_cart;

    @BindView( R.id.img_mine )
    ImageView img_mine;

    /**
     * Prebuilt fragments keyed by page index 0 to 3. The pager adapter takes its count and its
     * pages from here, so the keys must run without gaps from 0.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;

    /**
     * 修改图标
     */
    private void updateTabIcons(int position){
        // Only the chosen page's overlay image is shown. The other three are set to INVISIBLE,
        // which keeps their layout space, so the strip does not shift. A position outside 0 to 3
        // leaves all four images as they were.
        switch ( position ){
            case 0: //首页
                img_home.setVisibility( View.VISIBLE );
                img_category.setVisibility( View.INVISIBLE );
                img_cart.setVisibility( View.INVISIBLE );
                img_mine.setVisibility( View.INVISIBLE );
                break;
            case 1: //分类
                img_home.setVisibility( View.INVISIBLE );
                img_category.setVisibility( View.VISIBLE );
                img_cart.setVisibility( View.INVISIBLE );
                img_mine.setVisibility( View.INVISIBLE );
                break;
            case 2: //购物车
                img_home.setVisibility( View.INVISIBLE );
                img_category.setVisibility( View.INVISIBLE );
                img_cart.setVisibility( View.VISIBLE );
                img_mine.setVisibility( View.INVISIBLE );
                break;
            case 3: //个人
                img_home.setVisibility( View.INVISIBLE );
                img_category.setVisibility( View.INVISIBLE );
                img_cart.setVisibility( View.INVISIBLE );
                img_mine.setVisibility( View.VISIBLE );
                break;
        }
    }

    private void initTabs(){
        // one builder is reused for all four tabs
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        // Icons are not tinted, so the normal and selected drawables set below are drawn exactly
        // as they are.
        builder.setDynamicChangeIconColor( false );

        // Each tab sets the drawables, empty text and colours again on the shared builder before
        // build, so no tab depends on what the previous tab left in it.
        builder.setNormalDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_home_normal ) );
        builder.setSelectedDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_home_selected ) );
        builder.setText( "" );
        builder.setColor( getResources().getColor( R.color.tab_normal ), getResources().getColor( R.color.tab_selected_main ) );
        QMUITab first = builder.build( this );

        builder.setNormalDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_category_normal ) );
        builder.setSelectedDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_category_selected ) );
        builder.setText( "" );
        builder.setColor( getResources().getColor( R.color.tab_normal ), getResources().getColor( R.color.tab_selected_main ) );
        QMUITab second = builder.build( this );

        builder.setNormalDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_cart_normal ) );
        builder.setSelectedDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_cart_selected ) );
        builder.setText( "" );
        builder.setColor( getResources().getColor( R.color.tab_normal ), getResources().getColor( R.color.tab_selected_main ) );
        QMUITab third = builder.build( this );

        builder.setNormalDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_me_normal ) );
        builder.setSelectedDrawable( ContextCompat.getDrawable( this, R.mipmap.tab_me_selected ) );
        builder.setText( "" );
        builder.setColor( getResources().getColor( R.color.tab_normal ), getResources().getColor( R.color.tab_selected_main ) );
        QMUITab fouth = builder.build( this );

        // The order here fixes the index each tab reports. It must match the fragment keys 0 to 3
        // in initData and the cases in updateTabIcons.
        mTabSegment.addTab( first )
                .addTab( second )
                .addTab( third )
                .addTab( fouth );

        // With swiping off, pages change only through tab taps and setCurrentItem calls.
        mViewPager.setSwipeable( false );
        mTabSegment.addOnTabSelectedListener( new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected( int i ) {
                // A selection first updates the overlay images, then applies the status-bar style
                // for that page again.
                updateTabIcons( i );
                // The first three pages use dark status-bar text. The mine page (3) uses light
                // text, and selecting any other page afterwards restores dark text.
                switch ( i ){
                    case 0: //首页
                        ImmersionBar.with( MainActivity.this )
                                .keyboardEnable( false )
                                .statusBarDarkFont( true )
                                .navigationBarColor( R.color.colorNavigationBar )
                                .init();
                        break;
                    case 1: //分类
                        ImmersionBar.with( MainActivity.this )
                                .keyboardEnable( false )
                                .statusBarDarkFont( true )
                                .navigationBarColor( R.color.colorNavigationBar )
                                .init();
                        break;
                    case 2: //购物车
                        ImmersionBar.with( MainActivity.this )
                                .keyboardEnable( false )
                                .statusBarDarkFont( true )
                                .navigationBarColor( R.color.colorNavigationBar )
                                .init();
                        break;
                    case 3: //个人
                        ImmersionBar.with( MainActivity.this )
                                .keyboardEnable( false )
                                .statusBarDarkFont( false )
                                .navigationBarColor( R.color.colorNavigationBar )
                                .init();
                        break;
                }
            }

            @Override
            public void onTabUnselected( int i ) {

            }

            @Override
            public void onTabReselected( int i ) {

            }

            @Override
            public void onDoubleTap( int i ) {

            }
        } );
    }

    @Override
    public int getLayoutId( Bundle savedInstanceState ) {
        return R.layout.activity_main;
    }

    @Override
    public void initView( Bundle state ) {
        super.initView( state );
        // The first style matches the home page, which is shown before any tab selection event
        // fires.
        ImmersionBar.with( this )
                .keyboardEnable( false )
                .statusBarDarkFont( true )
                .navigationBarColor( R.color.colorNavigationBar )
                .init();
        initTabs();
    }

    public boolean useFragment() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Exits only when this press comes less than 2000 ms after the one that showed the hint.
        // For example, presses at t and t+1500 exit, while presses at t and t+2500 show the hint
        // again and restart the window.
        if ( System.currentTimeMillis() - lastBackPressTime < 2000 ){
            super.onBackPressed();
            RecyclerViewUtils.exitApp( this );
        } else {
            ToastUtils.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Asks the presenter for an upgrade check against the installed version code, once per
        // activity creation.
        presenter.checkUpgrade(RecyclerViewUtils.getVersionCode( this ));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        if ( intent != null ) {
            final int index = intent.getIntExtra( "extra_index", 0 );
            if ( index < 0 || index > 3 ) {
                return;
            }
            // The change is posted to the pager's queue so it runs after the current pass, and the
            // overlay icons are refreshed together with the page.
            mViewPager.post( new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem( index );
                    updateTabIcons( index );
                }
            } );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Extended user info is reloaded on every resume, and again on the user-check and
        // user-info events below, but only while a user is logged in.
        if ( UserManager.getInstance().isLoggedIn() ){
            presenter.loadUserExtInfo();
        }
    }

    @Subscriber
    public void onUserCheckResultEvent( UserCheckResultEvent event ){
        if ( UserManager.getInstance().isLoggedIn() ){
            presenter.loadUserExtInfo();
        }
    }

    @Subscriber
    public void onUserInfoEvent( UserInfoEvent event ){
        if ( UserManager.getInstance().isLoggedIn() ){
            presenter.loadUserExtInfo();
        }
    }

    @Override
    public void initData( Bundle savedInstanceState ) {
        // Keys 0 to 3 match the tab order built in initTabs.
        fragments.put(0, new HomeFragment() );
        fragments.put(1, new CategoryFragment() );
        fragments.put(2, new CartFragment() );
        fragments.put(3, new MineFragment() );

        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page reaches the resumed state.
        MainPagerAdapter adapter = new MainPagerAdapter( getSupportFragmentManager(), 1 );
        mViewPager.setAdapter( adapter );
        // A limit of 4 keeps every page alive beside the current one, so switching tabs does not
        // destroy the fragments.
        mViewPager.setOffscreenPageLimit( fragments.size() );

        // Links tab selection and pager position both ways. With false, the strip keeps the tabs
        // built in initTabs instead of taking adapter titles.
        mTabSegment.setupWithViewPager( mViewPager, false );

        // This is the same jump as in onNewIntent, for the intent that first started the activity.
        // The early return only skips the jump, because the pager is already set up by this point.
        Intent intent = getIntent();
        if ( intent != null ) {
            final int index = intent.getIntExtra( "extra_index", 0 );
            if ( index < 0 || index > 3 ) {
                return;
            }
            mViewPager.post( new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem( index );
                    updateTabIcons( index );
                }
            } );
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter( this );
    }

    /**
     * The popup is skipped when upgradeSign is 0. When it is 2, the back key cannot dismiss the
     * popup; for other non-zero values it can. A tap outside never dismisses it. Confirming in the
     * popup calls onUpdate.
     */
    public void showUpgradeDialog(UpgradeInfo data) {
        if ( data.upgradeSign == 0 ){
            return;
        }

        UpdateAppPopup popup = new UpdateAppPopup(this, data);
        popup.setUpdateApp( this::onUpdate);
        XPopup.Builder builder = new XPopup.Builder( this );
        builder.dismissOnBackPressed(Boolean.valueOf(data.upgradeSign != 2));
        builder.dismissOnTouchOutside(Boolean.valueOf(false));
        builder.enableDrag(true);
        builder.asCustom(popup);
        popup.show();

    }

    @Override
    public void onUpdate(UpgradeInfo info) {
        // The package URL is handed to a browser chooser rather than downloaded inside the app.
        openInBrowser(this, info.pkgUrl);
    }

    /**
     * Starts an ACTION_VIEW chooser for url only when at least one app can handle it; otherwise a
     * toast asks the user to install a browser. The resolved handler's class name is logged at
     * error level.
     */
    private void openInBrowser( Context context, String url ) {
        Intent intent = new Intent();
        intent.setAction( "android.intent.action.VIEW" );
        intent.setData( Uri.parse( url ) );
        if ( intent.resolveActivity( context.getPackageManager() ) != null ) {
            Log.e("android自带的浏览器访问：" , intent.resolveActivity( context.getPackageManager() ).getClassName());
            context.startActivity( Intent.createChooser( intent, "" ) );
        } else {
            ToastUtils.show("请下载浏览器");
        }
    }

    /**
     * Serves the prebuilt fragments by position. getItem returns the same stored instance every
     * time instead of creating a new one.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {

        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // With the four entries put in initData, this is 4.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem( int position) {
            return fragments.get( position );
        }
    }
}
