/*
 * Wires CommodityDetailsActivity to its layout. The constructor looks up five display views and
 * stores them in the activity's fields, then hooks the back and buy views to the activity's
 * onViewClicked(View). The two clickable views are also kept in this binding so that unbind can
 * detach their listeners after nulling the activity's fields. A binding can be unbound only once.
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
 * Binds CommodityDetailsActivity's goods views; back and buy go to onViewClicked.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  private View viewImgBank;

  private View viewTvBuy;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Searches from the window's decor view, so it finds nothing until the activity has set its
    // content view; any required id that is missing throws IllegalStateException naming the quoted
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods_CommodityDetailsActivity, "field 'imgGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_CommodityDetailsActivity, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_CommodityDetailsActivity, "field 'tvPrice'", TextView.class);
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tv_salenum_CommodityDetailsActivity, "field 'tvSalenum'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store_CommodityDetailsActivity, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_CommodityDetailsActivity, "method 'onViewClicked'");
    viewImgBank = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked once; each view passes itself in so the handler can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_CommodityDetailsActivity, "method 'onViewClicked'");
    viewTvBuy = view;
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
    CommodityDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSalenum = null;
    target.tvStore = null;

    // Removing the listener drops the anonymous instance that captured target, so the view stops
    // referencing the activity.
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
