// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): up to three linked wheels (options1..3
// of the layout); turning a wheel refills the wheels after it, and returnData hands the chosen indices to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        wheel1 = contentView.findViewById(R.id.options1);
        wheel2 = contentView.findViewById(R.id.options2);
        wheel3 = contentView.findViewById(R.id.options3);
        // Turning wheel one resets wheels two and three to their first item; the library does so
        // only with isRestoreItem set, and otherwise keeps their index, clamped to the new list.
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> setSelectOptions(newValue, 0, 0));
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> setSelectOptions(wheel1.getCurrentItem(), newValue, 0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setItems(items1, option1);
        wheel2.setItems(at(items2, wheel1.getCurrentItem()), option2);
        wheel3.setItems(at(at(items3, wheel1.getCurrentItem()), wheel2.getCurrentItem()), option3);
    }

    public void returnData() {
        listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), null);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }
}
