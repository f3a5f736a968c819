/*
 * Looks up thirteen views by id for AddMerchantActivity's text inputs, labels and image slots, and
 * attaches a debounced click listener to eleven views that all forward to onViewClicked. Nine of
 * the clickable views are also stored in activity fields. The back image and the submit view only
 * get listeners. Each clickable view is kept in its own private field so unbind can detach its
 * listener; unbind then clears every activity field and sets target to null.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class AddMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings are
   * already gone.
   */
  private AddMerchantActivity target;

  /**
   * One private reference per clickable view, in the order they are bound below. Each is used only
   * in unbind.
   */
  private View view2131231608;
  private View view2131231612;
  private View view2131231576;
  private View view2131231160;
  private View view2131231141;
  private View view2131231161;
  private View view2131231461;
  private View view2131231462;
  private View view2131231463;
  private View view2131231111;
  private View view2131231728;

  /**
   * Convenience form that searches the whole window, starting at its decor view. The layout must
   * already be set.
   */
  public AddMerchantActivity_ViewBinding(AddMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMerchantActivity_ViewBinding(final AddMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Plain inputs are found and type-checked in one step and get no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // For views that are both a field and clickable, findRequiredView fetches the view once and
    // castView checks its type. The same reference is then kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onViewClicked'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    view2131231608 = view;
    // Every listener passes the tapped view to the same onViewClicked, so the view itself is the
    // only thing that tells the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for tvFenlei: stored, type-checked as a TextView and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view2131231612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    // tvAddress is clickable, unlike the etAddress input bound right after it, which is a plain
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Each of the three document images is both stored and clickable, and each tap reaches
    // onViewClicked with that image view as its argument.
    view = Utils.findRequiredView(source, R.id.img_zhengmian, "field 'imgZhengmian' and method 'onViewClicked'");
    target.imgZhengmian = Utils.castView(view, R.id.img_zhengmian, "field 'imgZhengmian'", ImageView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fanmian, "field 'imgFanmian' and method 'onViewClicked'");
    target.imgFanmian = Utils.castView(view, R.id.img_fanmian, "field 'imgFanmian'", ImageView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhizhao, "field 'imgZhizhao' and method 'onViewClicked'");
    target.imgZhizhao = Utils.castView(view, R.id.img_zhizhao, "field 'imgZhizhao'", ImageView.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three shop image slots repeat the image pattern, each with its own listener and its own
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.shop_img1, "field 'shop_img1' and method 'onViewClicked'");
    target.shop_img1 = Utils.castView(view, R.id.shop_img1, "field 'shop_img1'", ImageView.class);
    view2131231461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_img2, "field 'shop_img2' and method 'onViewClicked'");
    target.shop_img2 = Utils.castView(view, R.id.shop_img2, "field 'shop_img2'", ImageView.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_img3, "field 'shop_img3' and method 'onViewClicked'");
    target.shop_img3 = Utils.castView(view, R.id.shop_img3, "field 'shop_img3'", ImageView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and the submit view are looked up only to attach listeners. The activity
    // keeps no field for either.
    view = Utils.findRequiredView(source, R.id.img_bank_AddMerchantActivity, "method 'onViewClicked'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view goes through the same debounced forwarding, so a quick double tap calls
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onViewClicked'");
    view2131231728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMerchantActivity target = this.target;
    // A second unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are nulled, so after unbind the activity must not touch these
    // views.
    target.etName = null;
    target.etPhone = null;
    target.tv_down = null;
    target.tvFenlei = null;
    target.etShopName = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.imgZhengmian = null;
    target.imgFanmian = null;
    target.imgZhizhao = null;
    target.shop_img1 = null;
    target.shop_img2 = null;
    target.shop_img3 = null;

    // Each listener is removed before its reference is dropped. Nulling the field alone would
    // leave the view holding the listener and, through it, the activity.
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
    view2131231612.setOnClickListener(null);
    view2131231612 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231461.setOnClickListener(null);
    view2131231461 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231728.setOnClickListener(null);
    view2131231728 = null;
  }
}
