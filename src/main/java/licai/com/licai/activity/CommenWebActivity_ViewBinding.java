package licai.com.licai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.web.ProgressWebView;

import licai.com.licai.R;

/**
 * Binds CommenWebActivity's title, web view and back button (WebActivity uses it too).
 */
public class CommenWebActivity_ViewBinding implements Unbinder {
  private CommenWebActivity target;

  private View backView;

  public CommenWebActivity_ViewBinding(CommenWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommenWebActivity_ViewBinding(final CommenWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_CommenWebActivity, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_CommenWebActivity, "field 'webView'", ProgressWebView.class);
    backView = Utils.findRequiredView(source, R.id.img_bank_CommenWebActivity, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommenWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
