/*
 * Wires RegisterActivity's views by id from a root view into the activity's fields and routes the
 * four clickable views to its onViewClicked. Each lookup throws an exception naming the field or
 * method if the id is missing from the layout. unbind reverses both steps and may be called only
 * once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The click-only views are held here because unbind must clear their listeners, and two of them
   * have no field on the activity.
   */
  private View tvSendCodeView;
  private View tvRegisterView;
  private View goLoginView;
  private View userAgreementView;

  /**
   * Uses the window's decor view as the root, so the ids can be found anywhere in the activity's
   * inflated layout.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_RegisterActivity, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_RegisterActivity, "field 'etCode'", EditText.class);
    // Uses findRequiredView followed by castView, rather than one typed lookup, because the same
    // view also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_RegisterActivity, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_RegisterActivity, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_RegisterActivity, "field 'etPsw'", EditText.class);
    target.hintLogin = Utils.findRequiredViewAsType(source, R.id.hint_login, "field 'hintLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_RegisterActivity, "field 'tv_RegisterActivity' and method 'onViewClicked'");
    target.tv_RegisterActivity = Utils.castView(view, R.id.tv_RegisterActivity, "field 'tv_RegisterActivity'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goLogin_RegisterActivity, "method 'onViewClicked'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPsw = null;
    target.hintLogin = null;
    target.tv_RegisterActivity = null;
    target.invitation_code = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
