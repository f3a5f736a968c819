package licai.com.licai.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Connects ExchangeReelActivity's annotated fields and its onClick handler to the views of its
 * layout, and undoes that in unbind. The constructor looks each view up under the given root,
 * assigns the fields and sets click listeners that forward to onClick. unbind may run once, after
 * which the activity's view fields are null.
 */
public class ExchangeReelActivity_ViewBinding implements Unbinder {
  private ExchangeReelActivity target;

  /**
   * Held so unbind can remove the tv_go listener.
   */
  private View view2131231617;

  private View view2131231103;

  public ExchangeReelActivity_ViewBinding(ExchangeReelActivity target) {
    // With only the activity given, every lookup starts at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeReelActivity_ViewBinding(final ExchangeReelActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131231617 = view;
    // A debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkMin = Utils.findRequiredViewAsType(source, R.id.radio_min, "field 'checkMin'", RadioButton.class);
    target.checkMiddle = Utils.findRequiredViewAsType(source, R.id.radio_middle, "field 'checkMiddle'", RadioButton.class);
    target.checkHigh = Utils.findRequiredViewAsType(source, R.id.radio_high, "field 'checkHigh'", RadioButton.class);
    target.rgReel = Utils.findRequiredViewAsType(source, R.id.rg_reel, "field 'rgReel'", RadioGroup.class);
    // img_back is found only for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeReelActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGo = null;
    target.checkMin = null;
    target.checkMiddle = null;
    target.checkHigh = null;
    target.rgReel = null;

    view2131231617.setOnClickListener(null);
    view2131231617 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
  }
}
