/*
 * Hosts a four-tab screen and an in-app update flow. Tab taps recolor the bottom bar through
 * setNavigationChange and swap fragments through changeFgt, which hides the previous fragment and
 * adds each fragment only once, so tabs keep their state. At startup initView registers a
 * broadcast receiver, then checkUpdate asks the server for its version; if that differs from the
 * installed one, a dialog can start an APK download through DownloadHelper. Progress comes back as
 * broadcasts carrying a FileInfo, which drive the percent text and bar, and on completion the APK
 * is passed to the installer.
 */
package licai.com.licai.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import licai.com.licai.R;
import licai.com.licai.Utils.ViewUtil;
import licai.com.licai.down.DownloadHelper;
import licai.com.licai.down.FileInfo;
import licai.com.licai.fragment.HomeFragment;
import licai.com.licai.fragment.MyFragment;
import licai.com.licai.fragment.SchoolFragment;
import licai.com.licai.fragment.ShareFragment;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.img_home_mainActivity)
    ImageView imgHome;
    @BindView(R.id.tv_home_mainActivity)
    TextView tvHome;
    @BindView(R.id.img_school_mainActivity)
    ImageView imgSchool;
    @BindView(R.id.tv_school_mainActivity)
    TextView tvSchool;
    @BindView(R.id.img_share_mainActivity)
    ImageView imgShare;
    @BindView(R.id.tv_share_mainActivity)
    TextView tvShare;
    @BindView(R.id.img_my_mainActivity)
    ImageView imgMy;
    @BindView(R.id.tv_my_mainActivity)
    TextView tvMy;

    Context context;

    HomeFragment homeFragment;
    ShareFragment shareFragment;
    MyFragment myFragment;
    SchoolFragment schoolFragment;

    /**
     * Download overlay: made visible when the user accepts the update dialog and hidden again when
     * the download completes.
     */
    RelativeLayout line_dowm;
    TextView te_banben;


    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always toasts.
     */
    long time = 0;

    @Override
    protected void onBackKey() {
        long now = System.currentTimeMillis();
        // Exits only on a second press within 2000 ms, e.g. presses at 10000 and 11500 differ by
        // 1500, so the app closes.
        if (now - time > 2000) {
            showToast("再按一次退出程序");
            time = now;
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Indexes 0 to 3 match the home, school, share and my tabs in onViewClicked; prePosition -1
     * means no fragment has been shown yet.
     */
    private Fragment[] fgtArr;
    private int prePosition = -1;
    /**
     * Overwritten in checkUpdate with the installed versionName before it is sent to the server.
     */
    String verName="1.0.5";
    String downloadUrl="";
    String updateversionName="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        // Runs first so the progress receiver is registered before any download can be started.
        initData();
        LinearLayout ll_down=findViewById(R.id.ll_down);
        ll_down.setOnClickListener(this);
        firstBtn=findViewById(R.id.firstBtn);
        tv_percent=findViewById(R.id.tv_percent);
        firstProgressBar=findViewById(R.id.firstProgressBar);
        te_banben=findViewById(R.id.te_banben);
        line_dowm=findViewById(R.id.line_dowm);
        // Setting a listener, even an empty one, makes the overlay clickable, so taps on it are
        // consumed instead of reaching views underneath.
        line_dowm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The request is asynchronous; its response may arrive after the fragments below are set
        // up.
        checkUpdate();
        context = this;
        fgtArr = new Fragment[4];
        homeFragment = new HomeFragment();
        shareFragment = new ShareFragment();
        myFragment = new MyFragment();
        schoolFragment = new SchoolFragment();
        fgtArr[0] = homeFragment;
        fgtArr[1] = schoolFragment;
        fgtArr[2] = shareFragment;
        fgtArr[3] = myFragment;
        changeFgt(0);


    }

    public void changeFgt(int position) {
        // Re-selecting the current tab is a no-op, so no empty transaction is committed.
        if (position == prePosition) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (prePosition != -1) {
            fragmentTransaction.hide(fgtArr[prePosition]);
        }
        // Fragments are added once and afterwards only shown or hidden, so each keeps its views
        // and state across tab switches.
        if (fgtArr[position].isAdded()) {
            fragmentTransaction.show(fgtArr[position]);
        } else {
            fragmentTransaction.add(R.id.main_layout, fgtArr[position]).show(fgtArr[position]);
        }
        fragmentTransaction.commit();
        // Recorded only after commit so the next call hides this fragment.
        prePosition = position;
    }

    /**
     * Resets all four tabs to their unselected icon and color; setNavigationChange then highlights
     * only the chosen one.
     */
    private void setView() {
        tvHome.setTextColor(ContextCompat.getColor(context, R.color.hometextcolor));
        tvShare.setTextColor(ContextCompat.getColor(context, R.color.hometextcolor));
        tvMy.setTextColor(ContextCompat.getColor(context, R.color.hometextcolor));
        tvSchool.setTextColor(ContextCompat.getColor(context, R.color.hometextcolor));
        imgHome.setImageResource(R.mipmap.home_unselected);
        imgShare.setImageResource(R.mipmap.share_unselected);
        imgMy.setImageResource(R.mipmap.my_unselected);
        imgSchool.setImageResource(R.mipmap.school_unselected);

    }

    public void setNavigationChange(ImageView imageView, int resImage, TextView textView, int color) {
        setView();
        imageView.setImageResource(resImage);
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    @OnClick({R.id.linear_home_mainActivity, R.id.linear_school_mainActivity, R.id.linear_share_mainActivity, R.id.linear_my_mainActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_home_mainActivity:
                setNavigationChange(imgHome, R.mipmap.home, tvHome, R.color.appThemeColor);
                changeFgt(0);
                break;
            case R.id.linear_school_mainActivity:
                setNavigationChange(imgSchool, R.mipmap.school, tvSchool, R.color.appThemeColor);
                changeFgt(1);
                break;
            case R.id.linear_share_mainActivity:
                setNavigationChange(imgShare, R.mipmap.share, tvShare, R.color.appThemeColor);
                changeFgt(2);
                break;
            case R.id.linear_my_mainActivity:
                setNavigationChange(imgMy, R.mipmap.my, tvMy, R.color.appThemeColor);
                changeFgt(3);
                break;
        }
    }
    /**
     * Highlights and shows the home tab; onNewIntent uses it so a new intent delivered to this
     * running instance always lands on home.
     */
    public void changetFgtToHome(){
        setNavigationChange(imgHome, R.mipmap.home, tvHome, R.color.appThemeColor);
        changeFgt(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        changetFgtToHome();

    }

    public  void checkUpdate(){
        verName=getVerName(getApplicationContext());
        //获取项目版本
    OkHttpUtils.get().url(BPConfig.BASE_URL + "api/checkUpdate").
            addParams("version",verName).build().execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }
        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");//获得返回参数
                // Only a response code of "400" is treated as carrying update data; any other
                // code, or a network error, leaves the screen unchanged.
                if ("400".equals(code)) {
                    JSONObject data=jsonObject.getJSONObject("data");//获得data内容

                    // An empty url or version keeps the value already held in the field.
                    if (!"".equals(data.getString("url"))){
                        downloadUrl=data.getString("url");
                    }
                    if (!"".equals(data.getString("version"))){
                        updateversionName=data.getString("version");
                    }
                    // Any difference triggers the prompt, e.g. installed "1.0.5" against server
                    // "1.0.6".
                    if (!verName.equals(updateversionName)){
                        te_banben.setText("发现新版本"+updateversionName);
                        //这一步是用来实现6.0权限
                        verifyStoragePermissions(MainActivity.this);
                        // The positive button starts the download and shows the progress overlay;
                        // the negative button closes this activity.
                        ViewUtil.alert("检测到新版本，是否下载？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mDownloadHelper = DownloadHelper.getInstance();
                                // The APK is saved as name plus ".apk" in the public Downloads
                                // folder, under downloadAction so its progress broadcasts match
                                // the receiver.
                                onFirstApkClick(firstBtn, downloadUrl, new File(getDir(), name+".apk"), downloadAction);
                                line_dowm.setVisibility(View.VISIBLE);

                            }
                        } , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog , int which) {
                                dialog.dismiss();
                                MainActivity.this.finish();

                            }
                        } , MainActivity.this);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    });
}
    /**
     * Request code passed to requestPermissions for the storage permissions below.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    // 返回应用的 versionName，取不到时返回空串
    public static String getVerName(Context context){
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
    //6.0动态权限
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Both read and write are requested together, but only when write is not yet granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    String name="七月1";
    /**
     * Used both as the download task's action and as the receiver's filter action, so progress
     * broadcasts for this task reach this screen.
     */
    String downloadAction="123";
    /**
     * Labels that onFirstApkClick reads and toggles on the download button to decide between
     * starting and pausing.
     */
    private static final String START = "开始";
    private static final String PAUST = "暂停";
    private TextView firstBtn, tv_percent;
    private ProgressBar firstProgressBar;
    private File dir;
    DownloadHelper mDownloadHelper;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_down:
                // Same call as the dialog's positive button, so each tap on this area alternates
                // between starting and pausing the task.
                mDownloadHelper = DownloadHelper.getInstance();
                onFirstApkClick(firstBtn, downloadUrl, new File(getDir(), name+".apk"), downloadAction);
                break;

        }
    }

    private void initData() {
        //在sd卡中创建一个文件夹，用来存放APK
        firstFile = new File(getDir(),name);
        //通过广播接收进度条的时时变化
        mDownloadHelper = DownloadHelper.getInstance();
        //通过action去分辩是那个进度条变化了
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(downloadAction);
        // Flag lets onDestroy unregister only a receiver that was actually registered.
        isregisreceiver=true;
        registerReceiver(receiver, intentfilter);
    }

    private File firstFile;
    boolean isregisreceiver=false;

    @Override
    protected void onDestroy() {
        if (isregisreceiver) {
            unregisterReceiver(receiver);
            isregisreceiver=false;
        }
        super.onDestroy();
    }


    private File getDir() {
        // Reuses the cached folder and rebuilds it only when it is unset or was deleted.
        if (dir == null || !dir.exists()) {
            dir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                    + File.separator);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    private void onFirstApkClick(TextView textView, String url, File file, String action) {
        // Text equal to START starts the task and flips the label to PAUST; any other text pauses
        // it and flips back.
        if (TextUtils.equals(textView.getText().toString().trim(), START)) {
            mDownloadHelper.addTask(url, file, action).submit(this);
            textView.setText(PAUST);
        } else {
            mDownloadHelper.pauseTask(url, file, action).submit(this);
            textView.setText(START);
        }
    }

    private void updateTextview(TextView tv_percent, ProgressBar pb, FileInfo info, String name, String action, TextView btn) {
        // Fraction downloaded, e.g. 512 of 2048 bytes gives 0.25 and a percent of 25.
        double fraction = info.getDownloadLocation() * 1.0 / info.getSize();
        int percent = (int) ((float) fraction * 100);

        tv_percent.setText("下载中"
                + "(" + percent + "%)");
        pb.setProgress(percent);

        // 46 为下载完成状态
        if (info.getDownloadStatus() == FileInfo.STATUS_COMPLETE) {
            btn.setText("下载完成");
            line_dowm.setVisibility(View.GONE);

            btn.setBackgroundColor(0xffff5c0d);
            File file = new File(info.getFilePath());
            // Hands the finished APK to ViewUtil.installAPK.
            openFile(file);

        }

    }

    private void openFile(File file) {
        ViewUtil.installAPK(file, this, this);

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can update views
     * directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(downloadAction)) {
                // Reads the progress snapshot stored under the key "sample_download_extra".
                FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("sample_download_extra");
                updateTextview(tv_percent, firstProgressBar, fileInfo, name, "", firstBtn);
            }
        }
    };
}
