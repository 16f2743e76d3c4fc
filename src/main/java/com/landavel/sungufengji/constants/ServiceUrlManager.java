/*
 * Builds, once, the full address of each server action the shop client calls, by joining one base
 * host with a path and query string. The base comes from the shop.server.url system property, or
 * from the host written in the initializer when that property is absent. Every later field reads
 * the base during class initialization, in declaration order, and stores the joined text. Because
 * the joining happens only then, the property has to be set before the class is first touched, and
 * reassigning the base afterwards leaves every stored address as it was.
 */
package com.landavel.sungufengji.constants;

/**
 * Has no instance state: it holds static String fields plus one accessor, and callers read the
 * fields directly. No field is final, so any code can assign a new string to one, and every later
 * reader then sees that value. Several names hold identical text: web_page and PAGE_MAIN,
 * SEARCH_IN_SHOP and classify_detail, CLASSIFY_DETAILS and SEARCH_ALL, getNewGuide and
 * getStoreShare, getPersonalMsg and PERSONAL_CENTER_GRZX, withdrawalAccount and
 * SHOP_PERSONAL_CENTER_TXZH, getCashRecord and SHOP_PERSONAL_CENTER_TQYJ, and getCashDeail and
 * SHOP_PERSONAL_CENTER_YJMX. Assigning to one name of such a pair does not change the other.
 */
public class ServiceUrlManager {
    // the shop server; the setting shop.server.url points it at another host (unset: the given one)
    public static String ServiceBaseUrl = System.getProperty("shop.server.url", "http://backend.example");

    /**
     * This field must stay below the ServiceBaseUrl declaration. A plain forward reference to a
     * static field inside an initializer does not compile, and a class-qualified one would read
     * null and give an address that starts with the text null. With the property unset, this field
     * is the default host followed by /app.php?c=store&a=page&request_from=app. The base is pasted
     * in verbatim. A property value that ends in a slash therefore gives a double slash before
     * app.php. A property set to an empty string gives the bare path, because the default applies
     * only when the property is absent.
     */
    public static String web_page = ServiceBaseUrl
            + "/app.php?c=store&a=page&request_from=app";
    //商品列表（按类型）
    public static String get_goods_by_group = ServiceBaseUrl
            + "/app.php?c=goods&a=get_goods_by_group&request_from=app";
    // 提现账号
    public static String withdrawalAccount = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal_account&request_from=app";
    // 收益列表
    public static String profitList = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=profit_list&request_from=app";
    //砍价支付
    public static String bargain_saveorder = ServiceBaseUrl
            + "/app.php?c=bargain&a=save_order&request_from=app";
    // 预售商品上架
    public static String presale_add = ServiceBaseUrl
            + "/app.php?c=presale&a=add&request_from=app";
    // 预售详情
    public static String presale_detail = ServiceBaseUrl
            + "/app.php?c=presale&a=detail&request_from=app";
    //砍价排行榜
    public static String bargin_first = ServiceBaseUrl
            + "/app.php?c=bargain&a=new_firstblood&request_from=app";
    //砍价详情
    public static String bargin_detail = ServiceBaseUrl
            + "/app.php?c=bargain&a=detail&request_from=app";
    //秒杀下单
    public static String seckill_order = ServiceBaseUrl
            + "/app.php?c=seckill&a=save_order&request_from=app";
    // 普通拼团成功下单接口
    public static String tuan_order = ServiceBaseUrl+"/webapp.php?c=tuan&a=order&request_from=app";
    // 获取待成团信息
    public static String tuan_info =ServiceBaseUrl+"/webapp.php?c=tuan&a=tuan_info&request_from=app";
    // 获取拼团详情
    public static String tuan_detail = ServiceBaseUrl+"/webapp.php?c=tuan&a=detail&request_from=app";
    //秒杀商品详情
    public static String seckill_detail = ServiceBaseUrl
            + "/app.php?c=seckill&a=seckill&request_from=app";
    // 我的粉丝
    public static String my_fans = ServiceBaseUrl
            + "/app.php?c=my&a=my_fans&request_from=app";
    /********* VIP ***************************************************************/
    // VIP折扣申请
    public static String apply_vip =ServiceBaseUrl
            + "/app.php?c=gift_fx&a=apply&request_from=app";
    // VIP折扣计数
    public static String apply_vip_calculator =ServiceBaseUrl
            + "/app.php?c=gift_fx&a=get_counter&request_from=app";
    // VIP申请状态
    public static String get_vip =ServiceBaseUrl
            + "/app.php?c=my&a=gift_member&request_from=app";
    // VIP申请活动信息
    public static String get_vip_notice =ServiceBaseUrl
            + "/app.php?c=gift_fx&a=get_notice&request_from=app";
    // 获取用户账户概况
    public static String get_account_overview =ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=get_account_overview&request_from=app";
    // 品牌分享消息
    public static String get_share_info =ServiceBaseUrl
            + "/app.php?c=ucenter&a=get_share_info&request_from=app";
    //  品牌分享二维码
    public static String get_share_qrcode =ServiceBaseUrl
            + "/app.php?c=qrcode&a=share_ewm&request_from=app";
    //  品牌分享海报
    public static String get_share_poster =ServiceBaseUrl
            + "/app.php?c=ucenter&a=get_share_poster&request_from=app";


