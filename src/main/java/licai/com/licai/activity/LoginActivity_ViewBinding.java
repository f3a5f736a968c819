/*
 * Binds LoginActivity's two input fields and six clickable views to their layout ids and sends
 * every click to onViewClicked. Each listener is a DebouncingOnClickListener. Each view with a
 * listener is kept in a field so that unbind can detach the listener, and unbind may run only
 * once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231567;

  private View view2131231700;

  private View view2131231751;

  private View view2131231242;

  private View view2131231217;

  private View view2131231779;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view id is missing or has the wrong type, so a layout change
    // without matching ids fails here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_LoginActivity, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_LoginActivity, "field 'etPsw'", EditText.class);
    // All six listeners call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_LoginActivity, "method 'onViewClicked'");
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_LoginActivity, "method 'onViewClicked'");
    view2131231700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upsword_LoginActivity, "method 'onViewClicked'");
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wechat_LoginActivity, "method 'onViewClicked'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_alipay_LoginActivity, "method 'onViewClicked'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view2131231779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.etPhone = null;
    target.etPsw = null;

    // Clears each listener, since each listener holds the activity.
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231779.setOnClickListener(null);
    view2131231779 = null;
  }
}
