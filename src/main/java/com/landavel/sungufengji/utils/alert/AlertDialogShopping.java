/*
 * Runs a product purchase dialog in which the buyer picks up to three property values, sets a
 * quantity, fills in custom fields, and then either passes the chosen SKU back to the caller or
 * posts an order directly. The constructor calls init, which builds the views, marks each property
 * value as available or not from the SKU property strings, and attaches one click handler per
 * property grid. Each grid handler recomputes which values stay selectable in the other rows and
 * then calls changePrice. onClick resolves the SKU from the three chosen positions and checks
 * stock and required fields. All of these share the clickPosition fields, the three
 * AlertDialogShoppingVo lists and the chooseSku fields. setOnResultListener must be called before
 * the dialog receives clicks or touches, because the close and submit paths call mListener
 * directly.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.OrderForGoodsYuyueActivity;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AlertDialogShoppingVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingPropertyListVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingSkuListVo;
import com.landavel.sungufengji.entity.PropertyModal;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物---弹框
 */
public class AlertDialogShopping extends Dialog implements View.OnClickListener, View.OnTouchListener {
    /**
     * Counts how many times addOrderMsg has resent the order after an err_dom "1" reply. Once the
     * count passes 3, an error toast is shown instead of another request.
     */
    int retrycount = 0;
    private TextView alert_dialog_shopping_name;
    private TextView alert_dialog_shopping_price;
    private View alert_dialog_shopping_view;
    /**
     * The close icon, the minus and plus buttons for the quantity, and the product picture.
     */
    private ImageView alert_dialog_shopping_cancle, alert_dialog_shopping_minus, alert_dialog_shopping_add, alert_dialog_shopping_pic;
    /**
     * Holds the quantity as text. The plus and minus handlers and every submit path parse it with
     * Integer.parseInt.
     */
    private EditText alert_dialog_shopping_number;
    private Button alert_dialog_shopping_addCard;
    /**
     * One row container per property. Row n shows property index n-1 and is visible only when the
     * property list has more than n-1 entries.
     */
    private LinearLayout alert_dialog_shopping_type_01, alert_dialog_shopping_type_02, alert_dialog_shopping_type_03;
    private TextView alert_dialog_shopping_type_01_name, alert_dialog_shopping_type_02_name, alert_dialog_shopping_type_03_name;
    /**
     * Each grid lists the values of one property. Its item clicks are handled by the matching
     * listener that init attaches.
     */
    private GridView alert_dialog_shopping_type_01_grid, alert_dialog_shopping_type_02_grid, alert_dialog_shopping_type_03_grid;
    private ListView alert_dialog_shopping_listView;
    /**
     * Used to inflate views, start activities and load colours. addOrderMsg casts it to
     * BABaseActivity for the progress dialog, so that path needs an activity of that type.
     */
    private Context context;
    /**
     * Receives Cancel and addShoppingCart. It is read without a null check by the close, touch and
     * submit handlers.
     */
    private OnResultListener mListener;
    /**
     * The property list is in row order, and each entry carries a pid, a display name and a value
     * list. If it has more than three entries, three rows are shown and the rest are ignored.
     */
    private List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos;
    /**
     * Each SKU's getProperties is a series of "pid:vid" pairs joined by ';' in row order, such as
     * "1:10;2:20". The price lookup and the SKU lookup build a string of this exact form and
     * compare it with equals.
     */
    private List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos;
    /**
     * Parallel to the value list of property 0: entry m holds the pid and vid of value m and a
     * state. State 1 means selectable, 2 means not selectable, and 3 means the current choice. The
     * row 1 adapter reads the state by the same index.
     */
    private List<AlertDialogShoppingVo> alertDialogShoppingVos01;
    /**
     * Same as the row 1 list, for property 1. It drives the row 2 grid and the SKU strings' second
     * pair.
     */
    private List<AlertDialogShoppingVo> alertDialogShoppingVos02;
    /**
     * Same as the row 1 list, for property 2. It drives the row 3 grid and the SKU strings' third
     * pair.
     */
    private List<AlertDialogShoppingVo> alertDialogShoppingVos03;
    /**
     * Adapters are created only for rows that are shown. The refresh calls guard against null for
     * that reason.
     */
    private TypeDetailsAdapter01 typeDetailsAdapter01;
    private TypeDetailsAdapter02 typeDetailsAdapter02;
    private TypeDetailsAdapter03 typeDetailsAdapter03;
    /**
     * The custom fields shown in the list view. The text watchers and the date picker write their
     * editContent, and the appointment check and addOrderMsg read it back.
     */
    private List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos;
    /**
     * btnText selects the submit flow, and an empty string hides the button. price can be a range
     * joined by '-'; init shows only its first part when there are no property rows.
     */
    private String btnText, picUrl, name, price;
    /**
     * Set only by the second constructor. Sent as product_id in addOrderMsg.
     */
    private String productId;
    /**
     * Set only by the second constructor. Sent as store_id on the first addOrderMsg call; a retry
     * replaces it with the server's err_msg.
     */
    private String storeId;
    /**
     * The last date and time picked, in the form "yyyy-MM-dd HH:mm".
     */
    private String dateTime;
    /**
     * Maps each custom-field EditText to the one watcher currently attached to it. setTipWatcher
     * can then remove that watcher before adding a new one on each touch.
     */
    private final Map<EditText, TextWatcher> tipWatchers = new HashMap<>();

    /**
     * -1 means nothing is chosen in row 1. Otherwise it is the index into alertDialogShoppingVos01
     * and into the row 1 grid.
     */
    private int clickPosition01 = -1;
    /**
     * Chosen index in row 2, or -1.
     */
    private int clickPosition02 = -1;
    /**
     * Chosen index in row 3, or -1.
     */
    private int clickPosition03 = -1;
    /**
     * The "pid:vid" of the value just clicked. Each grid handler uses it to filter SKUs while
     * rebuilding the other rows.
     */
    private String chooseCurrString = "";
    /**
     * The id of the SKU that matches the chosen values. It stays "" when there are no property
     * rows, and it keeps its previous value if no SKU matches.
     */
    private String chooseSkuId = "";
    /**
     * Stock limit as a decimal string, where "0" turns the limit checks off. It becomes currCount
     * when there are no SKUs, and it is replaced by the matched SKU's quantity at submit time.
     */
    private String chooseSkuNumber = "0";

