/*
 * Shows the signed-in member's profile page and sends taps on its entries to other screens. Each
 * time the fragment resumes it requests the user record through API. onCompleteData, keyed by
 * requestCode, then fills in the avatar, name and level and decides which entries are visible from
 * the member flags. A single onViewClicked handler serves every bound view; it switches on the
 * view id to open an activity, start the Sellerjoinin request, or confirm logout. Each case that
 * needs extras rebuilds the shared intent field before passing it to goActivity.
 */
package licai.com.licai.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.LoginManager;

import licai.com.licai.ConsumerDetailsActivity;
import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.Utils.ImageUtils;
import licai.com.licai.activity.AboutUsActivity;
import licai.com.licai.activity.AddDetailsActivity;
import licai.com.licai.activity.AddMerchantActivity;
import licai.com.licai.activity.CustomerServiceActivity;
import licai.com.licai.activity.ExchangeReelActivity;
import licai.com.licai.activity.JianDingActivity;
import licai.com.licai.activity.LoginActivity;
import licai.com.licai.activity.MemberIncomeActivity;
import licai.com.licai.activity.MyExchangeActivity;
import licai.com.licai.activity.MyJiFenActivity;
import licai.com.licai.activity.MyJianDingActivity;
import licai.com.licai.activity.MyOrderActivity;
import licai.com.licai.activity.MyScoresActivity;
import licai.com.licai.activity.MyTeamActivity;
import licai.com.licai.activity.UserInfoActivity;
import licai.com.licai.activity.VoucherAllActivity;
import licai.com.licai.activity.WebActivity;
import licai.com.licai.activity.WriteOffActivity;
import licai.com.licai.model.User;
import licai.com.licai.net.API;

public class MyFragment extends BaseFragment {

