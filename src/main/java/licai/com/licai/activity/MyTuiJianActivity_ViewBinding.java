/*
 * Connects MyTuiJianActivity's three text fields and three clickable views to the layout under a
 * given root view, and removes those links again. The constructor looks up each view as required,
 * so a missing id fails when binding rather than later. Every click goes through a debouncing
 * listener into target.onViewClicked. unbind may run only once; it clears the target's fields,
 * detaches the listeners and drops the held views.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class MyTuiJianActivity_ViewBinding implements Unbinder {
  private MyTuiJianActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f080198;

  private View view7f080398;

  private View view7f080403;

  public MyTuiJianActivity_ViewBinding(MyTuiJianActivity target) {
    // The one-argument form binds against the activity's whole window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTuiJianActivity_ViewBinding(final MyTuiJianActivity target, View source) {
    this.target = target;

    View view;
    target.tvZichang = Utils.findRequiredViewAsType(source, R.id.tv_zichang_MyTuiJianActivity, "field 'tvZichang'", TextView.class);
    target.tvZuorishouyi = Utils.findRequiredViewAsType(source, R.id.tv_zuorishouyi_MyTuiJianActivity, "field 'tvZuorishouyi'", TextView.class);
    target.tvLeijishouyi = Utils.findRequiredViewAsType(source, R.id.tv_leijishouyi_MyTuiJianActivity, "field 'tvLeijishouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_MyTuiJianActivity, "method 'onViewClicked'");
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi_MyTuiJianActivity, "method 'onViewClicked'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuandui_MyTuiJianActivity, "method 'onViewClicked'");
    view7f080403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTuiJianActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZichang = null;
    target.tvZuorishouyi = null;
    target.tvLeijishouyi = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080403.setOnClickListener(null);
    view7f080403 = null;
  }
}
