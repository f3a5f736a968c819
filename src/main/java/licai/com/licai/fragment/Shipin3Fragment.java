package licai.com.licai.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.util.ThreadPoolProxy;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.HashMap;

import licai.com.licai.R;

/**
 * Plays one fixed video in list layout and uses a frame decoded from that same URL as the
 * thumbnail.
 */
public class Shipin3Fragment extends BaseFragment {

    @BindView(R.id.player_list_video3)
    JCVideoPlayerStandard player;


    @Override
    protected void initView() {
        boolean setUp = player.setUp(
                "http://www.media-site.example/video/09b7c5f9df49ed7795c527f6ecd62c84.mp4"
                , JCVideoPlayer.SCREEN_LAYOUT_LIST,
                "");
        // The thumbnail is fetched only when setUp accepts the source, on a worker thread: the
        // frame is read over the network. A null frame leaves the player's default thumbnail in
        // place.
        if (setUp == true) {
            final ImageView thumb = player.thumbImageView;
            ThreadPoolProxy.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = getBitmap("http://www.media-site.example/video/09b7c5f9df49ed7795c527f6ecd62c84.mp4");
                    if (bitmap != null) {
                        thumb.post(new Runnable() {
                            @Override
                            public void run() {
                                thumb.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns null when the data source is rejected or can't be read (an unreachable server
     * throws RuntimeException); release still runs in either case.
     */
    public static Bitmap getBitmap(String path) {
        //MediaMetadataRetriever? 主要用于从输入的媒体文件中得到帧和元数据。
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            //根据指定的文件路径或者url， 设置获取元数据的数据源。
            retriever.setDataSource(path, new HashMap<String, String>());
            // 获取一帧画面
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            //释放数据源。这个方法一定要调用，否则native层会内存泄漏。
            // release() declares IOException from API 29 on.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static, so it can be called without a fragment instance. It does the same release as
     * onPause.
     */
    public static void stopship() {
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released on every pause, so the video does not keep running while the
        // fragment is hidden.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shipin3_layout;
    }
}