    @BindView(R.id.cimg_head_myfragment)
    CircleImageView cimgHead;
    @BindView(R.id.tv_name_myfragment)
    TextView tvName;
    @BindView(R.id.linear_hexiao_myfragment)
    LinearLayout linearHexiao;
    @BindView(R.id.linear_jianding)
    LinearLayout linearJianding;
    @BindView(R.id.linear_myjianding)
    LinearLayout linearMyJianding;
    @BindView(R.id.level_name)
    TextView level_name;
    @BindView(R.id.consumer_details)
    LinearLayout consumer_details;
    @BindView(R.id.linear_sjshangjia_myfragment)
    LinearLayout linearsjshangjiamyfragment;
    @BindView(R.id.line_four)
    LinearLayout line_four;
    @BindView(R.id.linear_duihuan)
    LinearLayout linear_duihuan;
    @BindView(R.id.linear_duihuan2)
    LinearLayout linear_duihuan2;
    @BindView(R.id.my_Level)
    View my_Level;
    @BindView(R.id.my_scores)
    View my_scores;
    /**
     * Scratch Intent shared by every case that passes extras. Each such case builds a fresh Intent
     * into it right before goActivity, so no extra carries over from an earlier tap or response.
     */
    Intent intent;

    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the profile and the visibility flags reload
        // after the user returns from another screen such as UserInfoActivity. The reply is
        // handled in onCompleteData under API.whichAPI.user.
        new API(MyFragment.this, User.getClassType()).user();
    }

    @OnClick({R.id.tv_updateUser_myfragment,
            R.id.tv_allOrder_myfragment,
            R.id.tv_daifukuan_myfragment,
            R.id.tv_daixiaofei_myfragment,
            R.id.tv_yixiaofei_myfragment,
            R.id.linear_wodedh_myfragment,
            R.id.linear_wodetuijian_myfragment,
            R.id.linear_kefu_myfragment,
            R.id.linear_gywomen_myfragment,
            R.id.linear_hexiao_myfragment,
            R.id.linear_sjshangjia_myfragment,
            R.id.linear_myjianding,
            R.id.linear_jianding,
            R.id.linear_duihuan,
            R.id.linear_duihuan2,
            R.id.wallet,
            R.id.consumer_details,
            R.id.my_scores,
            R.id.img_task,
            R.id.linear_jifen_myfragment,
            R.id.my_Level,
            R.id.tv_tuichu_myfragment})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick get a listener, so a new case here also needs its id added
        // to that list. An id in the list with no case here does nothing.
        switch (view.getId()) {
            case R.id.tv_updateUser_myfragment:
                goActivity(UserInfoActivity.class);
                break;
            case R.id.wallet:
                goActivity(VoucherAllActivity.class);
                break;
            case R.id.tv_allOrder_myfragment:
                goActivity(MyOrderActivity.class);
                break;
            case R.id.tv_daifukuan_myfragment:
                // The three order shortcuts open MyOrderActivity with type 1, 2 or 3. The
                // all-orders entry above opens it with no type extra at all.
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("type", 1);
                goActivity(intent);
                break;
            case R.id.tv_daixiaofei_myfragment:
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("type", 2);
                goActivity(intent);
                break;
            case R.id.tv_yixiaofei_myfragment:
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("type", 3);
                goActivity(intent);
                break;
            case R.id.linear_wodedh_myfragment:
                goActivity(MyExchangeActivity.class);
                break;
            case R.id.linear_jifen_myfragment:
                goActivity(MyJiFenActivity.class);
                break;
            case R.id.linear_wodetuijian_myfragment:
                goActivity(MyTeamActivity.class);
                break;
            case R.id.linear_gywomen_myfragment:
                goActivity(AboutUsActivity.class);
                break;
            case R.id.linear_kefu_myfragment:
                goActivity(CustomerServiceActivity.class);
                break;
            case R.id.linear_sjshangjia_myfragment:
                // Does not navigate directly: the Sellerjoinin request runs first, and
                // onCompleteData picks the next screen from its response code.
                new API(MyFragment.this, Base.getClassType()).Sellerjoinin();
                break;
            case R.id.linear_hexiao_myfragment:
                goActivity(WriteOffActivity.class);
                break;
            case R.id.linear_myjianding:
                goActivity(MyJianDingActivity.class);
                break;
            case R.id.linear_jianding:
                goActivity(JianDingActivity.class);
                break;
            case R.id.my_scores:
                goActivity(MyScoresActivity.class);
                break;
            case R.id.linear_duihuan:
                goActivity(ExchangeReelActivity.class);
                break;
            case R.id.tv_tuichu_myfragment:
                // Two-button confirmation dialog; the left button only dismisses it.
                initReturnBack("温馨提示", "确定退出登录？", new DialogStringInfo() {
                    @Override
                    public void leftBtnClick(View view) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View view, String str) {
                        // Logout clears the in-memory user and LoginManager data, opens
                        // LoginActivity, then finishes the host activity so Back cannot return to
                        // this page. The whole branch is skipped when getUserInfo() is null.
                        if (LCApplication.getUserInfo() != null) {
                            LCApplication.setUserInfo(null);
                            LoginManager.getInstance().clear();
                            goActivity(LoginActivity.class);
                            getActivity().finish();
                            dialogVersion.dismiss();
                        }
                    }
                }, 2);
                break;

            // Same target as linear_duihuan; onCompleteData shows only one of the two, depending
            // on is_appraisal.
            case R.id.linear_duihuan2:
                goActivity(ExchangeReelActivity.class);
                break;

            case R.id.my_Level:
                goActivity(MemberIncomeActivity.class);
                break;
            case R.id.img_task:
                goActivity(WebActivity.class);
                break;
            case R.id.consumer_details:
                intent = new Intent(getContext(), ConsumerDetailsActivity.class);
                goActivity(intent);
                break;
        }
    }
    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case API.whichAPI.user:
                // Code "200" is the success path. Any other code shows the server message and
                // leaves the views as they were.
                if (base.getCode().equals("200")) {
                    User user = (User) base.getResult();
                    // A null or empty avatar URL falls back to the bundled head image. Otherwise
                    // ImageUtils loads the URL into the circular view.
                    if (user.getMember_info().getAvator() == null || user.getMember_info().getAvator().equals("")) {
                        cimgHead.setImageResource(R.mipmap.head);
                    } else {
                        ImageUtils.setImageBitmap(user.getMember_info().getAvator(), cimgHead);
                    }
                    tvName.setText(user.getMember_info().getMember_truename());
                    level_name.setText(user.getMember_info().getLevel_name());

                    // Example: is_store "1" shows linearHexiao and hides the Sellerjoinin entry.
                    // Any other value, such as "0", does the reverse, so exactly one of the two is
                    // visible.
                    if (user.getMember_info().getIs_store().equals("1")) {
                        linearHexiao.setVisibility(View.VISIBLE);
                        linearsjshangjiamyfragment.setVisibility(View.GONE);
                    } else {
                        linearHexiao.setVisibility(View.GONE);
                        linearsjshangjiamyfragment.setVisibility(View.VISIBLE);
                    }

                    // Example: is_appraisal "2" shows linearMyJianding, line_four and
                    // linear_duihuan and hides linear_duihuan2. Any other value flips all four, so
                    // exactly one of the two exchange entries is visible at a time.
                    if (user.getMember_info().getIs_appraisal().equals("2")) {
                        linearMyJianding.setVisibility(View.VISIBLE);
                        line_four.setVisibility(View.VISIBLE);
                        linear_duihuan.setVisibility(View.VISIBLE);
                        linear_duihuan2.setVisibility(View.GONE);
                    } else {
                        linearMyJianding.setVisibility(View.GONE);
                        line_four.setVisibility(View.GONE);
                        linear_duihuan.setVisibility(View.GONE);
                        linear_duihuan2.setVisibility(View.VISIBLE);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.Sellerjoinin:
                // Routing by code: "200" opens AddMerchantActivity; "100", "300" or "1000" open
                // AddDetailsActivity with type 1; "400" opens it with type 2. Both
                // AddDetailsActivity cases pass the response's msg along, and any other code shows
                // the message instead.
                if (base.getCode().equals("200")) {
                    goActivity(AddMerchantActivity.class);
                } else if (base.getCode().equals("100") || base.getCode().equals("300") || base.getCode().equals("1000")) {
                    intent = new Intent(getContext(), AddDetailsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("msg", base.getMsg());
                    goActivity(intent);
                } else if (base.getCode().equals("400")) {
                    intent = new Intent(getContext(), AddDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("msg", base.getMsg());
                    goActivity(intent);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
