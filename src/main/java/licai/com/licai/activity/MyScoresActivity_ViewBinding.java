/*
 * Connects MyScoresActivity to its layout. The constructor looks up the three TextViews and sets
 * debounced click listeners on img_bank and scores_detail. Both listeners pass the clicked view to
 * the same onViewClicked(View). unbind clears the fields and both listeners. The one-argument
 * constructor searches the window's decor view.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class MyScoresActivity_ViewBinding implements Unbinder {
  private MyScoresActivity target;

  private View view2131231106;

  private View view2131231424;

  @UiThread
  public MyScoresActivity_ViewBinding(MyScoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoresActivity_ViewBinding(final MyScoresActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or is not a TextView.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bank, "method 'onViewClicked'");
    view2131231106 = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scores_detail, "method 'onViewClicked'");
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoresActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today = null;
    target.count = null;
    target.available = null;

    // Both listeners are removed, so neither view calls into the activity after unbinding.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