    // 批发商品列表
    public static String wholesale_list =ServiceBaseUrl
            + "/app.php?c=goods&a=store_wholesale_list&request_from=app";
    // 平台推荐商品
    public static String recommend_pro_list =ServiceBaseUrl
            + "/app.php?c=goods&a=recommend&request_from=app";
    // 查询是否为该店铺粉丝接口
    public static String check_fan =ServiceBaseUrl
            + "/app.php?c=store&a=check_fans&request_from=app";
    //检测用户填写的邀请码是否合法
    public static String check_invite_code =ServiceBaseUrl
            + "/app.php?c=drp&a=check_invite_code&request_from=app";
    //小店直播码列表分类
    public static String getGroupLiveCodeLable =ServiceBaseUrl
            + "/app.php?c=live_code&a=get_lable_list&request_from=app";
    //店铺被扫码二维码
    public static String getQRCode =ServiceBaseUrl
            + "/app.php?c=live_code&a=get_wx_code&request_from=app";
    //获取新手引导内容
    public static String getNewGuide =ServiceBaseUrl
            + "/app.php?c=goods&a=sharing_guidance&request_from=app";
    //新人专享商品信息
    public static String getNewSpecialList = ServiceBaseUrl
            + "/app.php?c=goods&a=get_products_by_new_employee&request_from=app";
    //查看当前店铺的文章的接口
    public static String getStoreShare = ServiceBaseUrl
            + "/app.php?c=goods&a=sharing_guidance&request_from=app";
    //判断当前用户是否是品牌用户
    public static String getIsMember = ServiceBaseUrl
            + "/app.php?c=ucenter&a=check_member&request_from=app";
    //获取用户海报信息
    public static String getPosterMsg = ServiceBaseUrl
            + "/app.php?c=ucenter&a=share_info&request_from=app";
    //获取app推广二维码
    public static String getAPPUrl = ServiceBaseUrl
            + "/app.php?c=qrcode&a=get_download_qrcode&request_from=app";
    //获取个人信息
    public static String getPersonalMsg = ServiceBaseUrl
            + "/app.php?c=my&a=index&request_from=app";
    //佣金提现
    public static String getCashRecord = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal&request_from=app";
    // 明细
    public static String getAccountDeail = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=details_of_commission&request_from=app";
    //提现记录
    public static String getCashDeail = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal_list&request_from=app";
    //提现
    public static String getCashMoney = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=apply_withdrawl&request_from=app";


    //版本更新
    public static String VERSION_UPDATE = ServiceBaseUrl
            + "/app.php?c=app&a=check_version&request_from=app";


    //公共接口
    public static String COMMON_VAR = ServiceBaseUrl
            + "/app.php?c=widget&a=common_var&request_from=app";

