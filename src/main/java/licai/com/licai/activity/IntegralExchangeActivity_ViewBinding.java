/*
 * Connects IntegralExchangeActivity to its layout. The constructor looks up rvIntegral, keyWord
 * and serach in the given view and stores them on the activity. It also routes clicks on the
 * search icon and the back image to onViewClicked through DebouncingOnClickListener. unbind undoes
 * this by clearing the fields and detaching both listeners, and it may run only once.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  /**
   * Back image, kept so unbind can remove its listener.
   */
  private View view7f08018c;

  /**
   * Search icon, kept so unbind can remove its listener.
   */
  private View view7f0802e1;

  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    // With no view given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw IllegalStateException when the id is absent or the view has
    // another type.
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.recyclerview_IntegralExchangeActivity, "field 'rvIntegral'", NestedRecyclerView.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serach, "field 'serach' and method 'onViewClicked'");
    target.serach = Utils.castView(view, R.id.serach, "field 'serach'", ImageView.class);
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bank_IntegralExchangeActivity, "method 'onViewClicked'");
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntegral = null;
    target.keyWord = null;
    target.serach = null;

    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
  }
}
