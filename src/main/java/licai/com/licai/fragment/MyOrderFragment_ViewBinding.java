/*
 * Binds the fragment's order list view from the inflated layout and clears it on unbind; a second
 * unbind throws because the target is dropped on the first.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.rvMyorder = Utils.findRequiredViewAsType(source, R.id.recyclerview_myorder, "field 'rvMyorder'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyorder = null;
  }
}