    /****************************************手机端接口****************************************/
    //登陆
    public static String LOGIN = ServiceBaseUrl
            + "/app.php?c=user&a=check_login&request_from=app";
    //注册
    public static String REGISTER = ServiceBaseUrl
            + "/app.php?c=user&a=register&request_from=app";
    //账户是否需要发送短信验证
    public static String MSG_POWER = ServiceBaseUrl
            + "/app.php?c=user&a=sms_status&request_from=app";
    //发送验证码
    public static String SEND_CODE = ServiceBaseUrl
            + "/app.php?c=user&a=check_user&request_from=app";
    //找回登陆密码
    public static String FIND_PWD = ServiceBaseUrl
            + "/app.php?c=user&a=find_password&request_from=app";
    //修改密码
    public static String MODIFY_PWD = ServiceBaseUrl
            + "/app.php?c=user&a=change_password&request_from=app";
    //首页消息
    public static String MAIN_MSG = ServiceBaseUrl
            + "/app.php?request_from=app";
    //首页tab 配色
    public static String MAIN_TAB = ServiceBaseUrl
            + "/app.php?c=wxapp&a=get_theme_color_new&request_from=app";
    //分类
    public static String CLASSIFY = ServiceBaseUrl
            + "/app.php?c=category&a=get_category&request_from=app";
    /**
     * Sibling of CLASSIFY just above. It uses the same category controller but selects the
     * store_category action rather than get_category, so the two addresses differ only in the a
     * value. Like every entry, it took its prefix from the base captured at class initialization.
     */
    public static String CLASSIFY_Store = ServiceBaseUrl
            + "/app.php?c=category&a=store_category&request_from=app";
    //推荐店铺
    public static String RECOMMEND_SHOPSTORE = ServiceBaseUrl
            + "/app.php?c=store&a=recommend&request_from=app";
    //附近店铺
    public static String NEARBY_SHOPSTORE = ServiceBaseUrl
            + "/app.php?c=store&a=near&request_from=app";
    //特色类目店铺
    public static String TESELEIMU_SHOPSTORE = ServiceBaseUrl
            + "/app.php?c=store&a=tag_list&request_from=app";
    //当地热门活动
    public static String NEARBY_ACTIVITY = ServiceBaseUrl
            + "/app.php?c=index&a=near_activity&request_from=app";
    //当地热门商品
    public static String NEARBY_PRODUCT = ServiceBaseUrl
            + "/app.php?c=goods&a=near&request_from=app";
    //优惠折扣
    public static String FAVORABLE_DISCOUNT = ServiceBaseUrl
            + "/app.php?c=goods&a=discount&request_from=app";
    //创建用户信息
    public static String create_user = ServiceBaseUrl
            + "/app.php?c=user&a=create_user&request_from=app";
    //微信登陆
    public static String WEIXIN_LOGIN = ServiceBaseUrl
            + "/app.php?c=user&a=login&request_from=app";
    //微信绑定账号
    public static String BINDING = ServiceBaseUrl
            + "/app.php?c=user&a=bind&request_from=app";
    // 获取周边lbs信息
    public static String LBS = ServiceBaseUrl
            + "/app.php?c=lbs&a=index&request_from=app";
    //今日活动
    public static String TODAY_SALES = ServiceBaseUrl
            + "/app.php?c=index&a=activity&request_from=app";
    //商品分类内二级页面搜索
    public static String CLASSIFY_DETAILS = ServiceBaseUrl
            + "/app.php?c=goods&a=search&request_from=app";
    //搜索
    public static String SEARCH_ALL = ServiceBaseUrl
            + "/app.php?c=goods&a=search&request_from=app";
    //店内分类搜索
    public static String classify_detail = ServiceBaseUrl
            + "/app.php?c=goods&a=search_in_store&request_from=app";

    //一级分类
    public static String CLASSIFY_PRIMARY = ServiceBaseUrl
            + "/app.php?c=category&a=property&request_from=app";