    /**
     * This constructor leaves storeId and productId null, so an order posted from this dialog
     * sends those fields unset.
     */
    public AlertDialogShopping(Context context, int theme, String btnText, String picUrl, String name, String price,
                               List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos,
                               List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos,
                               String currCount, List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos) {
        super(context, theme);
        this.context = context;
        this.btnText = btnText;
        this.picUrl = picUrl;
        this.name = name;
        this.price = price;
        this.openGroupBuyingPropertyListVos = openGroupBuyingPropertyListVos;
        // Without SKUs there is nothing to resolve at submit time, so the caller's count is the
        // only stock limit the plus button and the submit checks can use.
        if (openGroupBuyingSkuListVos == null || openGroupBuyingSkuListVos.size() == 0) {
            chooseSkuNumber = currCount;
        }

        this.openGroupBuyingSkuListVos = openGroupBuyingSkuListVos;
        this.openGroupBuyingCustomFieldListVos = openGroupBuyingCustomFieldListVos;
        // init reads the lists assigned above, so they must be set first. It runs inside the
        // constructor, so the views exist before the caller can attach a listener.
        init();
    }

    /**
     * Same set-up as the first constructor, plus the store and product ids that the order request
     * needs.
     */
    public AlertDialogShopping(Context context, int theme, String btnText, String picUrl, String name, String price,
                               List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos,
                               List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos, String currCount,
                               List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos, String storeId, String productId) {
        super(context, theme);
        this.context = context;
        this.btnText = btnText;
        this.picUrl = picUrl;
        this.name = name;
        this.price = price;
        this.openGroupBuyingPropertyListVos = openGroupBuyingPropertyListVos;
        if (openGroupBuyingSkuListVos == null || openGroupBuyingSkuListVos.size() == 0) {
            chooseSkuNumber = currCount;
        }

        this.openGroupBuyingSkuListVos = openGroupBuyingSkuListVos;
        this.openGroupBuyingCustomFieldListVos = openGroupBuyingCustomFieldListVos;
        init();
        // Assigned after init, which does not read either field. Only addOrderMsg uses them, and
        // it runs after a click.
        this.storeId = storeId;
        this.productId = productId;
    }

