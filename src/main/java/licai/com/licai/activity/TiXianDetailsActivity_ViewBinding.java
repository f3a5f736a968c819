/*
 * Wires TiXianDetailsActivity to its layout. It binds tvBank and tvMoney by ID and sends clicks on
 * the two back controls to onViewClicked through debouncing listeners. unbind() runs once and
 * clears everything it set.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class TiXianDetailsActivity_ViewBinding implements Unbinder {
    private TiXianDetailsActivity target;

    /**
     * Both keep their clicked views so unbind() can remove the listeners.
     */
    private View view7f08019e;
    private View view7f080362;

    public TiXianDetailsActivity_ViewBinding(TiXianDetailsActivity target) {
        // Uses the decor view as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianDetailsActivity_ViewBinding(final TiXianDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing or the view is not a TextView.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_TiXianDetailsActivity, "field 'tvBank'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_TiXianDetailsActivity, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_bank_TiXianDetailsActivity, "method 'onViewClicked'");
        view7f08019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_TiXianDetailsActivity, "method 'onViewClicked'");
        view7f080362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TiXianDetailsActivity target = this.target;
        // A second call fails here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBank = null;
        target.tvMoney = null;

        // Removing the listener drops its reference to the activity held through target.
        view7f08019e.setOnClickListener(null);
        view7f08019e = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
    }
}
