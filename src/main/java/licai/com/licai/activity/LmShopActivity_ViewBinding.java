/*
 * Binds LmShopActivity's list field and sends taps on the back image to its no-argument
 * onViewClicked through a debouncing listener. unbind undoes both and may run only once, since a
 * second call finds target null and throws IllegalStateException.
 */
package licai.com.licai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class LmShopActivity_ViewBinding implements Unbinder {
  private LmShopActivity target;

  private View view2131231222;

  public LmShopActivity_ViewBinding(LmShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LmShopActivity_ViewBinding(final LmShopActivity target, View source) {
    this.target = target;

    target.rvLmShop = Utils.findRequiredViewAsType(source, R.id.reyclerview_LmShopActivity, "field 'rvLmShop'", RefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_bank_LmShopActivity, "method 'onViewClicked'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LmShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because rvLmShop is nulled here, the activity checks it for null before it stops the
    // refresh.
    target.rvLmShop = null;

    view2131231222.setOnClickListener(null);
    view2131231222 = null;
  }
}
