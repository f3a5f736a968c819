/*
 * Stand-in for bigkoo/contrarywind Android-PickerView 4.x (not served by the registry): only the
 * members this app calls.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The settings a builder hands to its picker. Sizes are in sp.
 */
public class PickerOptions {
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    /** Colour of the mask around the picker. */
    public int outSideColor = 0x60000000;
    public int option1 = 0;
    public boolean isRestoreItem = false;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
