/*
 * Looks up the ViewPager of an ImagePreViewActivity and stores it in the activity's viewPager
 * field; unbind clears that field and may run only once.
 */
package licai.com.licai.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Binds ImagePreViewActivity's pager.
 */
public class ImagePreViewActivity_ViewBinding implements Unbinder {
  private ImagePreViewActivity target;

  public ImagePreViewActivity_ViewBinding(ImagePreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreViewActivity_ViewBinding(ImagePreViewActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException with this description if the layout has no such id or the
    // view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_ImagePreViewActivity, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImagePreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
