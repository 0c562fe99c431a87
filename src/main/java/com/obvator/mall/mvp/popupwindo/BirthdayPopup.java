/*
 * Bottom sheet that hosts a year/month/day wheel picker and returns the chosen birthday as a
 * yyyy-MM-dd string. onCreate binds the views and wires cancel to dismiss and confirm to
 * pickerView.returnData. It then builds the picker inside mFrameLayout through setupPicker.
 * returnData hands the wheels' current date to the OnTimeSelectListener given to the builder. That
 * listener formats the date, passes it to the listener set through setSelectBirthday and closes
 * the sheet.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.cos.xml.utils.StringUtils;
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

    /**
     * Built by setupPicker at the end of onCreate; the confirm click calls returnData on it.
     */
    TimePickerView pickerView;
    private BirthdaySelectListener selectListener;
    /**
     * Starting value; it preselects the wheels only when it is non-empty and
     * PhoneUtils.isValidDate accepts it.
     */
    private String birthday;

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
        if (!StringUtils.isEmpty(birthday)&& PhoneUtils.isValidDate(birthday)) {
            // Same pattern as formatDate, so a value this popup returned parses back to the same
            // day.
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
        // Lower bound of the range; getInstance supplies the time of day and only the date fields
        // are replaced.
        startDate.set(1900, Calendar.JANUARY, 1);

        //设置最大时间
        Calendar endDate = Calendar.getInstance();
        // Upper bound is the current moment, so days after today cannot be picked.
        endDate.setTime(new Date());
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectListener.onBirthdaySelected(formatDate(date));
                dismiss();
            }
        });
        // Places the picker inside mFrameLayout in this sheet, which is why setupPicker must run
        // after binding.
        pickerBuilder.setDecorView(mFrameLayout);
        //是否显示选择项
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        // The type flags enable year, month and day and disable hour, minute and second; the
        // labels follow the same six-slot order.
        pickerBuilder.setLabel("年", "月", "日", "", "", "");
        pickerBuilder.setDividerColor(Color.DKGRAY);
        // customLayout adds no listeners, so this sheet's own cancel and confirm buttons are the
        // only controls driving the picker.
        pickerBuilder.setLayoutRes(R.layout.layout_pickerview_custom_time,
                new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
        });
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setDate(selectedDate);// 传入默认选中的日期
        pickerBuilder.setRangDate(startDate, endDate);// 起始终止年月日设定
        pickerBuilder.isCyclic(false);// 是否循环滚动
        pickerBuilder.setTextColorCenter(Color.parseColor("#3C3E40"));// 设置选中项文字颜色
        pickerBuilder.setTextColorOut(Color.parseColor("#C2C6C5"));
        pickerBuilder.setDividerColor(Color.parseColor("#F0F1F2"));// 设置分割线颜色
        pickerBuilder.setLineSpacingMultiplier(2.1f);
        pickerBuilder.isCenterLabel(false);
        pickerView = pickerBuilder.build();
        // The back key does not cancel the picker itself.
        pickerView.setKeyBackCancelable(false);
        pickerView.show(tv_sure, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.returnData();
            }
        });
        setupPicker();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setSelectBirthday(BirthdaySelectListener listener) {
        this.selectListener = listener;
    }

    public interface BirthdaySelectListener {
        void onBirthdaySelected(String birthday);
    }

    /**
     * For example, 5 March 1990 becomes "1990-03-05".
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formatStr = format.format(date);
        return formatStr;
    }
}
