/*
 * Shows a bottom popup with cancel, title and confirm views, and embeds an options picker wheel
 * inside a FrameLayout of its layout. onCreate binds the views and wires cancel to close the
 * popup. It then builds the picker through initPicker, which needs mFrameLayout and tv_sure
 * already bound. The picker is filled from the items list, which starts empty.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.DropItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择
 */
public class AreaPopup extends BottomPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    /**
     * Created by initPicker on each onCreate and kept as a field of the popup.
     */
    private OptionsPickerView pickerView;
    private List<DropItem> items = new ArrayList<>();
    public AreaPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_area;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //取消点击关闭 当前弹窗
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Must come after ButterKnife.bind, since initPicker uses mFrameLayout and tv_sure.
        initPicker();

    }
    private void initPicker() {//条件选择器初始化
        OptionsPickerBuilder pvOptionsBuilder = new OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        });
        // Places the picker's view inside this popup's mFrameLayout rather than the activity's
        // decor view, so the wheel appears within the bottom popup.
        pvOptionsBuilder.setDecorView(mFrameLayout);
        pvOptionsBuilder.setLayoutRes(R.layout.dialog_area_select, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        });
        pvOptionsBuilder.setContentTextSize(20);
        // Together with setKeyBackCancelable(false) below, this stops outside taps and the back
        // key from dismissing the picker apart from the popup.
        pvOptionsBuilder.setOutSideCancelable(false);
        pvOptionsBuilder.setTextColorCenter(Color.parseColor("#3C3E40"));
        pvOptionsBuilder.setTextColorOut(Color.parseColor("#C2C6C5"));
        pvOptionsBuilder.setDividerColor(Color.parseColor("#F0F1F2"));
        pvOptionsBuilder.setLineSpacingMultiplier(2.1f);
        pvOptionsBuilder.isCenterLabel(false);
        pickerView = pvOptionsBuilder.build();
        // items is empty at this point, so the wheel starts with no options.
        pickerView.setPicker(items);
        pickerView.setKeyBackCancelable(false);
        // show(tv_sure, false) passes tv_sure as the view, and false skips the picker's own show
        // animation.
        pickerView.show(tv_sure, false);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    //设置 地区选择 回调接口
    public  void setSelectArea(AreaSelectListener listener)
    {
    }


    public interface AreaSelectListener{
    }
}
