/*
 * Wraps each server endpoint the app uses in a method that fills a UrlParameters object with a
 * path, form fields and sometimes image files. It then hands that object to the inherited post or
 * get, together with an integer id from the nested whichAPI table. The listener and Type given to
 * the constructor go to MCBaseAPI, and the id sent with each request is what tells requests apart
 * on the listener side. Most methods read the session key from the UserInfo captured when the
 * instance is created, so an instance should be built once that user data exists. Every method
 * returns void: it builds one request, passes it on, and returns.
 */
package licai.com.licai.net;

import android.text.TextUtils;
import android.util.Log;

import com.base.interfaces.SNRequestDataListener;
import com.base.net.MCBaseAPI;
import com.base.net.UrlParameters;

import java.lang.reflect.Type;

import licai.com.licai.LCApplication;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.model.UserInfo;

public class API extends MCBaseAPI {
    /**
     * Read once, while the instance is being constructed; every later user.getKey() call reads
     * this same object. If the application-level user is later replaced by a different object, an
     * existing API instance keeps the old reference. If getUserInfo returned null here, any method
     * that adds "key" throws NullPointerException when called. Methods that never touch user, such
     * as sendCode, register, login, index, article and weiLogin, still work in that case.
     */
    private UserInfo user = LCApplication.getUserInfo();

    /**
     * 想要使用HTTP请求需要生成一个继承MCBaseAPI的类
     *
     * @param delegate 需要接收本类产生的消息
     * @param type
     */
    public API(SNRequestDataListener delegate, Type type) {
        // Both arguments go straight to MCBaseAPI. Java runs field initializers after this super
        // call returns, so user is assigned only after MCBaseAPI's constructor has finished.
        super(delegate, type);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     */
    public void sendCode(String mobile, String type) {
        // sendCode, register and login send no key field, so they can be called before any user
        // session exists.
        UrlParameters urlparams = new UrlParameters();
        // Most paths in this class are relative, with no scheme or host. Only WXrequest and
        // getWeiXinMsg pass full https URLs.
        urlparams.setUrl("Connect/get_sms_captcha.html");
        urlparams.add("phone", mobile);
        urlparams.add("type", type);
        // The tag for this request is whichAPI.sendCode, which is ONE + 1 = 100001.
        post(urlparams, whichAPI.sendCode);
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param pass
     * @param client
     * @param inviter_id
     */
    public void register(String phone, String code, String pass, String client, String inviter_id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Connect/sms_register.html");
        urlparams.add("phone", phone);
        // The code parameter goes out under the field name captcha and inviter_id under
        // invitation_code. Throughout this class the string given to add() is the name the server
        // reads, not the Java parameter name.
        urlparams.add("captcha", code);
        urlparams.add("password", pass);
        urlparams.add("client", client);
        urlparams.add("invitation_code", inviter_id);
        post(urlparams, whichAPI.register);
    }

    /**
     * @param account
     * @param pass
     * @param client
     */
    public void login(String account, String pass, String client) {
        UrlParameters urlparams = new UrlParameters();
        // account is sent under the field name username.
        urlparams.setUrl("Login/index.html");
        urlparams.add("username", account);
        urlparams.add("password", pass);
        urlparams.add("client", client);
        post(urlparams, whichAPI.login);
    }

    /**
     * @param */
    public void index() {
        UrlParameters urlparams = new UrlParameters();
        // Sends no fields at all, so the request is identified only by its path and the id index
        // (100004).
        urlparams.setUrl("index");
        post(urlparams, whichAPI.index);
    }

    /**
     * 资讯
     */
    public void article() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("article/article_list");
        post(urlparams, whichAPI.article);
    }

    /**
     * 资讯
     *
     * @param */
    public void articleDetails(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("article/article_show");
        // The single parameter is sent as article_id; article, above, fetches the list without any
        // id.
        urlparams.add("article_id", id);
        post(urlparams, whichAPI.articleDetails);
    }

    /**
     * 积分商城
     *
     * @param */
    public void integralindex() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("index/integralindex");
        post(urlparams, whichAPI.integralindex);
    }

