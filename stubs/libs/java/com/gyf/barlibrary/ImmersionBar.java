/*
 * Stand-in for gyf ImmersionBar 2.x, com.gyf.barlibrary (not served by the registry): only the
 * members this app calls.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar settings gathered by a chain and applied by init().
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private Integer colorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        this.colorRes = statusBarColor;
        return this;
    }

    /**
     * Only Flyme OS reads this colour; elsewhere statusBarDarkFont decides.
     */
    public ImmersionBar flymeOSStatusBarFontColor(int flymeOSStatusBarFontColor) {
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (colorRes != null) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