    //店铺主页
    public static String SHOP_MAIN = ServiceBaseUrl
            + "/app.php?c=store&a=index&app=app&request_from=app";
    /**
     * Holds exactly the same text as web_page: the store controller with the page action. The two
     * are separate fields, so assigning a new string to either one leaves the other at the address
     * built during class initialization.
     */
    public static String PAGE_MAIN = ServiceBaseUrl
            + "/app.php?c=store&a=page&request_from=app";
    /**
     * Store controller with the pagecat action. It differs from PAGE_MAIN only in the action
     * value. Unlike SHOP_MAIN two entries above, neither of them carries the extra app=app
     * parameter.
     */
    public static String SHOP_PAGE_MAIN = ServiceBaseUrl
            + "/app.php?c=store&a=pagecat&request_from=app";
    /**
     * Despite sitting among the shop page entries, this one sends c=goods rather than c=store,
     * with the goodcat action. The controller written in the query string, not the field name, is
     * what ties it to a group.
     */
    public static String SHOP_PAGE_GOOD_CAT_MAIN = ServiceBaseUrl
            + "/app.php?c=goods&a=goodcat&request_from=app";
    /**
     * Identical in text to classify_detail further up: the goods controller with the
     * search_in_store action. The string carries no store or keyword value, so any such value
     * comes from the request the caller builds around it.
     */
    public static String SEARCH_IN_SHOP = ServiceBaseUrl
            + "/app.php?c=goods&a=search_in_store&request_from=app";
    /**
     * Carries app=app as well as request_from=app, the same pair SHOP_MAIN uses. Apart from these
     * two, the request_type=1 pair on ADD_ORDER and PAY_SHOP_CART, and the /wap/ pages that end in
     * an open id parameter, the entries here add no fixed parameters beyond c, a and request_from.
     */
    public static String SHOP_DETAILS = ServiceBaseUrl
            + "/app.php?c=goods&a=index&app=app&request_from=app";
    //购买记录
    public static String PRODUCT_BUY_LIST = ServiceBaseUrl
            + "/app.php?c=goods&a=buy_list&request_from=app";
    //喜欢商品
    public static String PRODUCT_LIKE = ServiceBaseUrl
            + "/app.php?c=collect&a=add&request_from=app";
    //取消喜欢商品
    public static String PRODUCT_NOT_LIKE = ServiceBaseUrl
            + "/app.php?c=collect&a=cancel&request_from=app";
    //店铺团购
    public static String GROUP_BUYING_MAIN = ServiceBaseUrl
            + "/app.php?c=tuan&a=my_tuan&request_from=app";
    //店铺团购详情
    public static String GROUP_BUYING_DETAILS = ServiceBaseUrl
            + "/app.php?c=tuan&a=detail&request_from=app";
    // 开启团购
    public static String OPPEN_GROUP_BUYING = ServiceBaseUrl
            + "/app.php?c=tuan&a=tuan_info&request_from=app";
    //购买商品信息
    public static String BUY_PRODUCT_MSG = ServiceBaseUrl
            + "/app.php?c=goods&a=info&request_from=app";
    //添加订单
    public static String ADD_ORDER = ServiceBaseUrl
            + "/app.php?c=order&a=add&request_type=1&request_from=app";
    //购物车 商品
    public static String SHOP_CART_LIST = ServiceBaseUrl
            + "/app.php?c=cart&a=cart_list&request_from=app";
    //购物车 数量
    public static String SHOW_SHOP_CART = ServiceBaseUrl
            + "/app.php?c=cart&a=number&request_from=app";
    //删除商品
    public static String DELETE_PRODUCT = ServiceBaseUrl
            + "/app.php?c=cart&a=delete&request_from=app";
    //修改商品数量
    public static String CHANGE_SHOP_CART_NUMBER = ServiceBaseUrl
            + "/app.php?c=cart&a=quantity&request_from=app";
    //购物车支付
    public static String PAY_SHOP_CART = ServiceBaseUrl
            + "/app.php?c=cart&a=pay&request_type=1&request_from=app";
    //团购记录
    public static String GROUP_BUYING_LIST = ServiceBaseUrl
            + "/app.php?c=tuan&a=buy_list&request_from=app";

    //小店主页分类
    public static String SHOP_MAIN_CLASSIFY = ServiceBaseUrl
            + "/app.php?c=subtype&a=subtype&request_from=app";
    //小店主页分类 话题
    public static String SHOP_MAIN_LIST = ServiceBaseUrl
            + "/app.php?c=subtype&a=subject_list&request_from=app";
    //小店主页分类 话题 点赞
    public static String SHOP_MAIN_LIST_HRART = ServiceBaseUrl
            + "/app.php?c=subtype&a=dianzan&request_from=app";
    /**
     * Fourth member of the subtype controller group, after the subtype, subject_list and dianzan
     * actions, and selects the detail action. All four share one prefix, so changing the base
     * property before initialization moves them together.
     */
    public static String SHOP_MAIN_LIST_DETAILS = ServiceBaseUrl
            + "/app.php?c=subtype&a=detail&request_from=app";
    //评论列表
    public static String COMMENT_LIST = ServiceBaseUrl
            + "/app.php?c=comment&a=comment_list&request_from=app";
    // 团购
    public static String GROUP_BUY = ServiceBaseUrl
            + "/app.php?c=tuan&a=order&request_from=app";

    //订单支付
    public static String ORDER_PAY = ServiceBaseUrl
            + "/app.php?c=order&a=pay&request_from=app";
    //订单预约完成
    public static String ORDER_YUYUE_COMPLATE = ServiceBaseUrl
            + "/app.php?c=order&a=reservation_complate&request_from=app";

