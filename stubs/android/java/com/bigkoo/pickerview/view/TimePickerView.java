// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): date wheels (year, month, day of the
// layout; the hour, min and second wheels stay hidden, as the library's default type has them), 1900 to 2100;
// returnData hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final WheelView second;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        year = range(R.id.year, 1900, 2100);
        month = range(R.id.month, 1, 12);
        day = range(R.id.day, 1, 31);
        hour = range(R.id.hour, 0, 23);
        minute = range(R.id.min, 0, 59);
        second = range(R.id.second, 0, 59);
        hour.setVisibility(View.GONE);
        minute.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> day.setMaxValue(
                new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        hour.setValue(date.get(Calendar.HOUR_OF_DAY));
        minute.setValue(date.get(Calendar.MINUTE));
        second.setValue(date.get(Calendar.SECOND));
    }

    /**
     * This stub throws when no time-select listener was given; the library checks for one and
     * skips the call.
     */
    public void returnData() {
        listener.onTimeSelect(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue(),
                hour.getValue(), minute.getValue(), second.getValue()).getTime(), null);
    }

    private WheelView range(int id, int min, int max) {
        WheelView wheel = contentView.findViewById(id);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        return wheel;
    }
}
