package licai.com.licai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.base.baseClass.BaseFragment;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.activity.GoodsDetialActivity;
import licai.com.licai.activity.IntegralExchangeActivity;
import licai.com.licai.activity.JianBaoJiShiActivity;
import licai.com.licai.activity.JoinResActivity;
import licai.com.licai.activity.LmShopActivity;
import licai.com.licai.activity.TaskActivity;
import licai.com.licai.activity.ZhaoShangActivity;
import licai.com.licai.model.HomeIndex;
import licai.com.licai.model.LunBo;
import licai.com.licai.net.API;

/**
 * Home tab: the banner from index, the search box and the grid of areas. Written to its
 * HomeFragment_ViewBinding, which binds every view below and routes every click to onViewClicked.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.ndrecyclerview_homefragment)
    NestedRecyclerView nvHomefragment;
    @BindView(R.id.promotion_page)
    ImageView promotionPage;
    @BindView(R.id.sou_product)
    ImageView search;
    @BindView(R.id.pay_icon)
    ImageView payMoney;
    @BindView(R.id.like_word)
    EditText wordLike;
    @BindView(R.id.city_name)
    TextView cityName;
    /**
     * Banner image URLs by position. LunBo carries no URL, so the banner pages LunBo items and
     * loadBanner takes each page's image from here.
     */
    private List<String> bannerUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner xBanner, Object model, View view, int position) {
                Glide.with(HomeFragment.this).load(bannerUrls.get(position)).placeholder(R.drawable.default_image).error(R.drawable.default_image).into((ImageView) view);
            }
        });
        new API(this, HomeIndex.getClassType()).index();
    }

    @OnClick({R.id.promotion_page, R.id.sou_product, R.id.pay_icon, R.id.city_name,
            R.id.linear_lianmen_homefragment, R.id.linear_jfduihuan_homefragment,
            R.id.linear_jbjishi_homefragment, R.id.linear_dmxinyong_homefragment,
            R.id.linear_xxlvyou_homefragment, R.id.linear_jygongyi_homefragment,
            R.id.linear_xinyongka_homefragment, R.id.linear_zsjiameng_homefragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sou_product:
                String keyWord = Tool.getTextViewContent(wordLike);
                if (keyWord == null) {
                    showToast("请输入您要搜索的内容");
                } else {
                    Intent intent = new Intent(getContext(), GoodsDetialActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    goActivity(intent);
                }
                break;
            case R.id.linear_lianmen_homefragment:
                goActivity(LmShopActivity.class);
                break;
            case R.id.linear_jfduihuan_homefragment:
                goActivity(IntegralExchangeActivity.class);
                break;
            case R.id.linear_jbjishi_homefragment:
                goActivity(JianBaoJiShiActivity.class);
                break;
            case R.id.promotion_page:
                // The promotion picture leads to the task centre, where points are earned.
                goActivity(TaskActivity.class);
                break;
            case R.id.linear_zsjiameng_homefragment:
                // The member's join state decides the screen; see case whichAPI.checkJoin.
                loadingDialog.show();
                new API(this, Base.getClassType()).checkJoin();
                break;
            default:
                // Scan-to-pay, city and the other grid items have no screen.
                initReturnBack("暂未开放");
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            case API.whichAPI.index:
                if (base.getCode().equals("200")) {
                    HomeIndex index = (HomeIndex) base.getResult();
                    bannerUrls.clear();
                    List<LunBo> pages = new ArrayList<>();
                    for (HomeIndex.AdvBean adv : index.getAdv()) {
                        bannerUrls.add(adv.getAdv_code());
                        pages.add(new LunBo());
                    }
                    banner.setBannerData(pages);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.checkJoin:
                // "200": the member's join, {res: "OK" passed | "NO" refused | "WAIT" in review,
                // msg, type}; passed and refused show the result in JoinResActivity, which reads
                // these as String extras. "100": no join yet, so apply in ZhaoShangActivity.
                if (base.getCode().equals("200")) {
                    JSONObject join = (JSONObject) base.getResult();
                    if ("WAIT".equals(join.getString("res"))) {
                        initReturnBack(join.getString("msg"));
                    } else {
                        Intent intent = new Intent(getContext(), JoinResActivity.class);
                        intent.putExtra("res", join.getString("res"));
                        intent.putExtra("msg", join.getString("msg"));
                        intent.putExtra("type", join.getString("type"));
                        goActivity(intent);
                    }
                } else if (base.getCode().equals("100")) {
                    goActivity(ZhaoShangActivity.class);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
