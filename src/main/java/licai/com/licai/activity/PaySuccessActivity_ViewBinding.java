/*
 * Connects PaySuccessActivity's view fields and click handler to views in a layout. The
 * constructor looks up the title, amount and amount-row views and stores them in the activity's
 * fields. It also routes clicks on the two back controls to the activity's onClick. unbind clears
 * all of it and works only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0801d0;

  private View view7f080361;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ll_pay_count = Utils.findRequiredViewAsType(source, R.id.ll_pay_count, "field 'll_pay_count'", LinearLayout.class);
    // Each click view is kept in its own field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onClick'");
    view7f0801d0 = view;
    // The debouncing listener filters out rapid repeated clicks before passing the click on to the
    // activity's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.ll_pay_count = null;

    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
  }
}
