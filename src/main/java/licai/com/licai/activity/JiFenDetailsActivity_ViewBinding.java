/*
 * Binds JiFenDetailsActivity's views. It puts the list view into rvJiFen and sends clicks on the
 * back image and the month selector to onViewClicked through debouncing listeners. It keeps both
 * clicked views so that unbind can remove their listeners and clear every reference it set.
 */
package licai.com.licai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class JiFenDetailsActivity_ViewBinding implements Unbinder {
  private JiFenDetailsActivity target;

  private View view7f08018e;

  private View view7f080457;

  public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenDetailsActivity_ViewBinding(final JiFenDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvJiFen = Utils.findRequiredViewAsType(source, R.id.recyclerview_JiFenDetailsActivity, "field 'rvJiFen'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_JiFenDetailsActivity, "method 'onViewClicked'");
    view7f08018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_month_show, "method 'onViewClicked'");
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJiFen = null;

    // Removing the listeners drops the anonymous classes that hold target.
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
  }
}