    /**
     * 门店详情
     *
     * @param */
    public void shopDetalis(String store_id, String latitude, String longitude, int page) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("shop/store_info");
        urlparams.add("id", store_id);
        // page is an int while the other values are Strings. add() is called with both types
        // across this class, so UrlParameters accepts either one.
        urlparams.add("page", page);
        urlparams.add("key", user.getKey());
        // Coordinates are forwarded as the caller's strings, latitude first. No parsing or range
        // check happens here.
        urlparams.add("latitude", latitude);
        urlparams.add("longitude", longitude);
        post(urlparams, whichAPI.shopDetalis);
    }
    /**
     * 商品详情
     *
     * @param */
    public void shangDetalis(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("goods/goods_detail");
        urlparams.add("goods_id", id);
        // Unlike articleDetails, the goods detail request carries the session key.
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.shangDetalis);
    }
    /**
     * 购买
     *
     * @param */
    public void memberbuy(String id, String num) {
        UrlParameters urlparams = new UrlParameters();
        // memberbuy posts to buy_step1 and memberbuy1 to buy_step2. Both send the same goods_id
        // and num fields, and both carry the session key.
        urlparams.setUrl("memberbuy/buy_step1");
        urlparams.add("goods_id", id);
        urlparams.add("key", user.getKey());
        urlparams.add("num", num);
        post(urlparams, whichAPI.memberbuy);
    }

    /**
     * 支付
     *
     * @param */
    public void memberbuy1(String goods_id, String num, String is_ti, String beizhu,
                           String voucher_id, String is_kou, String espnum) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("memberbuy/buy_step2");
        urlparams.add("goods_id", goods_id);
        urlparams.add("key", user.getKey());
        urlparams.add("num", num);
        // vat_hash is always sent as an empty string and pay_name always as the literal online.
        // Callers cannot change either value.
        urlparams.add("vat_hash", "");
        urlparams.add("pay_name", "online");
        // The remaining five caller values are forwarded unchanged, each under a field name
        // identical to its parameter name.
        urlparams.add("is_ti", is_ti);
        urlparams.add("beizhu", beizhu);
        urlparams.add("voucher_id", voucher_id);
        urlparams.add("espnum", espnum);
        urlparams.add("is_kou", is_kou);
        post(urlparams, whichAPI.memberbuy1);
    }

    /**
     * 附近门店
     *
     * @param sc_id 排序方式
     */
    public void Shopnearby(int page, String sc_id, String latitude, String longitude) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Shopnearby/index");
        // This request sends no key, so nearby stores can be listed without a logged-in user.
        urlparams.add("page", page);
        // The parameter named sc_id is sent under the field name orderby, which matches its
        // javadoc (sort method). storelist, by contrast, sends a separate sc_id field and orderby
        // field.
        urlparams.add("orderby", sc_id);
        urlparams.add("latitude", latitude);
        urlparams.add("longitude", longitude);
        post(urlparams, whichAPI.Shopnearby);
    }
    /**
     * 门店列表
     *
     * @param sc_id
     */
    public void storelist(String sc_id,String orderby,String latitude, String longitude) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Shopnearby/storelist");
        // Unlike Shopnearby, this list sends the session key and sends no page field.
        urlparams.add("sc_id", sc_id);
        urlparams.add("key", user.getKey());
        urlparams.add("orderby", orderby);
        urlparams.add("latitude", latitude);
        urlparams.add("longitude", longitude);
        post(urlparams, whichAPI.storelist);
    }
    /**
     * 首页商品
     *
     * @param orderby 排序:销售排序(desc)，默认
     *                按时间排序(asc)
     *                按价钱(sale_price)价钱排序
     *                排序方式:0（升序）,1（降序）
     * @param type_id 为0时，获取全部商品;
     *                type_id=1,获取积分商品;
     *                type_id=2,获取零售商品;
     *                type_id=3,获取批发商品;
     * @param keyword 商品名称或商城名称
     */

    public void prodlist(String orderby, String type_id, String keyword) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("index/prodlist");
        urlparams.add("orderby", orderby);
        urlparams.add("type_id", type_id);
        // TextUtils.isEmpty is true for both null and "", so in those cases the keyword field is
        // left out entirely. For example, prodlist("desc", "0", null) sends only orderby and
        // type_id, while a keyword of "ring" adds a third field.
        if (!TextUtils.isEmpty(keyword)) {
            urlparams.add("keyword", keyword);
        }
        post(urlparams, whichAPI.prodlist);
    }

    /**
     * 加盟列表
     */
    public void join() {
        UrlParameters urlparams = new UrlParameters();
        // This is the only path with the api/ prefix in lowercase, and the request carries no key.
        urlparams.setUrl("api/join");
        post(urlparams, whichAPI.join);
    }

    /**
     * 判断加盟请求状态
     */
    public void checkJoin() {
        UrlParameters urlparams = new UrlParameters();
        // Path casing varies across this class (Member/ here, member/ in addjoin), and each string
        // is passed exactly as written.
        urlparams.setUrl("Member/checkJoin");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.checkJoin);
    }

    /**
     * 添加加盟
     *
     * @param name     用户名
     * @param phone    电话
     * @param address  地址
     * @param level_id 选择级别id
     */
    public void addjoin(String name, String phone, String address, String level_id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/addjoin");
        urlparams.add("name", name);
        urlparams.add("phone", phone);
        urlparams.add("address", address);
        urlparams.add("level_id", level_id);
        // The key is added last here. Each field goes in under its own name, so the order of add
        // calls does not change which value a field carries.
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.addjoin);
    }
    /**
     * 删除加盟
     */
    public void delJoin() {
        // Unlike the join calls around it, this one goes out through get, on the line after the
        // key, with id DEL_JOIN (ONE + 89 = 100089).
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/delJoin");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.DEL_JOIN);
    }

    /**
     * 加盟升级(提交订单)
     *
     * @param pgid 升级等级名称
     */
    public void addMerber(int pgid) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("memberorder/add");
        urlparams.add("key", user.getKey());
        // pgid is an int and is added as a number, not as a level name string.
        urlparams.add("pgid", pgid);
        post(urlparams, whichAPI.addMerber);
    }

    /**
     * 兑换收货地址(提交订单)
     *
     * @param */
    public void address() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("memberorder/address");
        // Sends only the key, so the server decides from the session which addresses to return.
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.address);
    }

    /**
     * 添加收货地址
     *
     * @param truename,mobile,area,address,default
     *                                      收货人，手机号，地区id，地址，默认
     */
    public void addAddress(String truename, String area, String address, String mobile, String isDefault) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("memberaddress/address_add");
        // Arguments are taken in the order truename, area, address, mobile, isDefault. They are
        // sent as true_name, area_info, address, mob_phone and is_default.
        urlparams.add("key", user.getKey());
        urlparams.add("true_name", truename);
        urlparams.add("area_info", area);
        urlparams.add("address", address);
        urlparams.add("mob_phone", mobile);
        urlparams.add("is_default", isDefault);
        post(urlparams, whichAPI.addAddress);
    }

    /**
     * 修改收货地址
     *
     * @param truename,mobile,area,address,default,address_id
     *                                                   收货人，手机号，地区id，地址，默认，地址id
     */
    public void updateAddress(String truename, String area, String address, String mobile, String isDefault, String address_id) {
        UrlParameters urlparams = new UrlParameters();
        // Sends the same five fields as addAddress, in the same order, to a different path, and
        // then adds address_id.
        urlparams.setUrl("memberaddress/address_edit");
        urlparams.add("key", user.getKey());
        urlparams.add("true_name", truename);
        urlparams.add("area_info", area);
        urlparams.add("address", address);
        urlparams.add("mob_phone", mobile);
        urlparams.add("is_default", isDefault);
        urlparams.add("address_id", address_id);
        post(urlparams, whichAPI.updateAddress);
    }

    /**
     * 兑换
     *
     * @param address_options 地址选项
     */
    public void exchange(int address_options) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("memberorder/step2");
        urlparams.add("key", user.getKey());
        // address_options is an int and is forwarded as is.
        urlparams.add("address_options", address_options);
        post(urlparams, whichAPI.exchange);
    }

    /**
     * 首页市场推荐列表
     *
     * @param */
    public void placrdlist(int page, String bId, String content) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Placard/placrdlist");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        urlparams.add("b_id", bId);
        // This follows the same rule as prodlist: the keyword field appears only when content is
        // neither null nor empty, while b_id and page are always sent.
        if (!TextUtils.isEmpty(content)) {
            urlparams.add("keyword", content);
        }
        post(urlparams, whichAPI.placrdlist);
    }

    /**
     * 市场推荐点赞
     *
     * @param id
     */
    public void Give(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Placard/Give");
        urlparams.add("key", user.getKey());
        // The like request needs both the session key and the post id; the id is sent as id.
        urlparams.add("id", id);
        post(urlparams, whichAPI.Give);
    }

    /**
     * 市场版块
     *
     * @param
     */
    public void bankuai() {
        UrlParameters urlparams = new UrlParameters();
        // bankuai and bankuai2 share a javadoc but hit different paths. Only bankuai sends the
        // key.
        urlparams.setUrl("Placard/bankuai");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.bankuai);
    }

    /**
     * 市场版块
     *
     * @param
     */
    public void bankuai2() {
        UrlParameters urlparams = new UrlParameters();
        // Only this path starts with mobile/. Its id is ONE + 102, the highest in whichAPI, even
        // though the constant sits between offsets 24 and 25 in the table.
        urlparams.setUrl("mobile/Placard/advCode");
        post(urlparams, whichAPI.bankuai2);
    }

    /**
     * 宝石学家
     *
     * @param
     */
    public void Gemmologist() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key and is tagged Gemmologist (100025).
        urlparams.setUrl("Gemmologist/gelist");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.Gemmologist);
    }

    /**
     * 发布帖子
     *
     * @param
     */
    public void addPlacard(String content, String file, String file1,
                           String file2, String file3, String bId) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Placard/add");
        urlparams.add("key", user.getKey());
        urlparams.add("content", content);
        urlparams.add("b_id", bId);
        // Four image slots, file through file3, are each added with FileType.IMAGE next to the
        // text fields content and b_id. Each slot is added whether or not the caller filled it.
        urlparams.addFile("file", file, UrlParameters.FileType.IMAGE);
        urlparams.addFile("file1", file1, UrlParameters.FileType.IMAGE);
        urlparams.addFile("file2", file2, UrlParameters.FileType.IMAGE);
        urlparams.addFile("file3", file3, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.addPlacard);
    }

    /**
     * 个人设置
     *
     * @param
     */
    public void user() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/index");
        // The path is Member/index, and the id is user (100027), which is a different thing from
        // the user field above.
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.user);
    }

    /**
     * 个人设置->信息
     *
     * @param
     */
    public void memberinfo() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/memberinfo");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.memberinfo);
    }

    /**
     * 个人设置->名字
     *
     * @param 用户名
     */
    public void MemberName(String name) {
        UrlParameters urlparams = new UrlParameters();
        // MemberName, MemberAddrss and MemberHead all post to Member/edit with one changed field
        // each: member_truename, diqu, or an icon image. The server tells them apart by field and
        // the listener by ids 100029, 100030 and 100031.
        urlparams.setUrl("Member/edit");
        urlparams.add("key", user.getKey());
        urlparams.add("member_truename", name);
        post(urlparams, whichAPI.MemberName);
    }

    /**
     * 个人设置->地址
     *
     * @param
     */
    public void MemberAddrss(String address) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/edit");
        urlparams.add("key", user.getKey());
        // The address text is sent under the field diqu.
        urlparams.add("diqu", address);
        post(urlparams, whichAPI.MemberAddrss);
    }

    /**
     * 个人设置->头像
     *
     * @param
     */
    public void MemberHead(String head) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/edit");
        urlparams.add("key", user.getKey());
        // The avatar path is uploaded as an image file under icon, not as a text field.
        urlparams.addFile("icon", head, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.MemberHead);
    }

    /**
     * 银行列表
     *
     * @param
     */
    public void banklist() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/banklist");
        // Bank list, bank delete and bank add share the member area but use different path casing
        // (member/ and Member/).
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.banklist);
    }
    /**
     * 删除银行卡
     *
     * @param
     */
    public void delBank(String bid) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/delBank");
        urlparams.add("key", user.getKey());
        // bid names the card to delete and is forwarded as given.
        urlparams.add("bid", bid);
        post(urlparams, whichAPI.delBank);
    }

    /**
     * 添加银行
     *
     * @param
     */
    public void addbank(String brank_name, String open_name,
                        String kahao, String phone,
                        String captcha, String realname) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/addbank");
        // Six caller values plus the key go out under the field names shown. Nothing is validated
        // here.
        urlparams.add("key", user.getKey());
        urlparams.add("brank_name", brank_name);
        urlparams.add("open_name", open_name);
        urlparams.add("kahao", kahao);
        urlparams.add("phone", phone);
        urlparams.add("captcha", captcha);
        urlparams.add("realname", realname);
        post(urlparams, whichAPI.addbank);
    }

    /**
     * 邀请码
     *
     * @param
     */
    public void recommend() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key, so the result depends on the logged-in user alone.
        urlparams.setUrl("member/recommend");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.recommend);
    }

    /**
     * 我的团队
     *
     * @param
     */
    public void MyTeam(int page) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/team");
        urlparams.add("key", user.getKey());
        // Paged by an int page; no page size is sent, so the server decides it.
        urlparams.add("page", page);
        post(urlparams, whichAPI.MyTeam);
    }

    /**
     * 收益
     *
     * @param
     */
    public void shouYi(int page, String month) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/amx");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        // The month string is sent as query_start_time.
        urlparams.add("query_start_time", month);
        post(urlparams, whichAPI.shouYi);
    }

    /**
     * 鉴定中心请求
     *
     * @param
     */
    public void jianding(int page) {
        UrlParameters urlparams = new UrlParameters();
        // jianding and myjianding differ only in path (appraisal_order versus memberorder) and id
        // (100037 versus 100038).
        urlparams.setUrl("member/appraisal_order");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        post(urlparams, whichAPI.jianding);
    }

    /**
     * 我的鉴定中心
     *
     * @param page
     */
    public void myjianding(int page) {
        UrlParameters urlparams = new UrlParameters();
        // Like jianding, this sends only the key and an int page.
        urlparams.setUrl("member/memberorder");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        post(urlparams, whichAPI.myjianding);
    }

    /**
     * 我的订单
     *
     * @param state_type 订单状态:0(已取消的订单);10(未付款的订单);20(待发货订单);30(待自提订单，即待收货);40(已完成的订单)
     */
    public void orderList(int page, String state_type) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Memberorder/order_list");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        // state_type is a String such as "10" or "40", following the status codes in the javadoc.
        urlparams.add("state_type", state_type);
        // The page size is fixed at 10 here. No other method in this class sends pagesize.
        urlparams.add("pagesize", 10);
        post(urlparams, whichAPI.orderList);
    }

    /**
     * 订单详情
     *
     * @param id
     */
    public void orderdetails(String id) {
        UrlParameters urlparams = new UrlParameters();
        // orderdetails and orderCancel send identical fields to different Memberorder paths. Only
        // the path and id decide the action.
        urlparams.setUrl("Memberorder/order_info");
        urlparams.add("key", user.getKey());
        urlparams.add("order_id", id);
        post(urlparams, whichAPI.orderdetails);
    }

    /**
     * 订单取消操作
     *
     * @param id
     */
    public void orderCancel(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Memberorder/order_cancel");
        urlparams.add("key", user.getKey());
        urlparams.add("order_id", id);
        post(urlparams, whichAPI.orderCancel);
    }

    /**
     * 个人中心订单
     *
     * @param id
     */
    public void delorder(String id) {
        UrlParameters urlparams = new UrlParameters();
        // The delete goes to Membervrorder, not to the Memberorder path used by the order calls
        // just above.
        urlparams.setUrl("Membervrorder/delorder");
        urlparams.add("key", user.getKey());
        urlparams.add("order_id", id);
        post(urlparams, whichAPI.delorder);
    }

    /**
     * 代送好友
     *
     * @param
     */
    public void friendsong(String id, String phone) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Memberorder/friendsong");
        urlparams.add("key", user.getKey());
        urlparams.add("order_id", id);
        // Besides the key and order_id, the phone number of the receiving friend is sent as phone.
        urlparams.add("phone", phone);
        post(urlparams, whichAPI.friendsong);
    }

    /**
     * 订单查询订单
     *
     * @param
     */
    public void pointorder(String orderstate) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/pointorder");
        urlparams.add("key", user.getKey());
        // orderstate is forwarded as a string and filters the order list server-side.
        urlparams.add("orderstate", orderstate);
        post(urlparams, whichAPI.pointorder);
    }

    /**
     * 关于我们
     */
    public void about() {
        UrlParameters urlparams = new UrlParameters();
        // The about request still sends the key.
        urlparams.setUrl("member/about");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.about);
    }

    /**
     * 解燃蜂石
     */
    public void integralindexs() {
        UrlParameters urlparams = new UrlParameters();
        // Not the same request as integralindex: that one posts to index/integralindex with no key
        // (100007), while this posts to member/integralindex with the key (100046).
        urlparams.setUrl("member/integralindex");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.integralindexs);
    }

    /**
     * 提现
     */
    public void cash() {
        UrlParameters urlparams = new UrlParameters();
        // cash sends only the key. cashadd below sends the amount and the chosen bank id.
        urlparams.setUrl("member/cash");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.cash);
    }

    /**
     * 提现操作
     *
     * @param
     */
    public void cashadd(String money, String bank_id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/cashadd");
        urlparams.add("key", user.getKey());
        // money is a String, so formatting and the decimal separator are whatever the caller
        // passes.
        urlparams.add("money", money);
        urlparams.add("bank_id", bank_id);
        post(urlparams, whichAPI.cashadd);
    }


    /**
     * 判断当前会员是否满足升级条件，升级需要提供的资料
     */
    public void Sellerjoinin() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key, so the member is identified by the session alone.
        urlparams.setUrl("Sellerjoinin/check_joinin_state");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.Sellerjoinin);
    }

    /**
     * 获取商铺分类列表
     */
    public void storetype() {
        UrlParameters urlparams = new UrlParameters();
        // Fetches store categories, the list that storeadd's sc_id value refers to.
        urlparams.setUrl("Sellerjoinin/storetype");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.storetype);
    }

    /**
     * 门店资料上传
     *
     * @param name                         门店法人name
     * @param phone                        门店法人手机号
     * @param sc_id                        门店分类id
     * @param storename                    门店名
     * @param longitude                    经度
     * @param latitude                     纬度
     * @param company_address
     * @param address                      详细地址
     * @param idcard_z                     法人身份证正面
     * @param idcard_f                     法人身份证反面
     * @param yingye_z                     营业执照正面
     * @param shopImg1                         店铺及门头照片一
     * @param shopImg2                         店铺及门头照片二
     * @param shopImg3                         店铺及门头照片三
     */
    public void storeadd(String name, String phone,
                         String sc_id, String storename,
                         String longitude, String latitude,
                         String company_address, String address, String idcard_z,
                         String idcard_f, String yingye_z,
                         String shopImg1, String shopImg2, String shopImg3) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Sellerjoinin/storeadd");
        urlparams.add("key", user.getKey());
        urlparams.add("name", name);
        urlparams.add("phone", phone);
        urlparams.add("sc_id", sc_id);
        urlparams.add("storename", storename);
        // Coordinates arrive longitude first in this signature, the reverse of shopDetalis and
        // Shopnearby. Both are forwarded as strings.
        urlparams.add("longitude", longitude);
        urlparams.add("latitude", latitude);
        urlparams.add("company_address", company_address);
        urlparams.add("address", address);
        urlparams.add("company_address", company_address);
        urlparams.addFile("idcard_z", idcard_z, UrlParameters.FileType.IMAGE);
        urlparams.addFile("idcard_f", idcard_f, UrlParameters.FileType.IMAGE);
        // The image field names do not follow the parameter names. shopImg1 is sent as
        // paying_money_certificate_explain, yingye_z as mdty, and shopImg2 and shopImg3 as mdte
        // and mdts. Renaming a server field means changing only these strings.
        urlparams.addFile("paying_money_certificate_explain", shopImg1, UrlParameters.FileType.IMAGE);
        urlparams.addFile("mdty", yingye_z, UrlParameters.FileType.IMAGE);
        urlparams.addFile("mdte", shopImg2, UrlParameters.FileType.IMAGE);
        urlparams.addFile("mdts", shopImg3, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.storeadd);
    }

    /**
     * 提现审核列表
     */
    public void memberorderlist() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key and is tagged memberorderlist (100052).
        urlparams.setUrl("member/orderlist");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.memberorderlist);
    }

    /**
     * 鉴定中心输入信息
     *
     * @param code
     * @param sn
     */
    public void writeyz(String code, String sn) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/writeyz");
        urlparams.add("key", user.getKey());
        // code goes out as writecode and sn as pay_sn.
        urlparams.add("writecode", code);
        urlparams.add("pay_sn", sn);
        post(urlparams, whichAPI.writeyz);
    }

    /**
     * 鉴定中心查询详情
     *
     * @param orderId
     */
    public void query(String orderId) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/query");
        urlparams.add("key", user.getKey());
        // orderId is sent as order_id, the same field name the Memberorder calls use.
        urlparams.add("order_id", orderId);
        post(urlparams, whichAPI.query);
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param code
     * @param newpas
     * @param confim
     */
    public void editPassWord(String phone, String code, String newpas, String confim) {
        UrlParameters urlparams = new UrlParameters();
        // No key is sent. phone and captcha go with the new password and its confirmation, sent as
        // password and repassword.
        urlparams.setUrl("connect/editpassword");
        urlparams.add("phone", phone);
        urlparams.add("captcha", code);
        urlparams.add("password", newpas);
        urlparams.add("repassword", confim);
        // The tag constant is editPassword, with a lowercase w, unlike the method name.
        post(urlparams, whichAPI.editPassword);
    }

    /***
     *留言
     * @param info
     * @param id
     */
    public void leavingMessage(String info, String id, String img) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Placard/comment");
        urlparams.add("key", user.getKey());
        urlparams.add("id", id);
        urlparams.add("info", info);
        // The id is leaveqMsg (100056), distinct from leaveMsg (100057) used by leaveMessage
        // below. The two constant names differ by one letter.
        post(urlparams, whichAPI.leaveqMsg);
    }

    /**
     * Posts info and an image file under img to Gemmologist/leaving, tagged leaveMsg.
     */
    public void leaveMessage(String info, String id, String img) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Gemmologist/leaving");
        urlparams.add("key", user.getKey());
        urlparams.add("id", id);
        urlparams.add("info", info);
        urlparams.addFile("img", img, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.leaveMsg);
    }

    /***
     *购买宝石学家
     * @param id
     */
    public void chartPay(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Gemmologist/addzx");
        urlparams.add("key", user.getKey());
        // The id argument goes out as member_id, by get, with id chart (100060).
        urlparams.add("member_id", id);
        get(urlparams, whichAPI.chart);
    }




    /***
     *宝石学家稍后沟通
     */
    public void generateCode() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Code/generate");
        urlparams.add("key", user.getKey());
        // Sends only the key to Code/generate and is tagged code (100058).
        post(urlparams, whichAPI.code);
    }

    /***
     *市场详情
     * @param
     * @param id
     */
    public void marketDetials(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Placard/placrdinfo");
        urlparams.add("key", user.getKey());
        // Sends the key and the post id to Placard/placrdinfo, tagged marketDetials (100059).
        urlparams.add("id", id);
        post(urlparams, whichAPI.marketDetials);
    }

    /**
     * 宝石学家详情
     *
     * @param */
    public void chartDetial(String id) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Gemmologist/leavinginfo");
        urlparams.add("key", user.getKey());
        // Sends the key and id to Gemmologist/leavinginfo, tagged chartDetial (100061).
        urlparams.add("id", id);
        post(urlparams, whichAPI.chartDetial);
    }

    /**
     * 资讯顶部广告
     *
     * @param */
    public void articleAdv() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("article/articleadv");
        // Sends only the key, by get, tagged articleAdv (100062).
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.articleAdv);
    }

    /**
     * 留言回复
     *
     * @param */
    public void ommentLeaveMessage(String info, String id, String img) {
        UrlParameters urlparams = new UrlParameters();
        // Sends the same fields as leaveMessage but to Gemmologist/huifu, tagged CommentLeaveMsg
        // (100063).
        urlparams.setUrl("Gemmologist/huifu");
        urlparams.add("key", user.getKey());
        urlparams.add("id", id);
        urlparams.add("info", info);
        urlparams.addFile("img", img, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.CommentLeaveMsg);
    }

    /**
     * 支付方式
     *
     * @param */
    public void paymentMethod() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.add("key", user.getKey());
        // Fetched by get with id PayList (100064).
        urlparams.setUrl("ylpay/paylist");
        get(urlparams, whichAPI.PayList);
    }


    /**
     * 微信登录
     *
     * @param */
    public void WXrequest(String wxCode) {
        UrlParameters urlparams = new UrlParameters();
        // The whole OAuth token URL is built here, and wxCode is appended by plain concatenation
        // with no encoding, so the value must already be URL-safe. No fields are added to
        // urlparams, so everything travels in the query string.
        urlparams.setUrl("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + wxCode + "&grant_type=authorization_code");
        // Only a fixed label is logged, not the code.
        LogUtils.d("WXrequest: oauth2/access_token");
        get(urlparams, whichAPI.WXrequest);
    }

    /**
     * 获取微信用户信息
     *
     * @param */
    public void getWeiXinMsg(String access_token, String openid) {
        UrlParameters urlparams = new UrlParameters();
        // access_token and openid are concatenated into the query string unencoded. They are the
        // two values the token endpoint above returns, so this call comes after WXrequest has
        // succeeded.
        urlparams.setUrl("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token
                + "&openid=" + openid);
        LogUtils.i("getUserMesg：openid=" + openid);
        get(urlparams, whichAPI.WXuserDetial);
    }

    /**
     * 微信登录
     *
     * @param
     */
    public void weiXinRegitst(String type, String openId, String nickName, String img) {
        UrlParameters urlparams = new UrlParameters();
        // Only type and openid are added before the get, tagged WXregister (100067).
        urlparams.setUrl("Connect/dslogin");
        urlparams.add("type", type);
        urlparams.add("openid", openId);
        get(urlparams, whichAPI.WXregister);
    }

    /**
     * 第三方登录获取信息
     *
     * @param
     */
    public void thirdUserInfo(String type, String phone, String openId, String nickName) {
        UrlParameters urlparams = new UrlParameters();
        // Same path as the one-argument thirdUserInfo further down, but this overload never reads
        // the stored user. Results come tagged WXregister, the same id weiXinRegitst uses, so a
        // listener handles both under one case.
        urlparams.setUrl("Member/thirdUserInfo");
        urlparams.add("type", type);
        urlparams.add("key", phone);
        get(urlparams, whichAPI.WXregister);
    }

    /**
     * 获取alipay
     *
     * @param
     */
    public void getAlipayAuthInfo() {
        UrlParameters urlparams = new UrlParameters();
        // Sends no fields, by get, tagged alipayAuthInfo (100069).
        urlparams.setUrl("zfb/rsaPrivateKey");
        get(urlparams, whichAPI.alipayAuthInfo);
    }


    /**
     * 微信注册
     *
     * @param phone
     * @param code
     * @param pass
     * @param client
     */
    public void weiLogin(String phone, String code, String pass, String client, String type,
                         String openid, String inviter_id) {
        UrlParameters urlparams = new UrlParameters();
        // Same path and base fields as register, plus type and openid. The id weiLogin (100068)
        // replaces register (100002), so the listener can handle the third-party signup response
        // separately.
        urlparams.setUrl("Connect/sms_register.html");
        urlparams.add("phone", phone);
        urlparams.add("captcha", code);
        urlparams.add("password", pass);
        urlparams.add("client", client);
        //添加type，openid
        urlparams.add("type", type);
        urlparams.add("openid", openid);
        urlparams.add("invitation_code", inviter_id);
        Log.e("ApiLog", "openid:::" + openid + "///" + type);
        post(urlparams, whichAPI.weiLogin);
    }

    /***
     * 搜索商品
     *
     * @param */
    public void serachGoods(String keyword, int page) {
        UrlParameters urlparams = new UrlParameters();
        // Sent by get with an int page, tagged homeSerach (100070).
        urlparams.setUrl("goods/goods_list");
        urlparams.add("key", user.getKey());
        urlparams.add("keyword", keyword);
        urlparams.add("page", page);
        get(urlparams, whichAPI.homeSerach);
    }


    /**
     * 消费记录
     *
     * @param */
    public void consumerList(String time) {
        UrlParameters urlparams = new UrlParameters();
        // time is forwarded as given to member/axiaofeijl.
        urlparams.setUrl("member/axiaofeijl");
        urlparams.add("key", user.getKey());
        urlparams.add("time", time);
        get(urlparams, whichAPI.consumerList);

    }

    /**
     * 会员等级
     *
     * @param */
    public void userLevel() {
        UrlParameters urlparams = new UrlParameters();
        // userLevel and joinLevel build identical requests: same path, same key field, same id
        // joinlevel (100079). Calling either leads to the same listener handling.
        urlparams.setUrl("member/joinlevel");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.joinlevel);

    }

    /**
     * 扫码支付
     *
     * @param */
    public void serachPay(String stroe_id, String money) {
        UrlParameters urlparams = new UrlParameters();
        // serachPay goes to member/saoyisao with store_id and money. scanPay further down goes to
        // Api/payxian and also sends an int type.
        urlparams.setUrl("member/saoyisao");
        urlparams.add("key", user.getKey());
        urlparams.add("money", money);
        urlparams.add("store_id", stroe_id);
        get(urlparams, whichAPI.serachPay);

    }
    /**
     * 第三方登录获取信息
     *
     * @param */
    public void thirdUserInfo(String type) {
        UrlParameters urlparams = new UrlParameters();
        // This overload reads the stored session key and is tagged thirdUserInfo (ONE + 85 =
        // 100085).
        urlparams.setUrl("Member/thirdUserInfo");
        urlparams.add("key", user.getKey());
        urlparams.add("type", type);
        get(urlparams, whichAPI.thirdUserInfo);

    }


    /**
     * 绑定非用户登录   类型为微信时要传auth_code, 抖音时，传第三方登陆时返回的unionid、avatar、nickname，
     *
     * @param */
    public void bindLogin(String type, String unionid, String avatar, String nickname, String auth_code) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Member/binding");
        urlparams.add("key", user.getKey());
        urlparams.add("type", type);//0-抖音，1-微信
        // type.equals("1") throws NullPointerException when type is null. With "1", auth_code and
        // unionid are sent and avatar and nickname are blanked. With any other value, for example
        // "0", auth_code is blanked and unionid, avatar and nickname are sent. All four fields are
        // present in both branches.
        if (type.equals("1")) {
            urlparams.add("auth_code", auth_code);
            urlparams.add("unionid", unionid);
            urlparams.add("avatar", "");
            urlparams.add("nickname", "");
        } else {
            urlparams.add("auth_code", "");
            urlparams.add("unionid", unionid);
            urlparams.add("avatar", avatar);
            urlparams.add("nickname", nickname);
        }

        // Tagged bindLogin (100073).
        post(urlparams, whichAPI.bindLogin);

    }

    /**
     * 解绑
     *
     * @param */
    public void unBind(String type) {
        UrlParameters urlparams = new UrlParameters();
        // type uses the same codes as bindLogin, and the request goes by get tagged unBind
        // (100074).
        urlparams.setUrl("Member/jiebinding");
        urlparams.add("key", user.getKey());
        urlparams.add("type", type);//0-抖音，1-微信
        get(urlparams, whichAPI.unBind);

    }

    /**
     * 会员用户积分
     *
     * @param */
    public void integral() {
        UrlParameters urlparams = new UrlParameters();
        // integral sends only the key. integralDetials adds an int page and is tagged
        // integralDetail (100076).
        urlparams.setUrl("member/integral");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.integral);

    }

    /**
     * 会员用户积分详情
     *
     * @param */
    public void integralDetials(int page) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/integrallog");
        urlparams.add("key", user.getKey());
        urlparams.add("page", page);
        post(urlparams, whichAPI.integralDetail);

    }

    /**
     * 收益说明
     *
     * @param */
    public void memberIncome() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key, tagged memberIncome (100077).
        urlparams.setUrl("member/memberequity");
        urlparams.add("key", user.getKey());
        post(urlparams, whichAPI.memberIncome);

    }

    /**
     * Sends pay_sn with the key to ylpay/pay by get, tagged paymentH5 (100078). The pay_sn is then
     * logged once get returns.
     */
    public void paymentH5(String sn) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("ylpay/pay");
        urlparams.add("key", user.getKey());
        urlparams.add("pay_sn", sn);
        get(urlparams, whichAPI.paymentH5);
        Log.e("ApiLog", sn);
    }

    /**
     * 等级权益
     *
     * @param */
    public void joinLevel() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/joinlevel");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.joinlevel);

    }

    /**
     * 门店评价
     *
     * @param
     */
    public void store_appraise(String goods_id, String content, int zxiang, String img) {
        UrlParameters urlparams = new UrlParameters();
        // Sends goods_id, the text as info, the int zxiang and an image under img, tagged
        // storeAppraise (100080). The path is member/goodspj, not the goods/goodspj used by
        // goodsComment.
        urlparams.setUrl("member/goodspj");
        urlparams.add("key", user.getKey());
        urlparams.add("goods_id", goods_id);
        urlparams.add("info", content);
        urlparams.add("zxiang", zxiang);
        urlparams.addFile("img", img, UrlParameters.FileType.IMAGE);
        post(urlparams, whichAPI.storeAppraise);
    }

    /**
     * 领取卡券
     *
     * @param */
    public void voucher(String voucher_state) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/voucher");
        urlparams.add("key", user.getKey());
        // voucher_state is forwarded as a string and sent by get.
        urlparams.add("voucher_state", voucher_state);
        get(urlparams, whichAPI.voucher);

    }

    /**
     * 退款/退货申请保存
     *
     * @param */
    public void refund(String orderId) {
        UrlParameters urlparams = new UrlParameters();
        // Sent by get, although the path ends in _post; only order_id and the key are included.
        urlparams.setUrl("Memberrefund/refund_all_post");
        urlparams.add("key", user.getKey());
        urlparams.add("order_id", orderId);

        get(urlparams, whichAPI.refund);

    }

    /**
     * 商品评价
     *
     * @param */
    public void goodsComment(String goods_id, int zxiang) {
        UrlParameters urlparams = new UrlParameters();
        // Sends the key and goods_id to goods/goodspj, tagged goodsComment (100083).
        urlparams.setUrl("goods/goodspj");
        urlparams.add("key", user.getKey());
        urlparams.add("goods_id", goods_id);
        post(urlparams, whichAPI.goodsComment);

    }
    /**
     * 联系客服
     *
     * @param */
    public void getCustomerService(String phone) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("member/kf");
        urlparams.add("key", user.getKey());
        // The phone value is sent as keyword, and only when it is neither null nor empty, just
        // like the keyword checks in prodlist and placrdlist.
        if (!TextUtils.isEmpty(phone)) {
            urlparams.add("keyword", phone);
        }
        post(urlparams, whichAPI.CustomerService);

    }
    /**
     * 删除商户认证
     *
     * @param */
    public void delStoreInfo() {
        UrlParameters urlparams = new UrlParameters();
        // Sent by get, tagged DEL_STORE_INFO (100088).
        urlparams.setUrl("Sellerjoinin/delStoreInfo");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.DEL_STORE_INFO);

    }
    /**
     * 任务列表
     *
     * @param */
    public void taskList() {
        UrlParameters urlparams = new UrlParameters();
        // The task list comes from Api/signIn, while sign posts the check-in itself to
        // Api/signSave. They use different ids, 100090 and 100092.
        urlparams.setUrl("Api/signIn");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.TASK_LIST);

    }

    /**
     * 购物券购买
     *
     * @param */
    public void buyReel(int type, int buyType) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/buyScroll");
        urlparams.add("key", user.getKey());
        // Both type and buyType are ints and are sent as numbers.
        urlparams.add("type", type);
        urlparams.add("buyType", buyType);
        get(urlparams, whichAPI.BUY_REEL);

    }

    /**
     * 签到
     *
     * @param */
    public void sign() {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/signSave");
        urlparams.add("key", user.getKey());
        get(urlparams, whichAPI.API_SIGN);

    }
    /**
     * 分享成功
     *
     * @param type 1好友邀请 2 每日分享 ,
     */
    public void shareOk(int type) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/shareReward");
        urlparams.add("key", user.getKey());
        // type is 1 for a friend invite and 2 for a daily share, per the javadoc, and is sent as
        // an int.
        urlparams.add("type", type);
        get(urlparams, whichAPI.API_SHARE_OK);

    }

    /**
     * zfb支付
     *
     * @param
     */
    public void zfbPay(String paySn) {
        UrlParameters urlparams = new UrlParameters();
        // zfbPay and wxpay have the same shape (key plus pay_sn, by get). They differ only in path
        // and id (100094 versus 100095).
        urlparams.setUrl("ylpay/zfbDemo");
        urlparams.add("key", user.getKey());
        urlparams.add("pay_sn", paySn);
        get(urlparams, whichAPI.API_ZFB_PAY);

    }

    /**
     * wx支付
     *
     * @param
     */
    public void wxpay(String paySn) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("ylpay/wxdemo");
        urlparams.add("key", user.getKey());
        urlparams.add("pay_sn", paySn);
        get(urlparams, whichAPI.API_WXPAY);

    }


    /**
     * 获取付款金额  成功后 自己调用豪迪
     *
     * @param */
    public void getOrderAmount(String type, String pay_sn) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Huidiao/paymentComplete");
        urlparams.add("key", user.getKey());
        // Here type is a String carrying the codes noted inline, 0 to 3.
        urlparams.add("type", type);//0付款码 1 卡劵 2 票据 3旺豹卡
        urlparams.add("pay_sn", pay_sn);

        get(urlparams, whichAPI.API_ORDER_AMOUNT);

    }

    /**
     * 获取合同详情
     *
     * @param
     */
    public void getContractDetail() {
        UrlParameters urlparams = new UrlParameters();
        // Sends only the key and is tagged API_CONTRACT_DETAIL (100097).
        urlparams.setUrl("Api/contractDetail");
        urlparams.add("key", user.getKey());

        get(urlparams, whichAPI.API_CONTRACT_DETAIL);

    }
    /**
     * 创建合同订单
     *
     * @param */
    public void createContractOrder(String name,String idcard,String mobile, int share) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/sellContract");
        urlparams.add("key", user.getKey());
        urlparams.add("name", name);
        urlparams.add("idcard", idcard);
        urlparams.add("mobile", mobile);
        // share is an int; the three identity strings before it are forwarded unchanged.
        urlparams.add("share", share);

        get(urlparams, whichAPI.API_CONTRACT_ORDER_CREATE);

    }
    /**
     * 合同付款成功
     *
     * @param */
    public void contractPay(String pay_sn, int buyTYpe ) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/sellSave");
        urlparams.add("key", user.getKey());
        urlparams.add("pay_sn", pay_sn);
        // The parameter buyTYpe is sent under the field name buyType.
        urlparams.add("buyType", buyTYpe);


        get(urlparams, whichAPI.API_CONTRACT_SELL_SAVE);

    }
    /**
     * 合同付款成功  豪迪使用
     *
     * @param */
    public void contractFinish(String pay_sn) {
        UrlParameters urlparams = new UrlParameters();
        // Same pay_sn and key as contractPay but a different path, Huidiao/sellFinish, and id
        // (100100).
        urlparams.setUrl("Huidiao/sellFinish");
        urlparams.add("key", user.getKey());
        urlparams.add("pay_sn", pay_sn);
        get(urlparams, whichAPI.API_CONTRACT_FINISH);

    }
    /**
     * 扫码支付
     *
     * @param */
    public void scanPay(String stroe_id, String money, int payType) {
        UrlParameters urlparams = new UrlParameters();
        urlparams.setUrl("Api/payxian");
        urlparams.add("key", user.getKey());
        urlparams.add("store_id", stroe_id);
        urlparams.add("money", money);
        // payType is an int and is sent under the field name type.
        urlparams.add("type", payType);
        get(urlparams, whichAPI.API_SCAN_PAY);

    }


    // 这个类用来区分中间层的类是哪一个请求
    public class whichAPI {
        /**
         * Each id is ONE plus an offset. The offsets 1 to 102 are each used exactly once, though
         * not in source order: bankuai2 is +102, thirdUserInfo +85, CustomerService +84 and
         * delBank +86. A new request needs an unused offset, and the next free one is 103. These
         * are compile-time constants, so callers read them as whichAPI.name without an instance of
         * this inner class.
         */
        private static final int ONE = 100000;
        public static final int sendCode = ONE + 1;
        public static final int register = ONE + 2;
        public static final int login = ONE + 3;

        public static final int index = ONE + 4;
        public static final int article = ONE + 5;
        public static final int articleDetails = ONE + 6;
        public static final int integralindex = ONE + 7;
        public static final int shopDetalis = ONE + 8;
        public static final int shangDetalis = ONE + 9;
        public static final int memberbuy = ONE + 10;
        public static final int memberbuy1 = ONE + 11;
        public static final int Shopnearby = ONE + 12;
        public static final int storelist = ONE + 13;
        public static final int prodlist = ONE + 14;
        public static final int join = ONE + 15;
        public static final int addjoin = ONE + 16;
        public static final int addMerber = ONE + 17;
        public static final int address = ONE + 18;
        public static final int addAddress = ONE + 19;
        public static final int updateAddress = ONE + 20;
        public static final int exchange = ONE + 21;
        public static final int placrdlist = ONE + 22;
        public static final int Give = ONE + 23;
        public static final int bankuai = ONE + 24;
        /**
         * 100102 belongs here, so searching by value rather than by position finds it.
         */
        public static final int bankuai2 = ONE + 102;
        public static final int Gemmologist = ONE + 25;
        public static final int addPlacard = ONE + 26;
        public static final int user = ONE + 27;
        public static final int memberinfo = ONE + 28;
        public static final int MemberName = ONE + 29;
        public static final int MemberAddrss = ONE + 30;
        public static final int MemberHead = ONE + 31;
        public static final int banklist = ONE + 32;
        public static final int addbank = ONE + 33;
        public static final int recommend = ONE + 34;
        public static final int MyTeam = ONE + 35;
        public static final int shouYi = ONE + 36;
        public static final int jianding = ONE + 37;
        public static final int myjianding = ONE + 38;
        public static final int orderList = ONE + 39;
        public static final int orderdetails = ONE + 40;
        public static final int orderCancel = ONE + 41;
        public static final int delorder = ONE + 42;
        public static final int friendsong = ONE + 43;
        public static final int pointorder = ONE + 44;
        public static final int about = ONE + 45;
        public static final int integralindexs = ONE + 46;
        public static final int cash = ONE + 47;
        public static final int cashadd = ONE + 48;
        public static final int Sellerjoinin = ONE + 49;
        public static final int storetype = ONE + 50;
        public static final int storeadd = ONE + 51;
        public static final int memberorderlist = ONE + 52;
        public static final int writeyz = ONE + 53;
        public static final int query = ONE + 54;
        public static final int editPassword = ONE + 55;
        public static final int leaveqMsg = ONE + 56;
        public static final int leaveMsg = ONE + 57;
        public static final int code = ONE + 58;
        public static final int marketDetials = ONE + 59;
        public static final int chart = ONE + 60;
        public static final int chartDetial = ONE + 61;
        public static final int articleAdv = ONE + 62;
        public static final int CommentLeaveMsg = ONE + 63;
        public static final int PayList= ONE + 64;
        public static final int WXrequest= ONE + 65;
        public static final int WXuserDetial= ONE + 66;
        public static final int WXregister= ONE + 67;
        public static final int weiLogin= ONE + 68;
        public static final int alipayAuthInfo= ONE + 69;
        public static final int homeSerach = ONE +70;
        public static final int consumerList = ONE +71;
        public static final int serachPay= ONE + 72;
        //第三方登录获取信息
        public static final int thirdUserInfo= ONE + 85;

        /**
         * From here the offsets resume at 73, after thirdUserInfo's 85 above.
         */
        public static final int bindLogin= ONE + 73;
        public static final int unBind= ONE + 74;
        public static final int integral= ONE + 75;
        public static final int integralDetail= ONE + 76;

        public static final int memberIncome= ONE + 77;
        public static final int paymentH5= ONE + 78;
        public static final int joinlevel= ONE + 79;
        public static final int storeAppraise= ONE + 80;
        public static final int voucher= ONE + 81;
        public static final int refund= ONE + 82;
        public static final int goodsComment= ONE + 83;
        public static final int delBank= ONE + 86;
        public static final int checkJoin= ONE + 87;
        /**
         * CustomerService is +84, listed after +86 and +87.
         */
        public static final int CustomerService= ONE + 84;
        //删除商户认证
        public static final int DEL_STORE_INFO= ONE + 88;
        //删除加盟
        public static final int DEL_JOIN= ONE + 89;
        //任务
        public static final int TASK_LIST= ONE + 90;
        //购物券
        public static final int BUY_REEL= ONE + 91;
        //签到
        public static final int API_SIGN = ONE + 92;
        //分享
        public static final int API_SHARE_OK = ONE + 93;

        //支付宝支付
        public static final int API_ZFB_PAY = ONE + 94;
        //wx支付
        public static final int API_WXPAY = ONE + 95;
        //获取付款金额
        public static final int API_ORDER_AMOUNT = ONE + 96;
        //合同详情
        public static final int API_CONTRACT_DETAIL = ONE + 97;
        //创建合同订单
        public static final int API_CONTRACT_ORDER_CREATE = ONE + 98;
        //付款合同订单
        public static final int API_CONTRACT_SELL_SAVE = ONE + 99;
        //合同付款完成
        public static final int API_CONTRACT_FINISH = ONE + 100;
        //扫码支付
        public static final int API_SCAN_PAY = ONE + 101;

    }

}
