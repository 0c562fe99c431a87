/*
 * Bottom popup that embeds a year-month-day wheel picker in mFrameLayout, with a title chosen by
 * dateType. The picker starts at dateValue when it parses as a yyyy-MM-dd date, otherwise at
 * today, and allows dates from 1980 through 2100. The sure button calls returnData, which fires
 * onTimeSelect. That posts a DateSelectEvent carrying dateType and the yyyy-MM-dd string on
 * EventBus, then dismisses. Cancel dismisses without posting anything.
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
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.DateSelectEvent;
import com.obvator.mall.util.PhoneUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

public class DatePopup extends BottomPopupView {

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;


    /**
     * Initial date text. It preselects the picker only when it is non-empty, is not the literal
     * compared in initPicker, and passes PhoneUtils.isValidDate.
     */
    private String dateValue;
    /**
     * Copied into the posted event so receivers can tell which field was picked. Values 1 and 2
     * also choose the title.
     */
    private int dateType;

    /**
     * Created in initPicker. The sure handler uses it, so initPicker must finish during onCreate
     * before a tap.
     */
    TimePickerView pickerView;


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_argument_data_start;
    }


    public DatePopup(Context context, int dateType, String dateValue) {
        super(context);
        this.dateType = dateType;
        this.dateValue = dateValue;
    }


    /**
     * Must run after binding, because it reads mFrameLayout as the decor view and tv_sure.
     */
    private void initPicker() {
        Calendar selectCalendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(dateValue) && !dateValue.equals("无限") && PhoneUtils.isValidDate(dateValue)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(dateValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectCalendar.setTime(date);
        }

        Calendar startCalendar = Calendar.getInstance();
        // Only year, month and day are set here; the time of day stays at the current time.
        startCalendar.set(1980, Calendar.JANUARY, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2100, Calendar.DECEMBER, 31);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Built each time a date is chosen, so every confirm posts a new event.
                        DateSelectEvent event = new DateSelectEvent();
                        event.dateType = dateType;
                        event.dateString = formatDate(date);
                        EventBus.getDefault().post(event);
                        dismiss();
                    }

                });
        // Draws the picker inside the popup's frame instead of the window's decor view.
        pickerBuilder.setDecorView(mFrameLayout);
        // Only the first three columns, year, month and day, are shown; hour, minute and second
        // are hidden.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false}
        );
        pickerBuilder.setLabel("年", "月", "日", "", "", "");
        pickerBuilder.setDividerColor(Color.DKGRAY);
        pickerBuilder.setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        });
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setDate(selectCalendar);
        pickerBuilder.setRangDate(startCalendar, endCalendar);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setTextColorCenter(Color.parseColor("#3C3E40"));
        pickerBuilder.setTextColorOut(Color.parseColor("#C2C6C5"));
        pickerBuilder.setDividerColor(Color.parseColor("#F0F1F2"));
        pickerBuilder.setLineSpacingMultiplier(2.1f);
        pickerBuilder.isCenterLabel(false);

        pickerView = pickerBuilder.build();
        pickerView.setKeyBackCancelable(false);
        pickerView.show(tv_sure,false);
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
                 // Reads the current wheel values and triggers onTimeSelect above, which posts the
                 // event and dismisses.
                 pickerView.returnData();
            }
        });


        // Any other dateType keeps the title from the layout.
        if (dateType == 1) {
            tv_title.setText("营业期限");
        } else if (dateType == 2) {
            tv_title.setText("营业期限截止");
        }

        initPicker();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Uses the same pattern that initPicker parses, so a chosen date passed back as dateValue
     * preselects that same day.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        return dateformat.format(date);
    }

}
