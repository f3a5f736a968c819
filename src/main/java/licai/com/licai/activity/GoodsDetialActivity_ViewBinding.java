/*
 * Connects a GoodsDetialActivity to its views: the constructor stores the refreshing list in the
 * activity and wires the back view's click to onViewClicked, and unbind undoes both and may run
 * only once.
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

/**
 * Binds GoodsDetialActivity's list and its back view, img_bank_ShopDetailsActivity, which the
 * activity's layout shares with ShopDetailsActivity.
 */
public class GoodsDetialActivity_ViewBinding implements Unbinder {
  private GoodsDetialActivity target;

  /**
   * Kept so unbind can still reach the back view and remove its listener, since the activity has
   * no field for it.
   */
  private View view2131231132;

  @UiThread
  public GoodsDetialActivity_ViewBinding(GoodsDetialActivity target) {
    // Looking up from the window's decor view lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetialActivity_ViewBinding(final GoodsDetialActivity target, View source) {
    this.target = target;

    View view;
    target.rvShopDetails = Utils.findRequiredViewAsType(source, R.id.recyclerview_ShopDetailsActivity, "field 'rvShopDetails'", RefreshRecyclerView.class);
    // findRequiredView throws an IllegalStateException carrying this description when the layout
    // lacks the id, so a missing view fails at bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.img_bank_ShopDetailsActivity, "method 'onViewClicked'");
    view2131231132 = view;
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
    GoodsDetialActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopDetails = null;

    // Removing the listener drops the view's hold on the activity, which the anonymous listener
    // captures.
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
  }
}
