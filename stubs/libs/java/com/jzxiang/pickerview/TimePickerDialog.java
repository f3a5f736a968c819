/*
 * Stand-in for jzxiang TimePickerDialog (not served by the registry): only the members this app
 * calls. The wheels are NumberPickers built in code.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog of time wheels starting on the current time, years 2015 to 2065. Fields without a
 * wheel keep the current time's value.
 */
public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] MIN = {2015, 1, 1, 0, 0};
    private static final int[] MAX = {2065, 12, 31, 23, 59};

    private Type type = Type.ALL;
    private String cancelText = "取消";
    private String sureText = "确定";
    private String titleText = "TimePicker";
    private String[] labels = {"年", "月", "日", "时", "分"};
    private int themeColor = 0xFFE60012;
    private OnDateSetListener callBack;
    private NumberPicker[] wheels;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(themeColor);
        TextView cancel = text(context, cancelText);
        TextView title = text(context, titleText);
        title.setGravity(Gravity.CENTER);
        TextView sure = text(context, sureText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onDateSet(this, selected().getTimeInMillis());
            }
        });

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        Calendar now = Calendar.getInstance();
        wheels = new NumberPicker[type == Type.YEAR_MONTH ? 2 : FIELDS.length];
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            wheel.setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            // A new year or month may change the number of days.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selected());
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
            wheels[i] = wheel;
        }
        selected();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * The time the wheels show; the day wheel is kept within the chosen month.
     */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, wheels[0].getValue());
        calendar.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels.length > 2) {
            wheels[2].setMaxValue(maxDay);
            day = wheels[2].getValue();
            calendar.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
            calendar.set(Calendar.MINUTE, wheels[4].getValue());
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        return calendar;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.labels[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.labels[1] = text;
            return this;
        }

        /**
         * Colour of the title bar.
         */
        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
