/*
 * Binds AddDetailsActivity's image and three text views by id and attaches debounced click
 * listeners to tv_back and the back image, both calling onViewClicked. unbind clears the four
 * fields and detaches both listeners, and it throws if called a second time.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class AddDetailsActivity_ViewBinding implements Unbinder {
    private AddDetailsActivity target;

    /**
     * The same object as tv_back, kept so unbind can remove its listener.
     */
    private View view2131231585;
    /**
     * The back image has a listener but no field in the activity, so this is the only reference
     * held to it.
     */
    private View view2131231110;

    public AddDetailsActivity_ViewBinding(AddDetailsActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddDetailsActivity_ViewBinding(final AddDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        // One lookup both fills tv_back and receives the listener. castView checks that the view
        // is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131231585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for clicks only, which is why the description string names just the method.
        view = Utils.findRequiredView(source, R.id.img_bank_AddDetailsActivity, "method 'onViewClicked'");
        view2131231110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDetailsActivity target = this.target;
        // Fails on a repeated call rather than clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvState = null;
        target.tvMsg = null;
        target.tv_back = null;

        // The listeners are detached so the views stop referring to the activity after unbind.
        view2131231585.setOnClickListener(null);
        view2131231585 = null;
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
    }
}
