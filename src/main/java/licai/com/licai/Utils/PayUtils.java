package licai.com.licai.Utils;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.base.util.ThreadPoolProxy;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import licai.com.licai.LCApplication;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.WxPayBean;

/**
 * Alipay and WeChat payment.
 */
public class PayUtils {

    /**
     * Remembers the order being paid; PaySuccessActivity reads "order_type" and "pay_sn" back.
     */
    public static void saveOrderInfo(Context context, String type, String paySn) {
        SPUtils.saveStringData(context, "order_type", type);
        SPUtils.saveStringData(context, "pay_sn", paySn);
    }

    /**
     * Runs the Alipay payment on a worker thread and reports the result on the main thread.
     */
    public static void alipay(final Activity activity, final String orderInfo, final PayListener listener) {
        ThreadPoolProxy.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceiveAlipayRes(new PayResult(result));
                    }
                });
            }
        });
    }

    /**
     * Hands the signed order to the WeChat app; WeChat reports the result to its own callback.
     */
    public static void wxpay(WxPayBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackage();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        LCApplication.app.getMsgApi().sendReq(req);
    }

    public interface PayListener {
        void onReceiveAlipayRes(PayResult payResult);
    }
}
