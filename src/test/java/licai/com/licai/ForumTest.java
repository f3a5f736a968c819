/*
 * Drives the school tab, the treasure market and the appraisal screens through real clicks against
 * the backend, reading its JSON state to check what each request changed. Every test logs a seed
 * member in, builds MainActivity or a screen it starts, then waits on the main looper with
 * waitUntil until the backend's answers appear on screen. Private helpers find rows by their
 * visible text, page a list to its end and open the latest popup, and postList and likeAndUnlike
 * bundle the steps that several post lists share. Any writes to backend state are made under the
 * backend's monitor, because it answers on other threads.
 */
package licai.com.licai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.view.RefreshRecyclerView2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import licai.com.licai.activity.ArticleDetailsActivity;
import licai.com.licai.activity.CommenWebActivity;
import licai.com.licai.activity.ImagePreViewActivity;
import licai.com.licai.activity.JianBaoJiShiActivity;
import licai.com.licai.activity.JianDingActivity;
import licai.com.licai.activity.LeaveMessageActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.MarketDetailsActivity;
import licai.com.licai.activity.MyJianDingActivity;
import licai.com.licai.activity.PostDetailsActivity;
import licai.com.licai.activity.PublishActivity;
import licai.com.licai.activity.SchoolDetailsActivity;
import licai.com.licai.fragment.Shipin2Fragment;
import licai.com.licai.fragment.Shipin3Fragment;
import licai.com.licai.fragment.Shipin4Fragment;
import licai.com.licai.fragment.Shipin5Fragment;
import licai.com.licai.fragment.ShipinFragment;
import licai.com.licai.model.AdvisoryDetial;
import licai.com.licai.model.PlacrdList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school tab (articles, ads, videos), the treasure market (posts, boards, appraisers) and
 * appraisal, from the screens that open them, on the backend stand-in.
 */
public class ForumTest extends AppTest {

    /** MainActivity, logged in as phone, on the tab of tabId. */
    private MainActivity main(String phone, int tabId) {
        // The lock keeps the backend's own threads from reading the member while its key is being
        // set.
        synchronized (backend) {
            // a key the backend handed out at an earlier login (the seed has one for 张三 only)
            if (backend.member(phone).get("key").getAsString().isEmpty()) {
                // Members with an empty key get "key" plus their phone, so logIn below always has
                // a non-empty key to hand to the app.
                backend.member(phone).addProperty("key", "key" + phone);
            }
        }
        // The user is set before the activity is built, so MainActivity sees a logged-in member
        // from its first lifecycle call.
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click idles the main looper, so the tab's fragment is attached by the time main is
        // returned.
        click(main, tabId);
        return main;
    }

    /** The TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        // A depth-first, pre-order search: a matching TextView is returned before its later
        // siblings are looked at, so the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows text; gives the list row (or the view) holding it. */
    private static View row(Activity activity, String text) {
        // Searches the whole window, so text in a popup or dialog attached to another window is
        // not found here.
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        // Blocks for up to the 30 seconds waitUntil allows, which covers text that only appears
        // after a backend answer.
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        // Climbs from the matched TextView until its parent is a RecyclerView; for a title inside
        // a list item this yields the item view, whose ids can then be read.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // If the climb reached the top of the window without meeting a RecyclerView, the TextView
        // itself is returned, so row also works on screens without lists.
        return v.getParent() instanceof RecyclerView ? v : find(root, text);
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // root has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void schoolTabShowsAdsAndArticles() {
        MainActivity main = main(PHONE, R.id.linear_school_mainActivity);
        // Waiting for the article title also waits for the article list's answer, so the fields
        // read next are already bound.
        View article = row(main, "积分的获取与使用");
        assertEquals("2020-05-08", text(article, R.id.tv_time_schoolfragment));
        assertTrue(text(article, R.id.tv_content_schoolfragment).startsWith("签到、分享"));

        // The second ad opens its link once the ads have come ("url 链接为空" before).
        waitUntil(() -> {
            // Clicking is repeated inside the wait: before the ads arrive a click only shows a
            // toast, so the loop stops at the first click that starts a screen.
            click(main, R.id.img_b_schoolfragment);
            // peekNextStartedActivity leaves the intent in place, so next can still take it below.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        CommenWebActivity web = next(main, CommenWebActivity.class);
        // The expected link is built from baseUrl, the same address AppTest puts into
        // BPConfig.BASE_URL.
        assertEquals(backend.baseUrl() + "h5/article-2", web.getIntent().getStringExtra("url"));

        // The click goes to the row's inner view with id linear rather than to the row itself.
        article.findViewById(R.id.linear).performClick();
        SchoolDetailsActivity details = next(main, SchoolDetailsActivity.class);
        // Details load asynchronously, so the title is awaited before the other fields are read.
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_title_SchoolDetailsActivity).equals("积分的获取与使用"));
        assertEquals("2020-05-08", text(details.getWindow().getDecorView(), R.id.tv_time_SchoolDetailsActivity));
        WebView body = details.findViewById(R.id.web_vote);
        // The article body is passed to loadDataWithBaseURL, so its HTML is read back from the
        // WebView shadow.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("积分可在积分商城兑换商品"));
    }

