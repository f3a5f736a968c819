/*
 * Connects MyTeamActivity to its layout. The constructor finds the RefreshRecyclerView and the
 * three count TextViews, and gives the back image a debounced click listener that calls
 * onViewClicked. unbind sets the four fields to null and removes the listener. The one-argument
 * constructor searches the window's decor view.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View view2131231127;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each of the four lookups throws if its id is missing or the view has the wrong type.
    target.rvMyTeam = Utils.findRequiredViewAsType(source, R.id.recycelerview_MyTeamActivity, "field 'rvMyTeam'", RefreshRecyclerView.class);
    target.store_count = Utils.findRequiredViewAsType(source, R.id.store_count, "field 'store_count'", TextView.class);
    target.tem_sum = Utils.findRequiredViewAsType(source, R.id.tem_sum, "field 'tem_sum'", TextView.class);
    target.today_count = Utils.findRequiredViewAsType(source, R.id.today_count, "field 'today_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_MyTeamActivity, "method 'onViewClicked'");
    view2131231127 = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // handled, so a double tap calls onBackKey only once.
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
    MyTeamActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyTeam = null;
    target.store_count = null;
    target.tem_sum = null;
    target.today_count = null;

    // The listener is removed before the reference is dropped, so the back image stops calling
    // into the activity.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
  }
}
