/*
 * Connects PostDetailsActivity's annotated fields to views in a layout and routes clicks on
 * send_msg to the activity's onClick. The other click listeners in that activity are set in its
 * own initView, not here. unbind clears the fields and the one listener and works only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  private PostDetailsActivity target;

  private View view7f0802e0;

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.chart_re = Utils.findRequiredViewAsType(source, R.id.chart_re, "field 'chart_re'", NestedRecyclerView.class);
    target.chart_statu = Utils.findRequiredViewAsType(source, R.id.chart_statu, "field 'chart_statu'", TextView.class);
    // send_msg is both a field and a click target, so it is found once, cast to TextView for the
    // field, and kept in view7f0802e0 for unbinding.
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'send_msg' and method 'onClick'");
    target.send_msg = Utils.castView(view, R.id.send_msg, "field 'send_msg'", TextView.class);
    view7f0802e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.send_bt = Utils.findRequiredViewAsType(source, R.id.send_bt, "field 'send_bt'", TextView.class);
    // annex_layout and sendLayout are bound as plain View, so no type cast is checked for them.
    target.annex_layout = Utils.findRequiredView(source, R.id.annex_layout, "field 'annex_layout'");
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.take_picture, "field 'takePicture'", TextView.class);
    target.sendLayout = Utils.findRequiredView(source, R.id.sendLayout, "field 'sendLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart_re = null;
    target.chart_statu = null;
    target.send_msg = null;
    target.send_bt = null;
    target.annex_layout = null;
    target.takePicture = null;
    target.sendLayout = null;

    // Only send_msg was given a listener here, so it is the only view detached.
    view7f0802e0.setOnClickListener(null);
    view7f0802e0 = null;
  }
}
