/*
 * Runs a merchant sign-up form: typed contact and shop fields, a region chosen from a three-level
 * picker built from the bundled province.json asset, a shop category chosen from a list fetched
 * from the server, and six photo slots. The shared int field type records which slot was tapped.
 * The camera or gallery result that arrives later is stored and shown in that slot, either through
 * the PictureSelector callbacks and processImg or through the system intents and onActivityResult.
 * Submitting checks every field in a fixed order before calling API.storeadd. Server replies for
 * both the category list and the submission come back through onCompleteData, keyed by request
 * type.
 */
package licai.com.licai.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.Utils.GetJsonDataUtil;
import licai.com.licai.Utils.GlideEngine;
import licai.com.licai.Utils.JsonBean;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.model.Storetype;
import licai.com.licai.net.API;

import org.json.JSONArray;

public class AddMerchantActivity extends BaseActivity {
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.img_fanmian)
    ImageView imgFanmian;
    @BindView(R.id.img_zhengmian)
    ImageView imgZhengmian;
    @BindView(R.id.img_zhizhao)
    ImageView imgZhizhao;
    @BindView(R.id.shop_img1)
    ImageView shop_img1;
    @BindView(R.id.shop_img2)
    ImageView shop_img2;
    @BindView(R.id.shop_img3)
    ImageView shop_img3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_down)
    TextView tv_down;

    /**
     * zheng and fan hold the image paths for slots 1 and 2, shown in imgZhengmian and imgFanmian.
     * The submit check requires both to be non-empty.
     */
    private String zheng;
    private String fan;
    /**
     * Slot selector from 1 to 6. onViewClicked sets it before the chooser popup opens, and the
     * result callbacks read it when the image arrives, so it must not change in between. The
     * initial 0, or any value outside 1 to 6, makes both processImg and onActivityResult store
     * nothing.
     */
    private int type;
    /**
     * Only gotoCamera assigns this file. The REQUEST_CAPTURE branch of onActivityResult reads it
     * back to learn where the camera wrote the photo.
     */
    private File tempFile;
    /**
     * The same attributes object is written with alpha 0.5 when the popup opens and with 1.0 when
     * it is dismissed, so one instance controls the dimming.
     */
    private WindowManager.LayoutParams params;

    /**
     * Request codes that tell onActivityResult whether the system camera or the system gallery
     * produced the result.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * Permission request codes that onRequestPermissionsResult maps to the gallery (103) or the
     * camera (104).
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * A single popup is reused for all six photo slots. Only the type field tells the slots apart.
     */
    private PopupWindow headPopupWindow;

    /**
     * Built in setAddress and shown when tv_address is tapped.
     */
    OptionsPickerView addressView;
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The category response arrives in onCompleteData under request type whichAPI.storetype and is
        // appended to storetypeItems.
        new API(this, Storetype.getClassType()).storetype();
        // Captured before initHeadPopupWindow because the popup's dismiss listener writes through
        // params. Without this, the listener would hit a null field.
        params = getWindow().getAttributes();
        initHeadPopupWindow();
        // Must run before setAddress. initJsonData replaces provinceItems with a new list, so
        // running setAddress first would hand the picker the old empty list.
        initJsonData();
        setAddress();
        // setStoretype hands the picker the storetypeItems list itself. onCompleteData later fills
        // that list in place with addAll and never replaces it, so the categories go into the list
        // reference the picker was given.
        setStoretype();
    }

    private void initHeadPopupWindow() {
        // Inflated with a null root because the PopupWindow, not a parent view, supplies the
        // layout size (full width, wrap content).
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow1, null);
        TextView btn_camera = headView.findViewById(R.id.btn_camera);
        TextView btn_photo = headView.findViewById(R.id.btn_photo);
        TextView btn_cancel = headView.findViewById(R.id.btn_cancel);
        //获取头像PopupWindow
        headPopupWindow = new PopupWindow(headView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        headPopupWindow.setBackgroundDrawable
                (this.getResources().getDrawable(android.R.color.transparent));
        // Lets a tap outside the popup close it. That path also runs the dismiss listener, so the
        // brightness is restored whichever way the popup closes.
        headPopupWindow.setOutsideTouchable(true);
        // Runs on every dismissal: camera, gallery, cancel or outside tap. The window always
        // returns to full alpha after being dimmed to 0.5 in onViewClicked.
        headPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复窗口亮度
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library camera is launched first and the popup is dismissed afterwards. The
                // result comes back asynchronously through the listener in openCamrea.
                openCamrea();
                headPopupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the camera button, but through the library's gallery picker.
                choosePic();
                headPopupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPopupWindow.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //这是去照相的方法
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
                break;
        }
    }

    /**
     * ACTION_PICK on external image content, wrapped in a chooser. The picked content Uri returns
     * under REQUEST_PICK and is turned into a file path in onActivityResult.
     */
    private void gotoPhoto() {
        Log.d("picker", "*****************打开图库********************");
        //跳转到调用系统图库页面
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(i, "请选择图片"), REQUEST_PICK);
    }

    /**
     * Creates a file named by the current millisecond timestamp plus ".jpg" in the configured
     * cache directory. The system camera writes the full photo there, and the result returns under
     * REQUEST_CAPTURE.
     */
    private void gotoCamera() {
        Log.d("picker", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(checkDirPath(BPConfig.CACHE_IMG_PATH), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority is the package name plus ".fileProvider", so it must match a
            // FileProvider declared with that authority, and the cache directory must be among its
            // paths.
            Uri imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        } else {
            // Before Android 7.0 a plain file Uri can be passed to the camera app directly.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        //回调处理,根据requestCode判断图片来源
        startActivityForResult(intent, REQUEST_CAPTURE);
    }
    /**
     * Returns "" for a null or empty path. Otherwise it creates any missing directories and
     * returns the same path unchanged. The mkdirs result is not checked, so the path comes back
     * even if creation failed.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
    /**
     * The library opens the camera for images, saves as .jpg and compresses the result. The
     * success callback passes the current type to processImg, and cancelling leaves the slot as it
     * was.
     */
    private void openCamrea() {
        PictureSelector.create(AddMerchantActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageFormat(".jpg")
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // getCompressPath is read because isCompress(true) was set. Only the first
                        // item is used, and a camera capture yields one.
                        processImg(type, result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    /**
     * maxSelectNum(1) limits the selection to one image, so index 0 in the callback is the whole
     * selection.
     */
    private void choosePic() {
        PictureSelector.create(AddMerchantActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .imageFormat(".jpg")
                .isCompress(true).maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same hand-off as the camera callback: the compressed path and the slot
                        // number read at callback time.
                        processImg(type, result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });


    }

    //按类型保存图片路径并显示到对应位置
    private void processImg(int type, String path) {
        // The type parameter shadows the field. Slots map 1→zheng/imgZhengmian, 2→fan/imgFanmian,
        // 3→zhizhao/imgZhizhao, 4→shop1/shop_img1, 5→shop2/shop_img2, 6→shop3/shop_img3. For
        // example, type 5 with path "/a/b.jpg" sets shop2 and loads that file into shop_img2.
        ImageView img = null;
        if (type == 1) {
            this.zheng = path;
            img = imgZhengmian;
        } else if (type == 2) {
            this.fan = path;
            img = imgFanmian;
        } else if (type == 3) {
            this.zhizhao = path;
            img = imgZhizhao;
        } else if (type == 4) {
            this.shop1 = path;
            img = shop_img1;
        } else if (type == 5) {
            this.shop2 = path;
            img = shop_img2;
        } else if (type == 6) {
            this.shop3 = path;
            img = shop_img3;
        }
        // img stays null for any type outside 1 to 6, so nothing is loaded and no field changes.
        if (img != null) {
            // Glide decodes and scales the file off the main thread. The onActivityResult path
            // instead decodes the full-size bitmap with BitmapFactory.
            Glide.with(this).load(path).into(img);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    //根据返回码区分图片结果
                    String filePath = getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));
                    Bitmap bitmap;
                    if (type == 1) {
                        zheng = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        imgZhengmian.setImageBitmap(bitmap);
                    } else if (type == 2) {
                        fan = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        imgFanmian.setImageBitmap(bitmap);
                    } else if (type == 3) {
                        zhizhao = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        imgZhizhao.setImageBitmap(bitmap);
                    } else if (type == 4) {
                        shop1 = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        shop_img1.setImageBitmap(bitmap);
                    } else if (type == 5) {
                        shop2 = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        shop_img2.setImageBitmap(bitmap);
                    } else if (type == 6) {
                        shop3 = filePath;
                        bitmap = BitmapFactory.decodeFile(filePath);
                        shop_img3.setImageBitmap(bitmap);
                    }
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content Uri. It is resolved to a file path through the
                    // MediaStore DATA column below.
                    Uri uri = data.getData();
                    String realPath = getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitmap;
                    if (type == 1) {
                        zheng = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        imgZhengmian.setImageBitmap(bitmap);
                    } else if (type == 2) {
                        fan = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        imgFanmian.setImageBitmap(bitmap);
                    } else if (type == 3) {
                        zhizhao = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        imgZhizhao.setImageBitmap(bitmap);
                    }
                    else if (type == 4) {
                        shop1 = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        shop_img1.setImageBitmap(bitmap);
                    } else if (type == 5) {
                        shop2 = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        shop_img2.setImageBitmap(bitmap);
                    } else if (type == 6) {
                        shop3 = realPath;
                        bitmap = BitmapFactory.decodeFile(realPath);
                        shop_img3.setImageBitmap(bitmap);
                    }
                }
                break;
        }
    }

    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }

        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                // When the query finds no row, or the DATA column is absent (index -1), data stays
                // null and the method returns null.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was read, so the cursor is released on every
                // content-scheme path.
                cursor.close();
            }
        }
        return data;
    }

    OptionsPickerView storetypeView;
    /**
     * Picking an entry stores that Storetype's getSc_id in scId and its text in tvFenlei.
     * Submission checks tvFenlei's text, but it sends scId.
     */
    private void setStoretype() {
        storetypeView =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        String tx = storetypeItems.get(options1).getPickerViewText();
                        scId = storetypeItems.get(options1).getSc_id();
                        tvFenlei.setText(tx);
                    }
                })//监听
                        .setTitleText("请选择")//标题
                        .setSubCalSize(16)//确定和取消文字大小
                        .setTitleSize(16)//标题文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(1)//默认选中项
                        .setTitleColor(R.color.colorDefaultBlack)
                        .setSubmitColor(R.color.colorDefaultBlack)
                        .setCancelColor(R.color.colorDefaultBlack)
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBackgroundId(0)//设置外部遮罩颜色
                        .setContentTextSize(26)//滚轮文字大小
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
        // Single-level picker over the shared storetypeItems list, which starts empty until the
        // category reply arrives.
        storetypeView.setPicker(storetypeItems);//一级选择器

    }

    /**
     * The three lists must stay parallel. For example, province 0, city 1, area 2 reads
     * provinceItems[0] text, cityItems[0][1] and areaItems[0][1][2], joined as
     * "province-city-area". A city whose area list holds only the "" placeholder yields text
     * ending in "-".
     */
    private void setAddress() {
        addressView =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String address = provinceItems.get(options1).getPickerViewText()
                                + "-" +
                                cityItems.get(options1).get(option2)
                                + "-" +
                                areaItems.get(options1).get(option2).get(options3);
                        // This text is the address1 value that the submit check requires and
                        // sends.
                        tvAddress.setText(address);
                    }
                })
                        .setTitleText("城市选择")
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setTitleColor(R.color.colorDefaultBlack)
                        .setCancelColor(R.color.colorDefaultBlack)
                        .setSubmitColor(R.color.colorDefaultRed)
                        .setTextColorCenter(Color.LTGRAY)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setBackgroundId(0) //设置外部遮罩颜色
                        .build();
        // Called after initJsonData, so all three lists are the filled ones and index-aligned per
        // province and city.
        addressView.setPicker(provinceItems, cityItems, areaItems);//三级选择器
    }

    /**
     * Reassigned by initJsonData to the parsed list. The other three lists here are filled in
     * place.
     */
    private ArrayList<JsonBean> provinceItems = new ArrayList<>();
    /**
     * Appended to by onCompleteData. A repeated storetype reply would add the categories a second
     * time.
     */
    private ArrayList<Storetype> storetypeItems = new ArrayList<>();
    /**
     * Indexed [province][city] and holds city names.
     */
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    /**
     * Indexed [province][city][area]. Every city entry holds at least one string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
    /**
     * Keeps its int default 0 until a category is picked in setStoretype.
     */
    private int scId;
    /**
     * Image paths for slots 3 to 6. Submission requires all four to be non-empty.
     */
    private String zhizhao;
    private String shop1;
    private String shop2;
    private String shop3;

    /**
     * Builds cityItems and areaItems with one entry per province, in the same order as
     * provinceItems. Within each province, the city list and the list of area lists have equal
     * length.
     */
    private void initJsonData() {//解析数据

        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData returns an empty list when the asset text is not a JSON array. In that case
        // the loop below adds nothing and all three picker lists stay empty.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        provinceItems = jsonBean;

        // One city list and one list of area lists are appended per province, in province order.
        // This keeps index i aligned across provinceItems, cityItems and areaItems.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a city whose area is null or empty gets [""]. The third wheel
                    // then shows one blank entry and the joined address ends in "-".
                    City_AreaList.add("");
                } else {

                    // Copies the area names into a new list, so later edits to the picker lists do
                    // not touch the parsed JsonBean objects.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                // Added once per city, in the same order as the city names, so cityItems[i][c] and
                // areaItems[i][c] describe the same city.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }


    }

    /**
     * Each array element is turned back into a JSON string and mapped to JsonBean by Gson. Any
     * exception stops the loop and returns what was parsed so far. For example, if element 2 is
     * not an object, optJSONObject returns null, the toString call throws, and only elements 0 and
     * 1 are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @OnClick({R.id.img_bank_AddMerchantActivity, R.id.img_zhengmian, R.id.img_zhizhao, R.id.tv_address, R.id.img_fanmian,
            R.id.tv_tijiao, R.id.tv_down,R.id.tv_fenlei,R.id.shop_img1,R.id.shop_img2,R.id.shop_img3
    })
    public void onViewClicked(View view) {
        // Image taps share one pattern: set the slot number, open the chooser popup at the bottom
        // of the window and dim the window to alpha 0.5. The popup's dismiss listener undoes the
        // dimming.
        switch (view.getId()) {
            case R.id.img_bank_AddMerchantActivity:
                onBackKey();
                break;
            case R.id.img_zhengmian:
                // Slot 1. The following cases use slots 2 through 6 in the same way.
                type = 1;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.img_fanmian:
                type = 2;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.img_zhizhao:
                type = 3;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.shop_img1:
                type = 4;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.shop_img2:
                type = 5;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.shop_img3:
                type = 6;
                headPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.tv_down:
                // Decodes a bundled drawable and hands it to savePhotoToGallery. If decoding
                // yields null, nothing happens and no toast is shown.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iocn_ccc);
                if (bitmap != null) {
                    savePhotoToGallery(this, bitmap);

                }
                break;
            case R.id.tv_address:
                addressView.show();
                break;
            case R.id.tv_fenlei:
                storetypeView.show();
                break;
            case R.id.tv_tijiao:
                // Each value is checked for both null and "", so either empty result from
                // Tool.getTextViewContent is treated as missing.
                String name = Tool.getTextViewContent(etName);
                String phone = Tool.getTextViewContent(etPhone);
                String shopName = Tool.getTextViewContent(etShopName);
                String address1 = Tool.getTextViewContent(tvAddress);//省
                String address2 = Tool.getTextViewContent(etAddress);//详情地址
                String fenlei = Tool.getTextViewContent(tvFenlei);//入住
                // The checks run in a fixed order, and only the first failure is reported. For
                // example, with a name entered but the phone empty, only the phone prompt shows,
                // even if the photos are also missing.
                if (name == null || name.equals("")) {
                    initReturnBack("请输入姓名");
                } else if (phone == null || phone.equals("")) {
                    initReturnBack("请输入手机号");
                } else if (shopName == null || shopName.equals("")) {
                    initReturnBack("请输入店铺名称");
                } else if (address1 == null || address1.equals("")) {
                    initReturnBack("请选择地址");
                } else if (address2 == null || address2.equals("")) {
                    initReturnBack("请输入详细地址");
                } else if (fenlei == null || fenlei.equals("")) {
                    initReturnBack("请输入选择入住分类");
                } else if (zheng == null || zheng.equals("")) {
                    initReturnBack("请上传身份证正面照片");
                } else if (fan == null || fan.equals("")) {
                    initReturnBack("请上传身份证反面照片");
                } else if (zhizhao == null || zhizhao.equals("")) {
                    initReturnBack("请上传营业执照照片");
                }else if (TextUtils.isEmpty(shop1) || TextUtils.isEmpty(shop2) || TextUtils.isEmpty(shop3)) {
                    initReturnBack("请上传三张店铺及门头照片");
                }  else {
                    // The loading dialog is shown only once every check has passed.
                    loadingDialog.show();
                    // scId is sent as text, so 12 becomes "12". The loading dialog shown above
                    // is closed in onCompleteData under request type whichAPI.storeadd.
                    new API(this, Base.getClassType()).storeadd
                            (name, phone, scId+"", shopName, "114.504156", "38.050375", address1, address2, zheng, fan,zhizhao,shop1,shop2,shop3);//提交信息
                }
                break;
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into a directory under external storage,
     * registers it with MediaStore, sends a media-scan broadcast and then shows a toast. Each step
     * runs even if an earlier one threw, because the exceptions are only printed.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, which is enough here because the parent
            // is the external storage root.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //把文件插入到系统图库
        try {
            // Registers the file written above with MediaStore. A FileNotFoundException is
            // printed, and the broadcast and toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));

        Toast.makeText(this, "承诺函下载完成,请到相册查看", Toast.LENGTH_SHORT).show();

    }

    /**
     * Checks for null on the calling thread, then inserts the bitmap into MediaStore on a new
     * thread so the main thread does not block. Both outcomes post their toast back to the UI
     * thread.
     */
    public void savePhotoToGallery(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + "png";
        //非空判断
        if (bitmap == null) {
            Toast.makeText(this, "未获取到图片", Toast.LENGTH_SHORT).show();
            return;
        }

        //异步保存图片到图集  防止出现ANR
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // context must be an Activity for the runOnUiThread casts. The only caller
                    // shown passes this activity.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, "测试 图集");
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AddMerchantActivity.this, "图片保存至相册", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AddMerchantActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Logged after the failure toast is queued. The exception is not rethrown, so
                    // the thread simply ends.
                    LogUtils.e("图片保存异常：", e);
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource that the activity's views are bound to.
        return R.layout.activity_add_merchant;
    }

    /**
     * The response code is compared as the string "200". Request type whichAPI.storetype appends categories,
     * and whichAPI.storeadd is the submit result. For whichAPI.storeadd the loading dialog is closed before checking the
     * code, so it closes on both success and failure.
     */
    @Override
    public void onCompleteData(Base basemodel, int requestType) {
        // The base class handles the reply first. Only the two request types below are handled
        // here, and any other type falls through the switch untouched.
        super.onCompleteData(basemodel, requestType);
        switch (requestType) {
            case API.whichAPI.storetype://店铺分类
                if (basemodel.getCode().equals("200")) {
                    List<Storetype> list = basemodel.getListData();
                    // Appends to the list the category picker already holds, so the picker can
                    // show the categories without being rebuilt.
                    storetypeItems.addAll(list);
                } else {
                    initReturnBack(basemodel.getMessage());
                }

                break;
            case API.whichAPI.storeadd://提交商户
                closeLoadingDialog();
                if (basemodel.getCode().equals("200")) {

                    showToast("提交成功");
                    // Runs only after a "200" reply, following the success toast. A failure keeps
                    // the form open with the server's message.
                    finishAnim();
                } else {
                    initReturnBack(basemodel.getMessage());
                }
                break;
        }
    }
}
