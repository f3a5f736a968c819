/*
 * Connects MyJiFenActivity's three text view fields and its three click targets to views under a
 * root view, and releases all of them in unbind. Every click target calls onViewClicked with the
 * clicked view. onViewClicked switches on the view id to go back or to open TiXianActivity or
 * JiFenDetailsActivity. DebouncingOnClickListener ignores rapid repeat taps. unbind can succeed
 * only once and throws if called again.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class MyJiFenActivity_ViewBinding implements Unbinder {
  private MyJiFenActivity target;

  private View view2131231126;

  private View view2131231573;

  private View view2131231564;

  @UiThread
  public MyJiFenActivity_ViewBinding(MyJiFenActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJiFenActivity_ViewBinding(final MyJiFenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the layout lacks the id or the view is not a
    // TextView.
    target.tvJRshouyi = Utils.findRequiredViewAsType(source, R.id.tv_JRshouyi_MyJiFenActivity, "field 'tvJRshouyi'", TextView.class);
    target.tvZshouyi = Utils.findRequiredViewAsType(source, R.id.tv_Zshouyi_MyJiFenActivity, "field 'tvZshouyi'", TextView.class);
    target.tvJFyue = Utils.findRequiredViewAsType(source, R.id.tv_JFyue_MyJiFenActivity, "field 'tvJFyue'", TextView.class);
    // The three click targets are wired the same way and kept in fields so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.img_bank_MyOrderActivity, "method 'onViewClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TiXian_MyJiFenActivity, "method 'onViewClicked'");
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_JFmingxi_MyJiFenActivity, "method 'onViewClicked'");
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJiFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the null check above.
    this.target = null;

    target.tvJRshouyi = null;
    target.tvZshouyi = null;
    target.tvJFyue = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
  }
}
