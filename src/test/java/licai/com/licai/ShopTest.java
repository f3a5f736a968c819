/*
 * Drives the app's shopping screens end to end under Robolectric: each test starts an activity,
 * clicks and types into its views, waits for the asynchronous replies, and then checks both the
 * rendered texts and the JSON state held by the inherited backend object. The step methods chain
 * screens so that each flow starts where another ends: home, nearby stores, store, goods item and
 * order confirmation, or home, the my tab and the order list. The view helpers measure the decor
 * view at a fixed 1080-pixel width so that RecyclerViews create their rows, then walk the visible
 * tree in drawing order to read or click those rows. Every read or change of backend.state() holds
 * the backend's monitor.
 */
package licai.com.licai;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import licai.com.licai.activity.CommodityDetailsActivity;
import licai.com.licai.activity.ConfirmationOrderActivity;
import licai.com.licai.activity.GoodsDetialActivity;
import licai.com.licai.activity.IntegralExchangeActivity;
import licai.com.licai.activity.JianBaoJiShiActivity;
import licai.com.licai.activity.LmShop1Activity;
import licai.com.licai.activity.LmShopActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.MyOrderActivity;
import licai.com.licai.activity.OrderDetailsActivity;
import licai.com.licai.activity.PaySuccessActivity;
import licai.com.licai.activity.ProductReviewActivity;
import licai.com.licai.activity.ShopDetailsActivity;
import licai.com.licai.Utils.PayUtils;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping side from the home tab: stores, goods, buying, paying, orders and reviews.
 */
