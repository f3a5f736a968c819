/*
 * Connects ArticleDetailsActivity's list, root view and back button to its layout. The constructor
 * finds each required view by id and stores the list and the root in the activity. It routes
 * back-image clicks through a debounced listener to onViewClicked. unbind clears these references
 * and throws if it is called twice.
 */
package licai.com.licai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  private View view7f080182;

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerview_sou, "field 'rvTuijian'", RefreshRecyclerView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.img_bank, "method 'onViewClicked'");
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTuijian = null;
    target.parent = null;

    // Removes the click listener so the back view no longer calls into the activity.
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
  }
}
