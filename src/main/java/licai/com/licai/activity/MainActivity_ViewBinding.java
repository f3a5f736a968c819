/*
 * Connects MainActivity's annotated view fields to views found by id, and routes taps on the four
 * tab containers to onViewClicked. unbind reverses this by clearing the fields and listeners, and
 * a second call throws.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0801f9;

  private View view7f080206;

  private View view7f080207;

  private View view7f080202;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the activity's decor view, which holds its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field when a required view is absent or of another
    // type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home_mainActivity, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home_mainActivity, "field 'tvHome'", TextView.class);
    target.imgSchool = Utils.findRequiredViewAsType(source, R.id.img_school_mainActivity, "field 'imgSchool'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school_mainActivity, "field 'tvSchool'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share_mainActivity, "field 'imgShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share_mainActivity, "field 'tvShare'", TextView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my_mainActivity, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my_mainActivity, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_home_mainActivity, "method 'onViewClicked'");
    view7f0801f9 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has been handled,
    // so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_school_mainActivity, "method 'onViewClicked'");
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share_mainActivity, "method 'onViewClicked'");
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_mainActivity, "method 'onViewClicked'");
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.imgHome = null;
    target.tvHome = null;
    target.imgSchool = null;
    target.tvSchool = null;
    target.imgShare = null;
    target.tvShare = null;
    target.imgMy = null;
    target.tvMy = null;

    // Removing listeners stops the views from holding references to the activity after unbinding.
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
  }
}
