/*
 * Binds JianDingActivity's views. It puts the list into rvJianDing and wires the back image to the
 * no-argument onViewClicked through a debouncing listener. unbind nulls the field and removes that
 * listener.
 */
package licai.com.licai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class JianDingActivity_ViewBinding implements Unbinder {
  private JianDingActivity target;

  private View view7f080190;

  public JianDingActivity_ViewBinding(JianDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianDingActivity_ViewBinding(final JianDingActivity target, View source) {
    this.target = target;

    View view;
    target.rvJianDing = Utils.findRequiredViewAsType(source, R.id.reyclerview_JianDingActivity, "field 'rvJianDing'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_JianDingActivity, "method 'onViewClicked'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is sent on without the clicked view, because the target method takes no
        // arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JianDingActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJianDing = null;

    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