    //地址操作
    public static String SAVE_ADDRESS = ServiceBaseUrl
            + "/app.php?c=address&a=save&request_from=app";
    /**
     * The address book listing uses the all action. SAVE_ADDRESS, SET_DEFUALT_ADDRESS and
     * DEL_ADDRESS use the same address controller and differ only in their a value, so the whole
     * group always points at one host.
     */
    public static String ADDRESS_LIST = ServiceBaseUrl
            + "/app.php?c=address&a=all&request_from=app";
    //设置默认
    public static String SET_DEFUALT_ADDRESS = ServiceBaseUrl
            + "/app.php?c=address&a=set_default&request_from=app";
    /**
     * Delete action of the address controller. The string names no address id, so the entry to
     * remove is not encoded here; any id has to travel in the request the caller sends.
     */
    public static String DEL_ADDRESS = ServiceBaseUrl
            + "/app.php?c=address&a=delete&request_from=app";


    //获取运费
    public static String ORDER_POSTAGE = ServiceBaseUrl
            + "/app.php?c=order&a=postage&request_from=app";
    //订单填写
    public static String ORDER_PAY_SAVE = ServiceBaseUrl
            + "/app.php?c=order&a=save&request_from=app";
    //全部订单
    public static String ALL_ORDER_LIST = ServiceBaseUrl
            + "/app.php?c=order&a=user_all&request_from=app";
    //订单详情
    public static String ORDER_DETAILS = ServiceBaseUrl
            + "/app.php?c=order&a=detail&request_from=app";
    //物流查询
    public static String ORDER_DETAILS_WLCX = ServiceBaseUrl
            + "/app.php?c=express&request_from=app";
    //线下门店
    public static String ORDER_DETAILS_XXMD = ServiceBaseUrl
            + "/app.php?c=store&a=physical&request_from=app";
    //我的
    public static String SHOP_PERSONAL_CENTER = ServiceBaseUrl
            + "/app.php?c=ucenter&request_from=app";
    //签到中心
    public static String SHOP_PERSONAL_CENTER_QDZX = ServiceBaseUrl
            + "/app.php?c=ucenter&a=sign&request_from=app";
    //会员等级
    public static String SHOP_PERSONAL_CENTER_HYDJ = ServiceBaseUrl
            + "/app.php?c=ucenter&a=degree&request_from=app";
    //签到
    public static String SHOP_PERSONAL_CENTER_QDZX_QD = ServiceBaseUrl
            + "/app.php?c=ucenter&a=signup&request_from=app";
    //个人资料
    public static String SHOP_PERSONAL_CENTER_GRZL = ServiceBaseUrl
            + "/app.php?c=ucenter&a=profile&request_from=app";
    //积分明细
    public static String SHOP_PERSONAL_CENTER_JFMX = ServiceBaseUrl
            + "/app.php?c=ucenter&a=point_list&request_from=app";
    /**
     * Unlike the drp_ucenter entries that follow it, this one uses the ucenter controller with the
     * publicize action. It matches the SHOP_PERSONAL_CENTER block by name but not by controller.
     */
    public static String SHOP_PERSONAL_CENTER_GRTG = ServiceBaseUrl
            + "/app.php?c=ucenter&a=publicize&request_from=app";
    /**
     * Uses the drp_ucenter product_list action. Its detail counterpart is
     * SHOP_PERSONAL_CENTER_TGCK_FRMX with product_detail, so the list and detail addresses differ
     * only in the a value.
     */
    public static String SHOP_PERSONAL_CENTER_TGCK = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=product_list&request_from=app";
    /**
     * Uses the drp_ucenter order action. SHOP_PERSONAL_CENTER_FXDDXX further down pairs it with
     * order_detail, the same list-then-detail split the product entries use.
     */
    public static String SHOP_PERSONAL_CENTER_FXDD = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=order&request_from=app";
    /**
     * Uses the drp_ucenter statistics action. Like every field here, it is a public mutable
     * static. A reassignment anywhere changes the address for code that reads the field
     * afterwards, but not for code that already copied the string into a local variable or another
     * field.
     */
    public static String SHOP_PERSONAL_CENTER_YJTJ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=statistics&request_from=app";
    //销售详情
    public static String SHOP_PERSONAL_CENTER_FXDDXX = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=order_detail&request_from=app";
    //分销详情
    public static String SHOP_PERSONAL_CENTER_TGCK_FRMX = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=product_detail&request_from=app";
    // 推广说明
    public static String SHOP_PERSONAL_CENTER_TGSM = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=drp_desc&request_from=app";
    // 二维码
    public static String SHOP_PERSONAL_CENTER_TGHB = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=store_qrcode&request_from=app";
    // 企业简介
    public static String SHOP_PERSONAL_CENTER_QYJJ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=intro&request_from=app";
    // 团队管理
    public static String SHOP_PERSONAL_CENTER_TDGL = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=team_manage&request_from=app";
    // 上传图片
    public static String SHOP_PERSONAL_CENTER_SCTP = ServiceBaseUrl
            + "/app.php?c=attachment&a=upload&request_from=app";
    // 提现账号
    public static String SHOP_PERSONAL_CENTER_TXZH = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal_account&request_from=app";
    // 佣金明细
    public static String SHOP_PERSONAL_CENTER_YJMX = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal_list&request_from=app";
    // 提取佣金
    public static String SHOP_PERSONAL_CENTER_TQYJ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=withdrawal&request_from=app";
    // 我的推广
    public static String SHOP_PERSONAL_CENTER_WDTG = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=popularize&request_from=app";
    // 我的团队
    public static String SHOP_PERSONAL_CENTER_WDTD = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=team&request_from=app";
    // 我的团队 我的分销
    public static String SHOP_PERSONAL_CENTER_WDTD_WDFX = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=staff&request_from=app";
    //优惠券
    public static String SHOP_PERSONAL_CENTER_YHQ = ServiceBaseUrl
            + "/app.php?c=coupon&request_from=app";

