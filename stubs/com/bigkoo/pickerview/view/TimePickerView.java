// Stand-in for Android-PickerView (com.bigkoo.pickerview): one wheel per field switched on by
// setType (year, month, day, hour, minute, second), limited to the setRangDate range, written from
// this app's callers.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date, start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = options.startDate != null ? options.startDate : year(1900);
        end = options.endDate != null ? options.endDate : year(2100);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) wheels[i] = addWheel(options.labels[i]);
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fill(1, 1, 12, date.get(Calendar.MONTH) + 1);
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        refreshDays(date.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) wheels[i].setOnItemSelectedListener(index -> refreshDays(value(2, 1)));
        }
    }

    /** Reports the chosen date, kept inside the range. */
    public void returnData() {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(Calendar.YEAR, value(0, date.get(Calendar.YEAR)));
        chosen.set(Calendar.MONTH, value(1, date.get(Calendar.MONTH) + 1) - 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(value(2, date.get(Calendar.DAY_OF_MONTH)), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) chosen.set(FIELDS[i], value(i, date.get(FIELDS[i])));
        // Picks outside the range are clamped only here, on return. The month and day wheels still
        // list every month and day, whereas Android-PickerView narrows them in the first and last
        // year and month of the range.
        if (chosen.before(start)) chosen = (Calendar) start.clone();
        if (chosen.after(end)) chosen = (Calendar) end.clone();
        mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
    }

    private void refreshDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0, date.get(Calendar.YEAR)), value(1, date.get(Calendar.MONTH) + 1) - 1, 1);
        fill(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    private void fill(int i, int min, int max, int value) {
        if (wheels[i] == null) return;
        List<Integer> items = new ArrayList<>();
        for (int v = min; v <= max; v++) items.add(v);
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setCurrentItem(Math.max(0, Math.min(value - min, max - min)));
    }

    private int value(int i, int fallback) {
        return wheels[i] == null ? fallback : (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
    }

    private static Calendar year(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);
        return calendar;
    }
}
