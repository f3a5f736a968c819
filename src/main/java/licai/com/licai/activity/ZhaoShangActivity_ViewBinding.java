/*
 * Binds ZhaoShangActivity's views and clicks. A constructor looks up the level group and the three
 * input fields. It attaches one shared debouncing listener to the back and submit views, and that
 * listener forwards the tapped view to onViewClicked. Both clickable views are kept in fields so
 * unbind can detach the listener before it sets the activity's view fields to null.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Binds ZhaoShangActivity's level choices and three fields and sends the back and submit clicks
 * to onViewClicked.
 */
public class ZhaoShangActivity_ViewBinding implements Unbinder {
  private ZhaoShangActivity target;

  private View backView;
  private View submitView;

  public ZhaoShangActivity_ViewBinding(ZhaoShangActivity target) {
    // The decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoShangActivity_ViewBinding(final ZhaoShangActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level_ZhaoShangActivity, "field 'rgLevel'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_ZhaoShangActivity, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_ZhaoShangActivity, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address_ZhaoShangActivity, "field 'etAddress'", EditText.class);
    // One listener instance serves both views, and onViewClicked tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    backView = Utils.findRequiredView(source, R.id.img_bank_ZhaoShangActivity, "method 'onViewClicked'");
    backView.setOnClickListener(click);
    submitView = Utils.findRequiredView(source, R.id.tv_tijiao_ZhaoShangActivity, "method 'onViewClicked'");
    submitView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ZhaoShangActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLevel = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;

    // Clearing the listeners releases the reference to target held by the shared listener.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
