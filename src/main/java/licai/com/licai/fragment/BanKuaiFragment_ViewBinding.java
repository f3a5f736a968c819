/*
 * Connects BanKuaiFragment's annotated fields to views found under the given layout root, and
 * routes taps on ima_dianpu to onViewClicked through a debouncing listener. The constructor must
 * run before the fragment touches those fields. unbind sets them back to null and removes the
 * listener.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.RefreshRecyclerView2;
import com.bigkoo.convenientbanner.ConvenientBanner;

import licai.com.licai.R;

public class BanKuaiFragment_ViewBinding implements Unbinder {
  private BanKuaiFragment target;

  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view2131231066;

  public BanKuaiFragment_ViewBinding(final BanKuaiFragment target, View source) {
    this.target = target;

    View view;
    target.rvBankuai = Utils.findRequiredViewAsType(source, R.id.recyclerview_bankuaifragment, "field 'rvBankuai'", RefreshRecyclerView2.class);
    view = Utils.findRequiredView(source, R.id.ima_dianpu, "field 'ima_dianpu' and method 'onViewClicked'");
    target.ima_dianpu = Utils.castView(view, R.id.ima_dianpu, "field 'ima_dianpu'", ImageView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    BanKuaiFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankuai = null;
    target.ima_dianpu = null;
    target.convenientBanner = null;

    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
