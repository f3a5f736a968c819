/*
 * Wires ConfirmationOrderActivity to its order-confirmation layout. The constructor fills eighteen
 * of the activity's view fields and sets one debounced listener on each of six views; every
 * listener calls onViewClicked(View) with the tapped view. Two of those views, ems_statu and
 * voucher_canuse, are both fields and click targets, while the other four clickable views are held
 * only in this binding. unbind nulls the eighteen fields, then detaches and drops the six
 * listeners, and throws if it runs a second time.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;
import licai.com.licai.view.ToggleButton;

/**
 * Binds ConfirmationOrderActivity's fields and routes its six clickable views to onViewClicked.
 * The view fields are named after their ids.
 */
public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  private ConfirmationOrderActivity target;

  /**
   * Kept so unbind can detach this view's listener; the six view fields here pair one-to-one with
   * the six setOnClickListener calls in the constructor.
   */
  private View viewEmsStatu;

  private View viewVoucherCanuse;

  private View viewImgJia;

  private View viewImgJian;

  private View viewImgBank;

  private View viewTvTijiao;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // Looks up from the decor view, so the activity's content view must already be set or the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target, View source) {
    this.target = target;

    View view;
    // espUseButton is the project's own ToggleButton class, so the view with id esp_button must be
    // that class or the typed lookup throws IllegalStateException.
    target.espUseButton = Utils.findRequiredViewAsType(source, R.id.esp_button, "field 'espUseButton'", ToggleButton.class);
    // One lookup serves both roles: the view is cast to TextView for the field and kept untyped
    // for the listener. The quoted text names both uses, so the error raised for a missing id says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.ems_statu, "field 'ems_statu' and method 'onViewClicked'");
    target.ems_statu = Utils.castView(view, R.id.ems_statu, "field 'ems_statu'", TextView.class);
    viewEmsStatu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself here, so onViewClicked has to tell the six apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.imgShangping = Utils.findRequiredViewAsType(source, R.id.img_shangping_ConfirmationOrderActivity, "field 'imgShangping'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_ConfirmationOrderActivity, "field 'tvTitle'", TextView.class);
    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent_ConfirmationOrderActivity, "field 'tvCotent'", TextView.class);
    // et_num and remark are EditText, the only editable views bound here; the other fields are
    // TextView, ImageView or, for espLayout, a plain View.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_ConfirmationOrderActivity, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_ConfirmationOrderActivity, "field 'tvNum'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1_ConfirmationOrderActivity, "field 'tvPrice1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_ConfirmationOrderActivity, "field 'tvNumber'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1_ConfirmationOrderActivity, "field 'tvNumber1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_ConfirmationOrderActivity, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voucher_canuse, "field 'voucherCanuse' and method 'onViewClicked'");
    // Same pattern as ems_statu: one lookup, cast for the voucherCanuse field, with the untyped
    // view reused for the click listener.
    target.voucherCanuse = Utils.castView(view, R.id.voucher_canuse, "field 'voucherCanuse'", TextView.class);
    viewVoucherCanuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.esp_di = Utils.findRequiredViewAsType(source, R.id.esp_di, "field 'esp_di'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_order, "field 'remark'", EditText.class);
    target.tvEspNum = Utils.findRequiredViewAsType(source, R.id.esp_use_num, "field 'tvEspNum'", TextView.class);
    target.voucherSum = Utils.findRequiredViewAsType(source, R.id.voucher_sum, "field 'voucherSum'", TextView.class);
    // espLayout is bound as a plain View with no cast, so any view class in the layout satisfies
    // it.
    target.espLayout = Utils.findRequiredView(source, R.id.esp_layout, "field 'espLayout'");
    // These last four clickable views have no field in the activity; the binding's own fields are
    // their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_jia_ConfirmationOrderActivity, "method 'onViewClicked'");
    viewImgJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian_ConfirmationOrderActivity, "method 'onViewClicked'");
    viewImgJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bank_ConfirmationOrderActivity, "method 'onViewClicked'");
    viewImgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao_ConfirmationOrderActivity, "method 'onViewClicked'");
    viewTvTijiao = view;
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
    ConfirmationOrderActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails here rather than on the
    // already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.espUseButton = null;
    target.ems_statu = null;
    target.imgShangping = null;
    target.tvTitle = null;
    target.tvCotent = null;
    target.et_num = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvPrice1 = null;
    target.tvNumber = null;
    target.tvNumber1 = null;
    target.tvMoney = null;
    target.voucherCanuse = null;
    target.esp_di = null;
    target.remark = null;
    target.tvEspNum = null;
    target.voucherSum = null;
    target.espLayout = null;

    // Removing each listener drops the anonymous instance that captured the final target, so the
    // views stop referencing the activity; then the binding releases its own view references.
    viewEmsStatu.setOnClickListener(null);
    viewEmsStatu = null;
    viewVoucherCanuse.setOnClickListener(null);
    viewVoucherCanuse = null;
    viewImgJia.setOnClickListener(null);
    viewImgJia = null;
    viewImgJian.setOnClickListener(null);
    viewImgJian = null;
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
    viewTvTijiao.setOnClickListener(null);
    viewTvTijiao = null;
  }
}
