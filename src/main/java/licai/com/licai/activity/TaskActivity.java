/*
 * Task center: lists three tasks from the server, runs a task when it is tapped, and signs the
 * user in when the phone is shaken. Resuming starts a refresh, onRefresh requests the task list,
 * and onCompleteData turns the reply into fixed rows; taps share an image or open another screen,
 * and each share is reported back. isShaking is set on a shake and cleared by the sign reply or
 * error, so further shakes send nothing until then. Replies and errors are handled in
 * onCompleteData and onError, keyed by whichAPI.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.SensorManagerHelper;
import licai.com.licai.Utils.ShareUtils;
import licai.com.licai.adapter.TaskCenterAdapter;
import licai.com.licai.model.Task;
import licai.com.licai.model.TaskInfo;
import licai.com.licai.net.API;

public class TaskActivity extends BaseActivity implements SensorManagerHelper.OnShakeListener {

    @BindView(R.id.rc_view)
    RefreshRecyclerView rcView;
    /**
     * Rows shown by the adapter; setTaskList refills this same list, so the adapter keeps seeing
     * it.
     */
    private List<Task> mtaskList;
    private TaskCenterAdapter taskAdapter;
    /**
     * True from a shake until the sign request replies or fails.
     */
    private boolean isShaking = false;
    private SensorManagerHelper sensorHelper;
    /**
     * Image used by the share tasks; null until the first task-list reply.
     */
    String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        mtaskList = new ArrayList<>();
        taskAdapter = new TaskCenterAdapter(mtaskList);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mtaskList directly, so it must be the list the adapter shows.
                if (mtaskList == null || mtaskList.size() == 0) {
                    return;
                }
                Task task = mtaskList.get(position);
                if (task == null) {
                    return;
                }
                int taskCode = task.getTaskCode();
                // setTaskList builds codes 2, 4 and 5. Code 2 reports share kind 2 and code 3
                // reports kind 1; any other code does nothing.
                switch (taskCode) {
                    case 2:   //分享到朋友圈
                        ShareUtils.wxShareImgToCircle(TaskActivity.this, imgUrl);
                        share(2);
                        break;
                    case 3:   //分享给微信好友
                        ShareUtils.wxShareImgToSession(TaskActivity.this, imgUrl);
                        share(1);
                        break;
                    case 4:   //推荐商户入驻
                        goActivity(ShareActivity.class);
                        break;
                    case 5:  //兑换升级卷轴
                        goActivity(ExchangeReelActivity.class);
                        break;
                }

            }
        });
        rcView.setAdapter(taskAdapter);
        rcView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shakes reach onShake; the helper is stopped in onDestroy.
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(this);
    }

    private void share(int sharekind) {
        new API(TaskActivity.this, Base.getClassType()).shareOk(sharekind);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the indicator runs onRefresh, so each resume asks for the task list again.
        rcView.setRefreshing(true);
    }

    //获取数据
    private void getData() {
        new API(TaskActivity.this, TaskInfo.getClassType()).taskList();
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finishAnim();
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // Dismissed for every reply, including list replies for which onShake never showed it.
        loadingDialog.dismiss();
        switch (whichAPI) {
            case API.whichAPI.API_SHARE_OK:     //分享成功状态
                if (!base.getCode().equals("200")) {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.TASK_LIST:  //获取任务列表
                rcView.setRefreshing(false);
                TaskInfo resultTasks = (TaskInfo) base.getResult();
                // A null result returns before the code check, so the rows keep their old
                // contents.
                if (resultTasks == null) {
                    return;
                }
                if (base.getCode().equals("200")) {
                    setTaskList(resultTasks);
                }
                break;
            case API.whichAPI.API_SIGN:  //摇一摇签到
                isShaking = false;
                if (base != null) {
                    if (base.getCode().equals("200")) {
                        initReturnBack(base.getMessage());
                    } else {
                        // On failure the message is skipped while dialogVersion is showing.
                        if (dialogVersion != null && dialogVersion.isShowing()) {
                            return;
                        }
                        initReturnBack(base.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Exception e, int whichAPI) {
        super.onError(e, whichAPI);
        // isShaking is cleared here too, so a failed sign does not block later shakes.
        switch (whichAPI) {
            case API.whichAPI.API_SIGN:  //摇一摇

                isShaking = false;

                break;
            case API.whichAPI.API_SHARE_OK:
                showToast("分享失败请重试");
                break;
            case API.whichAPI.TASK_LIST:
                rcView.setRefreshing(false);
                break;
        }
    }

    /**
     * Builds exactly three rows in a fixed order, with counts from share_circle and recommend_shop
     * and "0" for the exchange. The shared list is cleared and refilled before
     * notifyDataSetChanged so adapter positions match the new rows.
     */
    private void setTaskList(TaskInfo taskInfo) {
        Task taskShare, recommedShop, exchangeReel;
        taskShare = new Task("分享到朋友圈", taskInfo.getShare_circle(), false, 2);
        recommedShop = new Task("推荐商户入驻", taskInfo.getRecommend_shop(), false, 4);
        exchangeReel = new Task("兑换升级卷轴", "0", false, 5);

        mtaskList.clear();
        mtaskList.add(taskShare);
        mtaskList.add(recommedShop);
        mtaskList.add(exchangeReel);
        taskAdapter.notifyDataSetChanged();
        imgUrl = taskInfo.getImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops shake detection so onShake no longer runs after destroy.
        sensorHelper.stop();
        sensorHelper = null;
    }

    @Override
    public void onShake() {
        // Ignores shakes while a sign request is outstanding; for example, three quick shakes send
        // one request.
        if (isShaking) {
            return;
        }
        isShaking = true;
        loadingDialog.show();
        new API(TaskActivity.this, Base.getClassType()).sign();
    }
}
