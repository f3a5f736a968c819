/*
 * Shows a school page with five parts: a pager of five video fragments with five dot indicators,
 * five inline video players with cover frames and play buttons, two ad images, and an article
 * list. initView wires the pager, the list adapter and the covers. onResume requests articles and
 * ads each time the fragment resumes. onCompleteData fills the list, the ad images and the
 * url1/url2 links that ad taps read in onViewClicked. A play tap stops the other four players and
 * starts its own through the matching init method, whose completion listener brings its play
 * button back. Covers and playback both use android.resource URIs built from the package name and
 * a raw video id.
 */
package licai.com.licai.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.activity.CommenWebActivity;
import licai.com.licai.activity.SchoolDetailsActivity;
import licai.com.licai.model.School;
import licai.com.licai.model.SchoolAdv;
import licai.com.licai.net.API;

/**
 * Views come from field binding, so they can only be used between binding and unbinding. The five
 * player groups are paired by suffix (none, then 2 to 5): each has a VideoView, a cover ImageView,
 * a play button and a MediaController.
 */
public class SchoolFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager myViewPager;
    @BindView(R.id.ima_dian1)
    ImageView ima_dian1;
    @BindView(R.id.ima_dian2)
    ImageView ima_dian2;
    @BindView(R.id.ima_dian3)
    ImageView ima_dian3;
    @BindView(R.id.ima_dian4)
    ImageView ima_dian4;
    @BindView(R.id.ima_dian5)
    ImageView ima_dian5;
    /**
     * Holds the five pager pages; the same list instance is handed to MyAdapter, which serves
     * pages from it by index.
     */
    List<Fragment> list;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView2)
    VideoView videoView2;
    @BindView(R.id.videoView3)
    VideoView videoView3;
    @BindView(R.id.videoView4)
    VideoView videoView4;
    @BindView(R.id.videoView5)
    VideoView videoView5;
    @BindView(R.id.imavideo)
    ImageView imavideo;
    @BindView(R.id.imavideo2)
    ImageView imavideo2;
    @BindView(R.id.imavideo3)
    ImageView imavideo3;
    @BindView(R.id.imavideo4)
    ImageView imavideo4;
    @BindView(R.id.imavideo5)
    ImageView imavideo5;
    @BindView(R.id.ima_pau)
    ImageView ima_pau;
    /**
     * Each controller is replaced with a new instance every time its player's init method runs.
     */
    MediaController mediaController;
    MediaController mediaController2;
    MediaController mediaController3;
    MediaController mediaController4;
    MediaController mediaController5;
    @BindView(R.id.ima_pau2)
    ImageView ima_pau2;
    @BindView(R.id.ima_pau3)
    ImageView ima_pau3;
    @BindView(R.id.ima_pau4)
    ImageView ima_pau4;
    @BindView(R.id.ima_pau5)
    ImageView ima_pau5;
    @BindView(R.id.img_a_schoolfragment)
    ImageView imgA;
    @BindView(R.id.img_b_schoolfragment)
    ImageView imgB;
    @BindView(R.id.nrecyclerview_schoolfragment)
    NestedRecyclerView nrvSchool;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView() {
        // Indicator dots in page order, so index j of this list matches pager position j; the page
        // listener below captures it.
        List<ImageView> imalist = new ArrayList<>();
        imalist.clear();
        imalist.add(ima_dian1);
        imalist.add(ima_dian2);
        imalist.add(ima_dian3);
        imalist.add(ima_dian4);
        imalist.add(ima_dian5);
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        // 创建list集合，将要显示的视图放入
        list = new ArrayList<Fragment>();
        // The order here sets pager positions 0 to 4, which onPageSelected maps to ima_dian1 to
        // ima_dian5.
        list.add(new ShipinFragment());
        list.add(new Shipin2Fragment());
        list.add(new Shipin3Fragment());
        list.add(new Shipin4Fragment());
        list.add(new Shipin5Fragment());

        // 创建适配器
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager(), list);
        myViewPager.setAdapter(myAdapter);

        // The listener below is added after this call, so it does not run for the starting
        // position and the first dot keeps the image the layout gives it.
        myViewPager.setCurrentItem(0);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset to fy1 before the selected one gets fy2; for example,
                // position 2 leaves ima_dian1, 2, 4 and 5 on fy1 and ima_dian3 on fy2.
                for (int j = 0; j < imalist.size(); j++) {
                    imalist.get(j).setImageResource(R.drawable.fy1);
                }
                if (position == 0) {
                    ima_dian1.setImageResource(R.drawable.fy2);
                }
                if (position == 1) {
                    ima_dian2.setImageResource(R.drawable.fy2);
                }
                if (position == 2) {
                    ima_dian3.setImageResource(R.drawable.fy2);
                }
                if (position == 3) {
                    ima_dian4.setImageResource(R.drawable.fy2);
                }
                if (position == 4) {
                    ima_dian5.setImageResource(R.drawable.fy2);
                }
                // Any page change calls the static stopship of all five page classes, including
                // the class of the page just selected.
                ShipinFragment.stopship();
                Shipin2Fragment.stopship();
                Shipin3Fragment.stopship();
                Shipin4Fragment.stopship();
                Shipin5Fragment.stopship();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Rows are bound from School.ArticleListBean items, so the cast needs onCompleteData to
        // hand setData only that type.
        nrvSchool.setAdapter(R.layout.item_recyclerview_schoolfragment, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(final int position, BaseViewHolder baseViewHolder, Object item) {
                final School.ArticleListBean listBean = (School.ArticleListBean) item;
                baseViewHolder.setText(R.id.tv_title_schoolfragment, listBean.getArticle_title());
                baseViewHolder.setText(R.id.tv_content_schoolfragment, listBean.getArticle_content());
                // Concatenation with an empty string turns whatever getArticle_time returns into a
                // String for setText.
                baseViewHolder.setText(R.id.tv_time_schoolfragment, listBean.getArticle_time() + "");
                baseViewHolder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SchoolDetailsActivity.class);
                        // The detail screen receives the article id under the key id.
                        intent.putExtra("id", listBean.getArticle_id());
                        goActivity(intent);
                    }
                });
            }
        });

        // The raw video after the package name must match the one used for the same player in
        // onViewClicked, or the cover will show a different video. A null frame leaves the cover
        // as it is.
        Bitmap bitmap = getBitmap("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video1);
        if (bitmap != null)
            imavideo.setImageBitmap(bitmap);

        Bitmap bitmap2 = getBitmap("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video2);
        if (bitmap2 != null)
            imavideo2.setImageBitmap(bitmap2);

        Bitmap bitmap3 = getBitmap("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video3);
        if (bitmap3 != null)
            imavideo3.setImageBitmap(bitmap3);

        Bitmap bitmap4 = getBitmap("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video4);
        if (bitmap4 != null)
            imavideo4.setImageBitmap(bitmap4);

        Bitmap bitmap5 = getBitmap("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video5);
        if (bitmap5 != null)
            imavideo5.setImageBitmap(bitmap5);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the list and the ads refresh whenever the fragment
        // comes back; their replies arrive in onCompleteData, told apart by API.whichAPI.
        new API(this, School.getClassType()).article();
        new API(this, SchoolAdv.getClassType()).articleAdv();
    }

    /**
     * Each play button stops the other four players, shows their play buttons and hides itself
     * before starting its own video. The completion listener set in the matching init method makes
     * it visible again.
     */
    @OnClick({R.id.ima_pau, R.id.ima_pau2, R.id.ima_pau3, R.id.ima_pau4, R.id.ima_pau5, R.id.img_a_schoolfragment, R.id.img_b_schoolfragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ima_pau:

                // Stopping the other four first means only this player is left running among the
                // five.
                videoView2.stopPlayback();
                videoView3.stopPlayback();
                videoView4.stopPlayback();
                videoView5.stopPlayback();
                // Nothing in this class shows the cover again, so after the first play the
                // VideoView itself stays in view.
                imavideo.setVisibility(View.GONE);

                ima_pau.setVisibility(View.GONE);
                ima_pau2.setVisibility(View.VISIBLE);
                ima_pau3.setVisibility(View.VISIBLE);
                ima_pau4.setVisibility(View.VISIBLE);
                ima_pau5.setVisibility(View.VISIBLE);
                init("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video1);
                break;

            case R.id.ima_pau2:

                videoView.stopPlayback();
                videoView3.stopPlayback();
                videoView4.stopPlayback();
                videoView5.stopPlayback();
                imavideo2.setVisibility(View.GONE);
                ima_pau2.setVisibility(View.GONE);

                ima_pau.setVisibility(View.VISIBLE);
                ima_pau4.setVisibility(View.VISIBLE);
                ima_pau3.setVisibility(View.VISIBLE);
                ima_pau5.setVisibility(View.VISIBLE);
                init2("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video2);
                break;

            case R.id.ima_pau3:

                videoView2.stopPlayback();
                videoView.stopPlayback();
                videoView4.stopPlayback();
                videoView5.stopPlayback();
                imavideo3.setVisibility(View.GONE);

                ima_pau3.setVisibility(View.GONE);
                ima_pau.setVisibility(View.VISIBLE);
                ima_pau2.setVisibility(View.VISIBLE);
                ima_pau4.setVisibility(View.VISIBLE);
                ima_pau5.setVisibility(View.VISIBLE);
                init3("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video3);
                break;

            case R.id.ima_pau4:

                videoView2.stopPlayback();
                videoView3.stopPlayback();
                videoView.stopPlayback();
                videoView5.stopPlayback();
                imavideo4.setVisibility(View.GONE);

                ima_pau4.setVisibility(View.GONE);
                ima_pau.setVisibility(View.VISIBLE);
                ima_pau2.setVisibility(View.VISIBLE);
                ima_pau3.setVisibility(View.VISIBLE);
                ima_pau5.setVisibility(View.VISIBLE);
                init4("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video4);
                break;

            case R.id.ima_pau5:

                videoView2.stopPlayback();
                videoView3.stopPlayback();
                videoView4.stopPlayback();
                videoView.stopPlayback();
                imavideo5.setVisibility(View.GONE);

                ima_pau5.setVisibility(View.GONE);
                ima_pau.setVisibility(View.VISIBLE);
                ima_pau2.setVisibility(View.VISIBLE);
                ima_pau3.setVisibility(View.VISIBLE);
                ima_pau4.setVisibility(View.VISIBLE);
                init5("android.resource://" + getActivity().getPackageName() + "/" + R.raw.school_video5);
                break;

            case R.id.img_a_schoolfragment:
                // TextUtils.isEmpty treats both null and an empty link as missing.
                if (TextUtils.isEmpty(url1)) {
                    showToast("url 链接为空");
                } else {
                    Intent intent = new Intent(getContext(), CommenWebActivity.class);
                    intent.putExtra("url", url1);
                    goActivity(intent);
                }
                break;
            case R.id.img_b_schoolfragment:
                // url1 and url2 stay null until their ads have loaded, so a tap before then only
                // shows the toast.
                if (TextUtils.isEmpty(url2)) {
                    showToast("url 链接为空");
                } else {
                    Intent intent = new Intent(getContext(), CommenWebActivity.class);
                    intent.putExtra("url", url2);
                    goActivity(intent);

                }
                break;
        }
    }

    /**
     * Click targets for imgA and imgB, set in onCompleteData from the first and second ad; they
     * keep the last values received across resumes.
     */
    private String url1;
    private String url2;
    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        // The loading dialog is closed on every reply, whatever its type or code.
        closeLoadingDialog();
        switch (what) {
            case API.whichAPI.article:
                // The code is compared as the string 200; any other code passes the reply message
                // to initReturnBack.
                if (base.getCode().equals("200")) {
                    School school = (School) base.getResult();
                    List<Object> dataList = new ArrayList<>();
                    // Copying into a List<Object> matches the element type setData takes; each
                    // reply hands it a fresh list.
                    dataList.addAll(school.getArticle_list());
                    nrvSchool.setData(dataList);

                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.articleAdv:
                if (base.getCode().equals("200")) {
                    SchoolAdv schoolAdv = (SchoolAdv) base.getResult();
                    List<SchoolAdv.AdvListBean> adv_list = schoolAdv.getAdv_list();
                    // Only the first two ads are used. An empty list changes nothing, one ad fills
                    // imgA and url1, and three or more still fill only imgA and imgB.
                    if (adv_list.size() > 0) {
                        // Glide shows default_image while loading and on failure; getAdv_code is
                        // the image source.
                        Glide.with(this).load(adv_list.get(0).getAdv_code())
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image).into(imgA);
                        url1 = adv_list.get(0).getAdv_link();
                    }
                    if (adv_list.size() > 1) {
                        Glide.with(this).load(adv_list.get(1).getAdv_code())
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image).into(imgB);
                        url2 =adv_list.get(1).getAdv_link();
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;

        }

    }

    /**
     * Serves the fragments in the given list by position; here getCount is 5 and getItem(3)
     * returns the Shipin4Fragment instance.
     */
    class MyAdapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public MyAdapter(FragmentManager fm, List list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * 获取视频缩略图
     *
     * @param datasource
     */
    public Bitmap getBitmap(String datasource) {
        // Reads one frame from the URI. A source the retriever rejects with
        // IllegalArgumentException yields null, and other runtime exceptions reach the caller.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(getActivity(), Uri.parse(datasource));
            } else {
                retriever.setDataSource(getActivity(), Uri.parse(datasource));
            }
            // The finally block runs before this value reaches the caller, so the retriever is
            // released on both the return path and the null path.
            return retriever.getFrameAtTime();

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 视频播放
     *
     * @param address
     */
    private void init(String address) {
        // A fresh controller is made on each play and is linked both ways to this VideoView before
        // playback starts.
        mediaController = new MediaController(getActivity());
        videoView.setVideoURI(Uri.parse(address));
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        // 取得焦点
        videoView.requestFocus();
        videoView.start();
        // The listener is set after start; it only shows ima_pau again and leaves imavideo hidden.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ima_pau.setVisibility(View.VISIBLE);
            }
        });
    }

    private void init2(String address) {
        // Same steps as init, using videoView2, its own controller, and ima_pau2 on completion.
        mediaController2 = new MediaController(getActivity());
        videoView2.setVideoURI(Uri.parse(address));
        videoView2.setMediaController(mediaController2);
        mediaController2.setMediaPlayer(videoView2);
        // 取得焦点
        videoView2.requestFocus();
        videoView2.start();
        videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ima_pau2.setVisibility(View.VISIBLE);
            }
        });
    }

    private void init3(String address) {
        // Same steps as init, using videoView3 and ima_pau3.
        mediaController3 = new MediaController(getActivity());
        videoView3.setVideoURI(Uri.parse(address));
        videoView3.setMediaController(mediaController3);
        mediaController3.setMediaPlayer(videoView3);
        videoView3.requestFocus();
        videoView3.start();
        videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ima_pau3.setVisibility(View.VISIBLE);
            }
        });
    }

    private void init4(String address) {
        // Same steps as init, using videoView4 and ima_pau4.
        mediaController4 = new MediaController(getActivity());
        videoView4.setVideoURI(Uri.parse(address));
        videoView4.setMediaController(mediaController4);
        mediaController4.setMediaPlayer(videoView4);
        videoView4.requestFocus();
        videoView4.start();
        videoView4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ima_pau4.setVisibility(View.VISIBLE);
            }
        });
    }

    private void init5(String address) {
        mediaController5 = new MediaController(getActivity());
        videoView5.setVideoURI(Uri.parse(address));
        // Unlike the other four, this controller is hidden before it is attached.
        mediaController5.setVisibility(View.GONE);
        videoView5.setMediaController(mediaController5);
        mediaController5.setMediaPlayer(videoView5);
        videoView5.requestFocus();
        videoView5.start();
        videoView5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                ima_pau5.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView2(View view) {
    }

}
