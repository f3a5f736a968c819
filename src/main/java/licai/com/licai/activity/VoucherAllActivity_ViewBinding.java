/*
 * Binds VoucherAllActivity's views and its one click. A constructor fills tablayout and viewPager
 * and hooks the back image to onViewClicked, and unbind clears all three. The back view is kept in
 * a field only so unbind can take its listener off.
 */
package licai.com.licai.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import licai.com.licai.R;

/**
 * Binds VoucherAllActivity's tabs, pager and back button.
 */
public class VoucherAllActivity_ViewBinding implements Unbinder {
  private VoucherAllActivity target;

  private View viewImgBank;

  @UiThread
  public VoucherAllActivity_ViewBinding(VoucherAllActivity target) {
    // The decor view is used as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherAllActivity_ViewBinding(final VoucherAllActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_VoucherAllActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_VoucherAllActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_bank_VoucherAllActivity, "method 'onViewClicked'");
    viewImgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAllActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // Clearing the listener releases the anonymous class that holds target.
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
  }
}
