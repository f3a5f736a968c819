package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Connects ForgetPasswordActivity's annotated fields and its onViewClicked handler to views under
 * a root, and reverses that in unbind. The constructor finds the phone field, the code field and
 * both password fields, plus the send-code view, which is both a field and clickable, and the
 * submit view, which is only clickable. Both clicks are wired to onViewClicked. unbind may run
 * only once; it nulls the fields and detaches both listeners.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The send-code view, held so unbind can clear its listener.
   */
  private View view2131231710;

  /**
   * The submit view, held only for removing its listener, since the activity keeps no field for
   * it.
   */
  private View view2131231562;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With only the activity given, lookups start at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_ForgetPasswordActivity, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_ForgetPasswordActivity, "field 'etCode'", EditText.class);
    // One lookup serves both the tvSendCode field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sendCode_ForgetPasswordActivity, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_ForgetPasswordActivity, "field 'tvSendCode'", TextView.class);
    view2131231710 = view;
    // Debouncing drops repeat clicks in quick succession, so one tap sends at most one code
    // request from here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw_ForgetPasswordActivity, "field 'etNewPsw'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_ForgetPasswordActivity, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ForgetPasswordActivity, "method 'onViewClicked'");
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etNewPsw = null;
    target.etPsw = null;

    view2131231710.setOnClickListener(null);
    view2131231710 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
  }
}
