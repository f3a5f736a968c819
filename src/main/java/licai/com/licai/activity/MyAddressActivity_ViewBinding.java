/*
 * Connects MyAddressActivity's list field and its two click targets to views found under a root
 * view, and undoes that in unbind. Both click targets route to onViewClicked, which tells them
 * apart by view id. DebouncingOnClickListener drops rapid repeat clicks. unbind can succeed only
 * once.
 */
package licai.com.licai.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View view2131231123;

  private View view2131231216;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks this id or the view is not a
    // RefreshRecyclerView.
    target.rvMyAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyAddressActivity, "field 'rvMyAddress'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_MyAddressActivity, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address_MyAddressActivity, "method 'onViewClicked'");
    view2131231216 = view;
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
    MyAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyAddress = null;

    // Clearing the listeners stops the views from referring to the activity through the anonymous
    // listeners.
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
