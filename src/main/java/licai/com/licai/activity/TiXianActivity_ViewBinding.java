/*
 * Wires TiXianActivity to its layout. The constructor looks up three views by ID into the
 * activity's fields and routes three clicks to onViewClicked. unbind() clears the fields and
 * listeners, and may run only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class TiXianActivity_ViewBinding implements Unbinder {
    private TiXianActivity target;

    /**
     * Each of these keeps a clicked view so unbind() can detach its listener.
     */
    private View view7f08019d;
    private View view7f0803cc;
    private View view7f0803ad;

    public TiXianActivity_ViewBinding(TiXianActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing or the view is not an EditText; the string names the field
        // in that error.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money_TiXianActivity, "field 'etMoney'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_TiXianActivity, "field 'tvMoney'", TextView.class);
        target.tvFeilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv_TiXianActivity, "field 'tvFeilv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_bank_TiXianActivity, "method 'onViewClicked'");
        view7f08019d = view;
        // DebouncingOnClickListener ignores a repeat click that comes before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quanbu_TiXianActivity, "method 'onViewClicked'");
        view7f0803cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_TiXianActivity, "method 'onViewClicked'");
        view7f0803ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TiXianActivity target = this.target;
        // Clearing target first makes a second unbind() fail here, not on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;
        target.tvMoney = null;
        target.tvFeilv = null;

        view7f08019d.setOnClickListener(null);
        view7f08019d = null;
        view7f0803cc.setOnClickListener(null);
        view7f0803cc = null;
        view7f0803ad.setOnClickListener(null);
        view7f0803ad = null;
    }
}
