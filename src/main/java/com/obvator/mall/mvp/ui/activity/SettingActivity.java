/*
 * Settings screen that links each row to an action: clearing the cache and refreshing the shown
 * size, opening the suggestion and about pages, passing the installed version code to the
 * presenter's upgrade check, and logging out. initView fills in the cache-size and version labels,
 * and initData sets up the system bars, the progress dialog and every click listener. showLoading
 * and hideLoading toggle one shared dialog that initData creates, so they must not run before
 * initData. When an upgrade popup is confirmed, it calls onUpdate, which opens the package link in
 * a browser.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.CacheUtils;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.popupwindo.CleanCachePopup;
import com.obvator.mall.mvp.popupwindo.UpdateAppPopup;
import com.obvator.mall.mvp.presenter.SettingPresenter;

import java.util.Objects;

/**
 * Implements the two popup listener interfaces so the clean-cache and update popups can call back
 * into this screen.
 */
public class SettingActivity extends LoadingMvpActivity<SettingPresenter> implements ProgressView, CleanCachePopup.CleanCacheListener, UpdateAppPopup.OnUpdateConfirmListener {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.layout_clean_cache)
    LinearLayout layout_clean_cache;
    @BindView(R.id.layout_suggestion)
    LinearLayout layout_suggestion;
    @BindView(R.id.layout_about_us)
    LinearLayout layout_about_us;
    @BindView(R.id.layout_check_version)
    LinearLayout layout_check_version;
    @BindView(R.id.tv_cache)
    AppCompatTextView tv_cache;
    @BindView(R.id.tv_version)
    AppCompatTextView tv_version;
    @BindView(R.id.btn_login_out)
    AppCompatButton btn_login_out;
    /**
     * Stays null until initData builds it, and showLoading and hideLoading use it without a null
     * check.
     */
    private QMUITipDialog progressDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Gives the status bar dark icons and the navigation bar a white colour, with the bar
        // library's keyboard handling turned off.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("系统设置");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Not cancelable, so the back key cannot close it while loading is in progress.
        progressDialog.setCancelable(false);
        layout_clean_cache.setOnClickListener(v -> {
            CleanCachePopup cleanCachePopup = new CleanCachePopup(getContext());
            // The popup's confirm action is sent to onCleanCache.
            cleanCachePopup.setCleanCache(this::onCleanCache);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(cleanCachePopup);
            cleanCachePopup.show();
        });
        layout_suggestion.setOnClickListener(v -> {
            Navigator.openSuggestion(getContext());
        });
        layout_about_us.setOnClickListener(v -> {
            Navigator.openAboutUs(getContext());
        });
        layout_check_version.setOnClickListener(v -> {
            // Passes the installed version code as the value the upgrade check compares against.
            presenter.checkUpgrade(RecyclerViewUtils.getVersionCode(this));
        });
        // Visibility is decided once, during setup, and is not checked again if the login state
        // changes while the screen is open.
        if (UserManager.getInstance().isLoggedIn()) {
            btn_login_out.setVisibility(View.VISIBLE);
        } else {
            btn_login_out.setVisibility(View.GONE);
        }
        btn_login_out.setOnClickListener(v -> {
            // Logs out first and then closes the screen, so the user returns to the previous page.
            UserManager.getInstance().logout();
            finish();
        });
    }

    @Override
    public void onCleanCache() {
        // Clears the cache and then reads the size again, so the label shows whatever is left
        // rather than an assumed zero. getContext returns this activity, so requireNonNull does
        // not throw here.
        CacheUtils.clearAllCache(Objects.requireNonNull(getContext()));
        String cacheSize = CacheUtils.getTotalCacheSize(Objects.requireNonNull(getContext()));
        tv_cache.setText(cacheSize);
        ToastUtils.show("清除成功");
    }

    /**
     * The message argument is ignored, and the dialog always shows the tip text set in initData.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the first cache-size label, and onCleanCache refreshes it after each clear.
        String cacheSize = CacheUtils.getTotalCacheSize(Objects.requireNonNull(getContext()));
        tv_cache.setText(cacheSize);
        tv_version.setText("检查版本 V" + RecyclerViewUtils.getVersionName(getContext()));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Returns the activity itself, which is never null.
     */
    public Context getContext() {
        return SettingActivity.this;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onUpdate(UpgradeInfo upgrade) {
        // Opens the upgrade's pkgUrl in an external browser and does not download it inside the
        // app.
        openInBrowser(SettingActivity.this, upgrade.pkgUrl);
    }

    /**
     * 让用户选择浏览器打开网址，没有可用浏览器时提示下载
     */
    private void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles a VIEW intent for this URI,
        // and in that case a toast is shown instead. Otherwise a chooser lets the user pick which
        // browser to use.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Log.e("android自带的浏览器访问：", intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.show("请下载浏览器");
        }
    }

    public void showUpgradeDialog(UpgradeInfo upgradeInfo) {
        // An upgradeSign of 0 means the app is already current. Any other value, such as 1, opens
        // the update popup.
        if (upgradeInfo.upgradeSign == 0) {
            ToastUtils.show("当前版本是最新的");
        } else {
            UpdateAppPopup updateAppPopup = new UpdateAppPopup(getContext(), upgradeInfo);
            // Confirming in the popup calls onUpdate with the same upgrade info.
            updateAppPopup.setUpdateApp(this::onUpdate);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.asCustom(updateAppPopup);
            updateAppPopup.show();
        }
    }
}
