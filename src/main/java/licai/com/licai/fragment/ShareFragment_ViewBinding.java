/*
 * Connects ShareFragment's six annotated view fields to views in its inflated layout, and detaches
 * them again. The constructor looks each view up by id, and unbind clears them once.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import licai.com.licai.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // findRequiredView throws when source lacks the id, and the quoted field name goes into that
    // error; the AsType variants also check the view's class.
    target.longClick = Utils.findRequiredView(source, R.id.long_click, "field 'longClick'");
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeImg'", ImageView.class);
    target.copy_code = Utils.findRequiredViewAsType(source, R.id.copy_code, "field 'copy_code'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.save_code_bt = Utils.findRequiredViewAsType(source, R.id.save_code_bt, "field 'save_code_bt'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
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
