/*
 * Looks up the text field, picture row and add button into the activity's fields, and gives the
 * add, back and publish views one shared click listener that calls onViewClicked with the clicked
 * view. unbind detaches all three listeners, clears the fields, and throws on a second call.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import licai.com.licai.R;

/**
 * Binds PublishActivity's text, picture row and add button and sends the back, add and publish
 * clicks to onViewClicked.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Back and publish have no field in the activity, so they are kept here for unbind.
   */
  private View backView;
  private View publishView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // One listener serves all three views, and onViewClicked tells them apart by the view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_PublishActivity, "field 'etContent'", EditText.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img_PublishActivity, "field 'linearImg'", LinearLayout.class);
    // The description names both uses, so a missing add button is reported as needed both as a
    // field and for the click.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add_PublishActivity, "field 'imgAdd' and method 'onViewClicked'", ImageView.class);
    target.imgAdd.setOnClickListener(click);
    backView = Utils.findRequiredView(source, R.id.img_bank_PublishActivity, "method 'onViewClicked'");
    backView.setOnClickListener(click);
    publishView = Utils.findRequiredView(source, R.id.tv_publish_PublishActivity, "method 'onViewClicked'");
    publishView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The add button's listener is detached before the field is nulled, because the button can be
    // reached only through that field.
    target.imgAdd.setOnClickListener(null);
    target.etContent = null;
    target.linearImg = null;
    target.imgAdd = null;

    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