    //领取优惠券中心优惠券
    public static String coupon_user = ServiceBaseUrl
            + "/app.php?c=coupon&a=all&request_from=app";

    //优惠券 领取
    public static String SHOP_PERSONAL_CENTER_LQ_YHQ = ServiceBaseUrl
            + "/app.php?c=coupon&a=collect&request_from=app";
    // 团队排名
    public static String SHOP_PERSONAL_CENTER_TDPM = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=team_rank&request_from=app";
    //分销等级
    public static String SHOP_PERSONAL_CENTER_FXDJ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=degree&request_from=app";

    /**
     * Uses the drp_ucenter drp_point action and is set apart by a blank line after
     * SHOP_PERSONAL_CENTER_FXDJ. Like its neighbours, it was built once, from whatever base the
     * property held when the class was initialized.
     */
    public static String SHOP_PERSONAL_CENTER_JFDJ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=drp_point&request_from=app";
    //切换店铺
    public static String SHOP_PERSONAL_CENTER_QHDP = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=store&request_from=app";
    //退货维权
    public static String SHOP_PERSONAL_CENTER_THWQ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=service&request_from=app";
    //退货维权详情
    public static String SHOP_PERSONAL_CENTER_THWQXQ = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=service_detail&request_from=app";
    // 微分销粉丝
    public static String SHOP_PERSONAL_CENTER_WDFS = ServiceBaseUrl
            + "/app.php?c=drp_ucenter&a=fans&request_from=app";
    //申请分销
    public static String SHOP_PERSONAL_CENTER_SQFX_INDEX = ServiceBaseUrl
            + "/app.php?c=drp&a=index&request_from=app";
    /**
     * Uses the register action of the drp controller. It pairs with
     * SHOP_PERSONAL_CENTER_SQFX_INDEX above, which uses the index action of the same controller.
     * That drp controller is distinct from drp_ucenter, which most personal center entries use.
     */
    public static String SHOP_PERSONAL_CENTER_SQFX_BC = ServiceBaseUrl
            + "/app.php?c=drp&a=register&request_from=app";
    //提现预下单
    public static String CASH_ORDER = ServiceBaseUrl
            + "/app.php?c=cash&a=order&request_from=app";
    //提现
    public static String CASH_PAY = ServiceBaseUrl
            + "/app.php?c=cash&a=pay&request_from=app";
    //提现修改密码
    public static String PWD_XG = ServiceBaseUrl
            + "/app.php?c=cash&a=change_password&request_from=app";
    //设置密码
    public static String PWD_FIRST_SET = ServiceBaseUrl
            + "/app.php?c=cash&a=first_auth&request_from=app";
    //获取验证码
    public static String PWD_GET_CODE = ServiceBaseUrl
            + "/app.php?c=cash&a=sms&request_from=app";
    //提现找回密码
    public static String PWD_WJ = ServiceBaseUrl
            + "/app.php?c=cash&a=find_pay_password&request_from=app";

