/*
 * Connects the views of an inflated MyFragment layout to the fragment and wires up their clicks.
 * The constructor looks up each view by id in source and stores thirteen of them into the
 * fragment's fields. It attaches a debouncing click listener to twenty-two views, and every
 * listener forwards to MyFragment.onViewClicked. Each clicked view is also kept in a private field
 * here, so unbind can detach its listener after the fragment's own fields are cleared. unbind
 * drops the target reference first, so it works once and a second call throws.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;

/**
 * Holds the fragment from construction until unbind, together with one reference for each view
 * that has a listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove it.
   * The four bound views that take no clicks (the head image, name, level name and line_four) have
   * no such field.
   */
  private View view2131231750;

  private View view2131231583;

  private View view2131231603;

  private View view2131231604;

  private View view2131231760;

  private View view2131231244;

  private View view2131231240;

  private View view2131231245;

  private View view2131231231;

  private View view2131231223;

  private View view2131231222;

  private View view2131231748;

  private View view2131231229;

  private View view2131231228;

  private View view2131231235;

  private View view2131230925;

  private View view2131231295;

  private View view2131231294;

  private View view2131231812;

  private View view2131231158;

  private View view2131231220;

  private View view2131231221;

  /**
   * source is the root that is searched. The string arguments only name the field or method in the
   * error raised when a required view is missing or has the wrong type.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused as a scratch handle for each lookup before it is copied into the matching fields.
    View view;
    // Views with no click handler are found and cast in one step.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.cimg_head_myfragment, "field 'cimgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_myfragment, "field 'tvName'", TextView.class);
    // A view that is both a fragment field and a click target is found once, cast into the
    // fragment field, remembered here for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.linear_hexiao_myfragment, "field 'linearHexiao' and method 'onViewClicked'");
    target.linearHexiao = Utils.castView(view, R.id.linear_hexiao_myfragment, "field 'linearHexiao'", LinearLayout.class);
    view2131231223 = view;
    // DebouncingOnClickListener drops a rapid second click while an earlier debounced click is
    // still being handled, so a quick double tap does not open a screen twice. doClick hands the
    // view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jianding, "field 'linearJianding' and method 'onViewClicked'");
    target.linearJianding = Utils.castView(view, R.id.linear_jianding, "field 'linearJianding'", LinearLayout.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_myjianding, "field 'linearMyJianding' and method 'onViewClicked'");
    target.linearMyJianding = Utils.castView(view, R.id.linear_myjianding, "field 'linearMyJianding'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.level_name = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'level_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consumer_details, "field 'consumer_details' and method 'onViewClicked'");
    target.consumer_details = Utils.castView(view, R.id.consumer_details, "field 'consumer_details'", LinearLayout.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sjshangjia_myfragment, "field 'linearsjshangjiamyfragment' and method 'onViewClicked'");
    target.linearsjshangjiamyfragment = Utils.castView(view, R.id.linear_sjshangjia_myfragment, "field 'linearsjshangjiamyfragment'", LinearLayout.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_four = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'line_four'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_duihuan, "field 'linear_duihuan' and method 'onViewClicked'");
    target.linear_duihuan = Utils.castView(view, R.id.linear_duihuan, "field 'linear_duihuan'", LinearLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_duihuan2, "field 'linear_duihuan2' and method 'onViewClicked'");
    target.linear_duihuan2 = Utils.castView(view, R.id.linear_duihuan2, "field 'linear_duihuan2'", LinearLayout.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Level, "field 'my_Level' and method 'onViewClicked'");
    // my_Level and my_scores are declared as plain View in the fragment, so no cast is needed.
    target.my_Level = view;
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_scores, "field 'my_scores' and method 'onViewClicked'");
    target.my_scores = view;
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only. The fragment has no field for them, so the
    // private field here is the only place this binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_updateUser_myfragment, "method 'onViewClicked'");
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allOrder_myfragment, "method 'onViewClicked'");
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daifukuan_myfragment, "method 'onViewClicked'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daixiaofei_myfragment, "method 'onViewClicked'");
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yixiaofei_myfragment, "method 'onViewClicked'");
    view2131231760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wodedh_myfragment, "method 'onViewClicked'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wodetuijian_myfragment, "method 'onViewClicked'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_kefu_myfragment, "method 'onViewClicked'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_gywomen_myfragment, "method 'onViewClicked'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout entry is wired the same way; its confirmation dialog is built inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tuichu_myfragment, "method 'onViewClicked'");
    view2131231748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jifen_myfragment, "method 'onViewClicked'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onViewClicked'");
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_task is the last of the twenty-two. An id added to @OnClick in MyFragment needs a
    // matching lookup and listener here, or its taps never reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_task, "method 'onViewClicked'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method clear the
    // fragment's fields, while a repeat call already sees null and throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the old views can be released with their hierarchy.
    // After this the fragment must not touch them, since they are null.
    target.cimgHead = null;
    target.tvName = null;
    target.linearHexiao = null;
    target.linearJianding = null;
    target.linearMyJianding = null;
    target.level_name = null;
    target.consumer_details = null;
    target.linearsjshangjiamyfragment = null;
    target.line_four = null;
    target.linear_duihuan = null;
    target.linear_duihuan2 = null;
    target.my_Level = null;
    target.my_scores = null;

    // Removing each listener breaks the link from the view back to the fragment through
    // target.onViewClicked. These views are stored separately here because the fragment fields
    // were cleared above, and several of them have no fragment field at all.
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231748.setOnClickListener(null);
    view2131231748 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
