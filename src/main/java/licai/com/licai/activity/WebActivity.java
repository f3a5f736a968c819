package licai.com.licai.activity;

import com.base.config.BPConfig;

import java.net.URI;

import licai.com.licai.LCApplication;

/**
 * The task page ("我的" → 任务): the site's member wap page (beside wap/tmpl/member/document.html,
 * the user agreement) on the backend's host, for the logged-in member.
 */
public class WebActivity extends CommenWebActivity {

    @Override
    protected String getUrl() {
        return URI.create(BPConfig.BASE_URL).resolve("/wap/tmpl/member/task.html") + "?key="
                + LCApplication.getUserInfo().getKey();
    }
}
