/*
 * Binds ShareActivity's six views by id from a root view into its fields, throwing an exception
 * naming the field if an id is absent. No click listeners are attached here, because ShareActivity
 * sets its own in initView. unbind nulls the fields once and throws if called again.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // longClick and parent are bound as plain View because the activity uses them only for a
    // listener and as the popup's anchor.
    target.longClick = Utils.findRequiredView(source, R.id.long_click, "field 'longClick'");
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeImg'", ImageView.class);
    target.copy_code = Utils.findRequiredViewAsType(source, R.id.copy_code, "field 'copy_code'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.save_code_bt = Utils.findRequiredViewAsType(source, R.id.save_code_bt, "field 'save_code_bt'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longClick = null;
    target.qrCodeImg = null;
    target.copy_code = null;
    target.tv_code = null;
    target.save_code_bt = null;
    target.parent = null;
  }
}
