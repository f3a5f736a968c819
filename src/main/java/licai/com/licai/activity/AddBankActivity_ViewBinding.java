/*
 * Connects AddBankActivity's annotated fields to the views in its layout and routes clicks on the
 * send-code, back and confirm views to onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and keeps the three clickable views. unbind later uses them to
 * detach their listeners, and it also clears every field.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class AddBankActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private AddBankActivity target;

    /**
     * Kept only so unbind can remove this view's listener. It is the same object that is assigned
     * to tvSendCode.
     */
    private View view2131231709;
    private View view2131231109;
    private View view2131231695;

    /**
     * Searches from the activity window's decor view, so the content layout must already be set
     * when this runs.
     */
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: an id missing from the layout fails here instead of leaving the field
        // null.
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName_AddBankActivity, "field 'etBankName'", EditText.class);
        target.etKaihu = Utils.findRequiredViewAsType(source, R.id.et_kaihu_AddBankActivity, "field 'etKaihu'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum_AddBankActivity, "field 'etBankNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_AddBankActivity, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_AddBankActivity, "field 'etCode'", EditText.class);
        target.etBankUsername = Utils.findRequiredViewAsType(source, R.id.et_bank_username, "field 'etBankUsername'", EditText.class);
        // The send-code view is both stored in tvSendCode and given a click listener, so one
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_sendCode_AddBankActivity, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendCode_AddBankActivity, "field 'tvSendCode'", TextView.class);
        view2131231709 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bank_AddBankActivity, "method 'onViewClicked'");
        view2131231109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queren_AddBankActivity, "method 'onViewClicked'");
        view2131231695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankActivity target = this.target;
        // A second call throws instead of passing without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBankName = null;
        target.etKaihu = null;
        target.etBankNum = null;
        target.etPhone = null;
        target.etCode = null;
        target.etBankUsername = null;
        target.tvSendCode = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener and, through it, the activity.
        view2131231709.setOnClickListener(null);
        view2131231709 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131231695.setOnClickListener(null);
        view2131231695 = null;
    }
}
