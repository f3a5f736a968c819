/*
 * Binds LmShop1Activity's views when constructed and releases them in unbind. The constructor
 * looks up the title, the list and four labels by id and stores them in the activity's fields. It
 * then hooks the four labels and the back image to the activity's onViewClicked(View) through
 * debouncing listeners, keeping each clicked view in a field of its own. unbind may run once after
 * construction: it clears the activity's fields, detaches every listener and drops the kept views.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

public class LmShop1Activity_ViewBinding implements Unbinder {
  private LmShop1Activity target;

  /**
   * The five view fields keep the views that got listeners so unbind can detach them; their names
   * carry no meaning beyond that.
   */
  private View view2131230768;

  private View view2131231228;

  private View view2131230772;

  private View view2131231219;

  private View view2131231222;

  public LmShop1Activity_ViewBinding(LmShop1Activity target) {
    // The search starts from the decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LmShop1Activity_ViewBinding(final LmShop1Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_LmShop1Activity, "field 'tvTitle'", TextView.class);
    target.rvLmShop1 = Utils.findRequiredViewAsType(source, R.id.reyclerview_LmShop1Activity, "field 'rvLmShop1'", RefreshRecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing, putting the quoted description in its message;
    // castView then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_zonghe_LmShop1Activity, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.tv_zonghe_LmShop1Activity, "field 'zonghe'", TextView.class);
    view2131231228 = view;
    // Every click goes to the same onViewClicked(View), so the activity has to tell the five views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang_LmShop1Activity, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.tv_xiaoliang_LmShop1Activity, "field 'xiaoliang'", TextView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juli_LmShop1Activity, "field 'juli' and method 'onViewClicked'");
    target.juli = Utils.castView(view, R.id.tv_juli_LmShop1Activity, "field 'juli'", TextView.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingfen_LmShop1Activity, "field 'pingfen' and method 'onViewClicked'");
    target.pingfen = Utils.castView(view, R.id.tv_pingfen_LmShop1Activity, "field 'pingfen'", TextView.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets only a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_bank_LmShop1Activity, "method 'onViewClicked'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LmShop1Activity target = this.target;
    // A second unbind finds target null and throws, rather than failing later on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLmShop1 = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.juli = null;
    target.pingfen = null;

    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
  }
}
