package licai.com.licai.activity;

import com.base.config.BPConfig;

import licai.com.licai.LCApplication;

/**
 * The task page ("我的" → 任务): a web page of the backend for the logged-in member.
 */
public class WebActivity extends CommenWebActivity {

    @Override
    protected String getUrl() {
        return BPConfig.BASE_URL + "wap/task.html?key=" + LCApplication.getUserInfo().getKey();
    }
}
