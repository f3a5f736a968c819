/*
 * Fills the view fields of an OrderDetailsActivity from its layout and routes clicks on four views
 * to onViewClicked(View). tv_quxiao and tv_zhifu are both fields and click targets, while the back
 * image and tv_fuzhi only take clicks. unbind nulls all fifteen fields, detaches the four
 * listeners, and throws if it runs twice.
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
 * Binds OrderDetailsActivity's fields and routes its four clickable views to onViewClicked. The
 * view fields are named after their ids.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * All four click views are kept here because two of them have no field in the activity, and
   * unbind must still reach every one to detach its listener.
   */
  private View viewTvQuxiao;

  private View viewTvZhifu;

  private View viewImgBank;

  private View viewTvFuzhi;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This view is taken as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view_OrderDetailsActivity, "field 'view'");
    // findRequiredViewAsType throws an IllegalStateException with the quoted description when the
    // id is missing or the view is not of the given class.
    target.tvOrderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate_OrderDetailsActivity, "field 'tvOrderstate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_OrderDetailsActivity, "field 'tvMoney'", TextView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima_OrderDetailsActivity, "field 'imgErweima'", ImageView.class);
    target.tvXiaofeima = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeima_OrderDetailsActivity, "field 'tvXiaofeima'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName_OrderDetailsActivity, "field 'tvShopName'", TextView.class);
    target.imgShangping = Utils.findRequiredViewAsType(source, R.id.img_shangping_OrderDetailsActivity, "field 'imgShangping'", ImageView.class);
    target.tvShangping = Utils.findRequiredViewAsType(source, R.id.tv_shangping_OrderDetailsActivity, "field 'tvShangping'", TextView.class);
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce_OrderDetailsActivity, "field 'tvPirce'", TextView.class);
    target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime_OrderDetailsActivity, "field 'tvOrdertime'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao_OrderDetailsActivity, "field 'tvDingdanhao'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype_OrderDetailsActivity, "field 'tvOrdertype'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // One lookup serves both the field and the click: castView types the same view that then gets
    // the listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_quxiao_OrderDetailsActivity, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao_OrderDetailsActivity, "field 'tvQuxiao'", TextView.class);
    viewTvQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes along the clicked view, so the activity can tell from its id which
        // of the four was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifu_OrderDetailsActivity, "field 'tvZhifu' and method 'onViewClicked'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu_OrderDetailsActivity, "field 'tvZhifu'", TextView.class);
    viewTvZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and tv_fuzhi are bound only for clicks, so their views are held only in this
    // class's fields.
    view = Utils.findRequiredView(source, R.id.img_bank_OrderDetailsActivity, "method 'onViewClicked'");
    viewImgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_OrderDetailsActivity, "method 'onViewClicked'");
    viewTvFuzhi = view;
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
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw.
    this.target = null;

    target.view = null;
    target.tvOrderstate = null;
    target.tvMoney = null;
    target.imgErweima = null;
    target.tvXiaofeima = null;
    target.tvShopName = null;
    target.imgShangping = null;
    target.tvShangping = null;
    target.tvPirce = null;
    target.tvOrdertime = null;
    target.tvDingdanhao = null;
    target.tvOrdertype = null;
    target.tvRemark = null;
    target.tvQuxiao = null;
    target.tvZhifu = null;

    // The listeners are removed through the kept views, because the activity's fields are already
    // null and two of the click views never had a field.
    viewTvQuxiao.setOnClickListener(null);
    viewTvQuxiao = null;
    viewTvZhifu.setOnClickListener(null);
    viewTvZhifu = null;
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
    viewTvFuzhi.setOnClickListener(null);
    viewTvFuzhi = null;
  }
}
