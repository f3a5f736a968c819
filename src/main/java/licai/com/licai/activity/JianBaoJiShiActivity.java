/*
 * Shows three fragments as ViewPager pages with matching TabLayout tabs, plus a keyword box whose
 * search button opens ArticleDetailsActivity with the text. initView builds the fragment and title
 * lists in the same order and gives both to MyPagerAdapter. The fullscreen layout and light status
 * bar flags are set in onCreate and set again in onResume.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import licai.com.licai.fragment.BanKuaiFragment;
import licai.com.licai.fragment.JianDingShiFragment;
import licai.com.licai.fragment.TuiJianFragment;

public class JianBaoJiShiActivity extends BaseActivity {
    @BindView(R.id.tablayout_MyOrderActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_MyOrderActivity)
    ViewPager viewPager;
    /**
     * Parallel to list_Title: the fragment at index i is shown under the title at index i, so both
     * lists must be filled in the same order.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();
    @BindView(R.id.key_word)
    EditText key_word;
    @BindView(R.id.serach)
    ImageView serach;
    private String like_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色文字
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jian_bao_ji_shi;
    }

    @Override
    protected void initView() {
        list_Title.add("推荐");
        list_Title.add("捡宝");
        list_Title.add("鉴定师");

        TuiJianFragment tuiJianFragment = new TuiJianFragment();
        BanKuaiFragment banKuaiFragment = new BanKuaiFragment();
        JianDingShiFragment jianDingShiFragment = new JianDingShiFragment();

        fragmentList.add(tuiJianFragment);
        fragmentList.add(banKuaiFragment);
        fragmentList.add(jianDingShiFragment);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages and titles and
        // follow swipes.
        tablayout.setupWithViewPager(viewPager);


    }


    @OnClick({R.id.img_bank_JianBaoJiShiActivity, R.id.serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_JianBaoJiShiActivity:
                onBackKey();
                break;
            case R.id.serach:
                // Whitespace is not trimmed, so a box holding only spaces still counts as
                // non-empty and starts a search.
                like_key = key_word.getText().toString();
                if (TextUtils.isEmpty(like_key)) {
                    showToast("请输入您要搜索的内容");

                } else {
                    // Returns the pager to the first tab before ArticleDetailsActivity opens with
                    // the keyword under "keyWord".
                    viewPager.setCurrentItem(0);
                    Intent intent = new Intent(this, ArticleDetailsActivity.class);
                    intent.putExtra("keyWord", like_key);
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flags again each time the screen comes back to the foreground, so they hold
        // after returning from another screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色文字
    }
}
