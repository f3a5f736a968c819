package licai.com.licai.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.base.util.ThreadPoolProxy;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

import licai.com.licai.LCApplication;

/**
 * Image sharing to WeChat.
 */
public class ShareUtils {
    private static final int THUMB_SIZE = 150;

    /**
     * Shares the image at imgUrl to WeChat Moments.
     */
    public static void wxShareImgToCircle(Context context, String imgUrl) {
        shareImg(context, imgUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Shares the image at imgUrl to a WeChat chat.
     */
    public static void wxShareImgToSession(Context context, String imgUrl) {
        shareImg(context, imgUrl, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Downloads the image on a worker thread, then sends it with a small JPEG thumbnail. Nothing
     * is sent when the image cannot be had, or (with a toast) when WeChat is not installed.
     */
    private static void shareImg(Context context, final String imgUrl, final int scene) {
        if (!LCApplication.app.getMsgApi().isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        ThreadPoolProxy.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = ImageUtils.getBitmapByUrl(imgUrl);
                if (bmp == null) {
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                msg.thumbData = out.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                LCApplication.app.getMsgApi().sendReq(req);
            }
        });
    }
}
