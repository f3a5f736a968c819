/*
 * Binds LeaveMessageActivity's refresh list and its parent view from a root view, which defaults
 * to the window decor view. unbind nulls both fields and throws IllegalStateException if it is
 * called again.
 */
package licai.com.licai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target, View source) {
    this.target = target;

    // Both lookups are required, so an id missing from source throws. bkRecyclerView is also
    // checked to be a RefreshRecyclerView.
    target.bkRecyclerView = Utils.findRequiredViewAsType(source, R.id.bk_re, "field 'bkRecyclerView'", RefreshRecyclerView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bkRecyclerView = null;
    target.parent = null;
  }
}
