/*
 * Shows the user's orders as four tabs. initView reads the starting tab from the intent, creates
 * one MyOrderFragment per title and passes that title in its "info" argument. It then gives
 * fragments and titles to MyPagerAdapter, links the TabLayout and selects the starting tab. The
 * fullscreen-layout and light-status-bar flags are set in onCreate and set again in onResume.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.adapter.MyPagerAdapter;
import licai.com.licai.fragment.MyOrderFragment;

public class MyOrderActivity extends BaseActivity {
    /**
     * fragmentList and list_Title line up by index: fragment i is shown under title i.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();
    private int type = 0;

    @BindView(R.id.tablayout_MyOrderActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_MyOrderActivity)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    protected void initView() {
        //传值过来选择界面
        Intent intent = getIntent();
        // The index of the tab to open first, 0 ("全部") when the extra is absent. For example, 2
        // opens 待消费.
        type = intent.getIntExtra("type", 0);
        list_Title.add("全部");
        list_Title.add("待付款");
        list_Title.add("待消费");
        list_Title.add("已消费");
        // The loop runs over the titles, so adding a title also adds a fragment and a tab.
        for (int i = 0; i < list_Title.size(); i++) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", list_Title.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), MyOrderActivity.this, fragmentList, list_Title));
        // setupWithViewPager builds the tabs from the adapter's titles, so it comes after
        // setAdapter.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the same flags as onCreate every time the screen comes back to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @OnClick(R.id.img_bank_MyOrderActivity)
    public void onViewClicked() {
        onBackKey();
    }




}