    /**
     * Inflates the layout and binds the views. It then fills the header, sets up the custom-field
     * list, builds the availability lists for each shown property row, and attaches the three grid
     * click handlers. Any later change to the data lists has no effect on the rows that are
     * already built.
     */
    private void init() {
        setContentView(R.layout.alert_dialog_shopping);
        alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);
        alert_dialog_shopping_cancle = (ImageView) findViewById(R.id.alert_dialog_shopping_cancle);
        alert_dialog_shopping_minus = (ImageView) findViewById(R.id.alert_dialog_shopping_minus);
        alert_dialog_shopping_add = (ImageView) findViewById(R.id.alert_dialog_shopping_add);
        alert_dialog_shopping_number = (EditText) findViewById(R.id.alert_dialog_shopping_number);
        alert_dialog_shopping_pic = (ImageView) findViewById(R.id.alert_dialog_shopping_pic);
        alert_dialog_shopping_name = (TextView) findViewById(R.id.alert_dialog_shopping_name);
        alert_dialog_shopping_price = (TextView) findViewById(R.id.alert_dialog_shopping_price);
        // Both the price text and the submit button take the app's main colour.
        alert_dialog_shopping_price.setTextColor(Constant.getMaincolor());
        alert_dialog_shopping_addCard = (Button) findViewById(R.id.alert_dialog_shopping_addCard);
        alert_dialog_shopping_addCard.setBackgroundColor(Constant.getMaincolor());
        alert_dialog_shopping_type_01 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_01);
        alert_dialog_shopping_type_01_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_01_name);
        alert_dialog_shopping_type_01_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_01_grid);
        alert_dialog_shopping_type_02 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_02);
        alert_dialog_shopping_type_02_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_02_name);
        alert_dialog_shopping_type_02_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_02_grid);
        alert_dialog_shopping_type_03 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_03);
        alert_dialog_shopping_type_03_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_03_name);
        alert_dialog_shopping_type_03_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_03_grid);
        alert_dialog_shopping_listView = (ListView) findViewById(R.id.alert_dialog_shopping_listView);
        // A tap on the background view and a tap on the close icon both end in mListener.Cancel.
        // Closing is left to the listener.
        alert_dialog_shopping_view.setOnClickListener(this);
        alert_dialog_shopping_cancle.setOnClickListener(this);
        alert_dialog_shopping_minus.setOnClickListener(this);
        alert_dialog_shopping_add.setOnClickListener(this);
        alert_dialog_shopping_addCard.setOnClickListener(this);
        // The quantity always starts at 1, whatever currCount is. The cursor is then moved to the
        // end of the text.
        alert_dialog_shopping_number.setText("1");
        alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());//将光标移至文字末尾
        ImageLoader.getInstance().displayImage(picUrl, alert_dialog_shopping_pic);
        alert_dialog_shopping_name.setText(name);

        // An empty label hides the submit button. The dialog can then only show the product and
        // close.
        if ("".equals(btnText)) {
            alert_dialog_shopping_addCard.setVisibility(View.GONE);//按钮
        } else {
            alert_dialog_shopping_addCard.setText(btnText);
        }

        // Each OnItemEvent callback receives the touched EditText and its list position. The
        // text-like callbacks attach a watcher that copies the field's text into the custom field
        // at that position. The date callback writes the picked value instead.
        alert_dialog_shopping_listView.setAdapter(new TipAdapter(context, openGroupBuyingCustomFieldListVos, new OnItemEvent() {

            @Override
            public void OnTextClick(View v, final int position) {
                Log.e("--OnTextClick-", "--" + position);
                // v is the touched EditText itself, and findViewById on a view returns the view
                // when its id matches.
                final EditText editText = (EditText) v.findViewById(R.id.adapter_tip_edit);
                // Replaces any earlier watcher on this EditText. A recycled row therefore writes
                // only to the position it shows now.
                setTipWatcher(editText, new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        // Runs after every edit and stores the whole current text, so clearing the
                        // field stores "". The appointment check rejects an empty value.
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());

                    }
                });
            }

            @Override
            public void OnNumberClick(View v, final int position) {
                Log.e("--OnNumberClick-", "--" + position);
                // Number fields use the same copy-on-edit watcher. TipAdapter has already switched
                // their input type to numeric.
                final EditText editText = (EditText) v.findViewById(R.id.adapter_tip_edit);
                setTipWatcher(editText, new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());

                    }
                });
            }

            @Override
            public void OnEmailClick(View v, final int position) {

                Log.e("--OnEmailClick-", "--" + position);
                // Email fields are stored as typed; no format check is done here.
                final EditText editText = (EditText) v.findViewById(R.id.adapter_tip_edit);
                setTipWatcher(editText, new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());

                    }
                });
            }

            @Override
            public void OnIdNoClick(View v, final int position) {

                Log.e("--OnIdNoClick-", "--" + position);
                // ID-number fields go through Util.isIdCard before anything is stored.
                final EditText editText = (EditText) v.findViewById(R.id.adapter_tip_edit);
                setTipWatcher(editText, new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        // Until the text passes the check, each edit shows the toast and leaves
                        // editContent at its earlier value, which may be null or the last valid
                        // number. While a number is still being typed, every keystroke toasts.
                        if (!Util.isIdCard(editText.getText().toString())) {
                            ToastTools.showShort("请输入正确的身份证号");
                            return;
                        }
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnTimeClick(final View v, final int position) {
                // A new picker is created on each touch of a date field.
                SelectDateAndTimeDialog selectDateAndTimeDialog = new SelectDateAndTimeDialog(context);
                selectDateAndTimeDialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {

                    @Override
                    public boolean onSure(int year, int month, int day, long timeInMillis, int hour, int min, int second) {
                        // The picker's millisecond time gives the date part and the hour and
                        // minute give the time part. For example, hour 9 and minute 5 give "09:05"
                        // after the date.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // %02d pads each value to two digits, so the stored text always has the
                        // form HH:mm.
                        String time = String.format("%02d:%02d", hour, min);
                        dateTime = format.format(timeInMillis) + " " + time;
                        ((TextView) v).setText(dateTime);
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(((TextView) v).getText().toString());
                        return false;
                    }

                    @Override
                    public boolean onCancel() {

                        return false;
                    }
                });
                Calendar mCalendar = Calendar.getInstance();
                // The picker opens at the current date, hour and minute.
                selectDateAndTimeDialog.show(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.HOUR_OF_DAY),
                        mCalendar.get(Calendar.MINUTE), 1);
                Log.e("OnTimeClick", "--" + position);
            }
        }));

        // With property rows, the full price string is shown, and changePrice later replaces it
        // with a SKU price. Without rows, only the text before the first '-' is shown: "10-20"
        // shows "¥ 10", and a price without '-' is shown whole.
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            alert_dialog_shopping_price.setText("¥ " + price);
        } else {
            String[] priceArry = price.split("-");
            alert_dialog_shopping_price.setText("¥ " + priceArry[0]);
        }
        //设置规格说明对象
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            // Exactly one property shows row 1 only; two show rows 1 and 2.
            if (openGroupBuyingPropertyListVos.size() == 1) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.GONE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else if (openGroupBuyingPropertyListVos.size() == 2) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.VISIBLE);
            }
            // These lists are created only when property rows exist. Without rows they stay null,
            // but the grids then have no adapter, so their click handlers never run.
            alertDialogShoppingVos01 = new ArrayList<>();
            alertDialogShoppingVos02 = new ArrayList<>();
            alertDialogShoppingVos03 = new ArrayList<>();
            String typeString = "";
            // All SKU property strings are joined with ';' around each, so each property value
            // below can be tested with a single contains call on ";pid:vid;". For SKUs "1:10;2:20"
            // and "1:11;2:21" the text becomes ";1:10;2:20;;1:11;2:21;". The SKU list must not be
            // null whenever property rows exist.
            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                typeString = typeString + ";" + openGroupBuyingSkuListVos.get(i).getProperties() + ";";
            }
            // This is always true inside the enclosing branch; the size checks below decide rows 2
            // and 3.
            if (openGroupBuyingPropertyListVos.size() > 0) {
                alert_dialog_shopping_type_01_name.setText(openGroupBuyingPropertyListVos.get(0).getName());
                // The adapter shows the text of the value list, while its getView reads the state
                // from alertDialogShoppingVos01 at the same index. The two lists must therefore
                // have equal length and order.
                typeDetailsAdapter01 = new TypeDetailsAdapter01(openGroupBuyingPropertyListVos.get(0).getValues());
                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);

                //判断是否有库存
                for (int m = 0; m < openGroupBuyingPropertyListVos.get(0).getValues().size(); m++) {
                    // A value starts in state 1 if some SKU contains exactly ";pid:vid;", and in
                    // state 2 otherwise. For example, with joined text ";1:10;2:20;", value 1:10
                    // gets 1 and 1:12 gets 2. The quantity of the SKU is not checked here.
                    if (typeString.contains(";" + openGroupBuyingPropertyListVos.get(0).getPid() + ":" + openGroupBuyingPropertyListVos.get(0).getValues().get(m).getVid() + ";")) {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(m).getVid(), 1));
                    } else {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(m).getVid(), 2));
                    }
                }
            }

            // Row 2 is filled in the same way, from property index 1.
            if (openGroupBuyingPropertyListVos.size() > 1) {
                alert_dialog_shopping_type_02_name.setText(openGroupBuyingPropertyListVos.get(1).getName());
                typeDetailsAdapter02 = new TypeDetailsAdapter02(openGroupBuyingPropertyListVos.get(1).getValues());
                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);
                //判断是否有库存
                for (int m = 0; m < openGroupBuyingPropertyListVos.get(1).getValues().size(); m++) {
                    if (typeString.contains(";" + openGroupBuyingPropertyListVos.get(1).getPid() + ":" + openGroupBuyingPropertyListVos.get(1).getValues().get(m).getVid() + ";")) {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(m).getVid(), 1));
                    } else {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(m).getVid(), 2));
                    }
                }
            }

            // Row 3 is filled in the same way, from property index 2.
            if (openGroupBuyingPropertyListVos.size() > 2) {
                alert_dialog_shopping_type_03_name.setText(openGroupBuyingPropertyListVos.get(2).getName());
                typeDetailsAdapter03 = new TypeDetailsAdapter03(openGroupBuyingPropertyListVos.get(2).getValues());
                alert_dialog_shopping_type_03_grid.setAdapter(typeDetailsAdapter03);
                //判断是否有库存
                for (int m = 0; m < openGroupBuyingPropertyListVos.get(2).getValues().size(); m++) {
                    if (typeString.contains(";" + openGroupBuyingPropertyListVos.get(2).getPid() + ":" + openGroupBuyingPropertyListVos.get(2).getValues().get(m).getVid() + ";")) {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(m).getVid(), 1));
                    } else {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(m).getVid(), 2));
                    }
                }
            }
        }

        // Row 1 click handler. A state 1 value becomes the choice and narrows rows 2 and 3. A
        // state 3 value is deselected and widens them again. A state 2 value matches neither
        // branch, so the click is ignored.
        alert_dialog_shopping_type_01_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Selecting a row 1 value: only SKUs that start with this value are used to
                // rebuild the options for rows 2 and 3.
                if (alertDialogShoppingVos01.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos01.get(position).getPid() + ":" + alertDialogShoppingVos01.get(position).getVid();
                    List<String> option02List = new ArrayList<String>();
                    List<String> option03List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        // The row 1 pair always comes first, so startsWith is enough. Adding ';'
                        // to both sides lets a one-pair SKU "1:10" match. It also keeps "1:1" from
                        // matching "1:10;2:20".
                        if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(chooseCurrString + ";")) {
                            String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                            // A two-pair SKU limits only row 2, and its second pair becomes a row
                            // 2 option.
                            if (elements.length == 2) {
                                option02List.add(elements[1]);
                            } else if (elements.length == 3) {
                                // When row 2 already has a choice, only SKUs that start with both
                                // the row 1 and row 2 pairs contribute row 3 options. For example,
                                // with "1:10" and "2:20" chosen, "1:10;2:20;3:30" adds "3:30".
                                if (clickPosition02 != -1) {
                                    if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(chooseCurrString + ";"
                                            + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                            + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                        option03List.add(elements[2]);
                                    }
                                } else {
                                    option03List.add(elements[2]);
                                }

                                // When row 3 already has a choice, a SKU adds its row 2 pair only
                                // if it also ends with the chosen row 3 pair. The ';' prefix makes
                                // endsWith match a whole pair.
                                if (clickPosition03 != -1) {
                                    if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(chooseCurrString + ";")
                                            && (";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";" + alertDialogShoppingVos03.get(clickPosition03).getPid()
                                            + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        option02List.add(elements[1]);
                                    }
                                } else {
                                    option02List.add(elements[1]);
                                }
                            }
                        }
                    }
                    // Every row 2 value is reset to 1 or 2 from the new option list before the
                    // chosen one is marked 3 again. An earlier choice in row 2 therefore stays
                    // chosen.
                    for (int m = 0; m < alertDialogShoppingVos02.size(); m++) {
                        if (option02List.contains(alertDialogShoppingVos02.get(m).getPid() + ":" + alertDialogShoppingVos02.get(m).getVid())) {
                            alertDialogShoppingVos02.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(m).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos03.size(); m++) {
                        if (option03List.contains(alertDialogShoppingVos03.get(m).getPid() + ":" + alertDialogShoppingVos03.get(m).getVid())) {
                            alertDialogShoppingVos03.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(m).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }
                    // The new choice is recorded before changePrice runs, because changePrice
                    // reads the clickPosition fields.
                    clickPosition01 = position;
                    // Any earlier row 1 choice goes back to state 1 so that only one value per row
                    // is in state 3.
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (alertDialogShoppingVos01.get(i).getState() == 3) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos01.get(position).setState(3);
                    // All three adapters are refreshed, because a click in one row changes the
                    // states in the other rows.
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos01.get(position).getState() == 3) {
                    List<String> option02List = new ArrayList<String>();
                    List<String> option03List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        // No prefix filter applies here, because row 1 no longer restricts
                        // anything.
                        String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                        if (elements.length == 2) {
                            option02List.add(elements[1]);
                        } else if (elements.length == 3) {
                            if (clickPosition02 != -1) {
                                // Matches the chosen row 2 pair anywhere in the SKU string. The
                                // ';' on both sides prevents partial pair matches.
                                if ((";" + openGroupBuyingSkuListVos.get(k).getProperties() + ";").contains(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                    option03List.add(elements[2]);
                                }
                            } else {
                                option03List.add(elements[2]);
                            }

                            if (clickPosition03 != -1) {
                                if ((";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    option02List.add(elements[1]);
                                }
                            } else {
                                option02List.add(elements[1]);
                            }
                        }
                    }
                    for (int m = 0; m < alertDialogShoppingVos02.size(); m++) {
                        if (option02List.contains(alertDialogShoppingVos02.get(m).getPid() + ":" + alertDialogShoppingVos02.get(m).getVid())) {
                            alertDialogShoppingVos02.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(m).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos03.size(); m++) {
                        if (option03List.contains(alertDialogShoppingVos03.get(m).getPid() + ":" + alertDialogShoppingVos03.get(m).getVid())) {
                            alertDialogShoppingVos03.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(m).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }
                    // With row 1 cleared, changePrice falls back to the base price for any row
                    // count it handles.
                    clickPosition01 = -1;
                    alertDialogShoppingVos01.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
        // Row 2 click handler. It has the same state rules as row 1, but the row 2 pair sits in
        // the middle or at the end of a SKU string, so it is matched with contains.
        alert_dialog_shopping_type_02_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (alertDialogShoppingVos02.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos02.get(position).getPid() + ":" + alertDialogShoppingVos02.get(position).getVid();
                    List<String> option01List = new ArrayList<String>();
                    List<String> option03List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        // Keeps only SKUs that include the clicked row 2 pair as a whole pair.
                        if ((";" + openGroupBuyingSkuListVos.get(k).getProperties() + ";").contains(";" + chooseCurrString + ";")) {
                            String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                            // In a two-pair SKU, the first pair becomes a row 1 option.
                            if (elements.length == 2) {
                                option01List.add(elements[0]);
                            } else if (elements.length == 3) {
                                if (clickPosition01 != -1) {
                                    // With row 1 chosen, row 3 options come only from SKUs that
                                    // start with the row 1 pair followed by the clicked row 2
                                    // pair.
                                    if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                            + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + chooseCurrString + ";")) {
                                        option03List.add(elements[2]);
                                    }
                                } else {
                                    option03List.add(elements[2]);
                                }

                                if (clickPosition03 != -1) {
                                    // With row 3 chosen, row 1 options come only from SKUs that
                                    // end with the clicked row 2 pair followed by the chosen row 3
                                    // pair.
                                    if ((";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";" + chooseCurrString + ";"
                                            + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":"
                                            + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        option01List.add(elements[0]);
                                    }
                                } else {
                                    option01List.add(elements[0]);
                                }
                            }
                        }
                    }
                    // Row 1 states are rebuilt from the option list, and the earlier row 1 choice
                    // is then put back to 3.
                    for (int m = 0; m < alertDialogShoppingVos01.size(); m++) {
                        if (option01List.contains(alertDialogShoppingVos01.get(m).getPid() + ":" + alertDialogShoppingVos01.get(m).getVid())) {
                            alertDialogShoppingVos01.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(m).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos03.size(); m++) {
                        if (option03List.contains(alertDialogShoppingVos03.get(m).getPid() + ":" + alertDialogShoppingVos03.get(m).getVid())) {
                            alertDialogShoppingVos03.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(m).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }
                    // Records the row 2 choice before the earlier one is reset and changePrice
                    // runs.
                    clickPosition02 = position;
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (alertDialogShoppingVos02.get(i).getState() == 3) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos02.get(position).setState(3);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos02.get(position).getState() == 3) {
                    List<String> option01List = new ArrayList<String>();
                    List<String> option03List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                        if (elements.length == 2) {
                            option01List.add(elements[0]);
                        } else if (elements.length == 3) {
                            if (clickPosition01 != -1) {
                                // Row 3 options are limited to SKUs that start with the chosen row
                                // 1 pair.
                                if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")) {
                                    option03List.add(elements[2]);
                                }
                            } else {
                                option03List.add(elements[2]);
                            }

                            if (clickPosition03 != -1) {
                                // Row 1 options are limited to SKUs that end with the chosen row 3
                                // pair.
                                if ((";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";"
                                        + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    option01List.add(elements[0]);
                                }
                            } else {
                                option01List.add(elements[0]);
                            }
                        }
                    }
                    for (int m = 0; m < alertDialogShoppingVos01.size(); m++) {
                        if (option01List.contains(alertDialogShoppingVos01.get(m).getPid() + ":" + alertDialogShoppingVos01.get(m).getVid())) {
                            alertDialogShoppingVos01.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(m).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos03.size(); m++) {
                        if (option03List.contains(alertDialogShoppingVos03.get(m).getPid() + ":" + alertDialogShoppingVos03.get(m).getVid())) {
                            alertDialogShoppingVos03.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(m).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }
                    // Clears the row 2 choice; changePrice then shows the base price.
                    clickPosition02 = -1;
                    alertDialogShoppingVos02.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
        // Row 3 click handler. Rows 1 and 2 are rebuilt from SKUs that contain the clicked pair.
        // It reads elements[0] and elements[1] without a length check, so every SKU string needs
        // at least two pairs when row 3 is in use.
        alert_dialog_shopping_type_03_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (alertDialogShoppingVos03.get(position).getState() == 1) {
                    chooseCurrString = alertDialogShoppingVos03.get(position).getPid() + ":" + alertDialogShoppingVos03.get(position).getVid();
                    List<String> option01List = new ArrayList<String>();
                    List<String> option02List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        // Keeps only SKUs that include the clicked row 3 pair as a whole pair.
                        if ((";" + openGroupBuyingSkuListVos.get(k).getProperties() + ";").contains(";" + chooseCurrString + ";")) {
                            String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                            if (clickPosition01 != -1) {
                                // With row 1 chosen, a SKU adds its row 2 pair only if it starts
                                // with the row 1 pair and ends with the clicked row 3 pair.
                                if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":"
                                        + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")
                                        && (";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";" + chooseCurrString)) {
                                    option02List.add(elements[1]);
                                }
                            } else {
                                option02List.add(elements[1]);
                            }

                            if (clickPosition02 != -1) {
                                // With row 2 chosen, a SKU adds its row 1 pair only if it ends
                                // with the row 2 pair followed by the clicked row 3 pair.
                                if ((";" + openGroupBuyingSkuListVos.get(k).getProperties()).endsWith(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + chooseCurrString)) {
                                    option01List.add(elements[0]);
                                }
                            } else {
                                option01List.add(elements[0]);
                            }
                        }
                    }
                    for (int m = 0; m < alertDialogShoppingVos01.size(); m++) {
                        if (option01List.contains(alertDialogShoppingVos01.get(m).getPid() + ":" + alertDialogShoppingVos01.get(m).getVid())) {
                            alertDialogShoppingVos01.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(m).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos02.size(); m++) {
                        if (option02List.contains(alertDialogShoppingVos02.get(m).getPid() + ":" + alertDialogShoppingVos02.get(m).getVid())) {
                            alertDialogShoppingVos02.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(m).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
                    // Records the row 3 choice, then resets any earlier one to 1.
                    clickPosition03 = position;
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (alertDialogShoppingVos03.get(i).getState() == 3) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }
                    alertDialogShoppingVos03.get(position).setState(3);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos03.get(position).getState() == 3) {
                    List<String> option01List = new ArrayList<String>();
                    List<String> option02List = new ArrayList<String>();
                    for (int k = 0; k < openGroupBuyingSkuListVos.size(); k++) {
                        String[] elements = openGroupBuyingSkuListVos.get(k).getProperties().split(";");
                        if (clickPosition01 != -1) {
                            if ((openGroupBuyingSkuListVos.get(k).getProperties() + ";").startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":"
                                    + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";")) {
                                option02List.add(elements[1]);
                            }
                        } else {
                            option02List.add(elements[1]);
                        }

                        if (clickPosition02 != -1) {
                            // Matches the chosen row 2 pair anywhere in the SKU, bounded by ';' on
                            // both sides.
                            if ((";" + openGroupBuyingSkuListVos.get(k).getProperties() + ";").contains(";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                    + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";")) {
                                option01List.add(elements[0]);
                            }
                        } else {
                            option01List.add(elements[0]);
                        }
                    }
                    for (int m = 0; m < alertDialogShoppingVos01.size(); m++) {
                        if (option01List.contains(alertDialogShoppingVos01.get(m).getPid() + ":" + alertDialogShoppingVos01.get(m).getVid())) {
                            alertDialogShoppingVos01.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(m).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
                    for (int m = 0; m < alertDialogShoppingVos02.size(); m++) {
                        if (option02List.contains(alertDialogShoppingVos02.get(m).getPid() + ":" + alertDialogShoppingVos02.get(m).getVid())) {
                            alertDialogShoppingVos02.get(m).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(m).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
                    // Clears the row 3 choice; changePrice then shows the base price.
                    clickPosition03 = -1;
                    alertDialogShoppingVos03.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
    }

    /**
     * Map.put returns the watcher stored before, which is removed so that each EditText keeps only
     * one watcher. Without this, every touch would add another watcher. A recycled EditText would
     * then also keep writing into custom fields at positions it no longer shows.
     */
    private void setTipWatcher(EditText editText, TextWatcher watcher) {
        TextWatcher old = tipWatchers.put(editText, watcher);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        editText.addTextChangedListener(watcher);
    }

    //判断价格的改变
    private void changePrice() {
        if (openGroupBuyingPropertyListVos.size() == 1) {
            if (clickPosition01 != -1) {
                String typeString01 = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(typeString01)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 2) {
            if (clickPosition01 != -1 && clickPosition02 != -1) {
                // The joined order must match the order the server uses in getProperties, because
                // equals compares the whole string.
                String typeString02 = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(typeString02)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 3) {
            if (clickPosition01 != -1 && clickPosition02 != -1 && clickPosition03 != -1) {
                String typeString03 = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" +
                        alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" +
                        alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(typeString03)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        }
    }

    //集中点击事件
    @Override
    public void onClick(View v) {
        // The background view and the close icon share one case body. The quantity buttons only
        // change the text, and the submit button runs the flow named by its label.
        switch (v.getId()) {
            case R.id.alert_dialog_shopping_view:
                mListener.Cancel();
                break;
            case R.id.alert_dialog_shopping_cancle:
                mListener.Cancel();
                break;
            case R.id.alert_dialog_shopping_minus:
                // Minus never goes below 1: empty text or a value of 1 or less is reset to "1".
                // For example, 3 becomes 2 and 1 stays 1.
                if (alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > 1) {
                    alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString()) - 1));
                } else {
                    alert_dialog_shopping_number.setText("1");
                }
                // Keeps the cursor at the end after the text is replaced.
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
                break;
            case R.id.alert_dialog_shopping_add:
                if (alert_dialog_shopping_number.getText().toString().length() > 0) {
                    // Plus compares the current value with the stock limit, unless the limit is
                    // "0". With a limit of 5, a value of 4 becomes 5, a value of 5 stays 5 with a
                    // toast, and a value of 7 only toasts. Before any submit, the limit is
                    // currCount when there are no SKUs and "0" otherwise.
                    if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                    } else if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) == Integer.parseInt(chooseSkuNumber)) {
                        // At the limit the same number is written back, so the text and cursor are
                        // refreshed but the value does not change.
                        alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString())));
                        ToastTools.showShort("库存不足");
                    } else {
                        alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString()) + 1));
                    }
                } else {
                    // Empty text counts as no quantity yet, so plus sets it to 1 instead of
                    // adding.
                    alert_dialog_shopping_number.setText("1");
                }
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
                break;
            case R.id.alert_dialog_shopping_addCard:
                // The caller's button label picks the flow: "加入购物车" and "下一步" go to addShoppingCart,
                // "立即购买" to addOrderMsg, and "预约" to addOrderMsg after the custom fields are
                // checked. Any other label does nothing on click. Each flow needs a choice in
                // every shown row, checked in row order, and the toast names the first property
                // still missing.
                if (alert_dialog_shopping_addCard.getText().toString().equals("加入购物车")) {
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        // A single property needs only the row 1 choice.
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            // Finds the SKU whose string equals the chosen pair. The first match
                            // sets the id and stock limit, and the loop stops there. With no
                            // match, both fields keep their earlier values.
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            // The two chosen pairs are joined with ';' in row order and compared
                            // with equals.
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            // The three chosen pairs are joined in row order and compared with
                            // equals.
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";"
                                        + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":"
                                        + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    // Final stock check against the SKU just resolved, skipped when the limit is
                    // "0". The quantity text, when not empty, is parsed as an int here.
                    if (!chooseSkuNumber.equals("0") && alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                        return;
                    }

                    // Cancel runs before the callback. The quantity is passed as raw text and may
                    // be empty, because the stock check above skips empty text.
                    mListener.Cancel();
                    mListener.addShoppingCart(chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                } else if (alert_dialog_shopping_addCard.getText().toString().equals("下一步") || alert_dialog_shopping_addCard.getText().toString().equals("立即购买")) {
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        // Same one-property resolution as the cart flow.
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 3) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";"
                                        + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":"
                                        + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    if (!chooseSkuNumber.equals("0") && alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                        return;
                    }

                    // Runs before either branch, so the listener is told to close before the
                    // callback or the order request starts.
                    mListener.Cancel();
                    // "下一步" is the group-buy page's button: that page places its own order
                    if (alert_dialog_shopping_addCard.getText().toString().equals("下一步")) {
                        mListener.addShoppingCart(chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                    } else {
                        // Posts the order from this dialog with the second constructor's storeId
                        // and productId. No custom-field check happens on this path.
                        addOrderMsg(storeId, chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                    }
                } else if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        // Same one-property resolution as the other flows.
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        } else if (openGroupBuyingPropertyListVos.size() == 3) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }
                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid()
                                        + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";"
                                        + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":"
                                        + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";"
                                        + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":"
                                        + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    if (!chooseSkuNumber.equals("0") && alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                        return;
                    }
                    Log.e("AlertDialogShopping", "预约下一步");
                    //请填写预约信息
                    if (openGroupBuyingCustomFieldListVos != null && openGroupBuyingCustomFieldListVos.size() > 0) {
                        for (int p = 0; p < openGroupBuyingCustomFieldListVos.size(); p++) {
                            if (openGroupBuyingCustomFieldListVos.get(p).getEditContent() == null || "".equals(openGroupBuyingCustomFieldListVos.get(p).getEditContent())) {
                                ToastTools.showShort("请填写信息");
                                return;
                            }
                        }
                    }
                    mListener.Cancel();
                    // Posts the order right after the dialog is closed. addOrderMsg reads the
                    // button label again to add the appointment type.
                    addOrderMsg(storeId, chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                }
                break;
        }
    }

    //设置回调接口
    public void setOnResultListener(OnResultListener mListener) {
        // Must be called before the dialog is shown. The close, touch and submit handlers call the
        // listener without checking it.
        this.mListener = mListener;
    }

    //回调接口
    public interface OnResultListener {
        void Cancel();//取消

        void addShoppingCart(String skuId, String quantity, List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos);//添加至购物车
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch routed here closes through the listener. Returning false lets the touched
        // view still handle the event.
        mListener.Cancel();
        return false;
    }

    /**
     * One callback per custom field type, each called with the touched EditText and the field's
     * position in the custom field list. As a non-static inner class, an instance needs an
     * enclosing dialog, which is why init creates it there.
     */
    public abstract class OnItemEvent {

        public abstract void OnTextClick(View v, int position);//点击输入文字

        public abstract void OnNumberClick(View v, int position);//点击输入数字

        public abstract void OnEmailClick(View v, int position);//点击输入邮箱

        public abstract void OnIdNoClick(View v, int position);//点击输入id

        public abstract void OnTimeClick(View v, int position);//点击输入时间
    }

    /**
     * Shows one label and one EditText per custom field. The position is stored in the EditText's
     * tag, and onTouch reads it back to look up the field type and call the matching OnItemEvent
     * method.
     */
    public class TipAdapter extends BaseAdapter implements View.OnClickListener, View.OnTouchListener {
        private Context context;
        private List<OpenGroupBuyingCustomFieldListVo> list;
        private OnItemEvent itemEvent;


        /**
         * Without an OnItemEvent, the touch and click handlers do nothing, so typed text is never
         * copied into the fields.
         */
        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list) {
            super();
            this.context = context;
            this.list = list;
        }


        /**
         * The form init uses, so touches reach the dialog's field callbacks.
         */
        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list, OnItemEvent itemEvent) {
            super();
            this.context = context;
            this.list = list;
            this.itemEvent = itemEvent;
        }

        @Override
        public int getCount() {
            // One row per custom field. The list must not be null, because init passes it without
            // a check.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses convertView when given. The holder in its tag avoids repeating the
            // findViewById calls.
            ViewHolder holder;
            View v;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the row's root layout parameters from XML are not
                // applied.
                v = LayoutInflater.from(context).inflate(R.layout.adapter_tip, null);
                holder.adapter_tip_text = (TextView) v.findViewById(R.id.adapter_tip_text);
                holder.adapter_tip_edit = (EditText) v.findViewById(R.id.adapter_tip_edit);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            // The touch listener, focus mode and tag are set on every bind, because a recycled
            // convertView may come from another position.
            holder.adapter_tip_edit.setOnTouchListener(this);
            holder.adapter_tip_edit.setFocusableInTouchMode(true);
            // Shows the field name as the row's label.
            holder.adapter_tip_text.setText(list.get(position).getField_name());
            // The tag must be an Integer, because onClick and onTouch unbox it with an (int) cast.
            holder.adapter_tip_edit.setTag(position);
            return v;
        }

        public class ViewHolder {
            private TextView adapter_tip_text;
            private EditText adapter_tip_edit;
        }

        @Override
        public void onClick(View v) {
            if (itemEvent != null) {
                // Reads the position stored by getView to find this EditText's custom field.
                int id = (int) (v.getTag());
                String fieldType = list.get(id).getField_type();
                if ("text".equals(fieldType)) {
                    itemEvent.OnTextClick(v, id);
                } else if ("number".equals(fieldType)) {
                    itemEvent.OnNumberClick(v, id);
                } else if ("date".equals(fieldType)) {
                    // A date field stops taking focus, so its text can only come from the picker.
                    v.setFocusable(false);//设置不能获取焦点
                    v.setFocusableInTouchMode(false);
                    v.setEnabled(false);
                    itemEvent.OnTimeClick(v, id);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Dispatch happens on ACTION_DOWN only. Returning false leaves the touch to the
            // EditText, so it still takes focus and shows the keyboard, except for date fields,
            // which are made non-focusable here.
            if (itemEvent != null) {
                // The position comes from the tag, so a recycled EditText maps to the field it
                // shows now.
                int id = (int) (v.getTag());
                String fieldType = list.get(id).getField_type();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if ("text".equals(fieldType)) {
                        itemEvent.OnTextClick(v, id);
                    } else if ("number".equals(fieldType)) {
                        EditText editText = (EditText) v.findViewById(R.id.adapter_tip_edit);
                        // The first touch on a number field switches it to a numeric keyboard, and
                        // the input type stays set for that view.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        itemEvent.OnNumberClick(v, id);
                    } else if ("email".equals(fieldType)) {
                        itemEvent.OnEmailClick(v, id);
                    } else if ("id_no".equals(fieldType)) {
                        itemEvent.OnIdNoClick(v, id);
                    } else if ("date".equals(fieldType)) {
                        // A non-focusable field gets no keyboard, so a date field's text
                        // comes only from the picker.
                        v.setFocusable(false);//设置不能获取焦点
                        v.setFocusableInTouchMode(false);
                        v.setEnabled(false);
                        itemEvent.OnTimeClick(v, id);
                        // Disabling the view would stop later touches from reaching this listener,
                        // so it is enabled again right after the picker opens. Focus stays off, so
                        // each later touch reopens the picker without the keyboard.
                        v.setEnabled(true);
                    }
                }
            }
            return false;
        }
    }

    //显示方法
    @Override
    public void show() {
        // Shows the dialog with Dialog.show. The content was already built by init in the
        // constructor.
        super.show();
        if (this.isShowing()) {
            return;
        }

    }

    //类型adapter
    public class TypeDetailsAdapter01 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter01(List<PropertyModal> listStr) {
            super();
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            // The grid's length follows the value list, so every position must have a matching
            // entry in the state list.
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is ignored. Each refresh after
            // a click restyles every cell from scratch, with nothing left over from a recycled
            // view.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            holder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(holder);
            holder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            // State 1 and state 2 share the grey background and differ only in text colour. State
            // 3 gets a rounded background from SizeUtil and white text.
            if (alertDialogShoppingVos01.get(position).getState() == 1) {//有库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos01.get(position).getState() == 2) {//无库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos01.get(position).getState() == 3) {//选中
                holder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(holder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    //类型adapter
    public class TypeDetailsAdapter02 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter02(List<PropertyModal> listStr) {
            super();
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on each call, so the style always matches the current state.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            holder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(holder);
            holder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            // The three states are styled the same way as in row 1.
            if (alertDialogShoppingVos02.get(position).getState() == 1) {//有库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos02.get(position).getState() == 2) {//无库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos02.get(position).getState() == 3) {//选中
                holder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(holder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    //类型adapter
    public class TypeDetailsAdapter03 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter03(List<PropertyModal> listStr) {
            super();
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on each call, so the style always matches the current state.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            holder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(holder);
            holder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            // The three states are styled the same way as in row 1.
            if (alertDialogShoppingVos03.get(position).getState() == 1) {//有库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos03.get(position).getState() == 2) {//无库存
                holder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos03.get(position).getState() == 3) {//选中
                holder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(holder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                holder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }


    /**
     * Posts an order for one SKU and quantity, with the custom fields, to
     * ServiceUrlManager.ADD_ORDER. On success it opens the order page for the returned order
     * number. It calls itself again when the server asks for a retry with a different store id.
     */
    public void addOrderMsg(String storeId, String skuId, String quantity, List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos) {
        // Starts from the shared request parameters that APPRestClient provides.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("quantity", quantity);
        params.addBodyParameter("sku_id", skuId);
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("is_add_cart", "0");
        // Each custom field is sent as three indexed entries. With two fields the keys run from
        // custom[0][name], custom[0][type] and custom[0][value] to custom[1][value]. The list must
        // not be null because it is iterated directly.
        for (int i = 0; i < openGroupBuyingCustomFieldListVos.size(); i++) {
            params.addBodyParameter("custom[" + i + "][name]", openGroupBuyingCustomFieldListVos.get(i).getField_name());
            params.addBodyParameter("custom[" + i + "][type]", openGroupBuyingCustomFieldListVos.get(i).getField_type());
            params.addBodyParameter("custom[" + i + "][value]", openGroupBuyingCustomFieldListVos.get(i).getEditContent());
        }
        params.addBodyParameter("openid", Constant.openid);
        // The button label is read again here, so appointment orders get their type entry.
        if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
            Log.e("AlertDialogShopping", "是预约");
            params.addBodyParameter("type", "10");//订单下单时如果是预约 添加type=10
        }
        APPRestClient client = new APPRestClient();
        // The request is sent asynchronously, and the callbacks below run when it starts, finishes
        // or fails.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.ADD_ORDER, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                    }

                    @Override
                    public void onStart() {
                        ((BABaseActivity) context).showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response.result != null) {
                            // Only a reply containing "err_code" is parsed. Any other text just
                            // hides the progress dialog.
                            if (response.result.contains("err_code")) {
                                JsonObject json = new JsonParser()
                                        .parse(response.result).getAsJsonObject();
                                Log.e("添加订单", "onSuccess:/获取订单号跳转支付页面 " + json.toString());
                                if (json.has("err_code")) {
                                    JsonElement err_code = json.get("err_code");
                                    // Code "0" means the order was created, and err_msg holds the
                                    // order number.
                                    if (err_code.getAsString().equals("0")) {
                                        // JsonElement.toString keeps the JSON quotes, so they are
                                        // stripped before the number is passed on.
                                        String order_no = json.get("err_msg").toString();//返回订单号了
                                        Intent intent;
                                        // The same label check as the request picks the page:
                                        // appointment orders open OrderForGoodsYuyueActivity and
                                        // all others open OrderForGoodsActivity.
                                        if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                                            Log.e("AlertDialogShopping", "跳转到预约订单");
                                            intent = new Intent(context, OrderForGoodsYuyueActivity.class);
                                        } else {
                                            intent = new Intent(context, OrderForGoodsActivity.class);
                                        }
                                        intent.putExtra("ORDER_NO", order_no.replace("\"", ""));
                                        // The order page is always opened with STATUS "0".
                                        intent.putExtra("STATUS", "0");
                                        context.startActivity(intent);
                                    } else if (err_code.getAsString().equals("30001")) {
                                        if (json.get("err_dom").getAsString()
                                                .equals("2")) {
                                            Intent i = new Intent(context,
                                                    MainActivity.class);
                                            i.putExtra("SHOP_ID",
                                                    json.get("err_msg")
                                                            .getAsString());
                                            context.startActivity(i);

                                        } else if (json.get("err_dom")
                                                .getAsString().equals("1")) {
                                            // The counter is a field, so it keeps counting across
                                            // calls on this dialog. Three resends are allowed, and
                                            // the fourth such reply shows the error toast instead.
                                            retrycount++;
                                            if (retrycount > 3) {
                                                ToastTools.showError30001();
                                            } else {
                                                // The resend uses chooseSkuId and the current
                                                // quantity text, not this call's skuId and quantity
                                                // arguments.
                                                addOrderMsg(json.get("err_msg")
                                                                .getAsString(), chooseSkuId,
                                                        alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                                            }

                                        }
                                    } else if (err_code.getAsString().equals(
                                            "10000")) {
                                        // Code 10000 opens LoginGuidActivity and shows err_msg as
                                        // a toast.
                                        Intent i = new Intent(context,
                                                LoginGuidActivity.class);
                                        context.startActivity(i);
                                        ToastTools.showShort(json.get("err_msg")
                                                .toString());
                                    } else {
                                        // Any other code shows err_msg as a toast, in its JSON
                                        // text form with quotes included.
                                        if (json.get("err_msg").toString() != null) {
                                            ToastTools.showShort(json.get("err_msg")
                                                    .toString());
                                        }

                                    }

                                }

                            }

                        }
                        ((BABaseActivity) context).hideProgressDialog();
                    }

                    // On a network failure, hides the progress dialog and shows a generic retry
                    // message. No resend is made.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ((BABaseActivity) context).hideProgressDialog();
                        ToastTools.showShort("网络异常，请稍后重试");
                    }
                });
    }


}
