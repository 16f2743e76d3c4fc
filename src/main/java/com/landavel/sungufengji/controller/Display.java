/*
 * Starts the app's screens from one Activity through explicit Intents, and turns web-style link
 * strings into the matching screens. Most navigation methods first read the shared static flag
 * Constant.isLogin; when it is false they open LoginGuidActivity and drop the requested target.
 * goLogin, jump and the logged-in branch of jumpParseUrl do not check the flag. jumpParseUrl is
 * the central dispatcher: goUrl forwards to it and goActivity falls back to it. It picks a route
 * by testing the link for substrings in a fixed order, and otherwise opens the web view. Some
 * routes use startActivityForResult, so the calling Activity must handle their request codes, and
 * addressMapBack returns a result and closes the current screen.
 */
package com.landavel.sungufengji.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.landavel.sungufengji.activity.AllOrderActivity;
import com.landavel.sungufengji.activity.AllOrderApplyReturnActivity;
import com.landavel.sungufengji.activity.BarginActivity;
import com.landavel.sungufengji.activity.CashWithDrawalActivity;
import com.landavel.sungufengji.activity.ChangeAddressActivity;
import com.landavel.sungufengji.activity.ClassifyActivity;
import com.landavel.sungufengji.activity.ClassifyDetailsActivity;
import com.landavel.sungufengji.activity.ClassifyDetailsScreenActivity;
import com.landavel.sungufengji.activity.CouponRecieveActivity;
import com.landavel.sungufengji.activity.CouponUserActivity;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.LookReturnActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.MapViewActivity;
import com.landavel.sungufengji.activity.MyAccountActivity;
import com.landavel.sungufengji.activity.MyFansActivity;
import com.landavel.sungufengji.activity.MyMemberCardActivity;
import com.landavel.sungufengji.activity.NewEnjoyActivity;
import com.landavel.sungufengji.activity.OpenVIPActivity;
import com.landavel.sungufengji.activity.OrderDetailsActivity;
import com.landavel.sungufengji.activity.OrderDetailsXxmdActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.OrderOrGoodsWlcxActivity;
import com.landavel.sungufengji.activity.PersonalCenterShglActivity;
import com.landavel.sungufengji.activity.PowerExplainActivity1;
import com.landavel.sungufengji.activity.PowerExplainActivity2;
import com.landavel.sungufengji.activity.PresaleActivity;
import com.landavel.sungufengji.activity.ProductDetailsActivity;
import com.landavel.sungufengji.activity.SeckillActivity;
import com.landavel.sungufengji.activity.SelfCashRecordActivity;
import com.landavel.sungufengji.activity.SharePosterActivity;
import com.landavel.sungufengji.activity.ShopDetailArticleMoreActivity;
import com.landavel.sungufengji.activity.ShopDetailScwdActivity;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.activity.ShopSearchActivity;
import com.landavel.sungufengji.activity.ShoppingCartActivity;
import com.landavel.sungufengji.activity.SlideMenuActivity;
import com.landavel.sungufengji.activity.SwitchAddressActivity;
import com.landavel.sungufengji.activity.TextActivity;
import com.landavel.sungufengji.activity.TuanDetailActivity;
import com.landavel.sungufengji.activity.TuanJoinActivity;
import com.landavel.sungufengji.activity.UserCenterActivity;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.activity.WholesaleListActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ToastTools;

import java.io.Serializable;
import java.util.List;

/**
 * 页面跳转
 */

public class Display {
    /**
     * The Activity that starts every Intent here; setResult and finish are also called on it. It
     * is fixed for the life of this Display.
     */
    private Activity activity;

