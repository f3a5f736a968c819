/*
 * Drives API calls through one shared listener that records each reply in replies and each failing
 * call's API id in errors; answer waits for either and fails if an error came. The tests check
 * which model type a reply's result or list holds. They also check that a refusal still reaches
 * onCompleteData while a connection failure reaches only onError, that null and empty form values
 * are sent, and that setRefreshing(true) fires onRefresh.
 */
package com.base;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.AppTest;
import licai.com.licai.model.Bank;
import licai.com.licai.model.UserInfo;
import licai.com.licai.net.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The base library against the backend stand-in: the envelope parsed into the model types, codes
 * and transport failures reaching the right callback, form fields, the list's refresh.
 */
public class FrameworkTest extends AppTest {
    private final List<Base> replies = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final SNRequestDataListener listener = new SNRequestDataListener() {
        @Override
        public void onCompleteData(Base base, int whichAPI) {
            replies.add(base);
        }

        @Override
        public void onError(Exception e, int whichAPI) {
            errors.add(whichAPI);
        }
    };

    /**
     * Takes the oldest reply, so a test awaiting each call before the next reads them in order.
     */
    private Base answer() {
        waitUntil(() -> !replies.isEmpty() || !errors.isEmpty());
        assertTrue("onError: " + errors, errors.isEmpty());
        return replies.remove(0);
    }

    @Test
    public void envelopeIsParsedIntoTheModelTypes() {
        new API(listener, UserInfo.getClassType()).login(PHONE, "123456", "android");
        UserInfo user = (UserInfo) answer().getResult();
        assertEquals(backend.member(PHONE).get("key").getAsString(), user.getKey());
        // Makes the parsed user current so the requests below can send its key.
        licai.com.licai.LCApplication.setUserInfo(user);

        new API(listener, Bank.getClassType()).banklist();
        Base banks = answer();
        // A list reply leaves getResult null and fills getListData with Bank items instead.
        assertNull(banks.getResult());
        assertTrue(banks.getListData().get(0) instanceof Bank);
        assertEquals("200", banks.getCode());

        new API(listener, Base.getClassType()).zfbPay("88000000000000000001");
        // With Base's own type the result stays untyped: a String for the pay call, a fastjson
        // JSONObject for member info.
        assertTrue(answer().getResult() instanceof String);

        new API(listener, Base.getClassType()).memberinfo();
        assertTrue(answer().getResult() instanceof JSONObject);
    }

    @Test
    public void refusalReachesOnCompleteDataWithItsCode() {
        new API(listener, UserInfo.getClassType()).login(PHONE, "wrong", "android");
        Base reply = answer();
        assertTrue(!"200".equals(reply.getCode()));
        assertTrue(reply.getMessage().length() > 0);
        assertEquals(0, reply.getListData().size());
    }

    @Test
    public void transportFailureReachesOnErrorOnly() {
        // A port with nothing listening, so the request fails to connect and no reply exists.
        BPConfig.BASE_URL = "http://127.0.0.1:1/mobile/";
        new API(listener, UserInfo.getClassType()).login(PHONE, "123456", "android");
        waitUntil(() -> !errors.isEmpty());
        // The error carries the id of the API that failed.
        assertEquals(Integer.valueOf(API.whichAPI.login), errors.get(0));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void nullValuesAndEmptyFilePathsAreSent() {
        logIn(PHONE);
        // The board id is null and every picture path empty: a plain form, nothing skipped but files.
        new API(listener, Base.getClassType()).addPlacard("新帖内容", "", "", null, "", null);
        assertEquals("200", answer().getCode());
        assertTrue(backend.state().toString().contains("新帖内容"));
    }

    @Test
    public void setRefreshingTrueLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshRecyclerView list = new RefreshRecyclerView(activity, null);
        int[] loads = new int[1];
        list.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loads[0]++;
            }

            @Override
            public void onLoadMore() {
            }
        });
        list.setRefreshing(true);
        assertEquals(1, loads[0]);
    }
}
