package licai.com.licai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView;

/**
 * Binds ConsumerDetailsActivity's list and back button.
 */
public class ConsumerDetailsActivity_ViewBinding implements Unbinder {
  private ConsumerDetailsActivity target;

  private View viewImgBank;

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(final ConsumerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvConsumer = Utils.findRequiredViewAsType(source, R.id.recyclerview_ConsumerDetailsActivity, "field 'rvConsumer'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bank_ConsumerDetailsActivity, "method 'onViewClicked'");
    viewImgBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConsumer = null;

    viewImgBank.setOnClickListener(null);
    viewImgBank = null;
  }
}
