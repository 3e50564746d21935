// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView), written for this app.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One to three linked option columns: the second column lists options2.get(first index), the third
 * options3.get(first).get(second). An item shows its getPickerViewText() if it has one, otherwise
 * its toString(). 确定 hands the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int contentTextSize;

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    /**
     * Made by OptionsPickerBuilder.build(); textColorCenter 0 and contentTextSize 0 keep the
     * platform's look.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int textColorCenter, int contentTextSize, int submitColor, int cancelColor) {
        super(context, titleText, submitColor, cancelColor);
        this.listener = listener;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = addColumn(row);
        picker2 = options2Items == null ? null : addColumn(row);
        picker3 = options3Items == null ? null : addColumn(row);
        fill(picker1, options1Items);
        if (picker2 != null) {
            picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refillSecond();
                }
            });
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refillThird();
                }
            });
            refillSecond();
        }
        return row;
    }

    private void refillSecond() {
        fill(picker2, itemAt(options2Items, picker1.getValue()));
        refillThird();
    }

    private void refillThird() {
        if (picker3 != null) {
            List<? extends List<?>> second = itemAt(options3Items, picker1.getValue());
            fill(picker3, second == null ? null : itemAt(second, picker2.getValue()));
        }
    }

    private static <L> L itemAt(List<? extends L> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private NumberPicker addColumn(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColorCenter != 0) {
                picker.setTextColor(textColorCenter);
            }
            if (contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(textOf(item));
            }
        }
        if (texts.isEmpty()) {
            texts.add("");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.size() - 1);
        picker.setDisplayedValues(texts.toArray(new String[0]));
        picker.setValue(0);
    }

    /** The item's getPickerViewText() when it has that method, otherwise toString(). */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View submitButton) {
        int options1 = picker1 == null ? 0 : picker1.getValue();
        int options2 = picker2 == null ? 0 : picker2.getValue();
        int options3 = picker3 == null ? 0 : picker3.getValue();
        if (listener != null) {
            listener.onOptionsSelect(options1, options2, options3, submitButton);
        }
    }
}
