/*
 * Connects MarketDetailsActivity to its layout by looking up each declared view in the source
 * hierarchy and assigning it to the matching activity field. Four of those views also get click
 * listeners, and each listener forwards the clicked view to onViewClicked. The same four views are
 * kept in fields so that unbind can later remove their listeners. unbind also nulls every assigned
 * field, and it can run only once per binding.
 */
package licai.com.licai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;
import licai.com.licai.Utils.NoEmojiEditText;

public class MarketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which marks the binding as cleared.
   */
  private MarketDetailsActivity target;

  /**
   * Each of these four fields holds one clickable view, so that unbind can detach the listener set
   * on it.
   */
  private View view2131231119;

  private View view2131230917;

  private View view2131231606;

  private View view2131231456;

  public MarketDetailsActivity_ViewBinding(MarketDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MarketDetailsActivity_ViewBinding(final MarketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the hierarchy, and the message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.img_bank_JianBaoJiShiActivity, "field 'img_bank_JianBaoJiShiActivity' and method 'onViewClicked'");
    target.img_bank_JianBaoJiShiActivity = Utils.castView(view, R.id.img_bank_JianBaoJiShiActivity, "field 'img_bank_JianBaoJiShiActivity'", ImageView.class);
    view2131231119 = view;
    // The debouncing listener suppresses clicks that follow each other in quick succession, so one
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields below get views that have no listener; a lookup throws if the view is missing or
    // is not of the stated type.
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentRecycler'", NestedRecyclerView.class);
    target.content_img = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'content_img'", ImageView.class);
    target.content_img2 = Utils.findRequiredViewAsType(source, R.id.content_img2, "field 'content_img2'", ImageView.class);
    target.content_img3 = Utils.findRequiredViewAsType(source, R.id.content_img3, "field 'content_img3'", ImageView.class);
    target.content_img4 = Utils.findRequiredViewAsType(source, R.id.content_img4, "field 'content_img4'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.tv_dianzan, "field 'like'", TextView.class);
    view2131231606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = Utils.castView(view, R.id.send_msg, "field 'sendMsg'", TextView.class);
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editable field doubles as a click target; in the activity, its click opens the comment
    // popup.
    view = Utils.findRequiredView(source, R.id.comment_publish, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.comment_publish, "field 'editText'", NoEmojiEditText.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attenton = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attenton'", TextView.class);
    target.heartImg = Utils.findRequiredViewAsType(source, R.id.heart_img, "field 'heartImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketDetailsActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_bank_JianBaoJiShiActivity = null;
    target.commentRecycler = null;
    target.content_img = null;
    target.content_img2 = null;
    target.content_img3 = null;
    target.content_img4 = null;
    target.content = null;
    target.head_icon = null;
    target.name = null;
    target.time = null;
    target.comment = null;
    target.like = null;
    target.sendMsg = null;
    target.editText = null;
    target.attenton = null;
    target.heartImg = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
  }
}
