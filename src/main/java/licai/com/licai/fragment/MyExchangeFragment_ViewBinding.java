/*
 * Binds MyExchangeFragment's refreshable list from the inflated layout, failing during
 * construction if the id is missing, and clears it in unbind.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class MyExchangeFragment_ViewBinding implements Unbinder {
  private MyExchangeFragment target;

  public MyExchangeFragment_ViewBinding(MyExchangeFragment target, View source) {
    this.target = target;

    target.rvMyexchange = Utils.findRequiredViewAsType(source, R.id.recyclerview_myexchange, "field 'rvMyexchange'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyExchangeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyexchange = null;
  }
}
