/*
 * Shows a bottom sheet of two single-choice tag groups built from circleData and subData, and
 * writes the choices straight into the ProductDetailRequest passed to the constructor. Tapping a
 * circle tag sets or clears psdRange; tapping a sub tag sets or clears substrateId and
 * substrateName. The clean button resets those fields, id, every item's isSelected flag and every
 * tag's look without closing the sheet. The sure button clears id, hands the same request object
 * to ColorSelectListener and dismisses. The items' isSelected flags change in place, so the
 * caller's lists keep the selection for the next popup built from them.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.color.ProductDetailRequest;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;

import java.util.List;

/**
 * 伴侣-颜色
 */
public class ColorFilterPopup extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.btn_clean)
    AppCompatButton btn_clean;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    @BindView(R.id.floatlayout_color_circle)
    QMUIFloatLayout floatlayout_color_circle;
    @BindView(R.id.floatlayout_color_sub)
    QMUIFloatLayout floatlayout_color_sub;

    /**
     * Child i of each float layout is built from element i of the matching list, so these lists
     * must not change between onCreate and the clicks that index them by child position.
     */
    private List<ComboDataModel> circleData;
    private List<ComboDataModel> subData;
    /**
     * The tag and button handlers change this object directly, and it is the caller's own
     * reference, so the caller sees each change even without a sure tap.
     */
    private ProductDetailRequest productRequest;


    public ColorFilterPopup(Context context, ProductDetailRequest _productRequest, List<ComboDataModel> _circleData, List<ComboDataModel> _subData) {
        super(context);

        this.productRequest = _productRequest;
        this.circleData = _circleData;
        this.subData = _subData;
    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 90% of the window height: a 2340 px window gives 2106 px.
        return (int) (.9f * XPopupUtils.getWindowHeight(getContext()));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Starting from empty layouts keeps child i matched to list element i, which the clean and
        // tag handlers rely on.
        floatlayout_color_circle.removeAllViews();
        floatlayout_color_sub.removeAllViews();

        if (circleData != null && !circleData.isEmpty() ){
            addCircleItems(circleData);
        }

        if (subData != null && !subData.isEmpty()){
            addSubItems(subData);
        }

        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // id is nulled before the request is passed on; colorListener must have been set
                // through setSelectColorSub before this tap.
                productRequest.id = null;
                colorListener.onColorSelected(productRequest);
                dismiss();
            }
        });
        btn_clean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the request fields the tag handlers write, plus id. It neither calls the
                // listener nor dismisses, so the reset reaches the caller only through the shared
                // request object or a later sure tap.
                productRequest.substrateId = null;
                productRequest.substrateName = "全部";
                productRequest.psdRange = null;
                productRequest.id = null;
                // Walks the children by index and uses the same index into circleData, relying on
                // one child per list element, in list order.
                for (int i=0;i < floatlayout_color_circle.getChildCount();i++){
                    TextView view = (TextView) floatlayout_color_circle.getChildAt(i);
                    circleData.get(i).isSelected = false;

                    view.setBackgroundResource(R.drawable.shape_tag_cancel);
                    view.setTextColor(Color.parseColor("#3C3E40"));

                }
                for (int i=0;i < floatlayout_color_sub.getChildCount();i++){
                    TextView view = (TextView) floatlayout_color_sub.getChildAt(i);
                    subData.get(i).isSelected = false;

                    view.setBackgroundResource(R.drawable.shape_tag_cancel);
                    view.setTextColor(Color.parseColor("#3C3E40"));
                }
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    private ColorSelectListener colorListener;



    /**
     * Registers the callback that the sure button invokes.
     */
    public void setSelectColorSub(ColorSelectListener listener){
        this.colorListener = listener;
    }


    public interface ColorSelectListener{
        void onColorSelected(ProductDetailRequest productRequest);
    }



    /**
     * Adds one tag per item in list order; null or empty input adds nothing.
     */
    private void addCircleItems(List<ComboDataModel> data) {
        if (data == null || data.isEmpty() ) {
            return;
        }
        for (ComboDataModel item : data) {
            addCircleItem(item);
        }
    }

    private void addSubItems(List<ComboDataModel> data) {
        if (data == null || data.isEmpty() ) {
            return;
        }
        for (ComboDataModel item : data) {
            addSubItem(item);
        }
    }
    /**
     * Builds one single-line, ellipsised tag 28 dp high whose starting look follows
     * item.isSelected, then adds it to the circle layout.
     */
    private void addCircleItem(ComboDataModel item){

        final TextView view = new TextView(getContext());
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);
        view.setPadding(com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        if (item.isSelected){
            view.setBackgroundResource(R.drawable.shape_tag_red_strok);
            view.setTextColor(Color.parseColor("#D2000F"));
        }else {
            view.setBackgroundResource(R.drawable.shape_tag_cancel);
            view.setTextColor(Color.parseColor("#3C3E40"));
        }
        view.setText(item.getText());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(28));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView tappedTag = (TextView) v;
                // Tapping the selected tag deselects it and clears psdRange, so the group can end
                // up with nothing chosen.
                if (item.isSelected){
                    item.isSelected = false;
                    tappedTag.setBackgroundResource(R.drawable.shape_tag_cancel);
                    tappedTag.setTextColor(Color.parseColor("#3C3E40"));

                    productRequest.psdRange = null;

                }else {
                    // Clears every circle tag and flag first so at most one stays selected. With
                    // tags A, B and C and A selected, tapping C leaves only C marked and sets
                    // psdRange to C's text.
                    for (int i=0;i < floatlayout_color_circle.getChildCount();i++){
                        TextView view = (TextView) floatlayout_color_circle.getChildAt(i);
                        circleData.get(i).isSelected = false;
                        view.setBackgroundResource(R.drawable.shape_tag_cancel);
                        view.setTextColor(Color.parseColor("#3C3E40"));
                    }

                    tappedTag.setBackgroundResource(R.drawable.shape_tag_red_strok);
                    tappedTag.setTextColor(Color.parseColor("#D2000F"));
                    item.isSelected = true;
                    productRequest.psdRange = item.getText();

                }

            }
        });
        floatlayout_color_circle.addView(view, params);
    }


    /**
     * Builds the same tag as addCircleItem, but places it in the sub layout and writes substrateId
     * and substrateName instead of psdRange.
     */
    private void addSubItem(ComboDataModel item) {

        final TextView view = new TextView(getContext());
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);
        view.setPadding(com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        if (item.isSelected){
            view.setBackgroundResource(R.drawable.shape_tag_red_strok);
            view.setTextColor(Color.parseColor("#D2000F"));
        }else {
            view.setBackgroundResource(R.drawable.shape_tag_cancel);
            view.setTextColor(Color.parseColor("#3C3E40"));
        }
        view.setText(item.getText());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(28));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView tappedTag = (TextView) v;
                if (item.isSelected){
                    item.isSelected = false;
                    tappedTag.setBackgroundResource(R.drawable.shape_tag_cancel);
                    tappedTag.setTextColor(Color.parseColor("#3C3E40"));

                    // Deselecting restores the default name 全部 together with a null id, the same
                    // values the clean button writes.
                    productRequest.substrateId = null;
                    productRequest.substrateName = "全部";

                }else {
                    // Keeps a single selection in the sub group the same way as in the circle
                    // group.
                    for (int i=0;i < floatlayout_color_sub.getChildCount();i++){
                        TextView view = (TextView) floatlayout_color_sub.getChildAt(i);
                        subData.get(i).isSelected = false;
                        view.setBackgroundResource(R.drawable.shape_tag_cancel);
                        view.setTextColor(Color.parseColor("#3C3E40"));
                    }

                    tappedTag.setBackgroundResource(R.drawable.shape_tag_red_strok);
                    tappedTag.setTextColor(Color.parseColor("#D2000F"));
                    item.isSelected = true;
                    productRequest.substrateId = item.id;
                    productRequest.substrateName = item.getText();
                }

            }
        });
        floatlayout_color_sub.addView(view, params);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_filter;
    }


}
