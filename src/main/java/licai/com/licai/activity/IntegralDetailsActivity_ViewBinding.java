/*
 * Stores the RefreshRecyclerView of an IntegralDetailsActivity in its rvIntegral field and routes
 * clicks on the back image to onViewClicked; unbind clears the field and the listener, and a
 * second unbind throws.
 */
package licai.com.licai.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

/**
 * Binds IntegralDetailsActivity's list and back button.
 */
public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View viewImgBank;

  @UiThread
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailsActivity_ViewBinding(final IntegralDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerview_IntegralDetailsActivity, "field 'rvIntegral'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_IntegralDetailsActivity, "method 'onViewClicked'");
    viewImgBank = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // IntegralDetailsActivity.onCompleteData checks this field for null, so answers that arrive
    // after unbind leave the list alone.
    target.rvIntegral = null;

    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
  }
}
