/*
 * Looks up ShipinFragment's video player by id when the view is built and nulls the field on
 * unbind.
 */
package licai.com.licai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import licai.com.licai.R;

public class ShipinFragment_ViewBinding implements Unbinder {
  private ShipinFragment target;

  public ShipinFragment_ViewBinding(ShipinFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks player_list_video or that view is not a JCVideoPlayerStandard.
    target.player = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    ShipinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
