// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview): a NumberPicker the user turns; the pickers
// fill it with a list of items or a number range.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items and turns to the one at current (the nearest end when out of range). A wheel
     * without items is hidden.
     */
    public void setItems(List<?> items, int current) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(current);
        setVisibility(count == 0 ? INVISIBLE : VISIBLE);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
