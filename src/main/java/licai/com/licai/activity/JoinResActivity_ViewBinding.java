/*
 * Binds a JoinResActivity's image, state and message text views and back text view from a root
 * view. Clicks on the back text and on a second view, which is not stored as a field, both go to
 * the activity's one onViewClicked method. The one-argument constructor uses the window decor view
 * as the root. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class JoinResActivity_ViewBinding implements Unbinder {
  private JoinResActivity target;

  /**
   * Kept only so unbind can detach the click listener from the tv_back view.
   */
  private View view7f0806b7;

  /**
   * Kept only so unbind can detach the click listener from the img_bank_AddDetailsActivity view.
   */
  private View view7f080661;

  public JoinResActivity_ViewBinding(JoinResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinResActivity_ViewBinding(final JoinResActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // One lookup serves both the field and the click hookup. findRequiredView throws if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f0806b7 = view;
    // Butterknife's debouncing listener ignores a click that follows another too quickly, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bank_AddDetailsActivity, "method 'onViewClicked'");
    view7f080661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinResActivity target = this.target;
    // Clearing target first means a repeated unbind fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvState = null;
    target.tvMsg = null;
    target.tv_back = null;

    view7f0806b7.setOnClickListener(null);
    view7f0806b7 = null;
    view7f080661.setOnClickListener(null);
    view7f080661 = null;
  }
}
