/*
 * Shows the member's profile, activity score and store count, and a list of levels, each with its
 * name and info. initView requests the data and sets up the list. onCompleteData fills the header,
 * then looks for the member's level in the list by name. From that match it takes the next level,
 * or the member's own level when it is last, as the store target. That target sets the range of
 * both progress bars, and the full level list is shown below them.
 */
package licai.com.licai.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.model.MemberIncome;
import licai.com.licai.net.API;

public class MemberIncomeActivity extends BaseActivity {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level_name)
    TextView level_name;
    @BindView(R.id.store_count)
    TextView store_count;
    @BindView(R.id.activity)
    TextView activitys;
    @BindView(R.id.next_level)
    TextView next_level;
    @BindView(R.id.upgrade)
    TextView upgrade;
    @BindView(R.id.re_member_income)
    NestedRecyclerView memberIncomeList;
    @BindView(R.id.member_progress_bar)
    ProgressBar memberBar;
    @BindView(R.id.stroe_progress_bar)
    ProgressBar storeBar;
    @BindView(R.id.sheng_ji)
    TextView shengJi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_income;
    }


    @Override
    protected void initView() {
        // The status bar takes the app's dark colour.
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.FF323232));
        StatusUtil.setSystemStatus(this, true, true);
        // Asynchronous request; its result arrives in onCompleteData under the memberIncome case.
        new API(this, MemberIncome.getClassType()).memberIncome();

        // Each row shows a level's name and info; items are cast to ListBean, so setData must
        // receive only those.
        memberIncomeList.setAdapter(R.layout.income_item_layout, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int index, BaseViewHolder helper, Object item) {
                MemberIncome.ListBean listBean = (MemberIncome.ListBean) item;
                helper.setText(R.id.member_name, listBean.getLevel_name());
                helper.setText(R.id.member_info, listBean.getInfo());
            }
        });

    }


    /**
     * The back image, wired by the binding class, leaves through onBackKey.
     */
    @OnClick(R.id.img_bank)
    public void onViewClicked() {
        onBackKey();
    }


    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.memberIncome:
                // Only code "200" fills the screen; any other code goes to initReturnBack with the
                // server's message.
                if (base.getCode().equals("200")) {
                    MemberIncome memberIncome = (MemberIncome) base.getResult();
                    Glide.with(this)
                            .load(memberIncome.getMember().getMember_avatar())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(head);
                    name.setText(memberIncome.getMember().getMember_truename());
                    level_name.setText(memberIncome.getMember().getLevel_name());
                    // Appending "" passes a String; setText with a bare int would be read as a
                    // string resource id.
                    store_count.setText(memberIncome.getMember().getBussinessnum() + "");
                    activitys.setText("当前活跃度：" + memberIncome.getMember().getGongxian());
                    shengJi.setText("升级：" + memberIncome.getMember().getSj());
                    // Shows the activity score for now; the loop below replaces it with the store
                    // shortfall when the member's level is found in the list.
                    upgrade.setText(memberIncome.getMember().getGongxian() + "");
                    // storeTarget becomes the next level's bussinessnum, or the member's
                    // own level's at the top. It stays 0 if the level name matches no entry.
                    int storeTarget = 0;
                    // Matching is by level name, so the result depends on the member's level name
                    // equalling one entry exactly.
                    for (int i = 0; i < memberIncome.getList().size(); i++) {
                        if (memberIncome.getMember().getLevel_name().equals(memberIncome.getList().get(i).getLevel_name())) {
                            // E.g. levels A(0), B(10), C(30) with the member at B holding 4
                            // stores: upgrade is 26, the next level is C, and storeTarget is 30.
                            if ((i+1)<memberIncome.getList().size()){
                                int num = memberIncome.getList().get(i+1).getBussinessnum()-memberIncome.getMember().getBussinessnum();
                                upgrade.setText(num+"");
                                storeTarget  = memberIncome.getList().get(i+1).getBussinessnum();
                                next_level.setText("下一等级："+memberIncome.getList().get(i+1).getLevel_name());
                                storeBar.setMax(memberIncome.getList().get(i+1).getBussinessnum());
                                Integer.parseInt(memberIncome.getList().get(i+1).getMoney());
                                // Skips the entry just used as the next level, so it is not
                                // compared against the member's level.
                                i = i + 1;
                            }else {
                                // At the last level the member's own level is the target, so the
                                // shortfall is zero or negative once that many stores are held.
                                int num = memberIncome.getList().get(i).getBussinessnum()-memberIncome.getMember().getBussinessnum();
                                upgrade.setText(num+"");
                                storeTarget = memberIncome.getList().get(i).getBussinessnum();
                                storeBar.setMax(memberIncome.getList().get(i).getBussinessnum());
                                Integer.parseInt(memberIncome.getList().get(i).getMoney());
                            }
                        }
                    }
                    // Overrides any max set in the loop; when storeTarget is 0 the bar has no range.
                    storeBar.setMax(storeTarget);
                    // Progress is the member's own store count against storeTarget.
                    storeBar.setProgress(memberIncome.getMember().getBussinessnum());
                    // Both sides are scaled by 100 so fractional gongxian still moves the bar: 2.5
                    // becomes 250 of 3000 when storeTarget is 30.
                    memberBar.setMax(storeTarget*100);
                    memberBar.setProgress((int) (memberIncome.getMember().getGongxian()*100.0));
                    // Every level is listed, whether or not it matched the member's level.
                    List<Object> memberList = new ArrayList<>();
                    memberList.addAll(memberIncome.getList());
                    memberIncomeList.setData(memberList);
                }else {
                    initReturnBack(base.getMessage());
                }
        }
    }
}