    //个人中心
    public static String PERSONAL_CENTER_GRZX = ServiceBaseUrl
            + "/app.php?c=my&a=index&request_from=app";
    //退出登陆
    public static String PERSONAL_CENTER_GRZX_TC = ServiceBaseUrl
            + "/app.php?c=user&a=logout&request_from=app";
    //我的会员卡
    public static String PERSONAL_CENTER_WDHYK = ServiceBaseUrl
            + "/app.php?c=my&a=card&request_from=app";
    //平台推广
    public static String PERSONAL_CENTER_PTTG = ServiceBaseUrl
            + "/app.php?c=my&a=promotion&request_from=app";
    //我的收藏
    public static String PERSONAL_CENTER_WDSC = ServiceBaseUrl
            + "/app.php?c=my&a=collect&request_from=app";
    //收藏店铺
    public static String SHOP_DETAIL_SCWD = ServiceBaseUrl
            + "/app.php?c=collect&a=store&request_from=app";
    //店铺动态
    public static String SHOP_DETAIL_DPDT = ServiceBaseUrl
            + "/app.php?c=article&request_from=app";
    //收藏文章
    public static String SHOP_DETAIL_DPDT_SC = ServiceBaseUrl
            + "/app.php?c=article&a=collect&request_from=app";
    //我的退货
    public static String PERSONAL_CENTER_WDTH = ServiceBaseUrl
            + "/app.php?c=return&a=all&request_from=app";
    //退货详情
    public static String PERSONAL_CENTER_WDTH_THXQ = ServiceBaseUrl
            + "/app.php?c=return&a=detail&request_from=app";
    //取消退货
    public static String PERSONAL_CENTER_WDTH_QXTH = ServiceBaseUrl
            + "/app.php?c=return&a=cancel&request_from=app";
    //我的维权
    public static String PERSONAL_CENTER_WDWQ = ServiceBaseUrl
            + "/app.php?c=rights&a=all&request_from=app";
    //维权详情
    public static String PERSONAL_CENTER_WDWQ_WQXQ = ServiceBaseUrl
            + "/app.php?c=rights&a=detail&request_from=app";
    //取消维权
    public static String PERSONAL_CENTER_WDWQ_QXWQ = ServiceBaseUrl
            + "/app.php?c=rights&a=cancel&request_from=app";
    //我的购物车
    public static String PERSONAL_CENTER_WDGWC = ServiceBaseUrl
            + "/app.php?c=my&a=cart&request_from=app";
    //搜索店铺
    public static String SEARCH_SHOP = ServiceBaseUrl
            + "/app.php?c=store&a=search&request_from=app";

    //申请退货
    public static String ALL_ORDER_SQTH = ServiceBaseUrl
            + "/app.php?c=return&a=apply&request_from=app";
    //申请维权
    public static String ALL_ORDER_SQWQ = ServiceBaseUrl
            + "/app.php?c=rights&a=apply&request_from=app";
    //申请退货 提交
    public static String ALL_ORDER_SQTH_TJ = ServiceBaseUrl
            + "/app.php?c=return&a=save&request_from=app";
    //申请维权 提交
    public static String ALL_ORDER_SQWQ_TJ = ServiceBaseUrl
            + "/app.php?c=rights&a=save&request_from=app";
    //确认收货
    public static String ALL_ORDER_QRSH = ServiceBaseUrl
            + "/app.php?c=order&a=receive&request_from=app";
    //取消订单
    public static String ALL_ORDER_QXDD = ServiceBaseUrl
            + "/app.php?c=order&a=cancel&request_from=app";
    //交易完成
    public static String ALL_ORDER_JYWC = ServiceBaseUrl
            + "/app.php?c=order&a=complete&request_from=app";
    //评论订单
    public static String ALL_ORDER_PL = ServiceBaseUrl
            + "/app.php?c=comment&a=order&request_from=app";
    //提交评论
    public static String ALL_ORDER_PL_TJ = ServiceBaseUrl
            + "/app.php?c=comment&a=add&request_from=app";

    // 线下门店地图 参数 id
    public static String PERSONAL_CENTER_XXMD_MAP = ServiceBaseUrl
            + "/wap/physical_detail.php?id=";
    //我的账户
    public static String PERSONAL_CENTER_WDZH = ServiceBaseUrl
            + "/wap/my_point.php";
    //订单支付
    public static String PERSONAL_CENTER_DDZF = ServiceBaseUrl
            + "/wap/pay.php?id=";
    //订单详情
    public static String PERSONAL_CENTER_DDXQ = ServiceBaseUrl
            + "/wap/order.php?orderid=";

    /****************************************环信接口****************************************/
    //环信用户登陆 注册
    public static String EM_LOGIN_POST = ServiceBaseUrl + "/app.php?c=huanxin&a=user_register&request_from=app";