    @Test
    public void schoolVideosAreSetUpAndPlayFromRaw() throws Exception {
        MainActivity main = main(PHONE, R.id.linear_school_mainActivity);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The video pager holds five pages, one per ShipinFragment variant, which the loops below
        // index from 0 to 4.
        assertEquals(5, pager.getAdapter().getCount());
        int[] players = {R.id.player_list_video, R.id.player_list_video2, R.id.player_list_video3,
                R.id.player_list_video4, R.id.player_list_video5};
        for (int i = 0; i < 5; i++) {
            // Each page is made current and the looper idled so that its fragment's view exists
            // before instantiateItem returns that fragment.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            JCVideoPlayer player = page.getView().findViewById(players[i]);
            // Each page's list player gets its url on setup; only its prefix is checked.
            assertTrue(player.url.startsWith("http://www.media-site.example/video/"));
        }

        int[] plays = {R.id.ima_pau, R.id.ima_pau2, R.id.ima_pau3, R.id.ima_pau4, R.id.ima_pau5};
        int[] videos = {R.id.videoView, R.id.videoView2, R.id.videoView3, R.id.videoView4, R.id.videoView5};
        int[] covers = {R.id.imavideo, R.id.imavideo2, R.id.imavideo3, R.id.imavideo4, R.id.imavideo5};
        for (int i = 0; i < 5; i++) {
            // Clicking a play button hides both the button and its cover image, then hands the
            // VideoView a URI.
            click(main, plays[i]);
            assertEquals(View.GONE, main.findViewById(plays[i]).getVisibility());
            assertEquals(View.GONE, main.findViewById(covers[i]).getVisibility());
            Uri uri = Uri.parse(shadowOf((VideoView) main.findViewById(videos[i])).getVideoURIString());
            // The URI's last path segment is read back as an int resource id; the ids must be
            // consecutive from a fixed start and resolve to raw entries school_video1 through
            // school_video5.
            int id = Integer.parseInt(uri.getLastPathSegment());
            assertEquals(2131623936 + i, id);
            assertEquals("school_video" + (i + 1), main.getResources().getResourceEntryName(id));
            // Reading one byte proves the raw resource exists and is not empty.
            try (InputStream in = main.getResources().openRawResource(id)) {
                assertTrue(in.read() >= 0);
            }
        }
        // The first video's button, too, gives the others theirs back.
        click(main, R.id.ima_pau);
        // After all five were started, clicking the first button again brings back the fifth
        // page's play button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ima_pau5).getVisibility());
    }

