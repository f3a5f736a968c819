/*
 * Builds a three-tab voucher screen. initView makes one VoucherAllFragment per voucher state and
 * hands it the state through its arguments. It then gives the fragments and titles to
 * MyPagerAdapter, and TabLayout reads its tab labels from that adapter. The states array and the
 * titles list are matched by index, so their orders must agree.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.adapter.MyPagerAdapter;
import licai.com.licai.fragment.VoucherAllFragment;

/**
 * 我的优惠券 (MyFragment's wallet): one VoucherAllFragment per voucher state, in tabs.
 */
public class VoucherAllActivity extends BaseActivity {

    @BindView(R.id.tablayout_VoucherAllActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_VoucherAllActivity)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_all;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // voucher_state per tab: "1" unused (what ConfirmationOrderActivity offers), "2" used,
        // "3" expired.
        String[] states = {"1", "2", "3"};
        // Titles line up with states by position: index 0 is "1" and 未使用.
        List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        List<Fragment> fragments = new ArrayList<>();
        for (String state : states) {
            VoucherAllFragment fragment = new VoucherAllFragment();
            Bundle bundle = new Bundle();
            // VoucherAllFragment reads its state as a Serializable String under "statu".
            bundle.putSerializable("statu", state);
            // Arguments are set before the fragment reaches the adapter, so they are in place when
            // the pager first creates it.
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles));
        // This runs after setAdapter, so the tabs are built at once from the adapter's page
        // titles.
        tablayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.img_bank_VoucherAllActivity)
    public void onViewClicked() {
        // Leaves through BaseActivity's onBackKey.
        onBackKey();
    }
}
