package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.f.c_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.cos.xml.a.a_2;
import com.obvator.mall.R;
import com.obvator.mall.util.PhoneUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayPopup extends BottomPopupView {
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.fl_pick_view)
    FrameLayout mFrameLayout;

    c_2 pickerView;
    private BirthdaySelectListener selectListener;
    private String birthday;

    /**
     * birthday is expected as yyyy-MM-dd. A value that fails either check in setupPicker leaves
     * the picker on the current date.
     */
    public BirthdayPopup(Context context, String birthday) {
        super(context);
        this.birthday = birthday;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.po_birthday_select;
    }

    private void setupPicker() {
        //设置默认选中的时间
        Calendar selectedDate = Calendar.getInstance();
        if (!a_2.a(birthday)&& PhoneUtils.isDate(birthday)) {
            // Same pattern as formatDate, so a value round-trips unchanged: "1990-05-17" parses
            // and formats back to "1990-05-17".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            try {
                date1 = format.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectedDate.setTime(date1);
        }
        //设置最小时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1900. The time-of-day fields stay
        // at the current time.
        startDate.set(1900, 0, 1);

        //设置最大时间
        Calendar endDate = Calendar.getInstance();
        // The range given to the builder therefore runs from 1900-01-01 up to now.
        endDate.setTime(new Date());
        b_2 pickerBuilder = new b_2(getContext(), new com.bigkoo.pickerview.d.g() {
            @Override
            public void a(Date date, View v) {
                // setSelectBirthday must have been called before a date is confirmed. The listener
                // receives yyyy-MM-dd text.
                selectListener.onBirthdaySelected(formatDate(date));
                g();
            }
        });
        pickerBuilder.a(mFrameLayout);
        //是否显示选择项
        pickerBuilder.a(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.a("年", "月", "日", "", "", "");
        pickerBuilder.b(Color.DKGRAY);
        pickerBuilder.a(R.layout.layout_pickerview_custom_time,
                new com.bigkoo.pickerview.d.a_2() {
                    @Override
                    public void a(View v) {

                    }
        });
        pickerBuilder.a(20);
        pickerBuilder.a(selectedDate);// 传入默认选中的日期
        pickerBuilder.a(startDate, endDate);// 起始终止年月日设定
        pickerBuilder.b(false);// 是否循环滚动
        pickerBuilder.c(Color.parseColor("#3C3E40"));// 设置选中项文字颜色
        pickerBuilder.d(Color.parseColor("#C2C6C5"));
        pickerBuilder.b(Color.parseColor("#F0F1F2"));// 设置分割线颜色
        pickerBuilder.a(2.1f);
        pickerBuilder.a(false);
        pickerView = pickerBuilder.a();
        pickerView.a(false);
        pickerView.a(tv_sure,false);
    }

    @Override
    protected void r() {
        super.r();
        ButterKnife.bind(this);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g();
            }
        });
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.k();
            }
        });
        // Runs after binding, because the picker attaches to mFrameLayout and tv_sure.
        setupPicker();
    }

    @Override
    protected void s() {
        super.s();
    }

    public void setSelectBirthday(BirthdaySelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Receives the picked date as yyyy-MM-dd text.
     */
    public interface BirthdaySelectListener {
        void onBirthdaySelected(String birthday);
    }

    /**
     * For example, 17 May 1990 becomes "1990-05-17".
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formatStr = format.format(date);
        return formatStr;
    }
}
