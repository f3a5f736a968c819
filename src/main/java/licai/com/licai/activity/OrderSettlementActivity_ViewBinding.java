/*
 * Wires OrderSettlementActivity to its layout. Four display views go into the activity's fields,
 * and the back, address-row and submit views each get a debounced listener that calls
 * onViewClicked(View) with the tapped view, so the handler tells them apart by id. The three
 * clickable views are held only in this binding, for unbind. unbind nulls the four fields,
 * detaches the listeners, and throws if it is called twice.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Binds OrderSettlementActivity's goods and address views; back, address and submit go to
 * onViewClicked.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  private OrderSettlementActivity target;

  private View viewImgBank;

  private View viewLinearAddress;

  private View viewTvSubmit;

  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first
    // or the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods_OrderSettlementActivity, "field 'imgGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_OrderSettlementActivity, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_OrderSettlementActivity, "field 'tvPoints'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_OrderSettlementActivity, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_OrderSettlementActivity, "method 'onViewClicked'");
    viewImgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is only a click target; the address text inside it is bound separately as
    // tvAddress.
    view = Utils.findRequiredView(source, R.id.linear_address_OrderSettlementActivity, "method 'onViewClicked'");
    viewLinearAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_OrderSettlementActivity, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSettlementActivity target = this.target;
    // Nulling target here is what makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvName = null;
    target.tvPoints = null;
    target.tvAddress = null;

    // Detaching each listener releases the activity captured by the anonymous class, so the views
    // no longer hold it.
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
    viewLinearAddress.setOnClickListener(null);
    viewLinearAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
