/*
 * Splash screen that asks for storage, camera and location permissions one at a time before moving
 * on to the next screen. initView records which permissions are held, and grantedPermission
 * requests the first missing one. Each granted result sets its flag and calls grantedPermission
 * again, so the chain reaches onMain only when all three are held, while a denial shows a toast
 * and ends the process. onMain initialises the application and restores any saved user. After a
 * one-second wait on a pool thread it opens MainActivity for a known user, or LoginActivity
 * otherwise.
 */
package licai.com.licai.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.util.LoginManager;
import com.base.util.PermissionManager;
import com.base.util.ThreadPoolProxy;

import crossoverone.statuslib.StatusUtil;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.model.UserInfo;

public class LodingActivity extends BaseActivity {
    /**
     * The flags start from the query in initView and become true only through a granted result.
     */
    private boolean isStorage, isCamera, isLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loding;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//设置状态栏的颜色
        StatusUtil.setSystemStatus(this, true, true);
        isStorage = PermissionManager.query(this, PermissionManager.STORAGE);
        isCamera = PermissionManager.query(this, PermissionManager.CAMERA);
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        grantedPermission();
    }

    /**
     * Request codes 1, 2 and 3 match the three branches of onRequestPermissionsResult; for
     * example, with storage held but camera missing, code 2 is sent and location waits until
     * camera is granted.
     */
    private void grantedPermission() {
        if (!isStorage) {
            PermissionManager.granted(this, PermissionManager.STORAGE, 1);
        } else if (!isCamera) {
            PermissionManager.granted(this, PermissionManager.CAMERA, 2);
        } else if (!isLocation) {
            PermissionManager.granted(this, PermissionManager.LOCATION, 3);

        } else {
            onMain();
        }
    }

    public void onMain() {
        ((LCApplication) getApplication()).init();
        BPConfig.LoginActivity = LoginActivity.class;
        // Only a non-null saved user is copied in, and the cast assumes the saved object is a
        // UserInfo.
        if (LoginManager.getInstance().readUserInfo() != null)
            LCApplication.setUserInfo((UserInfo) LoginManager.getInstance().readUserInfo());
        ThreadPoolProxy.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    if (LCApplication.getUserInfo() != null) {
                        goActivity(MainActivity.class);
                    } else {
                        goActivity(LoginActivity.class);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // finishAnim runs even when the sleep is interrupted, though in that case no next
                // screen is opened.
                finishAnim();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The three request codes are checked independently; an empty grantResults, as when the
        // request is cancelled, matches none of them, so the flag stays false and no further
        // request is made.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**非零表示失败*/
        if (requestCode == 1 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                //0表示成功
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast("必须允许文件夹读写权限才能使用本软件！");
                    finishAnim();
                    System.exit(0);
                    return;
                }
            }
            isStorage = true;
            grantedPermission();
        }

        if (requestCode == 2 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                //0表示成功
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast("必须允许照相机权限才能使用本软件！");
                    finishAnim();
                    System.exit(0);
                    return;
                }
            }
            isCamera = true;
            grantedPermission();
        }

        if (requestCode == 3 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                //0表示成功
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast("必须允许定位权限才能使用本软件！");
                    finishAnim();
                    System.exit(0);
                    return;
                }
            }
            isLocation = true;
            grantedPermission();
        }
    }
}