public class ShopTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeShowsTheBannerAndOpensItsAreas() {
        // Each test begins logged in as PHONE on a freshly built MainActivity.
        MainActivity main = home();
        // Finds the first visible ViewPager inside the banner view.
        ViewPager pages = find(main.findViewById(R.id.banner), ViewPager.class);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Gives the window a 1080 by 1920 size before the page images are inspected.
        layout(main);
        ImageView first = find(pages, ImageView.class);
        // The stand-in's picture (240 px, cropped to the page), not the 48 px placeholder.
        waitUntil(() -> first.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() > 48);
        // grid and opens are parallel arrays: the k-th tile must start the k-th activity class.
        // getNextStartedActivity removes the intent it returns, so each check sees only the latest
        // click.
        int[] grid = {R.id.linear_lianmen_homefragment, R.id.linear_jfduihuan_homefragment,
                R.id.linear_jbjishi_homefragment};
        Class<?>[] opens = {LmShopActivity.class, IntegralExchangeActivity.class, JianBaoJiShiActivity.class};
        for (int k = 0; k < grid.length; k++) {
            click(main, grid[k]);
            assertEquals(opens[k].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // These four tiles must all raise the same dialog message and start nothing.
        for (int id : new int[]{R.id.linear_dmxinyong_homefragment, R.id.linear_xxlvyou_homefragment,
                R.id.linear_jygongyi_homefragment, R.id.linear_xinyongka_homefragment}) {
            click(main, id);
            assertEquals("暂未开放", dialogMessage());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The search field is still empty here, so searching only shows a prompt toast and opens
        // no screen.
        click(main, R.id.sou_product);
        assertEquals("请输入您要搜索的内容", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nearbyShopsSortFourWaysAndListACategory() {
        MainActivity main = home();
        UserInfo user = LCApplication.getUserInfo();
        // Distances are computed from the logged-in user's position, so it is set before the list
        // opens; the 0.00KM check expects one store at exactly this point.
        user.setLat("38.0528");
        user.setLng("114.4712");
        drop("advs", "ap", "shop"); // the list's header then keeps its default image
        click(main, R.id.linear_lianmen_homefragment);
        LmShopActivity shops = next(main, LmShopActivity.class);
        // column only sees rows that fit a 1920-pixel screen, which here is all four stores.
        waitUntil(() -> column(shops, R.id.tv_title).size() == 4);
        assertEquals(List.of("老街火锅", "悦享酒店", "星光KTV", "美丽约美甲"), column(shops, R.id.tv_title));
        assertTrue(column(shops, R.id.tv_juli).contains("距您0.00KM"));
        // Each row holds a sort label's id name, then the four titles expected after clicking that
        // label.
        String[][] sorts = {{"tv_juli", "美丽约美甲", "悦享酒店", "老街火锅", "星光KTV"},
                {"tv_xiaoliang", "老街火锅", "星光KTV", "悦享酒店", "美丽约美甲"},
                {"tv_pingfen", "美丽约美甲", "老街火锅", "悦享酒店", "星光KTV"},
                {"tv_zonghe", "老街火锅", "悦享酒店", "星光KTV", "美丽约美甲"}};
        for (String[] sort : sorts) {
            // The labels live in the list header, and their ids are resolved by name with
            // getIdentifier so that the table can hold plain strings.
            header(shops).findViewById(shops.getResources().getIdentifier(sort[0], "id", shops.getPackageName())).performClick();
            // subList(1, 5) drops the id name and leaves the four expected titles.
            List<String> want = List.of(sort).subList(1, 5);
            waitUntil(() -> want.equals(column(shops, R.id.tv_title)));
        }
        // Five tv_name views, the header's category entries.
        assertEquals(5, column(shops, R.id.tv_name).size());
        // Picking the 美食 category opens LmShop1Activity, which lists only the one matching store.
        clickRow(shops, R.id.tv_name, "美食", R.id.linear_lmshop);
        LmShop1Activity category = next(shops, LmShop1Activity.class);
        assertEquals("美食", ((TextView) category.findViewById(R.id.tv_title_LmShop1Activity)).getText().toString());
        waitUntil(() -> column(category, R.id.tv_title).equals(List.of("老街火锅")));
        // Same user position as above, so this store is 3.93 km away from it.
        assertEquals(List.of("距您3.93KM"), column(category, R.id.tv_juli));

        // 13 open stores: page 1 shows 10, and the end of the list loads the other 3.
        synchronized (backend) {
            JsonArray stores = backend.state().getAsJsonArray("stores");
            for (int k = 0; k < 9; k++) {
                // Nine copies of the second store with new ids 100 to 108 join the four existing
                // stores, making 13. deepCopy keeps each copy independent of its source object.
                JsonObject store = stores.get(1).getAsJsonObject().deepCopy();
                store.addProperty("store_id", 100 + k);
                store.addProperty("store_name", "分店" + k);
                stores.add(store);
            }
        }
        // Clicking a sort label reloads the list from the first page. columnAll lays the screen
        // out 20000 pixels tall, so the list reaches its end and loads the second page.
        header(shops).findViewById(R.id.tv_zonghe).performClick();
        waitUntil(() -> columnAll(shops, R.id.tv_title).size() == 13);
    }

    @Test
    public void storeShowsItsGoodsPagesCallsAndOpensAnItem() {
        LmShopActivity shops = nearby();
        clickRow(shops, R.id.tv_title, "老街火锅", R.id.linear_home);
        // Built through a controller rather than next() so that the test can pause and resume this
        // same activity later.
        ActivityController<ShopDetailsActivity> opened = Robolectric.buildActivity(ShopDetailsActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup();
        ShopDetailsActivity store = opened.get();
        waitUntil(() -> column(store, R.id.tv_title).size() >= 1);
        assertEquals("老街火锅", text(store, R.id.tv_shopName_ShopDetailsActivity));
        assertTrue(text(store, R.id.tv_time_ShopDetailsActivity).contains("09:00-22:00"));
        // The first page and the paged-in rest give 11 goods; index 10 is the last one.
        waitUntil(() -> columnAll(store, R.id.tv_title).size() == 11);
        assertEquals("黄喉", columnAll(store, R.id.tv_title).get(10));
        // Contacting the seller starts ACTION_DIAL with a tel: URI carrying the store's phone
        // number.
        click(store, R.id.ll_contact_seller);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000011", dial.getDataString());
        // Coming back to the store reloads it, and its reply stops the indicator.
        opened.pause().resume();
        // The refresh spinner's id comes from the com.base module's resources, not from this app's
        // R.
        SwipeRefreshLayout spinner = store.findViewById(com.base.R.id.SwipeRefreshLayout_RefreshRecyclerView);
        waitUntil(() -> !spinner.isRefreshing());
        clickRow(store, R.id.tv_title, "麻辣牛肉", R.id.linear);
        CommodityDetailsActivity goods = next(store, CommodityDetailsActivity.class);
        waitUntil(() -> text(goods, R.id.tv_name_CommodityDetailsActivity).equals("麻辣牛肉"));

        // A store that did not load offers no route to it.
        ShopDetailsActivity closed = Robolectric.buildActivity(ShopDetailsActivity.class, new Intent().putExtra("id", 5)).setup().get();
        waitUntil(() -> "店铺不存在".equals(dialogMessage()));
        layout(closed);
        click(closed, R.id.show_map);
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void goodsSearchPagesThroughTheMatches() {
        MainActivity main = home();
        // Typing a word first sends the search to GoodsDetialActivity instead of raising the
        // empty-field toast.
        type(main, R.id.like_word, "火锅");
        click(main, R.id.sou_product);
        GoodsDetialActivity found = next(main, GoodsDetialActivity.class);
        waitUntil(() -> column(found, R.id.tv_title).size() > 0);
        assertEquals("鸳鸯锅底", column(found, R.id.tv_title).get(0));
        // The second page brings the total to 11 matches; tv_content of the first row carries the
        // search word.
        waitUntil(() -> columnAll(found, R.id.tv_title).size() == 11);
        assertEquals("火锅", column(found, R.id.tv_content).get(0));
    }

    @Test
    public void goodsItemIsBoughtConfirmedAndPaymentLeavesItUnpaid() {
        // buy() ends on the confirmation screen for goods id 2 priced at ￥25.00.
        ConfirmationOrderActivity confirm = buy();
        assertEquals("老街火锅", text(confirm, R.id.tv_title_ConfirmationOrderActivity));
        assertEquals("￥25.00", text(confirm, R.id.tv_price_ConfirmationOrderActivity));
        // Two increments and one decrement leave 2 items, so the total is 2 × 25 = ￥50.0, shown
        // with one decimal while the unit price has two.
        click(confirm, R.id.img_jia_ConfirmationOrderActivity);
        click(confirm, R.id.img_jia_ConfirmationOrderActivity);
        click(confirm, R.id.img_jian_ConfirmationOrderActivity);
        assertEquals("共2件", text(confirm, R.id.tv_number_ConfirmationOrderActivity));
        assertEquals("￥50.0", text(confirm, R.id.tv_money_ConfirmationOrderActivity));
        // The delivery dialog's qin_ti choice sets the label to 上帝亲临; the saved order later
        // carries is_ti "2".
        click(confirm, R.id.ems_statu);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.qin_ti).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("上帝亲临", text(confirm, R.id.ems_statu));
        waitUntil(() -> text(confirm, R.id.voucher_sum).equals("优惠券2张"));
        click(confirm, R.id.voucher_canuse);
        View vouchers = popup();
        // Chooses the 通用券 voucher from the popup list by its store name text.
        clickRow(vouchers, R.id.name_store, "通用券", R.id.voucher_item);
        assertEquals("全场通用", text(confirm, R.id.voucher_canuse));
        // The screen offers the member's 1200.00 balance; the 10 used below leaves 1190.00 on the
        // member record.
        waitUntil(() -> text(confirm, R.id.esp_di).equals("可使用1200.00优惠卷"));
        // The button toggles the amount field. 60 exceeds the cap named in the toast, so it is
        // rejected and the field is cleared.
        click(confirm, R.id.esp_button);
        type(confirm, R.id.et_num, "60");
        assertEquals("本次可用优惠卷49.99个", toast());
        assertEquals("", text(confirm, R.id.et_num));
        // After layout the field has a height, which shows the toggle made it visible.
        layout(confirm);
        assertTrue(confirm.findViewById(R.id.et_num).getHeight() > 0);
        // The second click hides the field and the total stays ￥50.0; the third shows it again,
        // and typing 10 gives 50 − 10 = ￥40.0.
        click(confirm, R.id.esp_button);
        assertEquals("￥50.0", text(confirm, R.id.tv_money_ConfirmationOrderActivity));
        click(confirm, R.id.esp_button);
        type(confirm, R.id.et_num, "10");
        assertEquals("￥40.0", text(confirm, R.id.tv_money_ConfirmationOrderActivity));
        // The stepper keeps the typed amount off the total; clearing the amount drops it.
        click(confirm, R.id.img_jia_ConfirmationOrderActivity);
        // Three items: 3 × 25 − 10 = ￥65.0.
        assertEquals("￥65.0", text(confirm, R.id.tv_money_ConfirmationOrderActivity));
        click(confirm, R.id.img_jian_ConfirmationOrderActivity);
        // Back to 2 items and an empty amount: 2 × 25 = ￥50.0.
        type(confirm, R.id.et_num, "");
        assertEquals("￥50.0", text(confirm, R.id.tv_money_ConfirmationOrderActivity));
        type(confirm, R.id.et_num, "10");
        type(confirm, R.id.remark_order, "少放辣");
        // Submitting saves an order with 2 items, amount 35.00, the remark and the delivery
        // choice, and takes the 10 from the balance: 1200.00 − 10 = 1190.00.
        click(confirm, R.id.tv_tijiao_ConfirmationOrderActivity);
        waitUntil(() -> "提交成功".equals(toast()));
        JsonObject order = lastOrder();
        assertEquals("2", s(order, "goods_num"));
        assertEquals("35.00", s(order, "amount"));
        assertEquals("少放辣", s(order, "beizhu"));
        assertEquals("2", s(order, "is_ti"));
        assertEquals("1190.00", s(backend.member(PHONE), "available_predeposit"));

        // A successful submission opens the payment popup, which lists two methods.
        View pay = popup();
        waitUntil(() -> column(pay, R.id.util_pay_name).size() == 2);
        // Target 0 clicks the row itself, which selects that method.
        clickRow(pay, R.id.util_pay_name, "微信支付", 0);
        pay.findViewById(R.id.util_pay_confirm).performClick();
        // The WeChat path shows a loading dialog; once it closes, the order state must still read
        // "10".
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals("10", s(lastOrder(), "order_state"));
        // Alipay without the PaidAlipay shadow must show some toast other than 提交成功, keep the
        // screen open, start nothing and leave the order state unchanged.
        clickRow(pay, R.id.util_pay_name, "支付宝支付", 0);
        pay.findViewById(R.id.util_pay_confirm).performClick();
        waitUntil(() -> toast() != null && !toast().equals("提交成功"));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals("10", s(lastOrder(), "order_state"));

        // Without the goods' price the toggle and its amount wait for it.
        ConfirmationOrderActivity none = Robolectric.buildActivity(ConfirmationOrderActivity.class,
                new Intent().putExtra("goodsid", "99")).setup().get();
        // Goods id 99 ends in the 商品不存在 dialog. Toggling the field, typing 10 and toggling again
        // must leave it at "0" rather than at the typed amount.
        waitUntil(() -> "商品不存在".equals(dialogMessage()));
        click(none, R.id.esp_button);
        type(none, R.id.et_num, "10");
        click(none, R.id.esp_button);
        assertEquals("0", text(none, R.id.et_num));
    }

    @Test
    public void myOrdersListByStatePayCancelDeleteAndOpen() {
        MyOrderActivity orders = myOrders();
        // Tab 0 lists every order of the member, one row per order, newest state order as
        // asserted.
        View all = tab(orders, 0);
        waitUntil(() -> column(all, R.id.tv_xiaofeiState).size() == 4);
        assertEquals(List.of("已取消", "已消费", "已付款", "未付款"), column(all, R.id.tv_xiaofeiState));
        // The main button of an unpaid row opens the payment popup; Alipay there starts nothing
        // and leaves order 1 at "10".
        clickRow(all, R.id.tv_xiaofeiState, "未付款", R.id.tv_queding);
        View pay = popup();
        clickRow(pay, R.id.util_pay_name, "支付宝支付", 0);
        pay.findViewById(R.id.util_pay_confirm).performClick();
        waitUntil(() -> toast() != null);
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals("10", s(order("1"), "order_state"));

        // The main button of the cancelled row deletes order 4, so three rows remain.
        clickRow(all, R.id.tv_xiaofeiState, "已取消", R.id.tv_queding);
        waitUntil(() -> column(all, R.id.tv_xiaofeiState).size() == 3);
        assertEquals("删除成功", toast());
        assertNull(order("4"));
        // Each state has its own main button label, checked here row by row.
        assertEquals(List.of("删除订单", "去消费", "去付款"), column(all, R.id.tv_queding));
        // The secondary button of the unpaid row asks for confirmation, then cancels order 1 to
        // state "0"; the list reloads with the newly cancelled order last.
        clickRow(all, R.id.tv_xiaofeiState, "未付款", R.id.tv_quxiao);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm).performClick();
        waitUntil(() -> "取消成功".equals(toast()));
        assertFalse(ask.isShowing());
        assertEquals("0", s(order("1"), "order_state"));
        waitUntil(() -> column(all, R.id.tv_xiaofeiState).equals(List.of("已消费", "已付款", "已取消")));
        assertEquals("删除订单", column(all, R.id.tv_queding).get(2));
        // Clicking a row passes the order id to the next screen as a string extra.
        clickRow(all, R.id.tv_xiaofeiState, "已付款", R.id.linear);
        assertEquals("2", shadowOf(orders).getNextStartedActivity().getStringExtra("id"));

        // Tab 3 shows only the consumed order.
        View consumed = tab(orders, 3);
        waitUntil(() -> column(consumed, R.id.tv_xiaofeiState).equals(List.of("已消费")));
        // Deleting a tab's last order leaves it empty.
        clickRow(consumed, R.id.tv_xiaofeiState, "已消费", R.id.tv_queding);
        waitUntil(() -> "删除成功".equals(toast()) && column(consumed, R.id.tv_xiaofeiState).isEmpty());
    }

    @Test
    public void orderDetailsCopyRefundFriendAndCancel() {
        MyOrderActivity orders = myOrders();
        View all = tab(orders, 0);
        waitUntil(() -> column(all, R.id.tv_xiaofeiState).size() == 4);
        clickRow(all, R.id.tv_xiaofeiState, "已付款", R.id.linear);
        OrderDetailsActivity paid = next(orders, OrderDetailsActivity.class);
        // Order 2 is paid, so its screen shows the paid amount and its consumption code.
        waitUntil(() -> text(paid, R.id.tv_orderstate_OrderDetailsActivity).equals("待消费"));
        assertEquals("已付款:￥67.00", text(paid, R.id.tv_money_OrderDetailsActivity));
        assertEquals("消费码:88000000000000000002", text(paid, R.id.tv_xiaofeima_OrderDetailsActivity));
        // Copying puts only the bare code, without its 消费码 prefix, on the clipboard.
        click(paid, R.id.tv_fuzhi_OrderDetailsActivity);
        ClipboardManager clip = (ClipboardManager) paid.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("88000000000000000002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // On a paid order this button opens a dialog that sends the order to another member by
        // phone number; confirming moves the order's member_id to that member and closes the
        // screen.
        click(paid, R.id.tv_zhifu_OrderDetailsActivity);
        Dialog friend = ShadowDialog.getLatestDialog();
        ((TextView) friend.findViewById(R.id.et_name_dialog)).setText("13800000002");
        friend.findViewById(R.id.tv_queren_dialog).performClick();
        waitUntil(() -> "捎送成功".equals(toast()) && paid.isFinishing());
        assertEquals(s(backend.member("13800000002"), "member_id"), s(order("2"), "member_id"));

        OrderDetailsActivity consumed = details("3");
        // For the consumed order 3 the secondary button reads 申请退单; clicking it sets lock_state to
        // "2".
        waitUntil(() -> text(consumed, R.id.tv_quxiao_OrderDetailsActivity).equals("申请退单"));
        click(consumed, R.id.tv_quxiao_OrderDetailsActivity);
        waitUntil(() -> "已申请退单，请您耐心等待".equals(dialogMessage()));
        assertEquals("2", s(order("3"), "lock_state"));

        OrderDetailsActivity unpaid = details("1");
        waitUntil(() -> text(unpaid, R.id.tv_orderstate_OrderDetailsActivity).equals("待付款"));
        // Cancelling the unpaid order 1 asks for confirmation, sets its state to "0" and closes
        // the screen.
        click(unpaid, R.id.tv_quxiao_OrderDetailsActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "取消成功".equals(toast()) && unpaid.isFinishing());
        assertEquals("0", s(order("1"), "order_state"));

        OrderDetailsActivity cancelled = details("1");
        // Reopened after cancelling, the same button offers deletion, which removes order 1 from
        // the backend.
        waitUntil(() -> text(cancelled, R.id.tv_quxiao_OrderDetailsActivity).equals("删除订单"));
        click(cancelled, R.id.tv_quxiao_OrderDetailsActivity);
        waitUntil(() -> "删除成功".equals(toast()) && cancelled.isFinishing());
        assertNull(order("1"));

        // An order that did not load offers nothing to pay or copy.
        OrderDetailsActivity gone = details("1");
        // Order 1 no longer exists. The later check finds the delete's 删除成功 still the latest
        // toast, so neither click raised one of its own.
        waitUntil(() -> "订单不存在".equals(dialogMessage()));
        click(gone, R.id.tv_zhifu_OrderDetailsActivity);
        click(gone, R.id.tv_fuzhi_OrderDetailsActivity);
        assertEquals("删除成功", toast());
    }

    @Test
    public void reviewOfAConsumedOrderWithStarsTextAndPhoto() throws Exception {
        OrderDetailsActivity consumed = details("3");
        // The consumed order offers a review through its pay button, which opens
        // ProductReviewActivity for the ordered item.
        waitUntil(() -> text(consumed, R.id.tv_zhifu_OrderDetailsActivity).equals("立即评价"));
        click(consumed, R.id.tv_zhifu_OrderDetailsActivity);
        ProductReviewActivity review = next(consumed, ProductReviewActivity.class);
        assertEquals("豪华大床房", text(review, R.id.store_name));
        // Submitting checks the text first and the stars second, each with its own toast.
        click(review, R.id.bt_submit);
        assertEquals("请填写评论内容", toast());
        type(review, R.id.comment_et, "房间干净");
        click(review, R.id.bt_submit);
        assertEquals("请您给评个星星", toast());
        View stars = review.findViewById(R.id.comment_start);
        layout(review);
        // After layout the touch ends at 70 percent of the bar's width; the saved rating is "4".
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                stars.getWidth() * 0.7f, 1, 0));

        // The storage permission is granted beforehand, so choosing a photo opens the picker
        // rather than a permission request.
        shadowOf(review.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(review, R.id.choose_img);
        popup().findViewById(R.id.btn_photo).performClick();
        // The picker's request is answered with a 4 by 4 PNG written to the cache directory;
        // receiving it shows the remove badge.
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        File photo = new File(review.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, review.findViewById(R.id.close_red).getVisibility());
        click(review, R.id.bt_submit);
        waitUntil(() -> "评价成功，感谢您的评价".equals(toast()));
        // The newest evaluation records the text, the rating, goods id 12 and a path naming the
        // chosen file.
        JsonObject e = last("evaluations");
        assertEquals("房间干净", s(e, "info"));
        assertEquals("4", s(e, "zxiang"));
        assertEquals("12", s(e, "goods_id"));
        assertTrue(s(e, "img").contains("room.png"));
    }

    /** Alipay answering success, and the stand-in's order paid, both by this test alone. */
    @Implements(PayUtils.class)
    public static class PaidAlipay {
        /**
         * Set by the test before the payment starts; alipay runs it before answering.
         */
        static Runnable paid;

        /**
         * With this shadow configured, alipay runs paid on the calling thread first, so the
         * backend already holds the new state when the success result is posted to the UI thread.
         */
        @Implementation
        protected static void alipay(Activity activity, String orderInfo, PayUtils.PayListener listener) {
            paid.run();
            activity.runOnUiThread(() -> listener.onReceiveAlipayRes(
                    new PayResult(Map.of("resultStatus", "9000", "result", "", "memo", ""))));
        }
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paySuccessShowsThePaidAmountAndGoesHome() {
        // Marks order 1 as state 20 while holding the backend's lock; order() returns the live
        // JSON element, so the change lands in backend state.
        PaidAlipay.paid = () -> {
            synchronized (backend) {
                order("1").addProperty("order_state", 20);
            }
        };
        OrderDetailsActivity unpaid = details("1");
        waitUntil(() -> text(unpaid, R.id.tv_orderstate_OrderDetailsActivity).equals("待付款"));
        click(unpaid, R.id.tv_zhifu_OrderDetailsActivity);
        View pay = popup();
        waitUntil(() -> column(pay, R.id.util_pay_name).size() == 2);
        clickRow(pay, R.id.util_pay_name, "支付宝支付", 0);
        pay.findViewById(R.id.util_pay_confirm).performClick();
        // A successful payment opens PaySuccessActivity, which shows the paid ￥18.00; its back
        // button starts MainActivity and finishes itself.
        waitUntil(() -> "支付成功".equals(toast()));
        PaySuccessActivity done = next(unpaid, PaySuccessActivity.class);
        waitUntil(() -> text(done, R.id.tv_amount).equals("￥18.00"));
        click(done, R.id.tv_back);
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    // ---------------------------------------------------------------- steps

    private MainActivity home() {
        // Logging in comes before building MainActivity.
        logIn(PHONE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private LmShopActivity nearby() {
        MainActivity main = home();
        click(main, R.id.linear_lianmen_homefragment);
        LmShopActivity shops = next(main, LmShopActivity.class);
        // Returns only after the four stores are on screen.
        waitUntil(() -> column(shops, R.id.tv_title).size() == 4);
        return shops;
    }

    /** Store 1's goods item from the store screen, bought into the confirmation screen. */
    private ConfirmationOrderActivity buy() {
        LmShopActivity shops = nearby();
        clickRow(shops, R.id.tv_title, "老街火锅", R.id.linear_home);
        ShopDetailsActivity store = next(shops, ShopDetailsActivity.class);
        waitUntil(() -> column(store, R.id.tv_title).contains("麻辣牛肉"));
        clickRow(store, R.id.tv_title, "麻辣牛肉", R.id.linear);
        CommodityDetailsActivity goods = next(store, CommodityDetailsActivity.class);
        waitUntil(() -> text(goods, R.id.tv_price_CommodityDetailsActivity).equals("￥25.00"));
        assertEquals("老街火锅", text(goods, R.id.tv_store_CommodityDetailsActivity));
        click(goods, R.id.tv_buy_CommodityDetailsActivity);
        ConfirmationOrderActivity confirm = next(goods, ConfirmationOrderActivity.class);
        // The confirmation screen receives the goods id as a string extra, "2" for 麻辣牛肉.
        assertEquals("2", confirm.getIntent().getStringExtra("goodsid"));
        waitUntil(() -> text(confirm, R.id.tv_cotent_ConfirmationOrderActivity).equals("麻辣牛肉"));
        return confirm;
    }

    private MyOrderActivity myOrders() {
        MainActivity main = home();
        // Switches to the my tab first, since the all-orders entry lives in that tab's fragment.
        click(main, R.id.linear_my_mainActivity);
        click(main, R.id.tv_allOrder_myfragment);
        return next(main, MyOrderActivity.class);
    }

    private OrderDetailsActivity details(String id) {
        // Logs in on every call, so a test can open several detail screens in turn, each a new
        // activity for the given string id.
        logIn(PHONE);
        return Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    // ---------------------------------------------------------------- views and state

    private static View tab(MyOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.viewPager_MyOrderActivity);
        // Idling the main looper after switching pages lets the fragment for that page be created
        // before its view is read.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest popup's content. */
    private static View popup() {
        // Read from the application's shadow, so this is the latest popup shown by any activity in
        // the test; it must exist.
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }

    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView(), 1920);
    }

    private static void layout(View root, int height) {
        // EXACTLY specs force the 1080-pixel width and the given height whatever the views' own
        // layout params say.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The texts of the views with this id as a phone-sized screen shows them, in order. */
    private static List<String> column(Activity activity, int id) {
        return column(activity.getWindow().getDecorView(), id);
    }

    private static List<String> column(View root, int id) {
        return column(root, id, 1920);
    }

    /** The same after scrolling to the end of the list (a tall screen: every row is made). */
    private static List<String> columnAll(Activity activity, int id) {
        return column(activity.getWindow().getDecorView(), id, 20000);
    }

    private static List<String> column(View root, int id, int height) {
        // Lays out the whole window at the given height, which decides how many RecyclerView rows
        // exist: 1920 gives a phone screen, 20000 every row. The predicate always returns false,
        // so find visits every visible view and the matching TextViews are gathered in drawing
        // order.
        layout(root.getRootView(), height);
        List<String> out = new ArrayList<>();
        find(root, v -> {
            if (v.getId() == id && v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return out;
    }

    private static void clickRow(Activity activity, int id, String text, int target) {
        clickRow(activity.getWindow().getDecorView(), id, text, target);
    }

    /** Clicks the target view (0: the row itself) of the list row whose view with this id shows text. */
    private static void clickRow(View root, int id, String text, int target) {
        // Called for its layout, so that the rows exist before the search.
        column(root, id);
        // A row is a direct child of a RecyclerView; the first row whose view with this id shows
        // exactly this text is clicked.
        View row = find(root, v -> v.getParent() instanceof RecyclerView && v.findViewById(id) instanceof TextView
                && ((TextView) v.findViewById(id)).getText().toString().equals(text));
        assertNotNull("no row " + text, row);
        (target == 0 ? row : row.findViewById(target)).performClick();
        // Runs the work the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(View v, Class<T> type) {
        // Matches with type::isInstance; the cast of a null result stays null.
        return type.cast(find(v, type::isInstance));
    }

    /** The first visible view in drawing order that matches. */
    private static View find(View v, Predicate<View> match) {
        // The search is depth-first by child index. A view that is not VISIBLE ends its whole
        // subtree with null, and a visible match returns itself. For example, a match inside a
        // GONE group is never found.
        if (v.getVisibility() != View.VISIBLE || match.test(v)) {
            return v.getVisibility() == View.VISIBLE ? v : null;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View f = find(((ViewGroup) v).getChildAt(k), match);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** LmShopActivity's list header (banner, categories, sort labels). */
    private static View header(Activity activity) {
        // Climbs from the header's image until the parent is the RecyclerView; that ancestor is
        // the header row.
        View v = activity.findViewById(R.id.img_lm);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private JsonObject order(String id) {
        synchronized (backend) {
            // Linear search by order_id compared as a string; null when no order has that id. The
            // returned object is the live element, so changes to it change backend state.
            for (JsonElement e : backend.state().getAsJsonArray("orders")) {
                if (s(e.getAsJsonObject(), "order_id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    private JsonObject lastOrder() {
        return last("orders");
    }

    private JsonObject last(String table) {
        synchronized (backend) {
            JsonArray a = backend.state().getAsJsonArray(table);
            // The table's last element, the most recently added record.
            return a.get(a.size() - 1).getAsJsonObject();
        }
    }

    private static String s(JsonObject o, String name) {
        // getAsString turns numbers into strings, which is why every assertion on backend fields
        // compares strings such as "2".
        return o.get(name).getAsString();
    }
}
