/*
 * Binds JianBaoJiShiActivity's views. It fills the tab layout, pager, keyword box and search image
 * fields and sends clicks on the search image and back image to onViewClicked through debouncing
 * listeners. The two clicked views are kept so that unbind can detach their listeners after
 * nulling the four fields.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import licai.com.licai.R;

public class JianBaoJiShiActivity_ViewBinding implements Unbinder {
  private JianBaoJiShiActivity target;

  private View view7f0802e1;

  private View view7f08018f;

  public JianBaoJiShiActivity_ViewBinding(JianBaoJiShiActivity target) {
    // The single-argument form looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JianBaoJiShiActivity_ViewBinding(final JianBaoJiShiActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_MyOrderActivity, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_MyOrderActivity, "field 'viewPager'", ViewPager.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // serach is both a field and a click target, so its view is found once, cast to ImageView for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.serach, "field 'serach' and method 'onViewClicked'");
    target.serach = Utils.castView(view, R.id.serach, "field 'serach'", ImageView.class);
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.img_bank_JianBaoJiShiActivity, "method 'onViewClicked'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianBaoJiShiActivity target = this.target;
    // Calling unbind twice throws, because target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.key_word = null;
    target.serach = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
  }
}
