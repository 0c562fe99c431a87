/*
 * Side drawer that edits a shared PageProductRequest through tag chips. One float layout holds a
 * chip per product category and another holds a chip per color category. Each group allows at most
 * one selection, which is written straight into request.categoryId or request.colorCategoryId. The
 * clear button resets both ids and the chips. The confirm button posts the request inside a
 * ShopSearchProductEvent on the default EventBus and closes the drawer. Chips are built in
 * onCreate from the two lists, and the lists' isSelected flags are kept in step with the chip
 * styling.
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
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.shop.ShopProductCategoryModel;
import com.obvator.mall.mvp.model.event.ShopSearchProductEvent;
import com.obvator.mall.mvp.ui.activity.ShopDetailActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ShopFilterPopup extends DrawerPopupView {
    @BindView(R.id.floatlayout_cate)
    QMUIFloatLayout floatlayout_cate;
    @BindView(R.id.floatlayout_color)
    QMUIFloatLayout floatlayout_color;
    @BindView(R.id.tv_color)
    AppCompatTextView tv_color;

    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    private List<ShopProductCategoryModel> categories;
    private List<ColorCategoryModel> colorCategories;

    /**
     * Every chip tap and the clear button change the caller's request object in place, not only
     * confirm, so the caller sees those edits even when the drawer is dismissed without
     * confirming.
     */
    private PageProductRequest request;
    public ShopFilterPopup(Context context, PageProductRequest request,
                           List<ShopProductCategoryModel> list,
                           List<ColorCategoryModel> colorCategories) {
        super(context);
        this.request = request;
        this.categories = list;
        this.colorCategories = colorCategories;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_filter;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A null or empty list adds no chips, and the color title and layout are made visible only
        // when at least one color category exists.
        if (categories != null && !categories.isEmpty()) {
            addCategoryTags(categories);
        }
        if (colorCategories != null && !colorCategories.isEmpty()) {
            tv_color.setVisibility(View.VISIBLE);
            floatlayout_color.setVisibility(View.VISIBLE);
            addColorTags(colorCategories);
        }
        setupListeners();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // getContext must be a ShopDetailActivity, otherwise this cast throws on every dismiss.
        KeyboardUtils.hideKeyboard((ShopDetailActivity) getContext());
    }
    public void setupListeners() {
        // Clearing nulls both filter ids and restyles every chip as unselected. The exception is
        // the first color chip, which is marked selected in both the model and the view while
        // request.colorCategoryId stays null.
        btn_clean.setOnClickListener( v -> {
            request.categoryId = null;
            request.colorCategoryId = null;
            for ( int i = 0;i<floatlayout_cate.getChildCount();i++){
                TextView  tagView = (TextView) floatlayout_cate.getChildAt(i);
                // categories.get(i) pairs with child i only while the layout holds exactly one
                // chip per list entry in list order, as onCreate builds it.
                categories.get(i).isSelected = false;
                tagView.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                tagView.setTextColor(Color.parseColor("#3C3E40"));
            }

            for ( int i = 0;i<floatlayout_color.getChildCount();i++){
                TextView  view = (TextView) floatlayout_color.getChildAt(i);
                // With three color chips, index 0 ends up checked and 1 and 2 normal, whatever was
                // selected before.
                if (i == 0){
                    colorCategories.get(i).isSelected = true;
                    view.setBackgroundResource(R.drawable.bg_shop_tag_checked);
                    view.setTextColor(Color.parseColor("#D2000F"));
                }else {
                    colorCategories.get(i).isSelected = false;
                    view.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                    view.setTextColor(Color.parseColor("#3C3E40"));
                }
            }
        });
        // Confirm hands over the same request instance and then dismisses; subscribers to
        // ShopSearchProductEvent on the default bus receive it.
        btn_sure.setOnClickListener( v -> {
            ShopSearchProductEvent event = new ShopSearchProductEvent();
            event.request = request;
            EventBus.getDefault().post(event);
            dismiss();
        });
    }
    /**
     * Appends one chip per entry in list order and keeps any chips already in the layout.
     */
    public void addCategoryTags(List<ShopProductCategoryModel> list) {
        if (list != null && !list.isEmpty()) {
            for (ShopProductCategoryModel shopProductCategory : list) {
                addCategoryTag(shopProductCategory);
            }
        }
    }
    public void addColorTags(List<ColorCategoryModel> colorCategories) {
        if (colorCategories != null && !colorCategories.isEmpty()) {
            for (ColorCategoryModel colorCategoryModel : colorCategories) {
                addColorTag(colorCategoryModel);
            }
        }
    }
    /**
     * Builds one single-line chip for a category with 12 dp side padding, 4 dp vertical padding
     * and 14 sp text ellipsized at the end. The chip is 28 dp tall and as wide as its text, and is
     * styled checked or normal from category.isSelected.
     */
    private void addCategoryTag(final ShopProductCategoryModel category) {
        TextView tagView = new TextView(getContext());
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setGravity(Gravity.CENTER);
        int paddingHorizontal = QMUIDisplayHelper.dpToPx(12);
        int paddingVertical = QMUIDisplayHelper.dpToPx(4);
        tagView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        if (category.isSelected) {
            tagView.setBackgroundResource(R.drawable.bg_shop_tag_checked);
            tagView.setTextColor(Color.parseColor("#D2000F"));
        } else {
            tagView.setBackgroundResource(R.drawable.bg_shop_tag_normal);
            tagView.setTextColor(Color.parseColor("#3C3E40"));
        }
        
        tagView.setText(category.categoryName);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            QMUIDisplayHelper.dpToPx(28)
        );

        // Tapping a selected chip deselects it and clears request.categoryId. Tapping an
        // unselected chip first resets every category chip and flag, then selects this one, so at
        // most one category stays selected. For example, with chips A, B and C and B selected,
        // tapping C leaves only C checked with categoryId set to C's id, and tapping C again
        // clears it.
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView view = (TextView) v;
                if (category.isSelected) {
                    category.isSelected = false;
                    view.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                    view.setTextColor(Color.parseColor("#3C3E40"));
                    request.categoryId = null;
                } else {
                    for (int i = 0; i < floatlayout_cate.getChildCount(); i++) {
                        TextView tagView = (TextView) floatlayout_cate.getChildAt(i);
                        categories.get(i).isSelected = false;
                        tagView.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                        tagView.setTextColor(Color.parseColor("#3C3E40"));
                    }
                    view.setBackgroundResource(R.drawable.bg_shop_tag_checked);
                    view.setTextColor(Color.parseColor("#D2000F"));
                    category.isSelected = true;
                    request.categoryId = category.id;
                }
                
            }
        });

        floatlayout_cate.addView(tagView, layoutParams);
    }
    /**
     * Builds a chip with the same layout as addCategoryTag, but for a color, and adds it to the
     * color layout.
     */
    private void addColorTag(final ColorCategoryModel color) {
        TextView tagView = new TextView(getContext());
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setGravity(Gravity.CENTER);
        int paddingHorizontal = QMUIDisplayHelper.dpToPx(12);
        int paddingVertical = QMUIDisplayHelper.dpToPx(4);
        tagView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        if (color.isSelected) {
            tagView.setBackgroundResource(R.drawable.bg_shop_tag_checked);
            tagView.setTextColor(Color.parseColor("#D2000F"));
        } else {
            tagView.setBackgroundResource(R.drawable.bg_shop_tag_normal);
            tagView.setTextColor(Color.parseColor("#3C3E40"));
        }

        tagView.setText(color.categoryName);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(28)
        );

        // The same single-select toggle as the category chips, but it writes
        // request.colorCategoryId. The reset loop relies on colorCategories index i matching color
        // chip i.
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView view = (TextView) v;
                if (color.isSelected) {
                    color.isSelected = false;
                    view.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                    view.setTextColor(Color.parseColor("#3C3E40"));
                    request.colorCategoryId = null;
                } else {
                    for (int i = 0;i< floatlayout_color.getChildCount();i++){
                        TextView  tagView = (TextView) floatlayout_color.getChildAt(i);
                        colorCategories.get(i).isSelected = false;
                        tagView.setBackgroundResource(R.drawable.bg_shop_tag_normal);
                        tagView.setTextColor(Color.parseColor("#3C3E40"));
                    }
                    view.setBackgroundResource(R.drawable.bg_shop_tag_checked);
                    view.setTextColor(Color.parseColor("#D2000F"));
                    color.isSelected = true;
                    request.colorCategoryId = color.id;
                }

            }
        });

        floatlayout_color.addView(tagView, layoutParams);
    }
}
