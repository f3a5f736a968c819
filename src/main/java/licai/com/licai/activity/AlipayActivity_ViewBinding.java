/*
 * Connects AlipayActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and stores it in the activity. It also wires the
 * bind button and the back image to onViewClicked through debounced listeners. unbind reverses all
 * of this and may run only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class AlipayActivity_ViewBinding implements Unbinder {
  private AlipayActivity target;

  private View view7f080070;

  private View view7f080188;

  public AlipayActivity_ViewBinding(AlipayActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_bt, "field 'bind_bt' and method 'onViewClicked'");
    target.bind_bt = Utils.castView(view, R.id.bind_bt, "field 'bind_bt'", TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners.
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bank_AlipayActivity, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.img_bank_AlipayActivity, "field 'back'", ImageView.class);
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlipayActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_bt = null;
    target.back = null;
    target.alipayTv = null;
    target.alipayIv = null;

    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
  }
}
