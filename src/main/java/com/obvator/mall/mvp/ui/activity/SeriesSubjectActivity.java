/*
 * Shows a series page that lists category recommendations for the subject id passed in the intent.
 * initView rejects a missing "subject_id" by finishing, asks the presenter to load the
 * recommendations, and fills the title views from intent extras. initData sets up an empty adapter
 * whose item clicks open a product search for the clicked entry. setCategoryList swaps the
 * adapter's contents or closes the page when nothing came back. Scrolling the page fades the
 * toolbar title in.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.SeriesSubjectAdapter;
import com.obvator.mall.mvp.model.entity.index.CategoryRecommendModel;
import com.obvator.mall.mvp.presenter.SeriesSubjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列主题
 */
public class SeriesSubjectActivity extends LoadingMvpActivity<SeriesSubjectPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tv_sub_title;

    @BindView(R.id.rc_sb)
    RecyclerView rc_sb;

    @BindView(R.id.ns_view)
    NestedScrollView ns_view;

    /**
     * Built in initData with an empty list; setCategoryList changes its data list in place rather
     * than replacing the adapter.
     */
    private SeriesSubjectAdapter adapter;
    /**
     * Taken from the "category_name" extra; used for both titles and passed as the last argument
     * of the product search.
     */
    private String categoryName;
    private QMUITipDialog loadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener((v) -> {
            finish();
        });
        tv_toolbar_title.setText("");
        // The title starts white. The first scroll event switches it to the dark color with an
        // alpha based on the scroll position.
        tv_toolbar_title.setTextColor(Color.parseColor("#ffffff"));

        // With nested scrolling off, the list scrolls together with ns_view, whose scroll position
        // drives the title fade.
        rc_sb.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_sb, new LinearLayoutManager(getContext()));

        List<CategoryRecommendModel> list = new ArrayList<>();
        adapter = new SeriesSubjectAdapter(list);//初始化adapter

        rc_sb.setAdapter(adapter);

        // 点击查看商品
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Passes 0, the clicked entry's id and name, and this page's category name.
            Navigator.openSearchProduct(
                    getContext(),
                    0,
                    data.id,
                    data.categoryName,
                    categoryName);
        });

        // View.setOnScrollChangeListener exists from API level 23.
        ns_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows with scroll: scrollY 0 gives 0, 150 gives 191 and 199 gives 253.
                // From 200 on it is fully opaque at 255.
                if (scrollY >= 0 && scrollY < 200) {
                    // The opaque base color is set before withAlpha on each event, because
                    // withAlpha derives from the current text colors. A negative scrollY matches
                    // neither branch and leaves the color unchanged.
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(scrollY * 255 / 200));
                } else if (scrollY >= 200) {
                    tv_toolbar_title.setTextColor(Color.parseColor("#3C3E40"));
                    tv_toolbar_title.setTextColor(tv_toolbar_title.getTextColors().withAlpha(255));
                }
            }
        });
    }

    public void setCategoryList(List<CategoryRecommendModel> list) {
        // A null or empty result closes the page with a toast instead of showing an empty list.
        if (list == null || list.isEmpty()) {
            ToastUtils.show("系列已被删除");
            finish();
            return;
        }
        // Clears and refills the same list, then refreshes everything, so repeated loads never
        // pile up old entries.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // 0 is the default for a missing extra, so a missing id finishes the screen before any
        // load starts.
        int subject_id = intent.getIntExtra("subject_id", 0);
        if (subject_id == 0) {
            ToastUtils.show("参数错误");
            finish();
            return;
        }

        // The load is requested before categoryName is read from the intent.
        presenter.loadCategoryRecommend(subject_id);

        categoryName = intent.getStringExtra("category_name");
        tv_title.setText(categoryName);

        String icon_bg = intent.getStringExtra("icon_background");
        // The "icon_background" extra is shown as plain subtitle text.
        tv_sub_title.setText(icon_bg);

        tv_toolbar_title.setText(categoryName);

    }

    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_series_subject;
    }

    public boolean isImmersionEnabled() {
        return true;
    }


    @Override
    public SeriesSubjectPresenter createPresenter() {
        return new SeriesSubjectPresenter(this);
    }


}