    /**
     * One Display serves one screen, so build it with the Activity that should own the navigation.
     */
    public Display(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跳转
     *
     * @param url
     */
    public void goUrl(String url, String title) {
        // type_title reaches jumpParseUrl unchanged, where it can become the web view title or be
        // compared with the url.
        jumpParseUrl(url, title);
    }

    /**
     * 跳转活动
     *
     * @param url
     * @param info_activity_id
     * @param type_title
     */
    public void goActivity(String url, String info_activity_id, String type_title) {
        // The id is compared first, so a null info_activity_id throws NullPointerException even
        // when url is valid. An id of "0" sends the link through plain URL parsing and ignores
        // every activity type.
        if (info_activity_id.equals("0")) {
            goUrl(url, type_title);
        } else {
            // The substring tests run in order and the first match wins. For example, a url
            // holding "/groupbuy/" with id "7" calls goTuan("7"), even if it also contains
            // "seckill.php".
            if (url.contains("/groupbuy/")) {
                goTuan(info_activity_id);
            } else if (url.contains("presale.php")) {
                //预售
                goPresale(info_activity_id);
            } else if (url.contains("seckill.php")) {
                //秒杀
                goSeckill(info_activity_id);
            } else if (url.contains("bargain.php")) {
                //砍价
                goBargin(info_activity_id);
            } else if (url.contains("wap/page.php?")) {
                //展示页
                goWebPage(info_activity_id);
            } else {
                // A non-zero id whose url matches none of the five activity patterns is ignored,
                // and the link is parsed as an ordinary url.
                goUrl(url, type_title);
            }
        }

    }

    /**
     * 前往提现页面
     */
    public void goCashSelf() {
        // The flag is read when the method is called. On the logged-out path the withdrawal screen
        // is not queued, so the user must navigate again after logging in.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, CashWithDrawalActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 前往提现记录页面
     */
    public void goCashRecord() {
        // Uses the same login gate as goCashSelf, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SelfCashRecordActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 前往侧滑栏列表
     *
     * @param group_type
     * @param title_style
     * @param goods_group_list
     */
    public void goSlideMenu(String group_type, int title_style, List<ContentGoodsGroup01Vo> goods_group_list) {
        // The group type, title style and list all go out under keys spelled like the parameters.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SlideMenuActivity.class);
            intent.putExtra("group_type", group_type);
            intent.putExtra("title_style", title_style);
            // The cast compiles for any List, but the runtime list must implement Serializable (an
            // ArrayList does) or a ClassCastException is thrown here. Its elements must also be
            // serializable when the Intent is marshalled.
            intent.putExtra("goods_group_list", (Serializable) goods_group_list);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 编辑地址
     *
     * @param userAddressVo1
     */
    public void editAddress(UserAddressVo userAddressVo1, boolean dingwei_only) {
        // The address is sent under "UserAddressVo". Together with dingwei_only, it lets
        // ChangeAddressActivity open on an existing address.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            intent.putExtra("UserAddressVo", userAddressVo1);
            intent.putExtra("dingwei_only", dingwei_only);
            // Request code 1 is also used by addAddress and goClassifyDetailScreen. A caller that
            // starts more than one of these must tell the results apart some other way.
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * 跳转添加地址页面
     *
     * @param dingwei_only
     */
    public void addAddress(boolean dingwei_only) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            // No "UserAddressVo" extra is added, so the same ChangeAddressActivity opens without
            // an address to edit.
            intent.putExtra("dingwei_only", dingwei_only);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 地图反回地址
     *
     * @param addAdress
     */
    public void addressMapBack(BaiduAddress.ResultsBean addAdress) {
        // When logged in, this returns a picked map address to the screen that opened the current
        // one, instead of starting a new screen.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            // The extra key is "UserAddressVo", but the value is a BaiduAddress.ResultsBean, so
            // the receiver must read it as that type.
            intent.putExtra("UserAddressVo", addAdress);
            // Result code 2 carries the Intent back to the caller's onActivityResult. The
            // ChangeAddressActivity component set on it is not launched.
            activity.setResult(2, intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
        // finish runs in both branches. When logged out, no result is set, so the caller receives
        // the default RESULT_CANCELED after the login screen starts.
        activity.finish();
    }

    /**
     * 跳转到地图选择地址
     *
     * @param addAdress
     */
    public void goMap(UserAddressVo addAdress) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MapViewActivity.class);
            intent.putExtra("UserAddressVo", addAdress);
            // The caller's onActivityResult must match Constant.MAP_REQUEST_CODE to pick up the
            // map screen's answer.
            activity.startActivityForResult(intent, Constant.MAP_REQUEST_CODE);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 前往到分分类列表页
     *
     * @param id
     * @param name
     */
    public void goClassifyDetails(String id, String name) {
        // The category id goes out under "GET_ID" and its name under "GET_KEY".
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsActivity.class);
            intent.putExtra("GET_ID", id);
            intent.putExtra("GET_KEY", name);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 到商品列表页
     */
    public void goProlist() {
        // Opens the same list screen as goClassifyDetails but with no id or name extras. The
        // overload goProlist(String) opens search instead.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 去筛选
     */
    public void goClassifyDetailScreen(String id, String chooseStr) {
        // Returns through request code 1, the same code that the address methods use.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsScreenActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("CHOOSE_STR", chooseStr);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goArticleMore() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShopDetailArticleMoreActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 店铺推荐界面-直接跳转到收藏界面
     */
    public void goMyCollect() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShopDetailScwdActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 去实体店
     */
    public void goPhysicalStore() {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, OrderDetailsXxmdActivity.class);
            // Constant.StoreId is read from shared static state at call time, so the store shown
            // follows whatever was last stored there.
            intent.putExtra("STORE_ID", Constant.StoreId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 去我的账户
     */
    public void goMyAccount() {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MyAccountActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到批发页面
     */
    public void goWholesale(String store_id) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, WholesaleListActivity.class);
            // The key comes from WholesaleListActivity's own constant, so sender and receiver
            // share one spelling.
            intent.putExtra(WholesaleListActivity.wholesale_store_id_TAG, store_id);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 前往物流信息列表
     */
    public void goLogisticMsg(String expressCode, String expressNo) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, OrderOrGoodsWlcxActivity.class);
            // The express company's code goes out under "TYPE" and the tracking number under
            // "EXPRESS_NO".
            intent.putExtra("TYPE", expressCode);
            intent.putExtra("EXPRESS_NO", expressNo);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 申请退货
     */
    public void goApplyReturn(String order_no, String pigcmsid) {
        // goApplyReturn and lookReturn take the same two values in the same order and use the same
        // "ORDER_NO" and "PIGCMS_ID" keys. Only the target screen differs.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, AllOrderApplyReturnActivity.class);
            intent.putExtra("ORDER_NO", order_no);
            intent.putExtra("PIGCMS_ID", pigcmsid);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 查看售后
     */
    public void lookReturn(String order_no, String pigcmsid) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, LookReturnActivity.class);
            intent.putExtra("PIGCMS_ID", pigcmsid);
            intent.putExtra("ORDER_NO", order_no);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 去搜索
     *
     * @param keyword
     */
    public void goProlist(String keyword) {
        // The keyword goes to the search screen under "KEYWORD", not to the category list that the
        // no-argument goProlist opens.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShopSearchActivity.class);
            intent.putExtra("KEYWORD", keyword);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goOrderPay(String orderNo) {
        // When jumpParseUrl finds no "?id=" in a pay link, it calls this with an empty order
        // number.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, OrderForGoodsActivity.class);
            intent.putExtra("ORDER_NO", orderNo);
            // STATUS is always the string "0" from this method.
            intent.putExtra("STATUS", "0");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 预售
     *
     * @param presaleId
     */
    public void goPresale(String presaleId) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, PresaleActivity.class);
            // Like goBargin, goSeckill and goTuan, the id goes under the target Activity's own tag
            // constant.
            intent.putExtra(PresaleActivity.presaleId_TAG, presaleId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 砍价
     *
     * @param barginId
     */
    public void goBargin(String barginId) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, BarginActivity.class);
            intent.putExtra(BarginActivity.barginId_TAG, barginId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 秒杀
     *
     * @param seckillId
     */
    public void goSeckill(String seckillId) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SeckillActivity.class);
            intent.putExtra(SeckillActivity.skillId_TAG, seckillId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 组队
     *
     * @param tuanId
     * @param teamId
     * @param itemId
     */
    public void goTuanJoin(String tuanId, String teamId, String itemId) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, TuanJoinActivity.class);
            // All three ids go under TuanJoinActivity's tag constants, and each one is sent as
            // given, null included.
            intent.putExtra(TuanJoinActivity.tuanId_TAG, tuanId);
            intent.putExtra(TuanJoinActivity.teamId_TAG, teamId);
            intent.putExtra(TuanJoinActivity.itemId_TAG, itemId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 团购详情
     */
    public void goTuan(String tuanId) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, TuanDetailActivity.class);
            // goActivity calls this for any url containing "/groupbuy/" with a non-zero id.
            intent.putExtra(TuanDetailActivity.tuanId_TAG, tuanId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 我的页面
     */
    public void goUserCenter() {
        // jumpParseUrl calls this for "ucenter.php" and "mymembershipCenter" links.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, UserCenterActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 首页
     */
    public void goHomePage() {
        // Only the logged-in path finishes the current screen, right after MainActivity starts.
        // Logged out, the current screen stays under the login screen.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 展示页跳转
     *
     * @param pageId
     */
    public void goWebPage(String pageId) {
        // goActivity calls this for "wap/page.php?" links with a non-zero id.
        if (Constant.isLogin) {
            //跳转到原生界面
            Intent intent = new Intent(activity, ShopDetailsActivity.class);
            //传递pageid
            intent.putExtra("page_id", pageId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 登录页面
     */
    public void goLogin() {
        // Starts the login screen with no login check and without finishing the current screen.
        Intent intent = new Intent(activity, LoginGuidActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 带参数文本页面
     *
     * @param code
     */
    public void goTextActivity(String title, String code, String id) {
        // The code argument travels under TextActivity.TAG_TEXT, next to the title and id.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, TextActivity.class);
            intent.putExtra(TextActivity.TAG_TITLE, title);
            intent.putExtra(TextActivity.TAG_TEXT, code);
            intent.putExtra(TextActivity.TAG_ID, id);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 带参数商品详情
     *
     * @param id
     * @param title
     */
    public void goProDetail(String id, String title) {
        // The fixed key names "PRODUCT_ID" and "PRODUCT_NAME" must match what
        // ProductDetailsActivity reads. The good.php branch of jumpParseUrl uses them too.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_ID", id);
            intent.putExtra("PRODUCT_NAME", title);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 前去分类
     */
    public void goClassify() {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 分销海报
     */
    public void goSharePoster(String proPic, String proName, String proPrice, String path, String id, String sharewhat) {
        // Five values use SharePosterActivity's tag constants, but the share kind goes under the
        // literal key "shareType".
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SharePosterActivity.class);
            intent.putExtra(SharePosterActivity.propic_TAG, proPic);
            intent.putExtra(SharePosterActivity.proname_TAG, proName);
            intent.putExtra(SharePosterActivity.proprice_TAG, proPrice);
            intent.putExtra(SharePosterActivity.path_TAG, path);
            intent.putExtra(SharePosterActivity.id_TAG, id);
            intent.putExtra("shareType", sharewhat);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
            // Unlike most gates in this class, the logged-out path here also finishes the current
            // screen after the login screen starts.
            activity.finish();
        }
    }

    /**
     * 新人乐
     */
    public void goNewEnjoy() {
        // jumpParseUrl calls this for "new_user.php" links.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, NewEnjoyActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goOpenVIP() {
        // The Intent starts empty, and every branch sets a class on it, so the single
        // startActivity below always has a target.
        Intent intent = new Intent();
        if (Constant.isLogin) {
            // When logged in: is_gift 1 with is_member 1 opens PowerExplainActivity2. is_gift 1
            // with any other is_member opens OpenVIPActivity. Any is_gift other than 1 opens
            // PowerExplainActivity1 whatever is_member is.
            if (Constant.is_gift == 1) {
                if (Constant.is_member == 1) {
                    intent.setClass(activity, PowerExplainActivity2.class);
                } else {
                    intent.setClass(activity, OpenVIPActivity.class);
                }
            } else {
                intent.setClass(activity, PowerExplainActivity1.class);
            }
        } else {
            intent.setClass(activity, LoginGuidActivity.class);
        }

        // Both the logged-in and logged-out choices are started here.
        activity.startActivity(intent);
    }

    public void goOpenVIP2() {
        // Opens OpenVIPActivity for any logged-in user, without reading is_gift or is_member.
        Intent intent = new Intent();
        if (Constant.isLogin) {
            intent.setClass(activity, OpenVIPActivity.class);

        } else {
            intent.setClass(activity, LoginGuidActivity.class);

        }

        activity.startActivity(intent);
    }

    public void goVIP() {
        Intent intent = new Intent();
        if (Constant.isLogin) {
            // Like goOpenVIP but with no is_member check, so is_gift 1 always leads to
            // PowerExplainActivity2. jumpParseUrl uses this for "equity" and "membersDetails.php"
            // links.
            if (Constant.is_gift == 1) {
                intent.setClass(activity, PowerExplainActivity2.class);
            } else {
                intent.setClass(activity, PowerExplainActivity1.class);
            }
        } else {
            intent.setClass(activity, LoginGuidActivity.class);
        }

        // Both the logged-in and logged-out choices are started here.
        activity.startActivity(intent);
    }

    public void goShoppingCart() {
        // jumpParseUrl calls this for "shoppingCat/index" links.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShoppingCartActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goMyFans() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MyFansActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goOrderDetail(String order_id) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, OrderDetailsActivity.class);
            // The order id travels under "ORDER_NO", the same key goOrderPay uses for its order
            // number.
            intent.putExtra("ORDER_NO", order_id);
            // Logs each order id at error level before the detail screen starts.
            Log.e("订单详情", "goOrderDetail: " + order_id);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The index is sent as CURR_POSITION; jumpParseUrl always passes Constant.Order.all.
     */
    public void goOrder(int index) {
        if (Constant.isLogin) {
            // The default tab of AllOrderActivity is whatever index the caller passes.
            Intent intent = new Intent(activity, AllOrderActivity.class);
            intent.putExtra("CURR_POSITION", index);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goCoupon(String obj) {
        if (Constant.isLogin) {
            // From jumpParseUrl the id is the text after the first "=" of the couponid parameter.
            // For example, "couponid=9" gives "9".
            Intent intent = new Intent(activity, CouponRecieveActivity.class);
            intent.putExtra("coupon_id", obj);

            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goCouponUser() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, CouponUserActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goVipCard() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MyMemberCardActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goReceiveGoodAddr() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SwitchAddressActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    public void goAfterSale() {
        // Uses the usual login gate, with no extras in either branch.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, PersonalCenterShglActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginGuidActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * This opens the web view without checking login; needRemoveTitle and needRemoveTail go out as
     * NEED_REMOVE_TITLE and NEED_REMOVE_TAIL.
     */
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        // jumpParseUrl always calls this with false for both flags. The url goes under "URL" and
        // the title under "TITLE".
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * 解析URL分发
     *
     * @param url
     * @param type_title
     */
    public void jumpParseUrl(String url, String type_title) {
        // A null or empty url only shows a toast. This check comes before the login check, so
        // logged-out users see the toast too.
        if (url != null && !url.equals("")) {
            // Both positions are -1 when the text is absent. They are computed once here and
            // reused by the product branches below.
            int id_start = url.indexOf("?id=");
            int id_end = url.indexOf("&store_id=");
            Log.e("跳转链接111", "jumpParseUrl: " + url);
            // When logged out, any non-empty url, including an empty-action link, leads only to
            // the login screen.
            if (Constant.isLogin) {
                // The branches run top to bottom and the first match wins. "home.php" is caught by
                // the EventBus branch before the later goHomePage test, so that test opens the
                // home screen only for "wap.php?c=store". A "c=product&a=index" link never reaches
                // the good.php branch.
                if (url.contains("c=product&a=index")) {
                    // This takes the text between "&id=" and "&store_id=", so the url must hold
                    // "&id=", with any "&store_id=" after it. For example,
                    // "...c=product&a=index&id=12&store_id=5" gives "12". If "&store_id=" is
                    // missing, the id runs to the end of the url.
                    goProDetail(url.substring(url.indexOf("&id=") + 4, id_end != -1 ? id_end : url.length()), "商品");
                } else if (url.contains("pay.php")) {
                    // The order number is read as exactly 23 characters after "?id=". For example,
                    // "pay.php?id=" followed by 23 digits gives those digits. Fewer than 23
                    // remaining characters throw StringIndexOutOfBoundsException.
                    String order_no = "";
                    if (url.contains("?id=")) {
                        order_no = url.substring(url.indexOf("?id=") + 4, url.indexOf("?id=") + 4 + 23);
                    }
                    // Without "?id=", order_no stays empty and is still passed to the payment
                    // screen.
                    goOrderPay(order_no);
                } else if (url.contains("home.php")) {
                    //gohome
                    EventBusUtil.sendEvent("gohome");
                } else if (url.contains("/goodsCategory")) {
                    // No screen starts here. The path string is posted as an EventBus event for
                    // whatever subscriber handles it.
                    EventBusUtil.sendEvent("/goodsCategory");
                } else if (url.contains("/product/recommend")) {
                    // Like the category case, this only posts the path string as an event.
                    EventBusUtil.sendEvent("/product/recommend");
                } else if (url.contains("equity") || url.contains("membersDetails.php")) {
                    // Only login is checked here. Which VIP screen opens depends on
                    // Constant.is_gift inside goVIP.
                    goVIP();
                } else if (url.contains("store_coupon.php")) {
                    // Both tests use contains, so "couponid" may appear anywhere. If nothing
                    // follows the only "?", the split yields one element and str[1] throws.
                    if (url.contains("couponid") && url.contains("?")) {
                        Log.e("优惠券000", "jumpParseUrl: " + url);
                        // "[?]" is a regex character class, because a bare "?" is a regex
                        // quantifier. str[1] is the text between the first and second "?".
                        String[] str = url.split("[?]");
                        Log.e("优惠券111", "jumpParseUrl: " + str[1]);
                        // For example, "store_coupon.php?store_id=5&couponid=9" splits into
                        // "store_id=5" and "couponid=9". The loop then sends "9" to goCoupon.
                        String[] strings = str[1].split("&");
                        if (strings.length > 1) {
                            Log.e("优惠券222", "jumpParseUrl: " + strings[1]);
                        }
                        boolean is_other = true;
                        // The first parameter containing "couponid" wins. A parameter with no "="
                        // makes split("=")[1] throw ArrayIndexOutOfBoundsException.
                        for (String params : strings) {
                            Log.e("优惠券", "para···: " + params);
                            if (params.contains("couponid")) {
                                goCoupon(params.split("=")[1]);
                                is_other = false;
                                break;
                            }
                        }
                        // If no parameter mentions couponid, the whole coupon url opens in the web
                        // view.
                        if (is_other) {
                            jump(type_title, url, false, false);
                        }
                    } else {
                        jump(type_title, url, false, false);
                    }
                } else if (url.contains("/user/order_")) {
                    // Every "/user/order_" link opens the all-orders tab. Any status in the link
                    // is not read.
                    goOrder(Constant.Order.all);
                } else if (url.contains("shopProduct/")) {
                    // Opens the category list with no id, whatever follows "shopProduct/".
                    goProlist();
                } else if (url.contains("/shopList")) {
                    // The store shown comes from Constant.StoreId, not from the link.
                    goPhysicalStore();
                } else if (url.contains("new_user.php")) {
                    goNewEnjoy();
                } else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
                    goUserCenter();
                } else if (url.contains("shoppingCat/index")) {
                    goShoppingCart();
                } else if (url.contains("home.php") || url.contains("wap.php?c=store")) {
                    goHomePage();
                } else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
                    // This test guarantees id_end is not -1, so the substrings below have a valid
                    // end.
                    if (url.contains("&store_id=")) {
                        // With id_start and id_end from above, "good.php?id=12&store_id=5" gives
                        // product "12" (index 12 up to 14) and store "5" (everything after the
                        // 10-character "&store_id="). This needs "?id=" or "&id=" to come before
                        // "&store_id=".
                        String product_id = url.substring((id_start != -1 ? id_start : url.indexOf("&id=")) + 4, id_end);
                        String store_id = url.substring(id_end + 10);
                        // Starts ProductDetailsActivity directly rather than through goProDetail
                        // so that STORE_ID can be added. The login check already passed above.
                        Intent intent = new Intent(activity, ProductDetailsActivity.class);
                        intent.putExtra("PRODUCT_ID", product_id);
                        intent.putExtra("PRODUCT_NAME", "商品");
                        intent.putExtra("STORE_ID", store_id);
                        activity.startActivity(intent);
                    } else {
                        // With no store part, everything after "?id=" (or "&id=") becomes the
                        // product id, trailing parameters included.
                        String product_id = url.substring((id_start != -1 ? id_start : url.indexOf("&id=")) + 4);
                        Intent intent = new Intent(activity, ProductDetailsActivity.class);
                        intent.putExtra("PRODUCT_ID", product_id);
                        intent.putExtra("PRODUCT_NAME", "商品");
                        activity.startActivity(intent);
                    }
                } else if (url.contains("store_subject_type.php")) {
                    //分类详情跳转
                    String cat_id = url.substring(id_start + 4);
                    // The category link opens in the web view with its full url and the given
                    // title.
                    jump(type_title, url, false, false);
                } else if (type_title.equals(url)) {
                    // type_title must be non-null once a url reaches this test. A title equal to
                    // the url opens the web view before the empty-link test, even for a
                    // "javascript: void(0)" url.
                    jump(type_title, url, false, false);
                } else if (url.contains("javascript: void(0)")) {
                    //空链接不跳转
                } else {
                    // Any url that matched nothing above opens in the web view, with the caller's
                    // title.
                    jump(type_title, url, false, false);
                }

            } else {
                // Only the login screen opens. The url is not kept for after login.
                goLogin();
            }
        } else {
            // This toast is the only feedback for a missing link. No screen is started.
            ToastTools.showShort("没有设置地址");
        }
    }
}
