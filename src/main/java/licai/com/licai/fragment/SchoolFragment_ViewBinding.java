/*
 * Connects SchoolFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it and stores it in the fragment's fields. It also gives the five play buttons and the two
 * ad images click listeners that call onViewClicked. Those seven views are kept here so unbind can
 * remove their listeners after clearing every bound field. Build the binder once the layout exists
 * and call unbind once; a second call throws IllegalStateException because target is already null.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.NestedRecyclerView;

import licai.com.licai.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binder as already
   * unbound.
   */
  private SchoolFragment target;

  /**
   * Each of these seven views holds a click listener that points back into target, so unbind
   * detaches them before dropping the reference.
   */
  private View imaPauView;

  private View imaPau2View;

  private View imaPau3View;

  private View imaPau4View;

  private View imaPau5View;

  private View imgAView;

  private View imgBView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, kept in its
    // own field here, and given its listener.
    View view;
    // Each lookup needs the id to exist in source and to have the named type; the quoted field
    // text is only used in the error message when a lookup fails.
    target.ima_dian1 = Utils.findRequiredViewAsType(source, R.id.ima_dian1, "field 'ima_dian1'", ImageView.class);
    target.ima_dian2 = Utils.findRequiredViewAsType(source, R.id.ima_dian2, "field 'ima_dian2'", ImageView.class);
    target.ima_dian3 = Utils.findRequiredViewAsType(source, R.id.ima_dian3, "field 'ima_dian3'", ImageView.class);
    target.ima_dian4 = Utils.findRequiredViewAsType(source, R.id.ima_dian4, "field 'ima_dian4'", ImageView.class);
    target.ima_dian5 = Utils.findRequiredViewAsType(source, R.id.ima_dian5, "field 'ima_dian5'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'myViewPager'", ViewPager.class);
    target.videoView2 = Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", VideoView.class);
    target.videoView3 = Utils.findRequiredViewAsType(source, R.id.videoView3, "field 'videoView3'", VideoView.class);
    target.videoView4 = Utils.findRequiredViewAsType(source, R.id.videoView4, "field 'videoView4'", VideoView.class);
    target.videoView5 = Utils.findRequiredViewAsType(source, R.id.videoView5, "field 'videoView5'", VideoView.class);
    target.imavideo = Utils.findRequiredViewAsType(source, R.id.imavideo, "field 'imavideo'", ImageView.class);
    target.imavideo2 = Utils.findRequiredViewAsType(source, R.id.imavideo2, "field 'imavideo2'", ImageView.class);
    target.imavideo3 = Utils.findRequiredViewAsType(source, R.id.imavideo3, "field 'imavideo3'", ImageView.class);
    target.imavideo4 = Utils.findRequiredViewAsType(source, R.id.imavideo4, "field 'imavideo4'", ImageView.class);
    target.imavideo5 = Utils.findRequiredViewAsType(source, R.id.imavideo5, "field 'imavideo5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ima_pau, "field 'ima_pau' and method 'onViewClicked'");
    target.ima_pau = Utils.castView(view, R.id.ima_pau, "field 'ima_pau'", ImageView.class);
    imaPauView = view;
    // DebouncingOnClickListener drops a tap that closely follows another, then forwards to
    // onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_pau2, "field 'ima_pau2' and method 'onViewClicked'");
    target.ima_pau2 = Utils.castView(view, R.id.ima_pau2, "field 'ima_pau2'", ImageView.class);
    imaPau2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_pau3, "field 'ima_pau3' and method 'onViewClicked'");
    target.ima_pau3 = Utils.castView(view, R.id.ima_pau3, "field 'ima_pau3'", ImageView.class);
    imaPau3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_pau4, "field 'ima_pau4' and method 'onViewClicked'");
    target.ima_pau4 = Utils.castView(view, R.id.ima_pau4, "field 'ima_pau4'", ImageView.class);
    imaPau4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_pau5, "field 'ima_pau5' and method 'onViewClicked'");
    target.ima_pau5 = Utils.castView(view, R.id.ima_pau5, "field 'ima_pau5'", ImageView.class);
    imaPau5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_a_schoolfragment, "field 'imgA' and method 'onViewClicked'");
    target.imgA = Utils.castView(view, R.id.img_a_schoolfragment, "field 'imgA'", ImageView.class);
    imgAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_b_schoolfragment, "field 'imgB' and method 'onViewClicked'");
    target.imgB = Utils.castView(view, R.id.img_b_schoolfragment, "field 'imgB'", ImageView.class);
    imgBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nrvSchool = Utils.findRequiredViewAsType(source, R.id.nrecyclerview_schoolfragment, "field 'nrvSchool'", NestedRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a failure further down still leaves the binder
    // marked as unbound.
    this.target = null;

    // All 24 bound fields are set to null, so the fragment must not touch its views after unbind.
    target.ima_dian1 = null;
    target.ima_dian2 = null;
    target.ima_dian3 = null;
    target.ima_dian4 = null;
    target.ima_dian5 = null;
    target.videoView = null;
    target.myViewPager = null;
    target.videoView2 = null;
    target.videoView3 = null;
    target.videoView4 = null;
    target.videoView5 = null;
    target.imavideo = null;
    target.imavideo2 = null;
    target.imavideo3 = null;
    target.imavideo4 = null;
    target.imavideo5 = null;
    target.ima_pau = null;
    target.ima_pau2 = null;
    target.ima_pau3 = null;
    target.ima_pau4 = null;
    target.ima_pau5 = null;
    target.imgA = null;
    target.imgB = null;
    target.nrvSchool = null;

    // Listeners are removed from the kept views; otherwise a tap could still reach onViewClicked
    // on a fragment whose view fields are now null.
    imaPauView.setOnClickListener(null);
    imaPauView = null;
    imaPau2View.setOnClickListener(null);
    imaPau2View = null;
    imaPau3View.setOnClickListener(null);
    imaPau3View = null;
    imaPau4View.setOnClickListener(null);
    imaPau4View = null;
    imaPau5View.setOnClickListener(null);
    imaPau5View = null;
    imgAView.setOnClickListener(null);
    imgAView = null;
    imgBView.setOnClickListener(null);
    imgBView = null;
  }
}
