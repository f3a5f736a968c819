/*
 * Links ProductReviewActivity's annotated fields to views found under a given root and sends
 * clicks on four of those views to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws an exception naming the field if the id is
 * missing or the view has the wrong type. The clickable views are kept so unbind can remove their
 * listeners, clear the fields, and refuse a second call.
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
import licai.com.licai.view.SimpleRatingBar;

public class ProductReviewActivity_ViewBinding implements Unbinder {
  private ProductReviewActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view7f0800b0;

  private View view7f08007c;

  private View view7f0800c0;

  private View view7f080182;

  @UiThread
  public ProductReviewActivity_ViewBinding(ProductReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReviewActivity_ViewBinding(final ProductReviewActivity target, View source) {
    this.target = target;

    View view;
    target.xiaotu = Utils.findRequiredViewAsType(source, R.id.xiao_tu, "field 'xiaotu'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.comment_et = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_img, "field 'choose_img' and method 'onViewClicked'");
    target.choose_img = Utils.castView(view, R.id.choose_img, "field 'choose_img'", ImageView.class);
    view7f0800b0 = view;
    // A debouncing listener drops a second click that comes before the reset it posts to the main
    // thread, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_start, "field 'commentRatingbar'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'submitBt' and method 'onViewClicked'");
    target.submitBt = Utils.castView(view, R.id.bt_submit, "field 'submitBt'", TextView.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_red, "field 'closeIcon' and method 'onViewClicked'");
    target.closeIcon = Utils.castView(view, R.id.close_red, "field 'closeIcon'", ImageView.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_bank is bound only to the method and has no field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.img_bank, "method 'onViewClicked'");
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiaotu = null;
    target.store_name = null;
    target.comment_et = null;
    target.choose_img = null;
    target.commentRatingbar = null;
    target.submitBt = null;
    target.closeIcon = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
  }
}
