/*
 * Binds Shipin3Fragment's video player to its layout view by id and drops that reference when
 * unbind is called.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import licai.com.licai.R;

public class Shipin3Fragment_ViewBinding implements Unbinder {
  private Shipin3Fragment target;

  public Shipin3Fragment_ViewBinding(Shipin3Fragment target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video3, "field 'player'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    Shipin3Fragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
