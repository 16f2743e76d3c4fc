/*
 * Lets the user apply to return goods from an order: it loads the order's details from the server,
 * fills the product text and two spinners (quantity and reason), lets up to five photos be picked,
 * cropped and uploaded, then posts the return request. initGui binds the views, and initData reads
 * ORDER_NO and PIGCMS_ID from the intent and starts the load, whose reply feeds initView. Tapping
 * a photo slot records which_pos and opens an album/camera dialog. The picture comes back through
 * onActivityResult and goes through the crop screen, and uploadFile stores the returned URL in
 * imageStrings at that slot's index. Submit joins the stored URLs with '|' and sends them with the
 * phone, description, reason and quantity; any reply with err_code 30001 and err_dom 2 opens
 * MainActivity instead.
 */
package com.landavel.sungufengji.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.SelectPictureConstant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AllOrderSqthVo;
import com.landavel.sungufengji.utils.FileUtil;
import com.landavel.sungufengji.utils.ImageTools;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.AlertDialogAvatar;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 申请退货
 */
public class AllOrderApplyReturnActivity extends BABaseActivity implements View.OnClickListener {

	/**
	 * Read from the PIGCMS_ID extra and sent with both the detail load and the submit.
	 */
	private String pigcms_id;
	/**
	 * Read from the ORDER_NO extra and used only for the detail request; the submit sends the
	 * order number from the loaded allOrderSqthVo instead.
	 */
	private String order_no;

	//top控件
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	//主要的业务控件
	private TextView activity_all_order_sqth_spmc,activity_all_order_sqth_spdj,activity_all_order_sqth_ddbh,activity_all_order_sqth_jysj;
	/**
	 * Quantity and reason pickers, filled by initView once the order details arrive.
	 */
	private Spinner activity_all_order_sqth_thsl,activity_all_order_sqth_thyy;
	/**
	 * Phone and description inputs; the phone must pass Util.isMobileNumber before anything is
	 * submitted.
	 */
	private EditText activity_all_order_sqth_sjhm,activity_all_order_sqth_thsm;
	/**
	 * Five photo slots. A tapped slot's number, 1 to 5, goes into which_pos and maps to index
	 * which_pos - 1 in imageStrings.
	 */
	private ImageView activity_all_order_sqth_img_1,activity_all_order_sqth_img_2,activity_all_order_sqth_img_3,activity_all_order_sqth_img_4,activity_all_order_sqth_img_5;
	private Button activity_all_order_sqth_btn_tj;
	/**
	 * Rebuilt on every initView call from the freshly loaded order.
	 */
	private ArrayAdapter<String> arr_adapter_1,arr_adapter_2;
	private List<String> data_list_1,data_list_2;

