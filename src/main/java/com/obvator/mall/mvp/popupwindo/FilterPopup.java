/*
 * Shows a side drawer that edits a product search request in place. onCreate() binds the views,
 * hides the brand, area and market sections where needed, and styles each toggle from the
 * request's current values. Tapping the stock, trial or market label flips its field. Tapping a
 * brand or area chip that is not selected makes it the selected one and copies its id into the
 * request, and the clean button resets all of these. The confirm button parses the two price
 * fields, posts the same request object in a SearchProductEvent on the default EventBus and closes
 * the drawer, so the caller's request and its brand and area items are changed directly.
 */
package com.obvator.mall.mvp.popupwindo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.DecimalInputFilter;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.event.SearchProductEvent;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Only the five-argument constructor exists, so the lint rule for custom views without the
 * standard (Context, AttributeSet) constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public class FilterPopup extends DrawerPopupView {

    @BindView(R.id.tv_area)
    AppCompatTextView tv_area;

    @BindView(R.id.tv_brand)
    AppCompatTextView tv_brand;

    @BindView(R.id.tv_has)
    AppCompatTextView tv_has;

    @BindView(R.id.tv_trial)
    AppCompatTextView tv_trial;

    @BindView(R.id.tv_market)
    AppCompatTextView tv_market;

    @BindView(R.id.ed_min)
    AppCompatEditText ed_min;
    @BindView(R.id.ed_max)
    AppCompatEditText ed_max;

    @BindView(R.id.floatlayout_brand)
    QMUIFloatLayout floatlayout_brand;

    @BindView(R.id.floatlayout_area)
    QMUIFloatLayout floatlayout_area;


    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    /**
     * Every toggle, chip and button handler edits this object, and it is the same object that is
     * posted in the search event.
     */
    private PageProductRequest productRequest;
    /**
     * Brand chips are added in this list's order, so child i of floatlayout_brand belongs to
     * brands.get(i), and the reset loops depend on that pairing.
     */
    private List<BrandInfoResponse> brands;
    /**
     * Area chips follow the same order rule, so child i of floatlayout_area belongs to
     * areas.get(i).
     */
    private List<ComboDataModel> areas;
    /**
     * When true, the market label is hidden and the clean button resets isMarket to this value
     * instead of clearing it.
     */
    private boolean marketDefault;

    /**
     * brands and areas may be null or empty, and their sections are then hidden. requestParam must
     * not be null, since onCreate() reads its fields without a check.
     */
    public FilterPopup(@NonNull Context context, PageProductRequest requestParam,List<BrandInfoResponse> brands,List<ComboDataModel> areas,boolean marketDefault) {
        super(context);
        this.productRequest = requestParam;
        this.brands = brands;
        this.areas = areas;
        this.marketDefault = marketDefault;
    }

    @Override
    protected int getImplLayoutId() {
        // The inflated layout must contain every id bound in FilterPopup_ViewBinding, because each
        // of those lookups is required.
        return R.layout.view_popup_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All view fields stay null until this call, and every step below uses them, so binding
        // must come first.
        ButterKnife.bind(this);

        // setFilters replaces any filters declared in the layout, so only DecimalInputFilter
        // checks what is typed into either price field.
        ed_max.setFilters(new InputFilter[]{new DecimalInputFilter()});
        ed_min.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // With marketDefault true the label is hidden, but its colour and click listener are still
        // set further down.
        if(!marketDefault){
            tv_market.setVisibility(View.VISIBLE);
        }
        else{
            tv_market.setVisibility(View.GONE);
        }

        // A null or empty list hides both the title and the container, so no chips are added and
        // the clean handler's loops run zero times without reading the list.
        if(brands == null || brands.isEmpty()){
            tv_brand.setVisibility(View.GONE);
            floatlayout_brand.setVisibility(View.GONE);
        }
        else{
            addBrands(brands);
        }

        if(areas == null || areas.isEmpty()){
            tv_area.setVisibility(View.GONE);
            floatlayout_area.setVisibility(View.GONE);
        }
        else{
            addAreas(areas);
        }

        // The flags are nullable Booleans and null counts as off, so a toggle starts selected only
        // when its field is exactly true.
        if(productRequest.onlyStock != null && productRequest.onlyStock){
            tv_has.setTextColor(Color.parseColor("#D2000F"));
            tv_has.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
        }
        else{
            tv_has.setTextColor(Color.parseColor("#3C3E40"));
            tv_has.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
        }

        if(productRequest.canTrial != null && productRequest.canTrial){
            tv_trial.setTextColor(Color.parseColor("#D2000F"));
            tv_trial.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
        }
        else{
            tv_trial.setTextColor(Color.parseColor("#3C3E40"));
            tv_trial.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
        }

        if(productRequest.isMarket != null && productRequest.isMarket){
            tv_market.setTextColor(Color.parseColor("#D2000F"));
            tv_market.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
        }
        else{
            tv_market.setTextColor(Color.parseColor("#3C3E40"));
            tv_market.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
        }

        // Saved bounds are shown again as text; for example, a min of 20.0 appears as "20.0"
        // because String.valueOf formats the Double.
        if (productRequest.min != null){
            ed_min.setText(String.valueOf(productRequest.min));
        }

        if (productRequest.max != null){
            ed_max.setText(String.valueOf(productRequest.max));
        }

        bindClickListeners();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The keyboard is hidden for both price fields when the drawer closes.
        KeyboardUtils.hideSoftInput(ed_min,getContext());
        KeyboardUtils.hideSoftInput(ed_max,getContext());
    }

    public void bindClickListeners() {
        tv_has.setOnClickListener(v -> {
            // Switching stock off sets onlyStock back to null rather than false, which is the same
            // state as a request that never set it.
            if(productRequest.onlyStock != null && productRequest.onlyStock){
                productRequest.onlyStock = null;
                tv_has.setTextColor(Color.parseColor("#3C3E40"));
                tv_has.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            }
            else{
                productRequest.onlyStock = true;
                tv_has.setTextColor(Color.parseColor("#D2000F"));
                tv_has.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
            }
        });

        tv_trial.setOnClickListener(v -> {
            // The trial toggle follows the stock pattern: off is null and on is true.
            if(productRequest.canTrial != null && productRequest.canTrial){
                productRequest.canTrial = null;
                tv_trial.setTextColor(Color.parseColor("#3C3E40"));
                tv_trial.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            }
            else{
                productRequest.canTrial = true;
                tv_trial.setTextColor(Color.parseColor("#D2000F"));
                tv_trial.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
            }
        });

        tv_market.setOnClickListener(v -> {
            // Unlike the stock and trial toggles, switching market off stores false instead of
            // null.
            if(productRequest.isMarket != null && productRequest.isMarket){
                productRequest.isMarket = false;
                tv_market.setTextColor(Color.parseColor("#3C3E40"));
                tv_market.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            }
            else{
                productRequest.isMarket = true;
                tv_market.setTextColor(Color.parseColor("#D2000F"));
                tv_market.setBackgroundResource(R.drawable.background_stroke_red_s3dp);
            }
        });

        btn_clean.setOnClickListener(v -> {
            //清空当前请求参数
            productRequest.onlyStock = null;
            tv_has.setTextColor(Color.parseColor("#3C3E40"));
            tv_has.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            productRequest.canTrial = null;
            tv_trial.setTextColor(Color.parseColor("#3C3E40"));
            tv_trial.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            tv_market.setTextColor(Color.parseColor("#3C3E40"));
            tv_market.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            // isMarket goes back to the value passed to the constructor rather than null, while
            // the label itself is styled as unselected.
            productRequest.isMarket = marketDefault;
            productRequest.brandId = null;
            productRequest.produceAreaId = null;
            productRequest.min = null;
            productRequest.max = null;

            //品牌筛选项清空
            int brandSize = floatlayout_brand.getChildCount();
            // Each child is cast to TextView and paired with brands.get(i), which works because
            // addBrandItem adds one TextView per brand, in list order.
            for(int i = 0;i<brandSize;i++){
                TextView textView = (TextView) floatlayout_brand.getChildAt(i);
                BrandInfoResponse brandInfoResponse = brands.get(i);
                brandInfoResponse.isSelected = false;
                textView.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                textView.setTextColor(Color.parseColor("#3C3E40"));
            }
            //产地清空选项
            int areaSize = floatlayout_area.getChildCount();
            // Area chips are reset in the same way, pairing child i with areas.get(i).
            for(int i = 0;i<areaSize;i++){
                TextView textView = (TextView) floatlayout_area.getChildAt(i);
                ComboDataModel area = areas.get(i);
                area.isSelected = false;
                textView.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                textView.setTextColor(Color.parseColor("#3C3E40"));
            }
            // Clearing the text means a later confirm reads empty strings and leaves min and max
            // null.
            ed_max.setText(null);
            ed_min.setText(null);
        });

        btn_sure.setOnClickListener(v -> {
            // Confirm reads both fields again, so what is typed wins over the request's values;
            // for example, " 15.5 " trims to "15.5" and becomes 15.5, while blank input becomes
            // null.
            String minValue = ed_min.getText().toString().trim();
            if(StringUtils.isEmpty(minValue)) {
                productRequest.min = null;
            }
            else{
                productRequest.min = Double.valueOf(minValue);
            }

            String maxValue = ed_max.getText().toString().trim();
            if(StringUtils.isEmpty(maxValue)) {
                productRequest.max = null;
            }
            else{
                productRequest.max = Double.valueOf(maxValue);
            }

            //执行产品搜索
            SearchProductEvent searchProductEvent = new SearchProductEvent();
            // The event carries the same request object this popup edited, so subscribers see
            // every toggle and chip change made here.
            searchProductEvent.request = productRequest;
            EventBus.getDefault().post(searchProductEvent);
            dismiss();
        });
    }

    /**
     * Adds one chip per brand to floatlayout_brand, appending to any chips already there; with a
     * null or empty list nothing is added.
     */
    public void addBrands(List<BrandInfoResponse> brands) {
        if(brands != null && !brands.isEmpty()){
            for (BrandInfoResponse brand : brands) {
                addBrandItem(brand);
            }
        }
    }

    /**
     * Adds one chip per area to floatlayout_area under the same rules as addBrands.
     */
    public void addAreas(List<ComboDataModel> areas) {
        if(areas != null && !areas.isEmpty()){
            for (ComboDataModel area : areas) {
                addAreaItem(area);
            }
        }
    }

    /**
     * Builds one single-line chip that ellipsizes at the end and is 28dp tall; a brand already
     * marked selected starts with the bold selected background.
     */
    private void addBrandItem(final BrandInfoResponse brand) {
        TextView item = new TextView(getContext());
        item.setMaxLines(1);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setGravity(Gravity.CENTER);
        // Padding is 12dp on the left and right and 4dp on the top and bottom, converted to pixels
        // for the screen's density.
        item.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if(brand.isSelected){
            item.setBackgroundResource(R.drawable.background_stroke_bold_red_s3dp);
            item.setTextColor(Color.parseColor("#D2000F"));
        }
        else{
            item.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            item.setTextColor(Color.parseColor("#3C3E40"));
        }
        item.setText(brand.brandName);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(28));
        // Tapping an unselected chip resets every chip first, so afterwards only that chip is
        // selected; tapping a selected chip just clears it and brandId.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if(brand.isSelected){
                    brand.isSelected = false;
                    textView.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                    textView.setTextColor(Color.parseColor("#3C3E40"));
                    productRequest.brandId = null;
                }
                else{
                    //重置全部元素
                    int size = floatlayout_brand.getChildCount();
                    // The reset also clears isSelected on the brand being chosen, and it is set
                    // back to true a few lines below.
                    for(int i = 0;i<size;i++){
                        TextView textChild = (TextView) floatlayout_brand.getChildAt(i);
                        BrandInfoResponse brandInfoResponse = brands.get(i);
                        brandInfoResponse.isSelected = false;
                        textChild.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                        textChild.setTextColor(Color.parseColor("#3C3E40"));
                    }
                    textView.setBackgroundResource(R.drawable.background_stroke_bold_red_s3dp);
                    textView.setTextColor(Color.parseColor("#D2000F"));
                    brand.isSelected = true;
                    // For example, tapping the brand with id 7 after the one with id 3 leaves only
                    // the id-7 chip highlighted and sets brandId to 7.
                    productRequest.brandId = brand.id;
                }
            }
        });
        floatlayout_brand.addView(item, layoutParams);
    }

    /**
     * Builds an area chip in the same way as addBrandItem, labelled with area.getText() and
     * writing area.id into produceAreaId when it is chosen.
     */
    private void addAreaItem(final ComboDataModel area) {
        TextView item = new TextView(getContext());
        item.setMaxLines(1);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setGravity(Gravity.CENTER);
        item.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if(area.isSelected){
            item.setBackgroundResource(R.drawable.background_stroke_bold_red_s3dp);
            item.setTextColor(Color.parseColor("#D2000F"));
        }
        else{
            item.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
            item.setTextColor(Color.parseColor("#3C3E40"));
        }
        item.setText(area.getText());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(28));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // Deselecting an area also clears produceAreaId, so the request no longer holds an
                // area id.
                if(area.isSelected){
                    area.isSelected = false;
                    textView.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                    textView.setTextColor(Color.parseColor("#3C3E40"));
                    productRequest.produceAreaId = null;
                }
                else{
                    //重置全部元素
                    int size = floatlayout_area.getChildCount();
                    // Each area chip is reset in turn, relying on child i matching areas.get(i).
                    for(int i = 0;i<size;i++){
                        TextView textChild = (TextView) floatlayout_area.getChildAt(i);
                        ComboDataModel comboDataModel = areas.get(i);
                        comboDataModel.isSelected = false;
                        textChild.setBackgroundResource(R.drawable.background_stroke_gray_s3dp);
                        textChild.setTextColor(Color.parseColor("#3C3E40"));
                    }
                    textView.setBackgroundResource(R.drawable.background_stroke_bold_red_s3dp);
                    textView.setTextColor(Color.parseColor("#D2000F"));
                    area.isSelected = true;
                    productRequest.produceAreaId = area.id;
                }
            }
        });
        floatlayout_area.addView(item, layoutParams);
    }

}
