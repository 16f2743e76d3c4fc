/*
 * Shows an image viewer dialog for either a single URL or a list with a starting index, loading
 * images into show_image_im through ImageLoader. init picks the mode. A list of two or more keeps
 * the left and right arrows and shows the item at postion. A one-item list, or no list, hides both
 * arrows and shows the single image. onClick moves postion with wraparound and reloads the image,
 * maps the backdrop and close icon to Cancel, and answers a short tap with a hint toast. A long
 * press saves the view's drawing cache through FileUtil.saveBitmap.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.FileUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShowImageDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private String imgUrlString;
    private List<String> imgUrls;
    /**
     * Index into imgUrls of the image on screen. It defaults to 0 and is set by the list
     * constructor.
     */
    private int postion = 0;
    private View alert_dialog_oeder_selffetch_type_view;
    private ImageView show_image_im;
    private ImageView show_image_im_close;
    private ImageView show_image_im_left;
    private ImageView show_image_im_right;


    public ShowImageDialog(Context context) {
        super(context);
        init();
    }

    public ShowImageDialog(Context context, int theme, String imgUrlString) {
        super(context, theme);
        this.context = context;
        this.imgUrlString = imgUrlString;
        init();
    }

    public ShowImageDialog(Context context, int theme, List<String> imgUrls, int postion) {
        super(context, theme);
        this.context = context;
        this.imgUrls = imgUrls;
        this.postion = postion;
        init();
    }

    public ShowImageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.show_image_dialog);
        alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
        show_image_im = (ImageView) findViewById(R.id.show_image_im);
        show_image_im.setOnClickListener(this);
        // The bitmap saved on a long press is what the view currently draws, so it has the view's
        // size and scaling rather than the source image's. The handler returns false, so the long
        // press is not consumed.
        show_image_im.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                show_image_im.buildDrawingCache();
                Bitmap bitmap = show_image_im.getDrawingCache();
                // A toast appears only when saveBitmap returns non-null. The path in the toast is
                // fixed text and is not read from that result.
                if (FileUtil.saveBitmap(context, "0_tempShareToWx.png", bitmap) != null) {
                    ToastTools.showShort("保存图片成功,路径:/sdcard/DCIM/Camera/0_tempShareToWx.png");
                }
                return false;
            }
        });
        show_image_im_close = (ImageView) findViewById(R.id.show_image_im_close);
        show_image_im_close.setOnClickListener(this);
        show_image_im_left = (ImageView) findViewById(R.id.show_image_im_left);
        show_image_im_right = (ImageView) findViewById(R.id.show_image_im_right);
        show_image_im_left.setOnClickListener(this);
        show_image_im_right.setOnClickListener(this);
        // Branch order matters. The size > 1 test comes first, then the one-item case, and
        // anything else, including an empty list, falls back to imgUrlString.
        if (imgUrls != null && imgUrls.size() > 1) {
            // postion is used as given, so it has to be a valid index into imgUrls.
            ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
        } else if (imgUrls != null && imgUrls.size() == 1) {
            show_image_im_left.setVisibility(View.GONE);
            show_image_im_right.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(imgUrls.get(0), show_image_im);
        } else {
            show_image_im_left.setVisibility(View.GONE);
            show_image_im_right.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(imgUrlString, show_image_im);
        }
        alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        mListener.Cancel();
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alert_dialog_oeder_selffetch_type_view:
                mListener.Cancel();
                break;
            case R.id.show_image_im_close:
                mListener.Cancel();
                break;
            case R.id.show_image_im_left:
                // Left steps back by one and wraps from 0 to the last index. With 3 images, 0 goes
                // to 2 and 2 goes to 1.
                if (postion > 0) {
                    postion = postion - 1;
                    ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
                } else if (postion == 0) {
                    postion = imgUrls.size() - 1;
                    ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
                }
                break;
            case R.id.show_image_im_right:
                // Right steps forward and wraps from the last index to 0. With 3 images, 1 goes to
                // 2 and 2 goes to 0.
                if (postion < imgUrls.size() - 1) {
                    postion = postion + 1;
                    ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
                } else if (postion == imgUrls.size() - 1) {
                    postion = 0;
                    ImageLoader.getInstance().displayImage(imgUrls.get(postion), show_image_im);
                }
                break;
            case R.id.show_image_im:
                // A short tap on the image only shows a hint that saving needs a long press.
                ToastTools.showShort("长按图片保存");
                break;
            default:
                break;
        }
    }

    /**
     * The field is public. Only Cancel is called from this class, although ChooseItem is also
     * declared.
     */
    public OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {

        void Cancel();

        void ChooseItem(UserAddressVo address);
    }

}
