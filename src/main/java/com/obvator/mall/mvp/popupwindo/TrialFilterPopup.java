/*
 * Side drawer that lets the user pick at most one brand and at most one subcategory as filters for
 * a trial product search. The constructor stores the request and the two lists, and onCreate
 * builds one tag view per list item in list order. As a result, the tag at child index i stands
 * for item i of its list. Tapping a tag sets or clears that item's isSelected flag, restyles the
 * tags, and writes brandId or subCategoryId straight into the shared request. The clean button
 * resets all of this, and the confirm button posts that same request in a TrialSearchProductEvent
 * and closes the drawer.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;
import com.obvator.mall.mvp.model.entity.product.TrailCategoryResponse;
import com.obvator.mall.mvp.model.event.TrialSearchProductEvent;
import com.obvator.mall.mvp.ui.activity.TrialProductActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 试用筛选框
 */
public class TrialFilterPopup extends DrawerPopupView {

    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.floatlayout_brand)
    QMUIFloatLayout floatlayout_brand;
    @BindView(R.id.floatlayout_cate)
    QMUIFloatLayout floatlayout_cate;
    /**
     * Tag taps and the clean button change this object in place, and the same object is posted on
     * confirm, so whoever passed it in holds the edited filters.
     */
    private PageTrialProductRequest request;
    /**
     * The selection is stored in each item's isSelected flag, so passing the same lists again
     * redraws the earlier choice.
     */
    private List<BrandInfoResponse> brandList;
    private List<TrailCategoryResponse> categoryList;
    public TrialFilterPopup(Context context, PageTrialProductRequest request,
                            List<BrandInfoResponse> brandList, List<TrailCategoryResponse> categoryList) {
        super(context);
        this.request = request;
        this.brandList = brandList;
        this.categoryList = categoryList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_trial_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //获取试用分类和品牌
        floatlayout_cate.removeAllViews();
        floatlayout_brand.removeAllViews();
        if(brandList != null && !brandList.isEmpty()){
            addBrands(brandList);
        }
        if(categoryList != null && !categoryList.isEmpty()){
            addCategories(categoryList);
        }

        setupButtons();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The context must be a TrialProductActivity, or this cast throws when the drawer closes.
        KeyboardUtils.hideKeyboard((TrialProductActivity) getContext());
    }

    /**
     * 设置按钮
     */
    public void setupButtons() {
        // Clears both filters in the request and every flag and tag style, but leaves the drawer
        // open and posts nothing. The search changes only when confirm is tapped.
        btn_clean.setOnClickListener(v -> {
            request.brandId = null;
            request.subCategoryId = null;
            // Child i is paired with brandList.get(i), which relies on onCreate having added the
            // tags in list order.
            for (int i = 0; i < floatlayout_brand.getChildCount(); i++) {
                TextView tag = (TextView) floatlayout_brand.getChildAt(i);

                brandList.get(i).isSelected = false;
                tag.setBackgroundResource(R.drawable.shape_product_label);
                tag.setTextColor(Color.parseColor("#3C3E40"));
            }
            for (int i = 0; i < floatlayout_cate.getChildCount(); i++) {
                TextView tag = (TextView) floatlayout_cate.getChildAt(i);

                categoryList.get(i).isSelected = false;
                tag.setBackgroundResource(R.drawable.shape_product_label);
                tag.setTextColor(Color.parseColor("#3C3E40"));
            }
        });


        // The subscriber receives the request object itself, since only the reference is placed in
        // the event.
        btn_sure.setOnClickListener(v -> {
            TrialSearchProductEvent event = new TrialSearchProductEvent();
            event.request = request;
            EventBus.getDefault().post(event);
            dismiss();
        });
    }


    /**
     * 添加完整的categoryView
     *
     * @param category
     */
    private void addCategoryView(TrailCategoryResponse category) {
        //创建文本
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The initial style follows the stored flag, so a category chosen during an earlier
        // opening shows as selected.
        if (category.isSelected) {
            textView.setBackgroundResource(R.drawable.shape_product_label_selected);
            textView.setTextColor(Color.parseColor("#D2000F"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_product_label);
            textView.setTextColor(Color.parseColor("#3C3E40"));
        }
        textView.setText(category.categoryName);
        //按钮的点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tappedTag = (TextView) v;
                if (category.isSelected) {
                    category.isSelected = false;
                    tappedTag.setBackgroundResource(R.drawable.shape_product_label);
                    tappedTag.setTextColor(Color.parseColor("#3C3E40"));
                    request.subCategoryId = null;
                } else {
                    //取消上一个tag的选择状态
                    for (int i = 0; i < floatlayout_cate.getChildCount(); i++) {
                        TextView view = (TextView) floatlayout_cate.getChildAt(i);
                        categoryList.get(i).isSelected = false;
                        view.setBackgroundResource(R.drawable.shape_product_label);
                        view.setTextColor(Color.parseColor("#3C3E40"));
                    }
                    tappedTag.setBackgroundResource(R.drawable.shape_product_label_selected);
                    tappedTag.setTextColor(Color.parseColor("#D2000F"));
                    category.isSelected = true;
                    request.subCategoryId = category.categoryId;
                }
            }
        });
        // Each tag wraps its text width with a fixed height of QMUIDisplayHelper.dpToPx(28). Long names are cut to
        // one line with an ellipsis.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(28));
        floatlayout_cate.addView(textView, layoutParams);
    }


    /**
     * Public entry for adding category tags. Null or empty input adds nothing, and tags are
     * appended after any existing ones rather than replacing them.
     */
    public void addCategories(List<TrailCategoryResponse> categories) {
        if (categories != null && !categories.isEmpty()) {
            for (TrailCategoryResponse category : categories) {
                addCategoryView(category);
            }
        }
    }


    /**
     * Works the same as addCategories, but for brands. Calling it after onCreate appends more
     * brand tags after the current ones.
     */
    public void addBrands(List<BrandInfoResponse> brands) {
        if (brands != null && !brands.isEmpty()) {
            for (BrandInfoResponse brand : brands) {
                addBrandView(brand);
            }
        }
    }

    /**
     * 添加完整的brandView
     *
     * @param brand
     */
    private void addBrandView(BrandInfoResponse brand) {
        //创建文本
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4),
                QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (brand.isSelected) {
            textView.setBackgroundResource(R.drawable.shape_product_label_selected);
            textView.setTextColor(Color.parseColor("#D2000F"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_product_label);
            textView.setTextColor(Color.parseColor("#3C3E40"));
        }
        textView.setText(brand.brandName);
        //按钮的点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tappedTag = (TextView) v;
                if (brand.isSelected) {
                    brand.isSelected = false;
                    tappedTag.setBackgroundResource(R.drawable.shape_product_label);
                    tappedTag.setTextColor(Color.parseColor("#3C3E40"));
                    request.brandId = null;
                } else {
                    // Index i pairs floatlayout_brand's child with brandList item i, so this loop
                    // depends on the tags matching that list's order.
                    for (int i = 0; i < floatlayout_brand.getChildCount(); i++) {
                        TextView view = (TextView) floatlayout_brand.getChildAt(i);
                        brandList.get(i).isSelected = false;
                        view.setBackgroundResource(R.drawable.shape_product_label);
                        view.setTextColor(Color.parseColor("#3C3E40"));

                    }
                    tappedTag.setBackgroundResource(R.drawable.shape_product_label_selected);
                    tappedTag.setTextColor(Color.parseColor("#D2000F"));
                    brand.isSelected = true;
                    request.brandId = brand.id;
                }
            }
        });
        // Brand tags get the same content width and fixed 28dp height as category tags.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(28));
        floatlayout_brand.addView(textView, layoutParams);
    }


}
