/*
 * Bottom sheet for picking a year-month-day date on a wheel picker embedded in mFrameLayout,
 * reported as a yyyy-MM-dd string. onCreate wires cancel to dismiss and confirm to
 * pickerView.returnData(), titles the sheet for dateType 1 or 2, and then builds the picker.
 * returnData makes the picker call onTimeSelect, which passes dateType and the formatted date to
 * the listener set through setSelectData and then dismisses. setSelectData must be called before
 * the user confirms.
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

public class RecordDatePopup extends BottomPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.frame_Layout)
    FrameLayout mFrameLayout;

    /**
     * 1 and 2 choose the title text, and any other value keeps the layout's title. The value is
     * passed back to the listener, so one listener can tell the two cases apart.
     */
    private int dateType;
    /**
     * Used as the starting selection only when it is non-empty and PhoneUtils.isValidDate accepts
     * it. Otherwise the picker opens on the current date.
     */
    private String initialDate;

    TimePickerView pickerView;
    private DateSelectListener selectListener;

    public RecordDatePopup(Context context, int dateType, String initialDate) {
        super(context);
        this.dateType = dateType;
        this.initialDate = initialDate;
    }

    private void initPicker() {
        Calendar selectedDate = Calendar.getInstance();

        if (!StringUtils.isEmpty(initialDate) && PhoneUtils.isValidDate(initialDate)) {
            // The pattern matches the one formatDate uses, so a date returned earlier can be
            // passed back in as initialDate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(initialDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectedDate.setTime(date);
        }

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set, so the time-of-day fields keep their current values
        // from getInstance.
        startDate.set(1980, Calendar.JANUARY, 1);

        //截止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);

        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectListener.onDateSelected(dateType, formatDate(date));
                dismiss();
            }
        });
        builder.setDecorView(mFrameLayout);
        // Only the year, month and day wheels are shown. Hour, minute and second are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // Labels line up with the six wheels, and the hidden ones get empty labels.
        builder.setLabel("年", "月", "日", "", "", "");
        builder.setDividerColor(Color.DKGRAY);
        // customLayout adds no wiring, so confirm and cancel are handled by the popup's own
        // tv_sure and tv_cancel.
        builder.setLayoutRes(R.layout.custom_pickerview_option, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        });
        builder.setContentTextSize(20);
        builder.setDate(selectedDate);   //设置默认选中时间
        builder.setRangDate(startDate, endDate);  //设置起始和截止时间
        builder.isCyclic(false);
        builder.setTextColorCenter(Color.parseColor("#3C3E40"));
        builder.setTextColorOut(Color.parseColor("#C2C6C5"));
        // This replaces the DKGRAY divider color set earlier, because the later builder call takes
        // effect.
        builder.setDividerColor(Color.parseColor("#F0F1F2"));
        builder.setLineSpacingMultiplier(2.1f);
        builder.isCenterLabel(false);
        pickerView = builder.build();
        // The back key does not cancel the embedded picker.
        pickerView.setKeyBackCancelable(false);
        // tv_sure becomes the view passed to onTimeSelect, and false shows the picker without
        // animation.
        pickerView.show(tv_sure, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current wheels and triggers onTimeSelect. pickerView is built at the
                // end of onCreate, before any click can arrive.
                pickerView.returnData();
            }
        });

        if (dateType == 1) {
            tv_title.setText("开始时间");
        } else if (dateType == 2) {
            tv_title.setText("结束时间");
        }

        // Runs last because the picker needs mFrameLayout and tv_sure to be bound already.
        initPicker();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.record_date_layout;
    }

    public void setSelectData(DateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Creates a new formatter on each call, using the device's default time zone, in the same
     * pattern the parsing in initPicker uses.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateFormat.format(date);
        return dateString;
    }

    /**
     * Receives the dateType this popup was created with and the selected date as yyyy-MM-dd.
     */
    public interface DateSelectListener {
        void onDateSelected(int dateType, String date);
    }
}
