/*
 * Shows one product's detail page. initView attaches the presenter, requests the details for the
 * product_id intent extra and loads the province, city and area lists. The presenter later calls
 * back product_detail, which fills the banner, prices, name, service labels, comments, HTML
 * description and default spec choices, and stores goodsDetailsBean; showSpec and the activity
 * dialog do nothing until that field is set. Scrolling the NestedScrollView fades the top bar and
 * highlights one of three tabs by comparing the scroll offset with plY and xqY, which are measured
 * after the first layout; tapping a tab scrolls to those same offsets.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.EvaluateAdapter;
import com.landavel.sungufengji.adapter.ImageDetailsAdapter;
import com.landavel.sungufengji.base.BaseCallBack;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.GoodsDetailsRequest;
import com.landavel.sungufengji.bean.response.AreasBean;
import com.landavel.sungufengji.bean.response.BuyGoodsBean;
import com.landavel.sungufengji.bean.response.CitysBean;
import com.landavel.sungufengji.bean.response.GoodsDetailsBean;
import com.landavel.sungufengji.bean.response.ProductModelBean;
import com.landavel.sungufengji.bean.response.ProvinceBean;
import com.landavel.sungufengji.bean.response.ShareBean;
import com.landavel.sungufengji.bean.response.SpecificationsBean;
import com.landavel.sungufengji.mvp.contract.GoodsDetailsContract;
import com.landavel.sungufengji.mvp.presenter.GoodsDetailsPresenter;
import com.landavel.sungufengji.mvp.ui.dialog.FullReductionDialogFragment;
import com.landavel.sungufengji.mvp.ui.dialog.ShareDialogFragment;
import com.landavel.sungufengji.mvp.ui.dialog.ShareSpecificationDialogFragment;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.DownLoadUtil;
import com.landavel.sungufengji.util.RouteUtil;
import com.landavel.sungufengji.view.LabelsView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//金豆兑换
public class SocreGoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View {
    /**
     * Holds the service labels; product_detail fills it only when other_serve is non-empty.
     */
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jing_price)
    TextView tvJingPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.rL_top)
    LinearLayout rLTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.rc_pl)
    RecyclerView rcPl;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.v_sp)
    View vSp;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.v_pj)
    View vPj;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.v_xq)
    View vXq;
    @BindView(R.id.ll_to_pj)
    LinearLayout llToPj;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.tv_manjian)
    TextView tvManjian;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.ll_fw)
    LinearLayout llFw;
    /**
     * Built anew on each selectCity call; the custom button listeners read this field, so it must
     * be assigned before they run.
     */
    private OptionsPickerView pvOptions;
    /**
     * Read once from the intent in initView and reused for the detail request, the share request
     * and the comment and confirm pages; it stays null if the extra is absent.
     */
    private String product_id;
    /**
     * Screen y positions of the comment block and the details text, taken once inside the post in
     * initView; both stay 0 until that runnable has run.
     */
    private int plY = 0;
    private int xqY = 0;
    /**
     * Parallel picker data filled by parseData: index i here matches options2Items.get(i) and
     * options3Items.get(i), and the id lists mirror the name lists index for index. Calling
     * parseData again would append a second copy.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> options1id = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2id = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3id = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_socre_goods_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GoodsDetailsPresenter();
    }

    /**
     * Dark status bar icons; fitsSystemWindows(false) lets the content, including the fading top
     * bar, draw beneath the status bar.
     */
    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    public void initView() {
        // The view must be attached before product_detail is requested so the presenter's response
        // can reach this activity.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        product_id = getIntent().getStringExtra("product_id");
        GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
        goodsDetailsRequest.setProduct_id(product_id);
        mPresenter.product_detail(goodsDetailsRequest);
        // Runs synchronously, so the picker lists are complete before the address row can be
        // tapped.
        parseData(SocreGoodsDetailsActivity.this);
        // Posting defers the measurement until after layout, when getLocationOnScreen returns real
        // positions; the scroll offset is still 0 at that point, so the values are offsets from
        // the top of the page plus the status area.
        llPj.post(new Runnable() {
            @Override
            public void run() {
                int[] position = new int[2];
                llPj.performClick();
                llPj.getLocationOnScreen(position);
                plY = position[1];
                int[] position2 = new int[2];
                tvDetails.performClick();
                tvDetails.getLocationOnScreen(position2);
                xqY = position2[1];
            }
        });
        nes.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll and reaches full opacity at 300 px; for
                // example, scrollY 150 gives 0.5.
                rLTop.setAlpha(scrollY / 300f);
                // Once the bar is opaque past 300 px, the back and share icons switch to the other
                // icon set so they stay visible on it.
                if (scrollY > 300) {
                    ivBack.setImageResource(R.mipmap.icon_back);
                    ivShare.setImageResource(R.mipmap.icon_share);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_2);
                    ivShare.setImageResource(R.mipmap.icon_share_2);
                }
                // The tab is chosen by how far the comment block lies below the current scroll.
                // With plY 2000, scrollY 1000 gives 1000 and picks the product tab, scrollY 1700
                // gives 300 and picks the comment tab, and scrollY 2100 gives -100, which falls
                // through to the details check. A distance of exactly 420 matches no branch, so
                // the styles stay as they were.
                if (plY - scrollY > 420) {
                    tvSp.setTextSize(16);
                    tvSp.setTextColor(0xfff73c59);
                    vSp.setVisibility(View.VISIBLE);
                    tvPj.setTextSize(14);
                    tvPj.setTextColor(0xff282828);
                    vPj.setVisibility(View.INVISIBLE);
                    tvXq.setTextSize(14);
                    tvXq.setTextColor(0xff282828);
                    vXq.setVisibility(View.INVISIBLE);
                } else if (plY - scrollY < 420 && (plY - scrollY) > -50) {
                    tvSp.setTextSize(14);
                    tvSp.setTextColor(0xff282828);
                    vSp.setVisibility(View.INVISIBLE);
                    tvPj.setTextSize(16);
                    tvPj.setTextColor(0xfff73c59);
                    vPj.setVisibility(View.VISIBLE);
                    tvXq.setTextSize(14);
                    tvXq.setTextColor(0xff282828);
                    vXq.setVisibility(View.INVISIBLE);
                } else if (xqY - scrollY < 420) {
                    tvSp.setTextSize(14);
                    tvSp.setTextColor(0xff282828);
                    vSp.setVisibility(View.INVISIBLE);
                    tvPj.setTextSize(14);
                    tvPj.setTextColor(0xff282828);
                    vPj.setVisibility(View.INVISIBLE);
                    tvXq.setTextSize(16);
                    tvXq.setTextColor(0xfff73c59);
                    vXq.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //获取省市区数据，解析后存入集合中
    public void parseData(Context context) {
        List<ProvinceBean> provinceBean = CommonUtil.getInstance().getProvince(context);
        for (int i = 0; i < provinceBean.size(); i++) {
            ProvinceBean provinceBean1 = provinceBean.get(i);
            options1Items.add(provinceBean1.getName());
            options1id.add(provinceBean1.getCode());
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList1 = new ArrayList<>();
            ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();
            ArrayList<ArrayList<String>> arrayLists2 = new ArrayList<>();
            for (int j = 0; j < provinceBean1.getCitys().size(); j++) {
                CitysBean citysBean = provinceBean1.getCitys().get(j);
                arrayList.add(citysBean.getName());
                arrayList1.add(citysBean.getCode());
                ArrayList<String> arrayList2 = new ArrayList<>();
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (int k = 0; k < citysBean.getAreas().size(); k++) {
                    AreasBean areasBean = citysBean.getAreas().get(k);
                    arrayList2.add(areasBean.getName());
                    arrayList3.add(areasBean.getCode());
                }
                // Areas are added per city in city order, so options3Items.get(i).get(j) holds the
                // areas of city j in province i.
                arrayLists.add(arrayList2);

                arrayLists2.add(arrayList3);
            }
            options2Items.add(arrayList);
            options2id.add(arrayList1);
            options3Items.add(arrayLists);
            options3id.add(arrayLists2);


        }
    }

    /**
     * Opens a cascading three-wheel picker. The selection callback joins the chosen province, city
     * and area names with no separator, so indices (0,1,2) show the first province, its second
     * city and that city's third area as one string in tvAdress.
     */
    private void selectCity() {
        //条件选择器初始化，自定义布局
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                tvAdress.setText(city);
            }
        })
                .setLayoutRes(R.layout.item_select_city, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);

                        // The custom layout supplies its own buttons. Cancel only dismisses, while
                        // submit first calls returnData, which fires onOptionsSelect with the
                        // current wheel positions, and then dismisses.
                        tvCancle.setOnClickListener(v1 -> pvOptions.dismiss());
                        tvSubmit.setOnClickListener(v12 -> {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });
                    }
                })
                .setSubmitText("提交")//确定按钮文字
                .setCancelText("返回")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)
                .setItemVisibleCount(5)//设置选项的数量
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)//默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换选项还原上次选择项
                .build();
        // Passing the three linked lists makes the city and area wheels follow the selected
        // province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Dispatches every bound click. The three tab cases restyle the tabs directly and scroll, and
     * the scroll listener then re-evaluates the highlight.
     */
    @OnClick({R.id.iv_back, R.id.tv_sp, R.id.tv_pj, R.id.tv_xq, R.id.ll_adress, R.id.ll_buy, R.id.ll_to_pj, R.id.iv_share, R.id.ll_spec,R.id.ll_hd})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Nothing happens when needsLogin returns true; otherwise the share info is
                // requested, and the answer arrives in goods_share.
                if (!needsLogin()){
                    GoodsDetailsRequest goodsDetailsRequest = new GoodsDetailsRequest();
                    goodsDetailsRequest.setProduct_id(product_id);
                    mPresenter.goods_share(goodsDetailsRequest);
                }
                break;
            case R.id.ll_adress:
                selectCity();
                break;
            case R.id.ll_buy:
                showSpec();
                break;
            case R.id.ll_hd:
                // Ignored until the details have loaded; the dialog lists the product's act_list.
                if (goodsDetailsBean != null) {
                    FullReductionDialogFragment fullReductionDialogFragment = FullReductionDialogFragment.getInstance(goodsDetailsBean.getProduct().getAct_list());
                    fullReductionDialogFragment.show(getSupportFragmentManager(), "yhq");
                }
                break;
            case R.id.tv_sp:
                tvSp.setTextSize(16);
                tvSp.setTextColor(0xfff73c59);
                vSp.setVisibility(View.VISIBLE);
                tvPj.setTextSize(14);
                tvPj.setTextColor(0xff282828);
                vPj.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
                nes.scrollTo(0, 0);
                break;
            case R.id.tv_pj:
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvPj.setTextSize(16);
                tvPj.setTextColor(0xfff73c59);
                vPj.setVisibility(View.VISIBLE);
                tvXq.setTextSize(14);
                tvXq.setTextColor(0xff282828);
                vXq.setVisibility(View.INVISIBLE);
                // Scrolling to plY - 420 makes plY - scrollY exactly 420, which no scroll-listener
                // branch matches, so the comment-tab style set here is kept.
                nes.scrollTo(0, plY - 420);
                break;
            case R.id.tv_xq:
                tvSp.setTextSize(14);
                tvSp.setTextColor(0xff282828);
                vSp.setVisibility(View.INVISIBLE);
                tvPj.setTextSize(14);
                tvPj.setTextColor(0xff282828);
                vPj.setVisibility(View.INVISIBLE);
                tvXq.setTextSize(16);
                tvXq.setTextColor(0xfff73c59);
                vXq.setVisibility(View.VISIBLE);
                nes.scrollTo(0, xqY - 420);
                break;
            case R.id.ll_spec:
                showSpec();
                break;
            case R.id.ll_to_pj:
                // Opens the comment page in the in-app web view, with product_id in the path.
                RouteUtil.getInstance().toWebView(SocreGoodsDetailsActivity.this, "https://www.shop.example/store/comment/" + product_id + "?");
                break;
        }
    }

    /**
     * Shows the spec dialog with the full details bean. Only callback type "2", the buy action, is
     * handled, and other types are ignored.
     */
    public void showSpec() {
        if (goodsDetailsBean != null) {
            ShareSpecificationDialogFragment shareSpecificationDialogFragment = ShareSpecificationDialogFragment.getInstance(goodsDetailsBean);
            shareSpecificationDialogFragment.show(getSupportFragmentManager(), "yhq");
            shareSpecificationDialogFragment.setBaseCallBack(new BaseCallBack<String, BuyGoodsBean>() {

                @Override
                public void OnCallBack(String type, BuyGoodsBean value) {
                    if ("2".equals(type)) {//购买
                        if (needsLogin()) {
                            return;
                        }
                        // The quantity and the selected model id from the dialog go into the
                        // confirm page query. For example, product 15, quantity 2 and model 7 give
                        // p_id=15&n=2&m=7; a trailing "&" is appended before routing.
                        String url = "https://www.shop.example/store/confirm?type=2&p_id=" + product_id + "&n=" + value.getNum() + "&m=" + value.getSelectModulId() + "&user_code=&user_sign=";
                        RouteUtil.getInstance().toWebView(SocreGoodsDetailsActivity.this, url + "&");
                    }
                }
            });
        }
    }

    @Override
    public void product_detail(GoodsDetailsBean goodsDetailsBean) {
        // Stored first so that the spec, activity, favourite and cart handlers can read it.
        this.goodsDetailsBean = goodsDetailsBean;
        GoodsDetailsBean.ProductBean goodsBean = goodsDetailsBean.getProduct();
        banner.setAdapter(new ImageDetailsAdapter(goodsBean.getBanner_img()))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        // The counter starts at the first image; with 5 banner images it reads "1/5", and
        // selecting page index 2 shows "3/5".
        tvNum.setText("1/" + goodsBean.getBanner_img().size());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + "/" + goodsBean.getBanner_img().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The cash amount is shown followed by "+", with the bean count in the separate
        // tvJingPrice view.
        tvPrice.setText(goodsBean.getCurrent_money() + "+");
        tvJingPrice.setText(goodsBean.getJindou_num() + "");
        // For is_self "1", a ★ is prepended and replaced by the icon image. Every ★ in the string
        // gets the image, including any that appear in the product name itself.
        if ("1".equals(goodsBean.getIs_self())) {
            String str = "★" + goodsBean.getProduct_name();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
            Pattern pattern = Pattern.compile("★");
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                stringBuilder.setSpan(new ImageSpan(this, R.mipmap.icon_ziying), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvName.setText(stringBuilder);
        } else {
            tvName.setText(goodsBean.getProduct_name() + "");
        }
        tvSale.setText("累积热销" + goodsBean.getSales() + "件");
        if (!CollectionUtils.isEmpty(goodsBean.getAct_list())) {
            // Only the last entry of act_list is shown in the row; the full list appears in the
            // dialog.
            tvManjian.setText(goodsBean.getAct_list().get(goodsBean.getAct_list().size() - 1));
            llHd.setVisibility(View.VISIBLE);
        } else {
            llHd.setVisibility(View.GONE);
        }
        //服务
        if (!CollectionUtils.isEmpty(goodsBean.getOther_serve())) {
            llFw.setVisibility(View.VISIBLE);
            labels.setShow(true);
            labels.setLabels(goodsBean.getOther_serve());
        } else {
            llFw.setVisibility(View.GONE);
        }
        // The header always shows the comment count, but the comment block is hidden when the
        // comment list is empty.
        tvPlNum.setText("商品评论（" + goodsDetailsBean.getComment_count() + "）");
        if (!CollectionUtils.isEmpty(goodsDetailsBean.getProduct_comment())) {
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(goodsDetailsBean.getProduct_comment());
            rcPl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rcPl.setAdapter(evaluateAdapter);
            llPj.setVisibility(View.VISIBLE);
        } else {
            llPj.setVisibility(View.GONE);
        }

        // The description HTML is wrapped so that images and tables fit the screen width; with a
        // null base URL, relative links have no base to resolve against.
        wb.loadDataWithBaseURL(null, setWebVIewImage(goodsBean.getInfo()), "text/html", "utf-8", null);
        StringBuffer stringBuffer = new StringBuffer("");
        // Marks the first item of each spec group as selected and clears the rest, so the spec
        // dialog opens with a default choice in every group.
        if (goodsDetailsBean.getProduct_model() != null && !CollectionUtils.isEmpty(goodsDetailsBean.getProduct_model().getSpecifications())) {
            ProductModelBean productModel = goodsDetailsBean.getProduct_model();
            // 每组规格默认选中第一项
            for (int i = 0; i < productModel.getSpecifications().size(); i++) {
                SpecificationsBean specificationsBean = productModel.getSpecifications().get(i);
                List<SpecificationsBean.ListBean> list = specificationsBean.getList();
                for (int j = 0; j < list.size(); j++) {
                    SpecificationsBean.ListBean listBean = list.get(j);
                    if (j == 0) {
                        listBean.setSelect(true);
                    }else{
                        listBean.setSelect(false);
                    }
                    list.set(j, listBean);
                }
                productModel.getSpecifications().set(i, specificationsBean);
            }
        }

    }

    /**
     * Opens the share dialog with the link from the response. Callback "down" saves the image at
     * value, "pyq" shares it to WeChat Moments, "py" shares it to a WeChat chat, and other types
     * are ignored.
     */
    @Override
    public void goods_share(ShareBean shareBean) {
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.getInstance(shareBean.getShare_link_url());
        shareDialogFragment.show(getSupportFragmentManager(), "share");
        shareDialogFragment.setBaseCallBack(new BaseCallBack<String, String>() {
            @Override
            public void OnCallBack(String type, String value) {
                if (type.equals("down")) {
                    down(value);
                } else if (type.equals("pyq")) {
                    UMImage urlImage = new UMImage(SocreGoodsDetailsActivity.this, value);
                    new ShareAction(SocreGoodsDetailsActivity.this)
                            .withMedia(urlImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                } else if (type.equals("py")) {
                    UMImage urlImage = new UMImage(SocreGoodsDetailsActivity.this, value);
                    new ShareAction(SocreGoodsDetailsActivity.this)
                            .withMedia(urlImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN).share();
                }
            }
        });
    }

    /**
     * Saves the file under the current time in milliseconds plus ".png", so repeated downloads do
     * not share a name.
     */
    private void down(String url) {
        DownLoadUtil.getInstance().download(url, SocreGoodsDetailsActivity.this, new DownLoadUtil.OnDownloadListener() {
            @Override
            public void start() {
            }

            @Override
            public void downloading(int max, int progress) {

            }

            @Override
            public void done(File file) {
                // The media-scan broadcast makes the saved image show up in the gallery before the
                // toast confirms it.
                SocreGoodsDetailsActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(new File(file.getPath()))));

                CommonUtil.showToast("下载完成");
            }

            @Override
            public void error(Exception e) {

            }

            @Override
            public void cancel() {

            }


        }, System.currentTimeMillis() + ".png");
    }

    /**
     * Toggles the local favourite flag. The previous value selects the message: 1 becomes 0 with
     * the "cancelled" toast, and anything else becomes 1.
     */
    @Override
    public void product_attention_save(int code) {
        if (1 == goodsDetailsBean.getIs_attention()) {
            CommonUtil.showToast("取消收藏");
            goodsDetailsBean.setIs_attention(0);
        } else {
            CommonUtil.showToast("收藏成功");
            goodsDetailsBean.setIs_attention(1);
        }
    }

    /**
     * Keeps the cached cart count in step after a successful add. "3" becomes "4", while an empty
     * value, "0" or a negative number becomes "1"; a non-numeric value makes parseInt throw.
     */
    @Override
    public void cart_add() {
        CommonUtil.showToast("加入成功");
        if (!TextUtils.isEmpty(goodsDetailsBean.getCart_count()) && Integer.parseInt(goodsDetailsBean.getCart_count()) > 0) {
            int cartNum = Integer.parseInt(goodsDetailsBean.getCart_count()) + 1;
            goodsDetailsBean.setCart_count(cartNum + "");
        } else {
            goodsDetailsBean.setCart_count("1");
        }
    }

    /**
     * Inserts str unchanged into a page whose viewport meta disables zoom and whose CSS caps img
     * and table width at 100%.
     */
    public String setWebVIewImage(String str) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + str + "</body></html>";
    }

    /**
     * Stays null until product_detail runs.
     */
    private GoodsDetailsBean goodsDetailsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);//绑定ButterKnife
    }
}
