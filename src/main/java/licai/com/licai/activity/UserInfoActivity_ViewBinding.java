/*
 * Binds UserInfoActivity's views and clicks in the Butter Knife manner. A constructor looks up the
 * three profile views and the eight clickable views under the given root, and unbind releases them
 * again. One shared DebouncingOnClickListener forwards every tap to onViewClicked, which tells
 * them apart by view id. The ids array here must stay in step with the @OnClick list on
 * onViewClicked, because a view left out of it gets no listener.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;

/**
 * Binds UserInfoActivity's avatar, name and address and sends its eight click targets to
 * onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View[] clickViews;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.cimg_head_UserInfoActivity, "field 'cimgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_UserInfoActivity, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_UserInfoActivity, "field 'tvAddress'", TextView.class);
    // One listener instance serves all eight views. The debouncing drops repeat taps that arrive
    // before the previous one has been handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    int[] ids = {R.id.img_bank_UserInfoActivity, R.id.linear_head_UserInfoActivity, R.id.linear_name_UserInfoActivity,
        R.id.linear_address_UserInfoActivity, R.id.tv_bank_UserInfoActivity, R.id.tv_alipay_UserInfoActivity,
        R.id.tv_tuijian_UserInfoActivity, R.id.tv_shouhuo_UserInfoActivity};
    // clickViews keeps the looked-up views only so unbind can take their listeners off.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cimgHead = null;
    target.tvName = null;
    target.tvAddress = null;

    for (View view : clickViews) {
      // Removing the listeners stops the views from holding on to the activity through the
      // anonymous listener.
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
