/*
 * Declares the callback interfaces through which controllers deliver asynchronous results. Each
 * pairs a success method, which takes a parsed entity, a JSON value or a string, with a failure
 * method. Of these, the GiftController methods use IOpenVip, ICalculator, IGetVip, IVipNotice and
 * IAccountOverview, calling one of the pair for each finished reply unless they retry. Failure
 * method names vary between interfaces (onFailure, faild, faied, failed, error), and some take no
 * message, so an implementation must follow each interface's own signature.
 */
package com.landavel.sungufengji.controller;

import com.google.gson.JsonObject;
import com.landavel.sungufengji.entity.AccountDetail;
import com.landavel.sungufengji.entity.AccountOverview;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.BaiduPoi;
import com.landavel.sungufengji.entity.BankList;
import com.landavel.sungufengji.entity.BargainFirst;
import com.landavel.sungufengji.entity.BarginDetailModal;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.CashMoney;
import com.landavel.sungufengji.entity.CashWithdrawal;
import com.landavel.sungufengji.entity.Coupon;
import com.landavel.sungufengji.entity.DrawlCashList;
import com.landavel.sungufengji.entity.GetAppUrl;
import com.landavel.sungufengji.entity.MainShareIsMember;
import com.landavel.sungufengji.entity.Myfans;
import com.landavel.sungufengji.entity.NewGuide;
import com.landavel.sungufengji.entity.NewSpecial;
import com.landavel.sungufengji.entity.OpenVip;
import com.landavel.sungufengji.entity.OpenVipGet;
import com.landavel.sungufengji.entity.OpenVipNotice;
import com.landavel.sungufengji.entity.OrderBean;
import com.landavel.sungufengji.entity.PersonalCenterMsg;
import com.landavel.sungufengji.entity.PresaleDetail;
import com.landavel.sungufengji.entity.ProList;
import com.landavel.sungufengji.entity.SeckillModal;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.entity.ShoppingCartVo;
import com.landavel.sungufengji.entity.TuanModal;
import com.landavel.sungufengji.entity.WholesaleListBean;
import com.landavel.sungufengji.entity.home.HomeNav;

import java.util.List;

/**
 * Interfaces declared inside an interface are implicitly public and static, so the explicit public
 * on IString changes nothing, and each one is implemented as IServiece.IName.
 */
public interface  IServiece {

    /**
     * 获取附加的个人中心的信息
     */
    interface IMainMsg{
        /**
         * Hands over a raw Gson JsonObject rather than an entity, so the implementer reads the
         * fields itself.
         */
        void onSuccess(JsonObject jsonObject);
        void onFailure(String err);
    }

    /**
     * 切换首页是否显示购物车界面
     */
    interface IShowCartBtn{
        // 切换购物车界面
        void showCartBtn();
        void onFailure(String err);
    }

    /***
     * 购物车界面
     */
    interface IShowShoppingView{
        /**
         * Receives a type string together with the BuyProductVo; no set of allowed type values is
         * declared here.
         */
        void showCartView(String type,BuyProductVo vo);
        void onFailure(String err);
    }

    /**
     * 首页导航信息
     */
    interface IMainTab{
        void onSuccess(HomeNav homeNav);
        void onFailure(String err);
    }
    
    /**
     * 我的优惠券
     */
    interface ICoupon{
        void onSuccess(Coupon coupon);
        void onFailure(String err);
    }

    /**
     * 获取我的粉丝
     */
    interface IGetfans{
        void faild(String err);
        void success(Myfans myfans);
    }
    //个人中心信息
    interface IPersonalMsg{
        /**
         * Receives the nested ErrMsgBean of PersonalCenterMsg rather than the outer object, and
         * onFailure carries no error text.
         */
        void onSuccess(PersonalCenterMsg.ErrMsgBean personalMsg);
        void onFailure();
    }
    // 获取提现钱数
    interface ICashNum{
        void onSuccess(CashWithdrawal cashWithdrawal);
        void onFailure(String err);
    }
    // 获取账户明细
    interface IAccountDetail{
        void onSuccess(AccountDetail accountDetail);
        void onFailure(String err);
    }

    // 获取提现金额
    interface ICashMoney{
        void onSuccess(CashMoney cashMoney);
        void onFailure(String err);
    }

    // 获取提现列表
    interface IDrawlCash{
        void onSuccess(DrawlCashList drawlCashList);
        void onFailure(String err);
    }

    /**
     * 通过json字符串做回调
     */
    public interface IString{
        /**
         * Passes the body on as a String, whereas IJson below passes a parsed JsonObject; both
         * name their failure method faied.
         */
        void success(String json);
        void faied(String err);
    }

