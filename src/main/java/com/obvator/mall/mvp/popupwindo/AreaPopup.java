package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.f.b_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.DropItem;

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
    private b_2 pickerView;
    private List<DropItem> items;
    public AreaPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_area;
    }


    @Override
    protected void r() {
        super.r();
        ButterKnife.bind(this);
        //取消点击关闭 当前弹窗
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // This must come after ButterKnife.bind(), since the picker uses mFrameLayout and tv_sure.
        initPicker();

    }
    private void initPicker() {//条件选择器初始化
        a_2 pvOptionsBuilder = new a_2(getContext(), new com.bigkoo.pickerview.d.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {

            }
        });
        // The picker is built inside mFrameLayout, using its own layout dialog_area_select.
        pvOptionsBuilder.a(mFrameLayout);
        pvOptionsBuilder.a(R.layout.dialog_area_select, new com.bigkoo.pickerview.d.a_2() {
            @Override
            public void a(View v) {
            }
        });
        pvOptionsBuilder.a(20);
        pvOptionsBuilder.b(false);
        // Color.parseColor throws IllegalArgumentException if one of these strings is malformed.
        pvOptionsBuilder.c(Color.parseColor("#3C3E40"));
        pvOptionsBuilder.d(Color.parseColor("#C2C6C5"));
        pvOptionsBuilder.b(Color.parseColor("#F0F1F2"));
        pvOptionsBuilder.a(2.1f);
        pvOptionsBuilder.a(false);
        pickerView = pvOptionsBuilder.a();
        // items is handed to the picker as the field holds it at this moment.
        pickerView.a(items);
        pickerView.a(false);
        pickerView.a(tv_sure, false);

    }

    @Override
    protected void s() {
        super.s();
    }


    //设置 地区选择 回调接口
    public  void setSelectArea(AreaSelectListener listener)
    {
    }


    public interface AreaSelectListener{
    }
}
