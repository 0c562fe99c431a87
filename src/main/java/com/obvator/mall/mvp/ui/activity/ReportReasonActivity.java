/*
 * Lets the user walk a tree of complaint categories and opens the report form for a chosen leaf.
 * The presenter delivers the tree to showCategories, which shows the top level and keeps a
 * flattened copy in categoryList. Tapping a node with children replaces the list with those
 * children and records level and parentId. goBack uses the flattened copy to rebuild the level
 * above. A leaf opens the report directly, or first shows its description in a popup. A
 * ReportEvent closes this page.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.ReportReasonAdapter;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.mvp.model.event.ReportEvent;
import com.obvator.mall.mvp.popupwindo.ShowReasonPopup;
import com.obvator.mall.mvp.presenter.ReportReasonPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.decoration.ColorDividerDrawable;
import com.obvator.mall.widget.list.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：举报选择页
 */
public class ReportReasonActivity extends LoadingMvpActivity<ReportReasonPresenter> implements ProgressView,
        ShowReasonPopup.ReasonSelectListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.rc_bank)
    RecyclerView rc_bank;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Every category at every depth in pre-order. goBack searches this list, so it must be filled
     * by showCategories before any navigation.
     */
    public List<ImComplaintCategoryModel> categoryList = new ArrayList<>();
    private ReportReasonAdapter adapter;
    private QMUITipDialog progressDialog;
    /**
     * Depth of the list on screen. 1 is the top level, where back leaves the page.
     */
    private int level = 1;
    /**
     * Id of the category whose children are on screen. It is 0 at the top level.
     */
    private int parentId = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        img_toolbar_left.setOnClickListener(view -> goBack());
        tv_toolbar_title.setText("举报信息");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_rules, 0, 0, 0);
        //举报规则
        tv_toolbar_right.setOnClickListener(view -> Navigator.openWeb(this, "https://m.mall.example/common/policy?type=15"));

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        RecyclerViewUtils.setLayoutManager(rc_bank, new LinearLayoutManager(getContext()));
        adapter = new ReportReasonAdapter(new ArrayList<>());
        // A full-screen-wide divider 1 dp tall, drawn between rows.
        int dividerWidth = QMUIDisplayHelper.dp2px(this, 1);
        ColorDividerDrawable colorDividerDrawable =
                new ColorDividerDrawable(ContextCompat.getColor(this, R.color.colorDivider), QMUIDisplayHelper.getScreenWidth(this), dividerWidth);
        DividerItemDecoration divider = new DividerItemDecoration(colorDividerDrawable);
        rc_bank.addItemDecoration(divider);
        rc_bank.setAdapter(adapter);

        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ImComplaintCategoryModel>) (itemView, viewType, data
                , position) -> {
            // Items with hasSub descend into subCategoryList. Others are leaves that end the
            // selection.
            if (data.hasSub) {
                // Takes the depth from the item itself rather than counting taps, so level stays
                // in step with the data goBack filters on.
                level = data.level + 1;
                parentId = data.id;
                adapter.getDataList().clear();
                adapter.getDataList().addAll(data.subCategoryList);
                adapter.notifyDataSetChanged();
            } else {
                // A leaf with no description opens the report form at once. Otherwise the popup
                // shows the text, and onReasonSelected opens the form once it is confirmed.
                if (TextUtils.isEmpty(data.description)) {
                    Navigator.openReport(getContext(), data);
                }
                else {
                    ShowReasonPopup reasonPopup = new ShowReasonPopup(getContext(), data);
                    reasonPopup.setInfoType(this);
                    XPopup.Builder popupBuilder = new XPopup.Builder(this);
                    popupBuilder.enableDrag(true);

                    popupBuilder.asCustom(reasonPopup);
                    reasonPopup.show();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts loading the category tree. The result reaches showCategories.
        presenter.loadReportReasons();
    }

    @Override
    public ReportReasonPresenter createPresenter() {
        return new ReportReasonPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_reason;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Routes system back through the same level logic as the toolbar arrow, so back walks up
        // one level before it leaves.
        goBack();
    }

    private void goBack() {
        // At the top level, back closes the page.
        if (level == 1) {
            finish();
        } else {
            level = level - 1;

            // Finds the current parent in the flat list to learn the grandparent id. If no match
            // is found, parentId falls back to 0, the top level.
            List<ImComplaintCategoryModel> select = categoryList.stream().filter(item -> item.id == parentId).collect(Collectors.toList());
            if (select.isEmpty()) {
                parentId = 0;
            } else {
                parentId = select.get(0).parentId;
            }

            // Rebuilds the level above from the flat list. For example, top item A (id 5, level 1,
            // parentId 0) is open at level 2 with parentId 5. Back gives level 1, A is found, and
            // parentId becomes 0. The filter then keeps items with level 1 and parentId 0.
            List<ImComplaintCategoryModel> list = categoryList.stream()
                    .filter(item -> item.level == level && item.parentId == parentId).collect(Collectors.toList());

            adapter.getDataList().clear();
            adapter.getDataList().addAll(list);
            adapter.notifyDataSetChanged();

            // Sets parentId from the first shown item. Every item in the list passed the parentId
            // filter, so this keeps the same value.
            ImComplaintCategoryModel first = list.get(0);
            parentId = first.parentId;
        }
    }

    @Override
    public void onReasonSelected(ImComplaintCategoryModel reason) {
        // Called from ShowReasonPopup once the user confirms a leaf whose description was shown.
        Navigator.openReport(this, reason);
    }

    public void showCategories(List<ImComplaintCategoryModel> imComplaintCategoryModels) {
        // A null or empty result shows the empty view and leaves categoryList as it was.
        if (imComplaintCategoryModels == null || imComplaintCategoryModels.isEmpty()) {
            rc_bank.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            rc_bank.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);

            adapter.getDataList().clear();
            adapter.getDataList().addAll(imComplaintCategoryModels);
            adapter.notifyDataSetChanged();

            categoryList.clear();
            // Keeps the whole tree flat for goBack, while the adapter holds only the top level.
            categoryList.addAll(flattenCategories(imComplaintCategoryModels));
        }
    }

    private List<ImComplaintCategoryModel> flattenCategories(List<ImComplaintCategoryModel> categories) {
        List<ImComplaintCategoryModel> flattenedCategories = new ArrayList<>();
        // Depth-first, with each parent added before its children. For example, [A[B, C[D]], E]
        // flattens to A, B, C, D, E.
        for (ImComplaintCategoryModel category : categories) {
            flattenedCategories.add(category);
            List<ImComplaintCategoryModel> subCategoryList = category.subCategoryList;
            if (subCategoryList != null && subCategoryList.size() > 0) {
                flattenedCategories.addAll(flattenCategories(subCategoryList));
            }
        }
        return flattenedCategories;
    }

    @Subscriber
    public void reportEvent(ReportEvent reportEvent) {
        // Any ReportEvent closes this selection page.
        finish();
    }

}
