/*
 * Shows a refreshable list of board entries under an image carousel. initView wires an adapter
 * that binds each Bankuai item (icon through Glide, name, count) and opens LeaveMessageActivity
 * with the item's id when tapped. Its refresh listener issues a request through API;
 * onCompleteData then stops the spinner and fills the list when the code is "200", or shows the
 * server message otherwise. Separately, inithttpLunbo fetches image URLs over OkHttp into the
 * shared imageUrls list, and initViewString hands them to the ConvenientBanner, where
 * HttpImageHolderView draws each page. The view fields are set and cleared by the binding class,
 * so callbacks that can arrive late check them for null first.
 */
package licai.com.licai.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.config.BPConfig;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView2;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.CircleImageView;
import licai.com.licai.activity.LeaveMessageActivity;
import licai.com.licai.model.Bankuai;
import licai.com.licai.net.API;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块
 */
public class BanKuaiFragment extends BaseFragment {
    /**
     * Set from the layout by the binding class and set back to null on unbind.
     */
    @BindView(R.id.recyclerview_bankuaifragment)
    RefreshRecyclerView2 rvBankuai;
    @BindView(R.id.ima_dianpu)
    ImageView ima_dianpu;
    //轮播图
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    //图片地址
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bankuai;
    }

    @Override
    protected void initView() {
        // Every row item is cast to Bankuai, so the list must only ever receive Bankuai objects
        // from setData in onCompleteData.
        rvBankuai.setAdapter(R.layout.item_recyclerview_bankuai, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int postion, BaseViewHolder helper, Object item) {
                final Bankuai bankuai = (Bankuai) item;
                //头像
                CircleImageView img= helper.getView(R.id.img);
                Glide.with(BanKuaiFragment.this)
                        .load(bankuai.getIcon())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(img);
                helper.setText(R.id.tv_title, bankuai.getName());
                // Appending "" turns the count into a String, so the text-setting overload of
                // setText is chosen.
                helper.setText(R.id.tv_number, bankuai.getCount() + "");
                helper.setOnClickListener(R.id.item_detial, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
                        // The id travels as a String under the key "29593", so
                        // LeaveMessageActivity must read that same key.
                        intent.putExtra("29593", bankuai.getId() + "");
                        goActivity(intent);
                    }
                });
            }

        });
        rvBankuai.setOnRefreshListener(new RefreshRecyclerView2.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The answer is handled later in onCompleteData under the bankuai tag, which fills
                // the list.
                new API(BanKuaiFragment.this,Bankuai.getClassType()).bankuai();
            }

            // Left empty, so there is no paging and the whole list comes from one refresh.
            @Override
            public void onLoadMore() {

            }
        });
        // The refreshing state is shown on first creation, and onResume shows it again on every
        // return.
        rvBankuai.setRefreshing(true);
        // The carousel is fetched once per view creation, not on each resume.
        inithttpLunbo();
    }

    @OnClick({R.id.ima_dianpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ima_dianpu:
                // The shop icon only shows a notice for now.
                initReturnBack("暂未开放");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        rvBankuai.setRefreshing(true);
        // Reapplied on every resume so that this screen draws under the status bar with the light
        // status-bar style.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCompleteData(Base base, int tag) {
        super.onCompleteData(base, tag);
        // The loading dialog is closed for every tag, before the tag is checked.
        closeLoadingDialog();
        // The view can already be unbound when the response arrives, so it is null-checked before
        // each use.
        if (rvBankuai != null) {
            rvBankuai.setRefreshing(false);
        }
        switch (tag) {
            case API.whichAPI.bankuai:
                // The code is compared as a String, so any value other than "200" shows the
                // server's message instead of data.
                if (base.getCode().equals("200")) {
                    List bankuais = base.getListData();
                    // The raw List from base is copied into a new ArrayList before it reaches the
                    // view.
                    ArrayList list = new ArrayList<>();
                    list.addAll(bankuais);
                    if (rvBankuai != null) {
                        rvBankuai.setData(list);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;

        }

    }

    //轮播图
    private void inithttpLunbo() {

        // The logged-in user's key is sent as the "key" query parameter.
        String key = LCApplication.getUserInfo().getKey();
        OkHttpUtils
                .get()
                .url(BPConfig.BASE_URL + "Placard/advCode")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("====11", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {//请求成功
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // The list is cleared first so a repeated response replaces the
                                // URLs instead of adding to them.
                                imageUrls.clear();
                                // An empty result leaves the banner unconfigured by this call.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject entry = jsonArray.getJSONObject(i);
                                        // Each entry nests an "adv_code" object whose own
                                        // "adv_code" string is the image URL.
                                        JSONObject adv = entry.getJSONObject("adv_code");
                                        String adv_code = adv.getString("adv_code");//图片地址
                                        imageUrls.add(adv_code);
                                    }
                                    // The banner is unbound when the answer comes after the
                                    // fragment's view is gone.
                                    if (convenientBanner != null) {
                                        initViewString();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // If a key is missing partway through, parsing stops: the URLs already
                            // added stay in imageUrls and the banner is not updated.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    //显示图片
    public class HttpImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        /**
         * One ImageView belongs to each holder; it is created in createView and reloaded by
         * UpdateUI for every page shown.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // A null or empty URL leaves the page as it was, and no image is loaded once the
            // fragment has no activity.
            if (data != null && data.length() > 0) {
                if (getActivity() == null) {
                    return;
                }
                Glide.with(context).load(data).into(imageView);
            }

        }
    }

    //显示轮播图
    private void initViewString() {
        // setPages returns the banner, so the indicator settings below chain onto the same call.
        convenientBanner.setPages(new CBViewHolderCreator<HttpImageHolderView>() {

            @Override
            public HttpImageHolderView createHolder() {
                return new HttpImageHolderView();
            }
        }, imageUrls)
                .setPageIndicator(new int[]{R.drawable.fy1, R.drawable.fy2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置循环时间
        convenientBanner.startTurning(5000);

        initOnitem();
    }

    private void initOnitem() {
        // Banner taps are caught but do nothing.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }


}
