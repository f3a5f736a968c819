/*
 * Links ShopDetailsActivity's title text and goods list fields to views in its layout and routes
 * clicks on the back image to onViewClicked; unbind clears those links.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View view2131231132;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_ShopDetailsActivity, "field 'tvTitle'", TextView.class);
    target.rvShopDetails = Utils.findRequiredViewAsType(source, R.id.recyclerview_ShopDetailsActivity, "field 'rvShopDetails'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_ShopDetailsActivity, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    view2131231132 = view;
    // Debouncing drops a click that comes right after another, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvShopDetails = null;

    view2131231132.setOnClickListener(null);
    view2131231132 = null;
  }
}
