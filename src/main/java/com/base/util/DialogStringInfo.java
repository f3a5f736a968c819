package com.base.util;

import android.view.View;

/**
 * Buttons of the two-button dialog of initReturnBack; each callback dismisses the dialog itself.
 */
public interface DialogStringInfo {
    void leftBtnClick(View view);

    void rightBtnClick(View view, String reason);
}
