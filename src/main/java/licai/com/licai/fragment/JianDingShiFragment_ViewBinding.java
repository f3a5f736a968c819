/*
 * Binds JianDingShiFragment's list and parent view from the inflated layout, failing during
 * construction if either id is missing; unbind nulls both, and a second call throws.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class JianDingShiFragment_ViewBinding implements Unbinder {
  private JianDingShiFragment target;

  public JianDingShiFragment_ViewBinding(JianDingShiFragment target, View source) {
    this.target = target;

    target.rvJiandiangshi = Utils.findRequiredViewAsType(source, R.id.recyclerview_jiandiangshiFragment, "field 'rvJiandiangshi'", RefreshRecyclerView.class);
    // parent is kept as a plain View; the fragment uses it as the anchor for showing its popup.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    JianDingShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJiandiangshi = null;
    target.parent = null;
  }
}
