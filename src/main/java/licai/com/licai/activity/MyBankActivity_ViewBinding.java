/*
 * Connects MyBankActivity's card list field and its back and add-card buttons to views under a
 * root view, and releases them in unbind. Both buttons call onViewClicked, which switches on the
 * view id. DebouncingOnClickListener ignores rapid repeat taps. unbind can succeed only once.
 */
package licai.com.licai.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  private View view2131231135;

  private View view2131231101;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    // Taking the decor view as the root requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a NestedRecyclerView.
    target.rvMyBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_MyBankActivity, "field 'rvMyBank'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_UserInfoActivity, "method 'onViewClicked'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addbank_MyBankActivity, "method 'onViewClicked'");
    view2131231101 = view;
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
    MyBankActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyBank = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
