/*
 * Stand-in for bigkoo/contrarywind Android-PickerView 4.x (not served by the registry): only the
 * members this app calls. The wheels are NumberPickers built in code, shown in a dialog at the
 * bottom of the screen.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Up to three linked columns: the second column lists options2Items[first], the third
 * options3Items[first][second]. Items show getPickerViewText() when they are IPickerViewData,
 * otherwise toString().
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    /** The size of the first list when the first column was filled. */
    private int filled;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.addView(text(context, "取消", options.textSizeSubmitCancel, options.textColorCancel));
        TextView title = text(context, options.textContentTitle, options.textSizeTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = text(context, "确定", options.textSizeSubmitCancel, options.textColorConfirm);
        bar.addView(submit);
        bar.getChildAt(0).setOnClickListener(v -> dialog.dismiss());
        // As in the library, the view passed on is the one show() was given: none here.
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            options.optionsSelectListener.onOptionsSelect(columns[0].getValue(),
                    columns[1].getValue(), columns[2].getValue(), null);
        });

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            NumberPicker column = new NumberPicker(context);
            column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                column.setTextSize(sp(context, options.textSizeContent));
                column.setTextColor(options.textColorCenter);
            }
            int next = i + 1;
            column.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(next));
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            columns[i] = column;
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(options.bgColorWheel));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(Color.alpha(options.outSideColor) / 255f);
    }

    private static float sp(Context context, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        int pad = (int) sp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    /**
     * One column.
     */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * Linked columns; the first starts on the builder's setSelectOptions position.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        filled = options1Items == null ? 0 : options1Items.size();
        fill(columns[0], options1Items, options.option1);
        refresh(1);
    }

    /**
     * Like the library's wheel adapters, which hold the lists themselves, it shows a first list
     * that was filled after setPicker (a reply that came later) as it is now.
     */
    public void show() {
        if (options1Items != null && options1Items.size() != filled) {
            setPicker(options1Items, options2Items, options3Items);
        }
        dialog.show();
    }

    /**
     * Fills the columns from the given one on, after the one before it changed.
     */
    private void refresh(int from) {
        for (int i = from; i < columns.length; i++) {
            fill(columns[i], itemsOf(i), options.isRestoreItem ? 0 : columns[i].getValue());
        }
    }

    private List<?> itemsOf(int column) {
        int first = columns[0].getValue();
        if (column == 1) {
            return options2Items == null || first >= options2Items.size() ? null : options2Items.get(first);
        }
        List<List<T>> byFirst = options3Items == null || first >= options3Items.size() ? null : options3Items.get(first);
        int second = columns[1].getValue();
        return byFirst == null || second >= byFirst.size() ? null : byFirst.get(second);
    }

    /**
     * A column with no list is hidden and reports position 0.
     */
    private static void fill(NumberPicker column, List<?> items, int select) {
        column.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setWrapSelectorWheel(false);
        column.setValue(Math.max(0, Math.min(select, texts.length - 1)));
    }
}
