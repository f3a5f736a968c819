/*
 * Binds WriteOffActivity's views and clicks. A constructor looks up the code field, the info text
 * and the order list. It attaches a debouncing listener to the back image and to the write-off
 * button, and both forward the tapped view to onViewClicked. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind also sets the activity's view fields to
 * null, which is why onCompleteData checks rvOrders before using it.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

import licai.com.licai.R;

/**
 * Binds WriteOffActivity's code field, order text and list; back and write-off go to
 * onViewClicked.
 */
public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  private View viewImgBank;

  private View viewTvHexiao;

  @UiThread
  public WriteOffActivity_ViewBinding(WriteOffActivity target) {
    // The decor view is used as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or a view has another type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_WriteOffActivity, "field 'etCode'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_WriteOffActivity, "field 'tvInfo'", TextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.recyclerview_WriteOffActivity, "field 'rvOrders'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_WriteOffActivity, "method 'onViewClicked'");
    viewImgBank = view;
    // Both listeners pass the view itself, because onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The write-off button needs its own entry here; it would get no listener if it were only in
    // the @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_hexiao_WriteOffActivity, "method 'onViewClicked'");
    viewTvHexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvInfo = null;
    target.rvOrders = null;

    // Detaching both listeners drops their references to target.
    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
    viewTvHexiao.setOnClickListener(null);
    viewTvHexiao = null;
  }
}
