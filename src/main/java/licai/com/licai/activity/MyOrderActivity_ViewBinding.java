/*
 * Connects MyOrderActivity to its layout. The constructor finds tablayout and viewPager by id and
 * gives the back image a debounced click listener that calls onViewClicked. unbind sets both
 * fields to null and removes the listener. The one-argument constructor searches the window's
 * decor view.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view2131231126;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain a TabLayout and a ViewPager with these ids.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_MyOrderActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_MyOrderActivity, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_bank_MyOrderActivity, "method 'onViewClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so the back image stops calling
    // onViewClicked.
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