    //获取聊天用户列表
    public static String EM_FRIENDS_LIST_POST = ServiceBaseUrl + "/app.php?c=friend&a=friend_list&request_from=app";
    //获取搜索用户列表
    public static String EM_FRIENDS_SEARCH_LIST_POST = ServiceBaseUrl + "/app.php?c=friend&a=find_friend&request_from=app";
    //添加用户
    public static String EM_FRIENDS_ADD = ServiceBaseUrl + "/app.php?c=friend&a=add_friend&request_from=app";
    //检查是否是好友
    public static String EM_IS_FRIENDS = ServiceBaseUrl + "/app.php?c=friend&a=check_friend&request_from=app";
    //获取好友申请列表
    public static String EM_FRIENDS_APPLY_LIST = ServiceBaseUrl + "/app.php?c=friend&a=apply_list&request_from=app";
    //同意好友请求
    public static String EM_FRIENDS_CONFIRM = ServiceBaseUrl + "/app.php?c=friend&a=confirm_add&request_from=app";
    //删除好友
    public static String EM_FRIENDS_DEL = ServiceBaseUrl + "/app.php?c=friend&a=del_friend&request_from=app";


    //获取群聊列表
    public static String EM_GROUP_LIST_POST = ServiceBaseUrl + "/app.php?c=huanxin&a=get_my_group&request_from=app";
    //创建群聊
    public static String EM_ADD_GROUP_POST = ServiceBaseUrl + "/app.php?c=huanxin&a=create_group&request_from=app";
    //获取群聊详情
    public static String EM_GET_GROUP_DETAIL_POST = ServiceBaseUrl + "/app.php?c=huanxin&a=group_detail&request_from=app";
    //删除群中用户
    public static String EM_GROUP_USER_DEL = ServiceBaseUrl + "/app.php?c=huanxin&a=quit_group&request_from=app";
    //解散群
    public static String EM_GROUP_DISSOLVE_DEL = ServiceBaseUrl + "/app.php?c=huanxin&a=del_group&request_from=app";
    //添加群成员
    public static String EM_GROUP_INVITE_DEL = ServiceBaseUrl + "/app.php?c=huanxin&a=add_group_user&request_from=app";

    //图片上传
    public static String EM_CIRCLE_UPLOAD_IMAGE = ServiceBaseUrl + "/app.php?c=friend&a=upload_img_save&request_from=app";
    //发朋友圈
    public static String EM_CIRCLE_UPLOAD_INFO = ServiceBaseUrl + "/app.php?c=friend&a=release_circle&request_from=app";
    //获取我的朋友圈
    public static String EM_CIRCLE_GET_MY_DATA = ServiceBaseUrl + "/app.php?c=friend&a=get_my_circle&request_from=app";
    //获取好友朋友圈
    public static String EM_CIRCLE_GET_DATA = ServiceBaseUrl + "/app.php?c=friend&a=get_friend_circle&request_from=app";
    //删除朋友圈
    public static String EM_CIRCLE_DEL_DATA = ServiceBaseUrl + "/app.php?c=friend&a=del_circle&request_from=app";
    //点赞朋友圈
    public static String EM_CIRCLE_LIKE_DATA = ServiceBaseUrl + "/app.php?c=friend&a=circle_like&request_from=app";
    //评论朋友圈
    public static String EM_CIRCLE_COMMENT_DATA = ServiceBaseUrl + "/app.php?c=friend&a=circle_comment&request_from=app";
    //删除评论
    public static String EM_CIRCLE_DEL_COMMENT_DATA = ServiceBaseUrl + "/app.php?c=friend&a=del_my_comment&request_from=app";


    /****************************************手机端接口****************************************/
    //用户登陆
    public static String NEW_LOGIN = ServiceBaseUrl
            + "/app.php?c=user&a=mobile_login&request_from=app";
    //发送验证码
    public static String NEW_SEND_CODE = ServiceBaseUrl
            + "/app.php?c=user&a=get_sms_code&request_from=app";
    //注册用户
    public static String NEW_REGISTER = ServiceBaseUrl
            + "/app.php?c=user&a=mobile_register&request_from=app";
    //找回密码
    public static String NEW_FIND_PWD = ServiceBaseUrl
            + "/app.php?c=user&a=mobile_find_password&request_from=app";

    /**
     * Returns whatever ServiceBaseUrl holds at the moment of the call. If code has reassigned that
     * field after class initialization, the result can differ from the prefix inside every
     * endpoint field, which still holds the value joined during initialization. This method does
     * not rebuild those fields.
     */
    public static String getServiceBaseUrl() {
        // No trimming or slash handling is applied, and the same String reference is returned. A
        // property that was set to an empty string therefore comes back as an empty string, not as
        // the default host.
        return ServiceBaseUrl;
    }

}
