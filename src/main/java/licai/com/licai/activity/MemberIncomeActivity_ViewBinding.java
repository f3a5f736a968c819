/*
 * Connects MemberIncomeActivity to its layout by finding each declared view in the source
 * hierarchy and assigning it to the activity's field. It also sends clicks on the back image to
 * onViewClicked. That back view is kept in a field, so unbind can remove its listener after
 * nulling the other fields. unbind may run only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;

public class MemberIncomeActivity_ViewBinding implements Unbinder {
  private MemberIncomeActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131231106;

  public MemberIncomeActivity_ViewBinding(MemberIncomeActivity target) {
    // Binds against the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberIncomeActivity_ViewBinding(final MemberIncomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the hierarchy or if the view found is not of
    // the stated type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level_name = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'level_name'", TextView.class);
    target.store_count = Utils.findRequiredViewAsType(source, R.id.store_count, "field 'store_count'", TextView.class);
    target.activitys = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activitys'", TextView.class);
    target.next_level = Utils.findRequiredViewAsType(source, R.id.next_level, "field 'next_level'", TextView.class);
    target.upgrade = Utils.findRequiredViewAsType(source, R.id.upgrade, "field 'upgrade'", TextView.class);
    target.memberIncomeList = Utils.findRequiredViewAsType(source, R.id.re_member_income, "field 'memberIncomeList'", NestedRecyclerView.class);
    target.memberBar = Utils.findRequiredViewAsType(source, R.id.member_progress_bar, "field 'memberBar'", ProgressBar.class);
    target.storeBar = Utils.findRequiredViewAsType(source, R.id.stroe_progress_bar, "field 'storeBar'", ProgressBar.class);
    target.shengJi = Utils.findRequiredViewAsType(source, R.id.sheng_ji, "field 'shengJi'", TextView.class);
    View view;
    // Found only to attach a listener; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.img_bank, "method 'onViewClicked'");
    view2131231106 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberIncomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.level_name = null;
    target.store_count = null;
    target.activitys = null;
    target.next_level = null;
    target.upgrade = null;
    target.memberIncomeList = null;
    target.memberBar = null;
    target.storeBar = null;
    target.shengJi = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
  }
}
