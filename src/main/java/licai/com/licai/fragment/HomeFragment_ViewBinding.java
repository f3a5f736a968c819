/*
 * Connects HomeFragment's layout views to its fields and to its single click handler. The
 * constructor looks up each view in the inflated source layout and stores seven of them on the
 * fragment. It also attaches a debouncing listener to twelve views, and every one of those
 * listeners forwards to onViewClicked, so that method must tell them apart by the View it
 * receives. Each clicked view is also kept in a field here so that unbind can later detach its
 * listener. unbind undoes all of this once; a second call throws.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import licai.com.licai.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps one click target so that unbind can remove its listener; the binder
   * holds no other reference to these views.
   */
  private View view2131231369;

  private View view2131231477;

  private View view2131231332;

  private View view2131230904;

  private View view2131231232;

  private View view2131231227;

  private View view2131231226;

  private View view2131231219;

  private View view2131231247;

  private View view2131231230;

  private View view2131231246;

  private View view2131231248;

  /**
   * source is the root to search, and every lookup is required, so a layout missing any of these
   * ids fails here instead of leaving a null field for later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only names the field in
    // the error raised when the lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.nvHomefragment = Utils.findRequiredViewAsType(source, R.id.ndrecyclerview_homefragment, "field 'nvHomefragment'", NestedRecyclerView.class);
    // Views that are both fields and click targets are first found as a plain View, so the same
    // reference can be cast for the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.promotion_page, "field 'promotionPage' and method 'onViewClicked'");
    target.promotionPage = Utils.castView(view, R.id.promotion_page, "field 'promotionPage'", ImageView.class);
    view2131231369 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sou_product, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.sou_product, "field 'search'", ImageView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_icon, "field 'payMoney' and method 'onViewClicked'");
    target.payMoney = Utils.castView(view, R.id.pay_icon, "field 'payMoney'", ImageView.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wordLike is bound as a field only and gets no listener, so unbind only has to null it.
    target.wordLike = Utils.findRequiredViewAsType(source, R.id.like_word, "field 'wordLike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.city_name, "field 'cityName' and method 'onViewClicked'");
    target.cityName = Utils.castView(view, R.id.city_name, "field 'cityName'", TextView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views get a click listener but no field on the fragment; they reach it only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_lianmen_homefragment, "method 'onViewClicked'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jfduihuan_homefragment, "method 'onViewClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jbjishi_homefragment, "method 'onViewClicked'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dmxinyong_homefragment, "method 'onViewClicked'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xxlvyou_homefragment, "method 'onViewClicked'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jygongyi_homefragment, "method 'onViewClicked'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xinyongka_homefragment, "method 'onViewClicked'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zsjiameng_homefragment, "method 'onViewClicked'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.banner = null;
    target.nvHomefragment = null;
    target.promotionPage = null;
    target.search = null;
    target.payMoney = null;
    target.wordLike = null;
    target.cityName = null;

    // Removing each listener drops the anonymous listener's hold on the fragment; the stored view
    // reference is cleared right after.
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