    /**
     * 通过json对象做回调
     */
    interface IJson{
        void success(JsonObject json);
        void faied(String err);
    }
//=======================砍价功能========================
    interface IBarginDetail{
        /**
         * success receives two objects at once: the bargain detail and an OrderBean.
         */
        void success(BarginDetailModal detail, OrderBean order);
        void faied(String err);
    }
//======================秒杀功能========================
    interface ISeckillDetail{
        void success(SeckillModal seckillDetail);
        void faied(String err);
    }
//=======================团购功能========================
    interface ITuanDetail{
        void success(TuanModal tuanDetail);
        void faied(String err);
    }

    //=======================预售功能========================

    interface IPresaleDetail{
        void success(PresaleDetail presaleDetail);
        void faied(String err);
    }


    //=======================账户概览========================

    interface IAccountOverview{
        /**
         * GiftController.getAccountOverView passes the first non-null entry to onSuccess.
         * onFailure receives either the HTTP error message or 没有获取到数据.
         */
        void onSuccess(AccountOverview accountOverview);
        void onFailure(String err);
    }
//=======================开通会员========================

    //获取会员权益公告
    interface IVipNotice{
        /**
         * GiftController.getVipNotice calls this with the first non-null entry of the reply. faild
         * receives HTTP failure messages, or "没有获取到数据" for an empty or unparsed reply.
         */
        void success(OpenVipNotice openVipNotice);
        void faild(String err);
    }

    //获取礼包会员权益
    interface IGetVip{
        /**
         * GiftController.getVip calls this with the first non-null OpenVipGet. faild receives the
         * HTTP error text or 没有获取到数据.
         */
        void success(OpenVipGet openVipGet);
        void faild(String err);
    }

    //获取会员权益计算器
    interface ICalculator{
        /**
         * Receives only the counter_img string taken from the first OpenVipCalculator, not the
         * entity, and failures arrive through error.
         */
        void success(String counter_img);
        void error(String err);
    }

    //获取会员申请页面信息
    interface IOpenVip{
        /**
         * GiftController never calls success with null. failed fires on network or HTTP failure
         * and on an empty or unparsed reply.
         */
        void success(OpenVip openVip);
        void failed(String err);
    }
//=======================新手引导========================

    interface INewGuide{
        void onSuccess(NewGuide newGuide);
        /**
         * IStoreShare below has the same methods and entity type, but the two are separate types,
         * so an implementation of one cannot be passed where the other is expected.
         */
        void onFailure();
    }

    /**
     * 店铺新人赠送详情
     */
    interface IStoreShare{
        void onSuccess(NewGuide newGuide);
        void onFailure();
    }

    // 是否成为会员后分享
    interface IIsMember{
        void onSuccess(MainShareIsMember isMember);
        void onFailure();
    }

    // 首页分享海报信息
    interface ISharePosterMsg{
        void onSuccess(SharePosterMsg sharePosterMsg);
        void onFailure();
    }

    // 获取应用链接
    interface IAPPUrl{
        void onSuccess(GetAppUrl appUrl);
        void onFailure(String err);
    }
//=======================新品推荐和位置信息========================
    // 新品推荐
    interface INewSpecial{
        void onSuccess(NewSpecial newSpecial);
        void onFailure();
    }

    // 百度获得地址
    interface IGetPoiAddrs{
        /**
         * Receives a single BaiduPoi.ResultBean, whereas IGetAddrsByWord below receives a List of
         * BaiduAddress.ResultsBean.
         */
        void onSuccess(BaiduPoi.ResultBean nearbyInfo);
        void onFailure(String err);
    }

    // 关键字获取百度地图定位
    interface IGetAddrsByWord{
        void onSuccess(List<BaiduAddress.ResultsBean> nearbyInfo);
        void onFailure(String err);
    }

    //=======================银行列表========================

    interface IBankList{
        /**
         * onSuccess carries a token string alongside the bank list.
         */
        void onSuccess(BankList bankList,String token);
        void onFailure(String err);
    }

    //=======================购物车========================
    // 购物车数据
    interface IShoppingCart{
        void onSuccess(ShoppingCartVo shoppingCartVo);
        void onFailure(String err);
    }

    //=======================砍价首页列表信息========================
    interface IBargainFirst{
        void onSuccess(BargainFirst bargainFirst);
        void onFailure(String err);
    }

    //=======================批发市场========================
    /**
     * 批发商品列表
     */
    interface IWholeList{
        void onSuccess(WholesaleListBean wholesaleList);
        void onFailure(String err);
    }
    //=======================内容========================

    interface IProList{
        void onSuccess(ProList proList);
        void onFailure(String err);
    }

}
