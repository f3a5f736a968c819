/*
 * Shows the user's exchanges in three tabs. Each tab is a MyExchangeFragment given its tab title,
 * paged by a ViewPager and labelled by a TabLayout. initView builds the titles and the fragments
 * in the same order, so index i of one list matches index i of the other. The window is laid out
 * under the status bar with dark status bar icons, applied in onCreate and again in onResume.
 * setIndicator reaches into the TabLayout by reflection to resize its tab views.
 */
package licai.com.licai.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.adapter.MyPagerAdapter;
import licai.com.licai.fragment.MyExchangeFragment;

/**
 * 我的兑换
 */

public class MyExchangeActivity extends BaseActivity {
    @BindView(R.id.tablayout_MyExchangeActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_MyExchangeActivity)
    ViewPager viewPager;
    //每个标签页的Fragment
    List<Fragment> fragmentList = new ArrayList<>();
    //设置标题
    List<String> list_Title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar and asks for dark status bar icons on a
        // light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    protected void initView() {
        list_Title.add("全部");
        list_Title.add("待收货");
        list_Title.add("已完成");


        // One fragment is built per title, so adding a title here adds a tab.
        for (int i = 0; i < list_Title.size(); i++) {
            MyExchangeFragment myExchangeFragment = new MyExchangeFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its tab title under the key "info".
            bundle.putSerializable("info", list_Title.get(i));
            myExchangeFragment.setArguments(bundle);
            fragmentList.add(myExchangeFragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        //将TabLayout和ViewPager关联起来。
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @OnClick(R.id.img_bank_MyExchangeActivity)
    public void onViewClicked() {
        onBackKey();
    }

    @Override
    public void onStart() {
        super.onStart();
        tablayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Gives each tab an equal width and the given side margins in dips. It works only if the
     * TabLayout's own runtime class declares a field named mTabStrip, because getDeclaredField
     * does not search superclasses. On failure the stack trace is printed and no tab changes.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout llTab = null;
        try {
            if (tabStrip != null) {
                llTab = (LinearLayout) tabStrip.get(tabs);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips become pixels by the system display density and are truncated. For example, 10 dip
        // at density 3.0 gives 30 px, and 5 dip at 1.5 gives 7 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        if (llTab != null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly among the tabs; the padding is
                // cleared so only the margins space them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }
}
