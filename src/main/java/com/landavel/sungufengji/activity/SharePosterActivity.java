/*
 * Shows a poster that can be saved or shared as an image. If the intent carries a product, the
 * poster shows that product; otherwise it shows the user's first new product as returned by the
 * server. initData picks which of two layouts (rlPic or rlPic2) is visible, then sends two
 * controller requests. One request returns the user's avatar, nickname and new product; the other
 * returns a QR code image URL for a page path and id. Both requests share one progress dialog: it
 * is shown before the first request and hidden when the QR request returns or the poster request
 * fails. Save and share both render whichever layout is visible into an image file.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.NewGuideController;
import com.landavel.sungufengji.entity.GetAppUrl;
import com.landavel.sungufengji.entity.SharePosterMsg;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.PlatformUtil;
import com.landavel.sungufengji.utils.SaveViewFile;
import com.landavel.sungufengji.utils.ToastTools;

import java.io.File;

public class SharePosterActivity extends BABaseActivity {

    /**
     * Fields without the 1 suffix are the ones initData fills from the intent for rlPic; those
     * ending in 1 are filled from the server reply for rlPic2. Avatar and QR views of both sets
     * are filled either way.
     */
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;

    @Bind(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @Bind(R.id.iv_head_icon)
    CircularImage ivHeadIcon;
    @Bind(R.id.tv_produce_name)
    TextView tvProduceName;
    @Bind(R.id.tv_special_price)
    TextView tvSpecialPrice;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.rl_pic)
    LinearLayout rlPic;

    @Bind(R.id.btn_save_pic)
    TextView btnSavePic;
    @Bind(R.id.btn_share_pic)
    TextView btnSharePic;

    @Bind(R.id.iv_head_icon1)
    CircularImage ivHeadIcon1;
    @Bind(R.id.tv_user_name1)
    TextView tvUserName1;
    @Bind(R.id.iv_product_icon1)
    ImageView ivProductIcon1;
    @Bind(R.id.tv_produce_name1)
    TextView tvProduceName1;
    @Bind(R.id.tv_special_price1)
    TextView tvSpecialPrice1;
    @Bind(R.id.iv_qr_code1)
    CircularImage ivQrCode1;
    @Bind(R.id.rl_pic2)
    LinearLayout rlPic2;

    /**
     * Product name, image URL and price read from the intent; the product layout is used only when
     * all three are non-null.
     */
    private String proname;
    private String propic;
    private String proprice;

    private NewGuideController controller;

    /**
     * Keys of the intent extras read in initData; callers put the product, QR page path and id
     * under these names.
     */
    public static String proname_TAG = "proname_TAG";
    public static String propic_TAG = "propic_TAG";
    public static String proprice_TAG = "proprice_TAG";
    public static String path_TAG = "path_TAG";
    public static String id_TAG = "id_TAG";

    @Override
    protected void initGui() {
        // Binding has to come first, because the following lines read the bound fields, which are
        // null before it.
        ButterKnife.bind(this);
        tvBarTitle.setText("分享海报");
        btnSavePic.setBackgroundColor(Constant.getMaincolor());
        btnSharePic.setBackgroundColor(Constant.getMaincolor());
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        // The requests sent from initData go through this controller, so it has to exist before
        // initData runs.
        controller = new NewGuideController();
    }

    @Override
    protected void initData() {
        proname = getIntent().getStringExtra(proname_TAG);
        propic = getIntent().getStringExtra(propic_TAG);
        proprice = getIntent().getStringExtra(proprice_TAG);
        // A missing name, image or price makes the screen fall back to rlPic2, whose product part
        // setPoster fills from the server reply.
        if(proname!=null&&propic!=null&&proprice!=null){
            rlPic.setVisibility(View.VISIBLE);
            rlPic2.setVisibility(View.GONE);
            //商品图片
            Glide.with(activity)
                    .load(propic)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                    )
                    .into(ivProductIcon);
            // The price below gets a ¥ prefix unless it already contains a full-width or
            // half-width yen sign; for example "12.50" becomes "¥12.50", while "¥12.50" is shown
            // as is.
            tvProduceName.setText(proname);
            //价格
            tvSpecialPrice.setText(proprice.contains("￥")||proprice.contains("¥")?proprice:"¥"+proprice);
        }else {
            rlPic2.setVisibility(View.VISIBLE);
            rlPic.setVisibility(View.GONE);
        }

        // getShareMsg runs first because it shows the progress dialog that the QR request's
        // callback later hides.
        getShareMsg();
        // Without a path extra the QR code is requested for pages/index/index; the id and
        // shareType extras are passed on even when null.
        getAppQrCode(getIntent().getStringExtra(path_TAG)!=null?getIntent().getStringExtra(path_TAG):"pages/index/index",getIntent().getStringExtra(id_TAG) , getIntent().getStringExtra("shareType"));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_share_poster;
    }

    @OnClick({R.id.btn_save_pic, R.id.btn_share_pic, R.id.btn_bar_back})
    public void onViewClicked(View view) {
        // Back finishes the screen, save writes the visible layout to the gallery, and share goes
        // through sharePic.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            // rlPic2 is saved whenever rlPic is not VISIBLE, so the saved image always matches the
            // layout on screen.
            case R.id.btn_save_pic:
                //保存
                if(rlPic.getVisibility() == View.VISIBLE)
                    SaveViewFile.saveImageToGallery(this, rlPic, true);
                else
                    SaveViewFile.saveImageToGallery(this, rlPic2, true);
                break;
            case R.id.btn_share_pic:
                //分享
                sharePic();
                break;
        }
    }

    /**
     * 分享
     */
    private void sharePic() {
        // Renders the visible layout through SaveViewFile with false as the last argument and
        // hands the returned file to PlatformUtil.sharePicWechat; when the returned path is null,
        // nothing is shared.
        String path;
        if(rlPic.getVisibility() == View.VISIBLE){
            path = SaveViewFile.saveImageToGallery(this, rlPic, false);
            if (path != null)
                PlatformUtil.sharePicWechat(this, new File(path));
        }else {
            path = SaveViewFile.saveImageToGallery(this, rlPic2, false);
            if (path != null)
                PlatformUtil.sharePicWechat(this, new File(path));
        }
    }

    /**
     * Shows the progress dialog, then asks the controller for the poster data. On success
     * setPoster fills the views; on failure the dialog is only hidden.
     */
    private void getShareMsg(){
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                setPoster(posterMsg);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Both avatar views get the same image whichever layout is visible; a null nickname shows as
     * empty text. Only the first entry of new_products is used. A missing name or price shows
     * "...", and the price always gets a ¥ prefix, so 9.9 becomes "¥9.9".
     */
    private void setPoster(SharePosterMsg posterMsg) {
        if(posterMsg!=null&&posterMsg.getErr_msg()!=null){
            SharePosterMsg.ErrMsgBean errMsgBean = posterMsg.getErr_msg();

            //获取头像
            Glide.with(activity)
                    .load(errMsgBean.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                    )
                    .into(ivHeadIcon);
            Glide.with(activity)
                    .load(errMsgBean.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                    )
                    .into(ivHeadIcon1);

            //用户名
            tvUserName1.setText(errMsgBean.getNickname()!=null?errMsgBean.getNickname():"");

            // The list must be non-null and non-empty before get(0) is called; otherwise the
            // rlPic2 product views keep their layout defaults.
            if(errMsgBean.getNew_products()!=null&&errMsgBean.getNew_products().size()>0){
                SharePosterMsg.ErrMsgBean.ProductsBean bean = errMsgBean.getNew_products().get(0);
                if(bean!=null){
                    Glide.with(activity)
                            .load(bean.getImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)
                            )
                            .into(ivProductIcon1);

                    tvProduceName1.setText(bean.getName()!=null?bean.getName():"...");
                    tvSpecialPrice1.setText(bean.getPrice()!=null?"¥"+bean.getPrice():"...");
                }
            }
        }

    }

    /**
     * Requests the QR code for the page path, id and share type. On success, err_msg carries the
     * image URL, which is loaded into both QR views so that either layout shows it. On failure the
     * server message is shown as a toast. The dialog is hidden in both cases.
     */
    private void getAppQrCode(String pagePath,String pageId,String shareType){
        controller.getAppUrl(pagePath, pageId, shareType, new IServiece.IAPPUrl() {
            @Override
            public void onSuccess(GetAppUrl response) {
                hideProgressDialog();
                if(response!=null&&response.getErr_msg()!=null){
                    String url_str = response.getErr_msg();
                    Glide.with(activity)
                            .load(url_str)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)
                            )
                            .into(ivQrCode);
                    //小程序二维码
                    Glide.with(activity)
                            .load(url_str)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)
                            )
                            .into(ivQrCode1);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }
}
