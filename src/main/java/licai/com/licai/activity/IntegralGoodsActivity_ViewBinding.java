/*
 * Connects IntegralGoodsActivity to its layout. The constructor finds the list, the recommend tab,
 * the sort label and the two arrows in the given view and stores them on the activity. It also
 * routes clicks on the recommend tab, the back image and the sort row to onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners, and it throws if it runs a
 * second time.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class IntegralGoodsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsActivity target;

  /**
   * Recommend tab, held so unbind can remove its listener.
   */
  private View view7f080405;

  /**
   * Sort row, held so unbind can remove its listener.
   */
  private View view7f080204;

  /**
   * Back image, held so unbind can remove its listener.
   */
  private View view7f08018d;

  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsActivity_ViewBinding(final IntegralGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerview_IntegralGoodsActivity, "field 'rvIntegral'", RefreshRecyclerView.class);
    // The recommend tab is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_tuijian_IntegralGoodsActivity, "field 'lin1Red' and method 'onViewClicked'");
    target.lin1Red = Utils.castView(view, R.id.tv_tuijian_IntegralGoodsActivity, "field 'lin1Red'", TextView.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin2Red = Utils.findRequiredViewAsType(source, R.id.lin2_red, "field 'lin2Red'", TextView.class);
    target.arrow_direction_down = Utils.findRequiredViewAsType(source, R.id.arrow_direction_down, "field 'arrow_direction_down'", ImageView.class);
    target.arrow_direction_up = Utils.findRequiredViewAsType(source, R.id.arrow_direction_up, "field 'arrow_direction_up'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_IntegralGoodsActivity, "method 'onViewClicked'");
    view7f08018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort row is not stored on the activity. Only its listener is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.linear_paixu_IntegralGoodsActivity, "method 'onViewClicked'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralGoodsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, rvIntegral is null, which the null check in onCompleteData tests for.
    target.rvIntegral = null;
    target.lin1Red = null;
    target.lin2Red = null;
    target.arrow_direction_down = null;
    target.arrow_direction_up = null;

    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f08018d.setOnClickListener(null);
    view7f08018d = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}
