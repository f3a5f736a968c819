/*
 * Binds ContractActivity's contract image and gives the back view a debounced listener that calls
 * the no-argument onViewClicked(). unbind clears the image field and removes the listener, and
 * throws if it has already run.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Binds ContractActivity's image and back button.
 */
public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View viewImgBank;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Looks up from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.imgContract = Utils.findRequiredViewAsType(source, R.id.img_contract_ContractActivity, "field 'imgContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_ContractActivity, "method 'onViewClicked'");
    viewImgBank = view;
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
    ContractActivity target = this.target;
    // Nulling target right after this check makes the binding one-shot: a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContract = null;

    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
  }
}
