/*
 * Stand-in for jzxiang TimePickerDialog (not served by the registry): only the members this app
 * calls.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Gets the chosen time in milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