    @Test
    public void pagerVideoFramesAreReadOffTheMainThreadAndAnUnreachableOneIsSkipped() {
        // Each video's server is unreachable; the refusal notes the thread that asked.
        List<Thread> readers = new CopyOnWriteArrayList<>();
        // Throwable's constructor calls fillInStackTrace, so building this exception already adds
        // the test thread; each later refill of its stack adds the current thread.
        RuntimeException unreachable = new RuntimeException("setDataSource failed: status = 0x80000000") {
            @Override
            public synchronized Throwable fillInStackTrace() {
                readers.add(Thread.currentThread());
                return this;
            }
        };
        // %s takes each video's name below; the same strings are used when checking getBitmap.
        String url = "http://www.media-site.example/video/%s.mp4";
        for (String v : new String[]{"2edc82112e4fa7e3a4cf5730641a6fcf", "8a2dcc3dc67adda66b0f3fcbf29a3c00",
                "09b7c5f9df49ed7795c527f6ecd62c84", "1758b73aa30703027336a4eccca9dc39", "2339c5697a8f47ef61bcc4fe3f161c27"}) {
            // The same exception is registered for each of the five URLs with empty headers, so
            // every frame read fails.
            ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(String.format(url, v), new HashMap<>()), unreachable);
        }
        // Drops the entry added when the exception was constructed, leaving only threads that read
        // a frame.
        readers.clear();
        // The school tab is opened only after the failures are registered, so the very first frame
        // reads already fail.
        ViewPager pager = main(PHONE, R.id.linear_school_mainActivity).findViewById(R.id.viewpager);
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // At least five reads are awaited, one per page, before any thread is checked.
        waitUntil(() -> readers.size() >= 5);
        // No read ran on the main thread.
        assertFalse(readers.contains(Looper.getMainLooper().getThread()));
        String one = String.format(url, "2edc82112e4fa7e3a4cf5730641a6fcf");
        // Each fragment class's getBitmap gives null for the unreachable video rather than
        // throwing.
        assertNull(ShipinFragment.getBitmap(one));
        assertNull(Shipin2Fragment.getBitmap(one));
        assertNull(Shipin3Fragment.getBitmap(one));
        assertNull(Shipin4Fragment.getBitmap(one));
        assertNull(Shipin5Fragment.getBitmap(one));
    }

    /** The screen from's last start, with its controller (to pause and resume it). */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> expected) {
        // Unlike next, this returns the controller, so a test can pause and resume the screen or
        // destroy it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The treasure market, opened from the home tab's grid. */
    private ActivityController<JianBaoJiShiActivity> market(String phone) {
        MainActivity main = main(phone, R.id.linear_home_mainActivity);
        // The market opens from a tile on the home tab, so the home fragment's click handler is
        // covered too.
        click(main, R.id.linear_jbjishi_homefragment);
        return started(main, JianBaoJiShiActivity.class);
    }

    /** The rows of a list, once there are n of them. */
    private static List<?> rows(Activity activity, int listId, int n) {
        RefreshRecyclerView2 list = activity.findViewById(listId);
        // Waits for exactly n rows; a list that pages past n before this check runs makes the wait
        // time out.
        waitUntil(() -> list.getAdapter().getData().size() == n);
        return list.getAdapter().getData();
    }

    /** The row of the post with this content, scrolled to. */
    private static View postRow(Activity activity, int listId, String content) {
        // scrollToPosition plus an idle lays out the target item, so
        // findViewHolderForAdapterPosition can return its holder.
        RecyclerView rv = ((RefreshRecyclerView2) activity.findViewById(listId)).getRecyclerView();
        List<?> data = ((RefreshRecyclerView2) activity.findViewById(listId)).getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (((PlacrdList.DataBean.ListBean) data.get(i)).getContent().equals(content)) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no post " + content);
    }

    /** The chat row of the message info, once it has come, scrolled to. */
    private static View message(Activity thread, String info) {
        RecyclerView chat = thread.findViewById(R.id.chart_re);
        // A one-element array lets the lambda keep the index between polls; when several messages
        // match, the last one wins.
        int[] at = {-1};
        waitUntil(() -> {
            List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) chat.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                at[0] = info.equals(((AdvisoryDetial.ListBean) data.get(i)).getInfo()) ? i : at[0];
            }
            return at[0] >= 0;
        });
        chat.scrollToPosition(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // The chat item is found again by text after scrolling, so the view returned is the bound
        // item, not a stale one.
        return row(chat, info);
    }

    /** A picture file, as the album would give it. */
    private static File picture() throws Exception {
        // An 8 by 8 RGB PNG written with ImageIO, so image decoding in the app has a real file to
        // read.
        File f = File.createTempFile("jade", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private JsonObject post(String content) {
        // Reads the backend's live state; the first post whose content matches is returned.
        for (JsonElement e : backend.state().getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no post " + content);
    }

    private static View popup() {
        // The comment, reply and payment forms are popup windows, and the latest one created is
        // the one just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static int drawn(ImageView img) {
        // The resource id the drawable was created from, which lets liked and unliked icons be
        // told apart.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    /**
     * A list of posts (TuiJianFragment, LeaveMessageActivity) of total posts in pages of ten, as
     * 张三: preview and open 今天的收获's pictures, page to the end, like and unlike 朋友送的玉坠
     * (liked by one other member), comment on the last post: the list reloads from page 1.
     */
    private void postList(Activity activity, int listId, int total) {
        // The first page holds ten posts.
        rows(activity, listId, 10);
        View pictures = postRow(activity, listId, "今天的收获");
        // 今天的收获 has three pictures, so the fourth slot is hidden, while a post without pictures
        // hides even the first slot.
        assertEquals(View.GONE, pictures.findViewById(R.id.img4).getVisibility());
        assertEquals(View.GONE, postRow(activity, listId, "老料还是新料？").findViewById(R.id.img).getVisibility());
        // Opening the second picture starts the preview on page 1 of the post's three pictures.
        pictures.findViewById(R.id.img2).performClick();
        ImagePreViewActivity preview = next(activity, ImagePreViewActivity.class);
        ViewPager pager = preview.findViewById(R.id.viewpager_ImagePreViewActivity);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pictures.findViewById(R.id.details).performClick();
        // The post's id travels under the extra key "29593".
        assertEquals(post("今天的收获").get("id").getAsString(),
                next(activity, MarketDetailsActivity.class).getIntent().getStringExtra("29593"));

        // Scrolled down to the last page as a user does; the last row is the one bound last.
        RefreshRecyclerView2 list = activity.findViewById(listId);
        // Paging to the end first makes the liked post and the last post reachable on the same
        // list.
        toTheEnd(list, total);
        likeAndUnlike(activity, listId, "朋友送的玉坠");

        // With all total rows loaded, the post at index total - 1 is the last one shown.
        String last = ((PlacrdList.DataBean.ListBean) list.getAdapter().getData().get(total - 1)).getContent();
        int comments = post(last).getAsJsonArray("comments").size();
        // The first row object is kept so the reload can be seen: a fresh page 1 replaces it with
        // a new object.
        Object first = list.getAdapter().getData().get(0);
        postRow(activity, listId, last).findViewById(R.id.im_comment).performClick();
        popup().findViewById(R.id.tv_publish).performClick();
        // An empty comment is refused with a toast and nothing is sent.
        assertEquals("请您填写评论内容", toast());
        ((TextView) popup().findViewById(R.id.comment_publish)).setText("好东西");
        popup().findViewById(R.id.tv_publish).performClick();
        // Reloaded from page 1 (new rows from the top), then paged to the same total again.
        waitUntil(() -> list.getAdapter().getData().get(0) != first);
        assertTrue(post(last).getAsJsonArray("comments").toString().contains("好东西"));
        toTheEnd(list, total);
        // The reloaded row shows the backend's comment count, one more than before.
        assertEquals(String.valueOf(comments + 1), text(postRow(activity, listId, last), R.id.tv_pinglun));
    }

    private static void toTheEnd(RefreshRecyclerView2 list, int total) {
        waitUntil(() -> {
            // Each poll scrolls 300 pixels, which makes the list ask for its next page; it is done
            // once all total rows are loaded and nothing is left below.
            list.getRecyclerView().scrollBy(0, 300);
            return list.getAdapter().getData().size() == total && !list.getRecyclerView().canScrollVertically(1);
        });
    }

    /** Likes and unlikes the post with this content, liked by one other member, on its own row. */
    private void likeAndUnlike(Activity activity, int listId, String content) {
        View row = postRow(activity, listId, content);
        // Starts from one like by another member, shown with the unliked icon.
        assertEquals("1", text(row, R.id.tv_dianzan));
        assertEquals(R.mipmap.weizan, drawn(row.findViewById(R.id.img_diazan)));
        // The count and icon change straight after the click, before any answer comes back.
        row.findViewById(R.id.img_diazan).performClick();
        assertEquals(R.mipmap.dianzan, drawn(row.findViewById(R.id.img_diazan)));
        assertEquals("2", text(row, R.id.tv_dianzan));
        // The backend's likes list is awaited until it holds 1.
        waitUntil(() -> post(content).getAsJsonArray("likes").contains(new com.google.gson.JsonPrimitive(1)));
        row.findViewById(R.id.img_diazan).performClick();
        assertEquals(R.mipmap.weizan, drawn(row.findViewById(R.id.img_diazan)));
        assertEquals("1", text(row, R.id.tv_dianzan));
        // Unliking removes that entry again, leaving the other member's single like.
        waitUntil(() -> post(content).getAsJsonArray("likes").size() == 1);
    }

    @Test
    public void treasureMarketTabsAndSearch() {
        JianBaoJiShiActivity market = market(PHONE).get();
        TabLayout tabs = market.findViewById(R.id.tablayout_MyOrderActivity);
        // Three tabs, the third being the appraisers.
        assertEquals(3, tabs.getTabCount());
        assertEquals("鉴定师", tabs.getTabAt(2).getText().toString());

        click(market, R.id.serach);
        // An empty search is refused with a toast and opens no screen.
        assertEquals("请输入您要搜索的内容", toast());
        type(market, R.id.key_word, "玉");
        click(market, R.id.serach);
        ArticleDetailsActivity found = next(market, ArticleDetailsActivity.class);
        int matching = 0;
        // The expected number of results is counted from the backend's posts whose content
        // contains 玉.
        for (JsonElement e : backend.state().getAsJsonArray("posts")) {
            matching += e.getAsJsonObject().get("content").getAsString().contains("玉") ? 1 : 0;
        }
        for (Object o : rows(found, R.id.recyclerview_sou, matching)) {
            // Every row returned must contain the search word.
            assertTrue(((PlacrdList.DataBean.ListBean) o).getContent().contains("玉"));
        }
        // Liking works from the search results too.
        likeAndUnlike(found, R.id.recyclerview_sou, "朋友送的玉坠");
    }

    @Test
    public void recommendedPostsPublishPageLikeCommentPreviewOpen() throws Exception {
        ActivityController<JianBaoJiShiActivity> controller = market(PHONE);
        JianBaoJiShiActivity market = controller.get();
        click(market, R.id.img_tuijianfragment);
        PublishActivity publish = next(market, PublishActivity.class);
        // Publishing with no text is refused with a dialog.
        click(publish, R.id.tv_publish_PublishActivity);
        assertEquals("请输入发布内容", dialogMessage());
        click(publish, R.id.img_add_PublishActivity);
        List<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(picture().getPath());
            chosen.add(media);
        }
        // Calls the picture selector's result listener directly with two files, as if two pictures
        // had been picked.
        PictureSelectionConfig.listener.onResult(chosen);
        type(publish, R.id.et_content_PublishActivity, "新发的一块籽料");
        click(publish, R.id.tv_publish_PublishActivity);
        // The screen finishes once the backend accepts the post.
        waitUntil(publish::isFinishing);
        // The two pictures are stored as one comma-separated icon field.
        assertEquals(2, post("新发的一块籽料").get("icon").getAsString().split(",").length);

        // Pausing and resuming the market reloads the recommended list, which now starts with the
        // new post.
        controller.pause().resume();
        waitUntil(() -> ((PlacrdList.DataBean.ListBean) rows(market, R.id.recyclerview_tuijianfragment, 10).get(0))
                .getContent().equals("新发的一块籽料"));
        // The total is every post in the backend, the new one included.
        postList(market, R.id.recyclerview_tuijianfragment, backend.state().getAsJsonArray("posts").size());
    }

    @Test
    public void boardsBannerAndABoardsPosts() {
        JianBaoJiShiActivity market = market(PHONE).get();
        ((TabLayout) market.findViewById(R.id.tablayout_MyOrderActivity)).getTabAt(1).select();
        ViewGroup banner = market.findViewById(R.id.convenientBanner);
        // The banner's first child is its pager, which holds two pictures once they have arrived.
        waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        rows(market, R.id.recyclerview_bankuaifragment, 3);
        View board = row(market, "玉石翡翠");
        // This board counts eleven posts, so its list has a full first page plus one more.
        assertEquals("11", text(board, R.id.tv_number));
        board.performClick();
        LeaveMessageActivity posts = next(market, LeaveMessageActivity.class);
        // The board's id travels under the same "29593" key used for posts.
        assertEquals("1", posts.getIntent().getStringExtra("29593"));
        postList(posts, R.id.bk_re, 11);
    }

    @Test
    public void boardsAndBannerAnsweringAfterTheMarketClosedAreDropped() {
        // The monitor is held while the market is built and torn down, so the board and banner
        // requests made during setup are only answered after destroy.
        synchronized (backend) {
            // The board list and the banner are answered once the screen and its views are gone.
            market(PHONE).pause().stop().destroy();
        }
        // Gives those late answers two seconds on the main looper; the test passes if handling
        // them throws nothing.
        runFor(2000);
    }

    @Test
    public void aPostShowsImagesCountsCommentsAndTakesLikeAndComment() {
        JianBaoJiShiActivity market = market(PHONE).get();
        // The post details are opened from the recommended list's first page.
        rows(market, R.id.recyclerview_tuijianfragment, 10);
        postRow(market, R.id.recyclerview_tuijianfragment, "今天的收获").findViewById(R.id.details).performClick();
        MarketDetailsActivity post = next(market, MarketDetailsActivity.class);
        View screen = post.getWindow().getDecorView();
        waitUntil(() -> text(screen, R.id.content).equals("今天的收获"));
        assertEquals("王五", text(screen, R.id.name));
        // 今天的收获 has three pictures: the third is shown and the fourth hidden.
        assertEquals(View.VISIBLE, post.findViewById(R.id.content_img3).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.content_img4).getVisibility());
        postRow(market, R.id.recyclerview_tuijianfragment, "老料还是新料？").findViewById(R.id.details).performClick();
        View bare = next(market, MarketDetailsActivity.class).findViewById(R.id.content_img);
        // A post without pictures hides even its first picture.
        waitUntil(() -> bare.getVisibility() == View.GONE);
        int comments = post("今天的收获").getAsJsonArray("comments").size();
        assertEquals("2", text(screen, R.id.tv_dianzan));
        assertEquals(String.valueOf(comments), text(screen, R.id.tv_pinglun));
        assertEquals("+关注", text(screen, R.id.attention_tv));

        // Liking on the details screen also follows the poster, as the follow label changes to
        // 已关注.
        click(post, R.id.tv_dianzan);
        waitUntil(() -> text(screen, R.id.tv_dianzan).equals("3"));
        assertEquals("已关注", text(screen, R.id.attention_tv));
        assertTrue(post("今天的收获").getAsJsonArray("likes").contains(new com.google.gson.JsonPrimitive(1)));

        click(post, R.id.comment_publish);
        popup().findViewById(R.id.tv_publish).performClick();
        // An empty reply is refused with a toast.
        assertEquals("请填写回复内容", toast());
        ((TextView) popup().findViewById(R.id.comment_publish)).setText("包浆不错");
        popup().findViewById(R.id.tv_publish).performClick();
        // The new reply appears at once under the logged-in member's name, and the count rises by
        // one.
        assertEquals("张三", text(row(post, "包浆不错"), R.id.commnet_name));
        assertEquals(String.valueOf(comments + 1), text(screen, R.id.tv_pinglun));
        assertTrue(post("今天的收获").getAsJsonArray("comments").toString().contains("包浆不错"));
    }

    @Test
    public void appraisersConsultOpensThePaymentPageAndAZeroFeeIsRefused() {
        synchronized (backend) {
            // Adds an appraiser for member 4 with a fee of 0.00, for the refusal checked at the
            // end.
            backend.state().getAsJsonArray("appraisers").add(com.google.gson.JsonParser.parseString(
                    "{\"member_id\": 4, \"level\": \"见习鉴定师\", \"money\": \"0.00\"}"));
        }
        // Logged in as member 3, whose id the new consultation must carry.
        JianBaoJiShiActivity market = market("13800000003").get();
        ((TabLayout) market.findViewById(R.id.tablayout_MyOrderActivity)).getTabAt(2).select();
        View zhang = row(market.findViewById(R.id.recyclerview_jiandiangshiFragment), "张三");
        assertEquals("高级鉴定师", text(zhang, R.id.tv_jibie));
        assertEquals("鉴定量  1", text(zhang, R.id.tv_shuliang));
        assertEquals("鉴定金  20.00", text(zhang, R.id.tv_jianding));
        zhang.findViewById(R.id.tv_zixun).performClick();
        // The payment popup shows the appraiser's fee.
        assertEquals("20.00", text(popup(), R.id.money_pay));
        popup().findViewById(R.id.tv_publish).performClick();
        waitUntil(() -> shadowOf(market).peekNextStartedActivity() != null);
        CommenWebActivity page = next(market, CommenWebActivity.class);
        // The newest consultation is the last one in the backend's list.
        int consults = backend.state().getAsJsonArray("consults").size();
        JsonObject consult = backend.state().getAsJsonArray("consults").get(consults - 1).getAsJsonObject();
        assertEquals(3, consult.get("member_id").getAsInt());
        // It starts unpaid, and the payment page is opened at h5/ followed by its pay_sn.
        assertEquals(0, consult.get("pay_state").getAsInt());
        assertEquals(backend.baseUrl() + "h5/" + consult.get("pay_sn").getAsString(), page.getIntent().getStringExtra("url"));

        row(market.findViewById(R.id.recyclerview_jiandiangshiFragment), "赵六").findViewById(R.id.tv_zixun).performClick();
        popup().findViewById(R.id.tv_publish).performClick();
        // A fee of 0.00 is refused with this toast.
        assertEquals("咨询价格不能为负数", toast());
        // The refused request adds no consultation.
        assertEquals(consults, backend.state().getAsJsonArray("consults").size());
    }

    @Test
    public void appraisalThreadTakesMessagesAndPicturesUntilClosed() throws Exception {
        // The asker is member 13800000002, whose consultation with 张三 is seeded.
        MainActivity asker = main("13800000002", R.id.linear_my_mainActivity);
        click(asker, R.id.linear_jianding);
        JianDingActivity centre = next(asker, JianDingActivity.class);
        View zhang = row(centre, "张三");
        assertEquals(View.VISIBLE, zhang.findViewById(R.id.tv_state).getVisibility());
        zhang.findViewById(R.id.item_detial).performClick();
        PostDetailsActivity thread = next(centre, PostDetailsActivity.class);
        message(thread, "从图片看是和田青白玉，油性不错");
        type(thread, R.id.send_msg, "好的，谢谢");
        click(thread, R.id.send_bt);
        message(thread, "好的，谢谢");

        // Storage permission is granted first, so the picture button starts the album at once.
        shadowOf(thread.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(thread, R.id.send_msg);
        popup().findViewById(R.id.img_publish).performClick();
        File picture = picture();
        // Answers the album request with the temp file's URI, as the picker would.
        shadowOf(thread).receiveResult(shadowOf(thread).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ((TextView) popup().findViewById(R.id.comment_publish)).setText("再看这张");
        popup().findViewById(R.id.tv_publish).performClick();
        assertEquals(View.VISIBLE, message(thread, "再看这张").findViewById(R.id.chart_img).getVisibility());
        JsonObject consult = backend.state().getAsJsonArray("consults").get(0).getAsJsonObject();
        // The picture's file name is stored with the thread's messages in the backend.
        assertTrue(consult.getAsJsonArray("messages").toString().contains(picture.getName()));

        // The appraiser's side, once the consultation is closed.
        synchronized (backend) {
            // Status 3 marks the consultation closed for the appraiser's side.
            consult.addProperty("status", 3);
        }
        // A second MainActivity, logged in as 张三, replaces the asker's login.
        MainActivity appraiser = main(PHONE, R.id.linear_my_mainActivity);
        // The appraiser's entry only appears after the member's data has been loaded.
        waitUntil(() -> appraiser.findViewById(R.id.linear_myjianding).getVisibility() == View.VISIBLE);
        click(appraiser, R.id.linear_myjianding);
        MyJianDingActivity mine = next(appraiser, MyJianDingActivity.class);
        View li = row(mine, "李四");
        assertEquals(View.VISIBLE, li.findViewById(R.id.tv_state1).getVisibility());
        li.findViewById(R.id.item_detial).performClick();
        PostDetailsActivity closed = next(mine, PostDetailsActivity.class);
        message(closed, "再看这张");
        // A closed thread still shows its messages but hides the send bar.
        assertEquals(View.GONE, closed.findViewById(R.id.sendLayout).getVisibility());
    }
}
