/*
 * Shows a share sheet with three target rows, a cancel text and a backdrop, all routed to this
 * dialog's onClick during init. The backdrop and the cancel text both report Cancel. Each target
 * row maps to one OnResultListener callback: weibo, qqKongjian or weixinPengyouquan. The dialog
 * performs no sharing itself; it only tells the listener which row was chosen.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;

public class AlertDialogShare extends Dialog implements View.OnClickListener, View.OnTouchListener {

	private Context context;
	private View alert_dialog_shopping_view;
	private TextView tv_cancel;
	private LinearLayout ll_weibo;
	private LinearLayout ll_QQkongjian;
	private LinearLayout ll_weixin;

	public AlertDialogShare(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Each constructor stores context, which the target checks in onClick pass to
	 * Util.isAppInstalled.
	 */
	public AlertDialogShare(Context context, int theme) {
		super(context, theme);
		this.context = context;
		init();
	}

	public AlertDialogShare(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		init();
	}

	private void init() {
		// The layout is set before the lookups, and every view found here shares the same click
		// handler. Adding a row therefore needs both a lookup here and a case in onClick.
		setContentView(R.layout.alert_dialog_share);
		alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
		ll_QQkongjian = (LinearLayout) findViewById(R.id.ll_QQkongjian);
		ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
		alert_dialog_shopping_view.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		ll_weibo.setOnClickListener(this);
		ll_QQkongjian.setOnClickListener(this);
		ll_weixin.setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Reports Cancel and returns false, so the event is not consumed.
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View view) {
		// Successful target cases leave with break, while the not-installed path leaves with
		// return. Both end the method, so the outcome is the same apart from the callback.
		switch (view.getId()) {
		case R.id.alert_dialog_shopping_view:
			mListener.Cancel();
			break;
		case R.id.tv_cancel:
			mListener.Cancel();
			break;
		// Each target first checks its package with Util.isAppInstalled. On false it shows a
		// toast and returns, so the listener hears nothing for that tap.
		case R.id.ll_weibo:
			if (!Util.isAppInstalled(context, "com.sina.weibo")) {
				ToastTools.showShort("您没有安装新浪微博");
				return;
			}
			mListener.weibo();
			break;
		case R.id.ll_QQkongjian:
			if (!Util.isAppInstalled(context, "com.qzone")) {
				ToastTools.showShort("您没有安装QQ空间");
				return;
			}
			mListener.qqKongjian();
			break;
		case R.id.ll_weixin:
			if (!Util.isAppInstalled(context, "com.tencent.mm")) {
				ToastTools.showShort("您没有安装微信");
				return;
			}
			mListener.weixinPengyouquan();
			break;
		default:
			break;
		}
	}

	/**
	 * Holds only one listener, and each setOnResultListener call replaces it.
	 */
	private OnResultListener mListener;

	public void setOnResultListener(OnResultListener listener) {
		this.mListener = listener;
	}

	public interface OnResultListener {

		public void Cancel();

		public void weibo();

		public void weixinPengyouquan();

		public void qqKongjian();
	}

}
