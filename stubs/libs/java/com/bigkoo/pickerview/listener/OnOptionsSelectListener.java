/*
 * Stand-in for bigkoo/contrarywind Android-PickerView 4.x (not served by the registry): only the
 * members this app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the chosen position in each column.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