	/**
	 * Latest spinner choices, sent as number and type on submit. They stay null until a selection
	 * listener fires.
	 */
	private String thslNumber,thyyString;
	/**
	 * Set only after the detail load yields an entity. getAllOrderThbcMsg returns early while it
	 * is null, so submit does nothing until the load has succeeded.
	 */
	private AllOrderSqthVo allOrderSqthVo;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_sqth;
	}

	@Override
	protected void initData() {
		// Uses views bound in initGui, so initGui must have run first.
		webview_title_text.setText(getResString(R.string.shop_details_sqth));
		order_no = getIntent().getStringExtra("ORDER_NO");
		pigcms_id = getIntent().getStringExtra("PIGCMS_ID");

		// Starts the async detail load; the form is filled only when its reply arrives.
		getAllOrderSqthMsg(order_no, pigcms_id);
	}

	@Override
	protected void initAction() {
		//顶部部分
		webview_title_leftLin.setOnClickListener(this);

		// The submit button is assigned at the end of initGui, so this needs initGui to have run
		// first.
		activity_all_order_sqth_btn_tj.setOnClickListener(this);

	}

	@Override
	protected void initGui() {
		// Binds every view that the other init methods, listeners and network callbacks read
		// through these fields.
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_all_order_sqth_spmc = (TextView) findViewById(R.id.activity_all_order_sqth_spmc);
		activity_all_order_sqth_spdj = (TextView) findViewById(R.id.activity_all_order_sqth_spdj);
		activity_all_order_sqth_ddbh = (TextView) findViewById(R.id.activity_all_order_sqth_ddbh);
		activity_all_order_sqth_jysj = (TextView)findViewById(R.id.activity_all_order_sqth_jysj);
		activity_all_order_sqth_thsl = (Spinner) findViewById(R.id.activity_all_order_sqth_thsl);
		activity_all_order_sqth_thyy = (Spinner) findViewById(R.id.activity_all_order_sqth_thyy);
		activity_all_order_sqth_sjhm = (EditText) findViewById(R.id.activity_all_order_sqth_sjhm);
		activity_all_order_sqth_thsm = (EditText) findViewById(R.id.activity_all_order_sqth_thsm);
		activity_all_order_sqth_img_1 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_1);
		activity_all_order_sqth_img_2 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_2);
		activity_all_order_sqth_img_3 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_3);
		activity_all_order_sqth_img_4 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_4);
		activity_all_order_sqth_img_5 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_5);

		// A tap picks a photo for the slot, and the long presses below offer to delete it.
		activity_all_order_sqth_img_1.setOnClickListener(this);
		activity_all_order_sqth_img_2.setOnClickListener(this);
		activity_all_order_sqth_img_3.setOnClickListener(this);
		activity_all_order_sqth_img_4.setOnClickListener(this);
		activity_all_order_sqth_img_5.setOnClickListener(this);

		activity_all_order_sqth_img_1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Deletion is offered only when slot 1 already holds an uploaded URL. The size
				// check keeps get(0) within the list, which grows only as uploads succeed.
				if(imageStrings!=null&&imageStrings.size()>0&&imageStrings.get(0)!=null)
				{
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {

						@Override
						public void Ok() {
							activity_all_order_sqth_img_1.setImageBitmap(null);
							// Sets the entry to null rather than removing it, so slots 2 to 5 keep
							// their indexes; submit skips null entries.
							imageStrings.set(0, null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}

				// Returning true consumes the long press, so the view's click listener
				// does not also run when the finger is lifted.
				return true;
			}
		});
		activity_all_order_sqth_img_2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Same pattern as slot 1, checking and clearing index 1.
				if(imageStrings!=null&&imageStrings.size()>1&&imageStrings.get(1)!=null)
				{
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {

						@Override
						public void Ok() {
							activity_all_order_sqth_img_2.setImageBitmap(null);
							imageStrings.set(1, null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}

				return true;
			}
		});
		activity_all_order_sqth_img_3.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Same pattern, index 2 for slot 3.
				if(imageStrings!=null&&imageStrings.size()>2&&imageStrings.get(2)!=null)
				{
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {

						@Override
						public void Ok() {
							activity_all_order_sqth_img_3.setImageBitmap(null);
							imageStrings.set(2, null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		activity_all_order_sqth_img_4.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Same pattern, index 3 for slot 4.
				if(imageStrings!=null&&imageStrings.size()>3&&imageStrings.get(3)!=null)
				{
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {

						@Override
						public void Ok() {
							activity_all_order_sqth_img_4.setImageBitmap(null);
							imageStrings.set(3, null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		activity_all_order_sqth_img_5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				// Same pattern, index 4 for slot 5.
				if(imageStrings!=null&&imageStrings.size()>4&&imageStrings.get(4)!=null)
				{
					final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
					mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
					mDialog.setTextContent("确定删除当前上传的图片吗?");
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setOnResultListener(new MyDialog.OnResultListener() {

						@Override
						public void Ok() {
							activity_all_order_sqth_img_5.setImageBitmap(null);
							imageStrings.set(4, null);
							mDialog.dismiss();
						}

						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					mDialog.show();
				}
				return true;
			}
		});
		// Assigned last in initGui; initAction sets its click listener.
		activity_all_order_sqth_btn_tj = (Button) findViewById(R.id.activity_all_order_sqth_btn_tj);
	}

	/**
	 * Fills the form from the loaded order. Quantity options run from 1 to pro_num, so pro_num "3"
	 * gives "1", "2", "3"; a non-numeric pro_num makes parseInt throw NumberFormatException.
	 * Reason options are the names in type_arr, in list order.
	 */
	protected void initView(AllOrderSqthVo vo) {

		if (vo != null) {

			data_list_1 = new ArrayList<>();
			for(int i=0;i<Integer.parseInt(vo.getOrder().getPro_num());i++)
			{
				data_list_1.add((i+1)+"");
			}

			data_list_2 = new ArrayList<>();
			for(int i=0;i<vo.getType_arr().size();i++)
			{
				data_list_2.add(vo.getType_arr().get(i).getName());
			}

			arr_adapter_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list_1);
			arr_adapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thsl.setAdapter(arr_adapter_1);
			// Stores the chosen count's text, e.g. "2", which submit sends as number.
			activity_all_order_sqth_thsl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					//选中 Spinner 的某一项后 执行的操作内容
					thslNumber = data_list_1.get(position);
					parent.setVisibility(View.VISIBLE);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			arr_adapter_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list_2);
			arr_adapter_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thyy.setAdapter(arr_adapter_2);
			// Stores the chosen reason's name, which submit sends as type.
			activity_all_order_sqth_thyy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					//选中 Spinner 的某一项后 执行的操作内容
					thyyString = data_list_2.get(position);
					parent.setVisibility(View.VISIBLE);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			activity_all_order_sqth_spmc.setText(vo.getOrder().getName());
			activity_all_order_sqth_spdj.setText(vo.getOrder().getPro_price());
			activity_all_order_sqth_ddbh.setText(vo.getOrder().getOrder_no_txt());
			// add_time is parsed as a long and formatted by Util.convert; a non-numeric value
			// throws NumberFormatException.
			activity_all_order_sqth_jysj.setText(Util.convert(Long.parseLong(vo.getOrder().getAdd_time())));
		}
	}

	@Override
	public void onClick(View v) {

		// Dispatches on the view id. Each photo slot sets which_pos before the dialog opens, so
		// the later result and upload both land in that slot.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}

		if (v.getId() == R.id.activity_all_order_sqth_btn_tj) {
			getAllOrderThbcMsg();
		}

		if (v.getId() == R.id.activity_all_order_sqth_img_1) {
			which_pos = 1;
			showPhotoDialog();
		}

		if (v.getId() == R.id.activity_all_order_sqth_img_2) {
			which_pos = 2;
			showPhotoDialog();
		}

		if (v.getId() == R.id.activity_all_order_sqth_img_3) {
			which_pos = 3;
			showPhotoDialog();
		}

		if (v.getId() == R.id.activity_all_order_sqth_img_4) {
			which_pos = 4;
			showPhotoDialog();
		}

		if (v.getId() == R.id.activity_all_order_sqth_img_5) {
			which_pos = 5;
			showPhotoDialog();
		}
	}

	/**
	 * Both choices set request code 2, so album and camera results alike go through the crop step
	 * in onActivityResult. REQUEST_CODE is a static field on SelectPictureConstant and is written
	 * before each launch.
	 */
	public void showPhotoDialog() {
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {

			@Override
			public void onAlbum() {
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE = 2;

				Intent pickIntent = new Intent("android.intent.action.PICK");
				pickIntent.setType("image/*");
				activity.startActivityForResult(pickIntent, SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void onCamera() {
				mDialog.dismiss();
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				SelectPictureConstant.REQUEST_CODE = 2;


				// The previous capture's file name is kept in the "temp" preferences under
				// tempName, and that file is deleted before a new name is stored.
				SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
				ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sp.getString("tempName", ""));// 删除以前缓存的图片

				// Time-based names keep captures apart, e.g. 1234567890.PNG, saved at the root of
				// external storage.
				String fileName = System.currentTimeMillis() + ".PNG";

				SharedPreferences.Editor editor = sp.edit();
				editor.putString("tempName", fileName);
				// commit writes synchronously, so the name is stored before the camera launches
				// and onActivityResult can read it back.
				editor.commit();

				Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
				// With EXTRA_OUTPUT the camera writes to this file. That is why the result handler
				// falls back to the stored name when no data URI comes back.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(openCameraIntent, SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Cancelled results are ignored, leaving the slot images and imageStrings untouched.
		if (resultCode == RESULT_OK) {
			Bitmap photo = null;
			Uri photoUri = null;

			switch (requestCode) {
			// 拍照或选图后进入裁剪
			case 2:
				// Album results carry a data URI. When none comes back, as after a capture written
				// to EXTRA_OUTPUT, the URI is rebuilt from the stored tempName.
				if (intent != null && intent.getData() != null) {
					photoUri = intent.getData();
				} else {
					SharedPreferences sp = this.getSharedPreferences("temp", MODE_PRIVATE);
					String photoName = sp.getString("tempName", "");
					photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), photoName));
				}
				// Sends the picture to the crop screen at 330x330 with request code 3, so its
				// result returns to case 3.
				cropImage(photoUri, 330, 330, 3);
				break;
			// 裁剪结果
			case 3:
				// Crop result. A bitmap decoded from the returned path is replaced by the "data"
				// extra when one is present, and the resulting bitmap is saved and uploaded.
				photoUri = intent.getData();
				if (photoUri != null) {
					// Decodes from the URI's file path; if that yields nothing, photo stays null
					// and the bitmap in the data extra is tried instead.
					photo = BitmapFactory.decodeFile(photoUri.getPath());
				}
				if (photo == null) {

					Bundle extra = intent.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						//将bitmap保存到本地
						File judianFile = FileUtil.saveBitmap(activity, "tempPic.PNG", photo);
						// uploadFile returns without sending anything when saveBitmap gives null.
						uploadFile(judianFile);
					}
				} else {
					Bundle extra = intent.getExtras();

					if (photo != null) {
						if (extra != null && extra.get("data") != null) photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						//将bitmap保存到本地
						File judianFile = FileUtil.saveBitmap(activity, "tempPic.PNG", photo);
						uploadFile(judianFile);
					}


				}
				// Shows the cropped picture in the tapped slot and reveals the next one, so slots
				// appear one at a time; slot 5 has no next slot. A null photo clears the slot's
				// image.
				if(which_pos==1)
				{
					activity_all_order_sqth_img_1.setImageBitmap(photo);
					activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
				}

				if(which_pos==2)
				{
					activity_all_order_sqth_img_2.setImageBitmap(photo);
					activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
				}

				if(which_pos==3)
				{
					activity_all_order_sqth_img_3.setImageBitmap(photo);
					activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
				}

				if(which_pos==4)
				{
					activity_all_order_sqth_img_4.setImageBitmap(photo);
					activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
				}

				if(which_pos==5)
				{
					activity_all_order_sqth_img_5.setImageBitmap(photo);
				}

				uploadTag = 1;
				break;
			//获取相册图片
			case 1:
				// Request code 1 loads the full image, shrinks each side to a fifth (e.g.
				// 2000x1500 becomes 400x300) and shows it in the current slot. This branch does
				// not upload it.
				ContentResolver resolver = getContentResolver();
				//照片的原始资源地址
				Uri originalUri = intent.getData();
				try {
					//使用ContentProvider通过URI获取原始图片
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
					if (bitmap != null) {
						Bitmap smallBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
						// 释放原始图片占用的内存，防止out of memory异常发生
						bitmap.recycle();

						if(which_pos==1)
						{
							activity_all_order_sqth_img_1.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
						}

						if(which_pos==2)
						{
							activity_all_order_sqth_img_2.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
						}

						if(which_pos==3)
						{
							activity_all_order_sqth_img_3.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
						}

						if(which_pos==4)
						{
							activity_all_order_sqth_img_4.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
						}

						if(which_pos==5)
						{
							activity_all_order_sqth_img_5.setImageBitmap(smallBitmap);
						}

						uploadTag = 1;
					}
				} catch (FileNotFoundException e) {
					// A missing or unreadable image is only logged, and the slot keeps its
					// previous picture.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			// 读取拍照保存的图片，缩小后以当前时间为名另存
			case 0:
				// Request code 0 reads a fixed image.PNG at the external storage root, shrinks it
				// to a fifth like case 1, shows it, and saves the small copy under a time-based
				// name.
				Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image" + ".PNG");
				Bitmap smallBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
				bitmap.recycle();

				if(which_pos==1)
				{
					activity_all_order_sqth_img_1.setImageBitmap(smallBitmap);
					activity_all_order_sqth_img_2.setVisibility(View.VISIBLE);
				}

				if(which_pos==2)
				{
					activity_all_order_sqth_img_2.setImageBitmap(smallBitmap);
					activity_all_order_sqth_img_3.setVisibility(View.VISIBLE);
				}

				if(which_pos==3)
				{
					activity_all_order_sqth_img_3.setImageBitmap(smallBitmap);
					activity_all_order_sqth_img_4.setVisibility(View.VISIBLE);
				}

				if(which_pos==4)
				{
					activity_all_order_sqth_img_4.setImageBitmap(smallBitmap);
					activity_all_order_sqth_img_5.setVisibility(View.VISIBLE);
				}

				if(which_pos==5)
				{
					activity_all_order_sqth_img_5.setImageBitmap(smallBitmap);
				}

				uploadTag = 1;
				ImageTools.savePhotoToSDCard(smallBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Launches the system crop activity for the given URI. return-data asks for the cropped bitmap
	 * in the data extra, which case 3 reads, and outputX/outputY give the output size in pixels.
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Device models whose name contains the checked string get a different aspect pair from
		// the 1:1 used otherwise.
		if (Build.MODEL.contains("HUAWEI")) {
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Posts the saved picture as multipart field "file" along with the openid. On success it
	 * records the returned URL for the slot that was active when the upload began.
	 */
	private void uploadFile(File file) {
		if (file == null) {
			return;
		}
		// Captured now because which_pos can change, by tapping another slot, before the async
		// reply arrives; which_pos 3 gives index 2.
		final int slotIndex = which_pos - 1;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("file", file,"image/JPEG");
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, params, new RequestCallBack<String>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onStart() {
				// The progress dialog is shown on start and hidden on failure and at the end of
				// onSuccess.
				showProgressDialog();
			}

			@Override
			public void onFailure(HttpException exception, String msg) {
				hideProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A reply without the text err_code only hides the progress dialog.
				if (responseInfo.result.contains("err_code")) {
					JsonElement element = null;
					JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if (object.has("err_code")) {
						element = object.get("err_code");
						if (element.getAsString().equals("0")) {
							if (object.has("err_msg")) {

								// toString on a JSON string keeps its quotes, so they are stripped
								// to leave the bare URL.
								uploadFinishUrl = object.get("err_msg").toString().replace("\"", "");

								// Only err_code "0" with an err_msg present stores a URL, at the
								// index of the slot it was picked for. Every other reply leaves
								// imageStrings as it was.
								while (imageStrings.size() <= slotIndex) {
									imageStrings.add(null);
								}
								imageStrings.set(slotIndex, uploadFinishUrl);
								ToastTools.showShort("上传图片成功");
							}
						} else if(element.getAsString().equals("30001")) {
							// err_code 30001 with err_dom "2" opens MainActivity, passing err_msg
							// as SHOP_ID; err_dom "1" does nothing. The other two requests handle
							// 30001 the same way.
							if(object.get("err_dom").getAsString().equals("2"))
							{
								Intent intent = new Intent(activity,MainActivity.class);
								intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
								startActivity(intent);
							}
							else if(object.get("err_dom").getAsString().equals("1"))
							{

							}

						}else {
							// Any other code shows err_msg in a toast; toString keeps the JSON
							// quotes around a string message.
							ToastTools.showShort(object.get("err_msg").toString());
						}
					}
				}
				hideProgressDialog();
			}
		});
	}

	/**
	 * Current photo slot, 1 to 5, starting at 1 and set by onClick. onActivityResult reads it to
	 * pick the ImageView, and uploadFile reads it for the list index.
	 */
	private int which_pos = 1;

	/**
	 * app------>order_no   订单编号
	 * 			pigcms_id
	 * 			openid
	 */
	public void getAllOrderSqthMsg(String order_no,String pigcms_id)
	{
		// Posts order_no, pigcms_id and openid to ALL_ORDER_SQTH and fills the form from the
		// reply.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("order_no", order_no);
		params.addBodyParameter("pigcms_id", pigcms_id);
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQTH, params, new RequestCallBack<String>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(HttpException exception, String msg) {
				hideProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonParser parser = new JsonParser();
				JsonObject obj = parser.parse(responseInfo.result).getAsJsonObject();
				// The reply must contain err_code. Code 30001 is routed by err_dom; any other code
				// hands the whole reply to ResultManager.
				if (obj.get("err_code").getAsString().equals("30001")) {
					if(obj.get("err_dom").getAsString().equals("2"))
					{
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
						startActivity(intent);
					}
					else if(obj.get("err_dom").getAsString().equals("1"))
					{

					}

				}else {
					// ResultManager turns the reply into entities and only the first is used. A
					// null list or null entity leaves the form unfilled and allOrderSqthVo unset.
					List<AllOrderSqthVo> list = new ResultManager<AllOrderSqthVo>().resolveEntity(AllOrderSqthVo.class, responseInfo.result, "申请退货");
					if (list != null) {
						AllOrderSqthVo vo = list.get(0);
						if(vo!=null)
						{
							allOrderSqthVo = vo;
							initView(allOrderSqthVo);
						}
					}
				}

				hideProgressDialog();
			}
		});
	}


	/**
	 * 退货保存
	 *  app------>order_no ：订单编号
			    pigcms_id
			    type : 退货原因
			    images : 图片链接 多个以|分割
			    phone : 手机号
			    openid
			    content : 退换货申请描述
			    number : 退货数量
	 *
	 */
	public void getAllOrderThbcMsg() {
		// Nothing is sent until the detail load has set allOrderSqthVo.
		if (allOrderSqthVo == null) {
			return;
		}
		RequestParams params = APPRestClient.getRequestParams();
		// Uses the order number from the loaded entity rather than the ORDER_NO extra.
		params.addBodyParameter("order_no", allOrderSqthVo.getOrder().getOrder_no_txt());
		params.addBodyParameter("pigcms_id", pigcms_id);
		params.addBodyParameter("type",thyyString);
		// The phone number gates the whole request; if it fails validation, only a toast is shown.
		if(Util.isMobileNumber(activity_all_order_sqth_sjhm.getText().toString()))
		{
			params.addBodyParameter("phone",activity_all_order_sqth_sjhm.getText().toString());
			params.addBodyParameter("content",activity_all_order_sqth_thsm.getText().toString());

			// Builds the URL list with each URL prefixed by '|', so [null, "a", "b"] builds
			// "|a|b". null entries, empty ones and the literal text "null" are skipped.
			String images = "";
			if(imageStrings.size()>0)
			{
				for(int i=0;i<imageStrings.size();i++)
				{
					if(imageStrings.get(i)!=null&&imageStrings.get(i).length()>0&&!imageStrings.get(i).equals("null"))
					{
						images=images+"|"+imageStrings.get(i);
					}
				}
			}

			// A length over 1 means at least one URL was added, and that string goes through
			// Util.remove with the separator and 1. With no URLs, "" is sent.
			if(images.length()>1)
			{
				params.addBodyParameter("images",Util.remove(images,"|",1));
			}
			else
			{
				params.addBodyParameter("images",images);
			}

			params.addBodyParameter("number",thslNumber);
			params.addBodyParameter("openid",Constant.openid);

			new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQTH_TJ, params, new RequestCallBack<String>() {

				@Override
				public void onLoading(long total, long current, boolean isUploading) {


				}

				@Override
				public void onStart() {
					showProgressDialog();
				}

				@Override
				public void onFailure(HttpException exception, String msg) {
					hideProgressDialog();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if (responseInfo.result.contains("err_code")) {
						JsonElement element = null;
						JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						if (object.has("err_code")) {
							element = object.get("err_code");
							// On success err_msg holds a nested object, so its toString is parsed
							// again to read return_id and message.
							if (element.getAsString().equals("0")) {

								JsonParser parser = new JsonParser();
								JsonObject obj = parser.parse(object.get("err_msg").toString()).getAsJsonObject();

								// With a return_id the screen opens LookReturnActivity with
								// RETURN_ID, shows the message, sends the order-list broadcast
								// through BRDConstant and closes itself. Without one, nothing
								// further happens apart from hiding the dialog.
								if (obj.has("return_id")) {
									Intent intent = new Intent(activity,LookReturnActivity.class);
									intent.putExtra("RETURN_ID",obj.get("return_id").toString());
									activity.startActivity(intent);
									ToastTools.showShort(obj.get("message").toString());
									BRDConstant.allOrderActivityBRD(activity);
									finish();
								}

							}
							else if(element.getAsString().equals("30001")) {
								if(object.get("err_dom").getAsString().equals("2"))
								{
									Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
									startActivity(intent);
								}
								else if(object.get("err_dom").getAsString().equals("1"))
								{

								}

							}
							else {
								ToastTools.showShort(object.get("err_msg").toString());
							}
						}
					}
					hideProgressDialog();
				}
			});
		}
		else
		{
			// The toast tells an empty field apart from a number that failed validation.
			if(activity_all_order_sqth_sjhm.getText().toString().length()==0)
			{
				ToastTools.showShort("请填写手机号");
			}
			else
			{
				ToastTools.showShort("请填写正确的手机号");
			}
		}

	}


	/**
	 * The last URL returned by a successful upload; imageStrings holds the per-slot copies.
	 */
	private String uploadFinishUrl="";
	/**
	 * Set to 1 each time a picture is shown in a slot by onActivityResult.
	 */
	private int uploadTag = 0;//默认为0(0:图片没有修改,1:图片修改了)

	/**
	 * Holds server URLs of uploaded images. A successful upload stores its URL at the index of its
	 * slot, filling any gap with null, and a long-press delete sets an index to null instead of
	 * removing it, so later entries keep their indexes. Index 0 to 4 holds slots 1 to 5.
	 */
	private ArrayList<String> imageStrings = new ArrayList<String>();

}
