/*
 * Connects MyJianDingActivity to its layout. The constructor puts the RefreshRecyclerView into
 * rvMyJianDing and gives the back image a debounced click listener that calls onViewClicked.
 * unbind undoes both. The one-argument constructor searches the window's decor view.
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

public class MyJianDingActivity_ViewBinding implements Unbinder {
  private MyJianDingActivity target;

  private View view2131231125;

  @UiThread
  public MyJianDingActivity_ViewBinding(MyJianDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJianDingActivity_ViewBinding(final MyJianDingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a RefreshRecyclerView.
    target.rvMyJianDing = Utils.findRequiredViewAsType(source, R.id.reyclerview_MyJianDingActivity, "field 'rvMyJianDing'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_MyJianDingActivity, "method 'onViewClicked'");
    view2131231125 = view;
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
    MyJianDingActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyJianDing = null;

    // Removing the listener means the back image no longer calls into the activity after
    // unbinding.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
  }
}
