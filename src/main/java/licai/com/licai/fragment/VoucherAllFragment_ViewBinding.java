/*
 * Binds voucherRecycler from the root view when built and clears it in unbind. The target is
 * nulled on the first unbind, so a second call throws IllegalStateException.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;

public class VoucherAllFragment_ViewBinding implements Unbinder {
    private VoucherAllFragment target;

    public VoucherAllFragment_ViewBinding(VoucherAllFragment target, View source) {
        this.target = target;

        target.voucherRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_recycler, "field 'voucherRecycler'", NestedRecyclerView.class);
    }

    @Override
    public void unbind() {
        VoucherAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voucherRecycler = null;
    }
}
