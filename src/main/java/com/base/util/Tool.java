package com.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class Tool {
    /**
     * The trimmed text, or null when it is empty.
     */
    public static String getTextViewContent(TextView view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * Hides the soft keyboard of view's window.
     */
    public static void dismissSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
