/*
 * Binds TuiJianFragment's views from a root view: it sets rvTuijian and parent, and sends clicks
 * on the publish image to onViewClicked. unbind clears these fields and the listener. It works
 * only once, since a second call finds target null and throws IllegalStateException.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

/**
 * 推荐
 */

public class TuiJianFragment_ViewBinding implements Unbinder {
    private TuiJianFragment target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View viewImgTuijianfragment;

    public TuiJianFragment_ViewBinding(final TuiJianFragment target, View source) {
        this.target = target;

        target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerview_tuijianfragment, "field 'rvTuijian'", RefreshRecyclerView.class);
        target.parent =  Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        viewImgTuijianfragment = Utils.findRequiredView(source, R.id.img_tuijianfragment, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that arrive right after one it has handled, so a
        // double tap opens PublishActivity only once.
        viewImgTuijianfragment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TuiJianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTuijian = null;

        target.parent = null;

        viewImgTuijianfragment.setOnClickListener(null);
        viewImgTuijianfragment = null;
    }
}
