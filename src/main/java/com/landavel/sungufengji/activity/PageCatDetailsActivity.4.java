package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import java.util.ArrayList;
import java.util.List;

/**
 * Category page screen with a bottom bar of up to three store-defined tabs and a home button. Each
 * tab either opens a popup submenu or follows its own link.
 */
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer{
	private String shopId,shopName, shopLogo;

	private RelativeLayout rl_bottom01_01,rl_bottom01_02,rl_bottom01_03;//底栏图标TAB
	private RelativeLayout rl_bottom01_home;
	private LinearLayout ll_bottom01_tab;
	private TextView tv_bottom01_01,tv_bottom01_02,tv_bottom01_03;

	/**
	 * Number of visible tabs (1 to 3), passed to each popup along with the tab's own number. It
	 * stays 0 for an empty nav list and keeps its earlier value when there are more than three
	 * entries.
	 */
	private int weixinTabSize = 0;
	
	/**
	 * Builds the bottom bar from storeNavApp01. When the nav data is null, the bar keeps its
	 * layout state and gets no click handlers.
	 */
	protected void setTab01(final StoreNavApp01 storeNavApp01){
		if(storeNavApp01.getNavData() != null){
			if(storeNavApp01.getNavData().size() == 0) {
				ll_bottom01_tab.setVisibility(View.GONE);
			}else if(storeNavApp01.getNavData().size() == 1){
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				weixinTabSize = 1;
			}else if(storeNavApp01.getNavData().size() == 2){
				rl_bottom01_03.setVisibility(View.GONE);
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				if(storeNavApp01.getNavData().get(1) != null && storeNavApp01.getNavData().get(1).getName() != null){
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1).getName());
				}
				weixinTabSize = 2;
			}else if(storeNavApp01.getNavData().size() == 3){
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				if(storeNavApp01.getNavData().get(1) != null && storeNavApp01.getNavData().get(1).getName() != null){
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1).getName());
				}
				if(storeNavApp01.getNavData().get(2) != null && storeNavApp01.getNavData().get(2).getName() != null){
					tv_bottom01_03.setText(storeNavApp01.getNavData().get(2).getName());
				}
				weixinTabSize = 3;
			}
			// Names and URLs are added in pairs, so one index picks matching entries from both
			// lists. The popup's position indexes these filtered lists, not the raw submenu.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();
			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();
			// Submenu entries marked as external links ("外链") are left out of the popup lists
			if(storeNavApp01.getNavData().size() > 0  && storeNavApp01.getNavData().get(0).getSubmenu() != null && storeNavApp01.getNavData().get(0).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(0).getSubmenu().size(); j++) {
					if(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(0).getSubmenu().get(j).getText().contains("外链")){
						selectValues1.add(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getName());
						urlValues1.add(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getUrl());
					}
				}
			}
			if(storeNavApp01.getNavData().size() > 1  && storeNavApp01.getNavData().get(1).getSubmenu() != null && storeNavApp01.getNavData().get(1).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(1).getSubmenu().size(); j++){
					if(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(1).getSubmenu().get(j).getText().contains("外链")) {
						selectValues2.add(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getName());
						urlValues2.add(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getUrl());
					}
				}
			}
			if(storeNavApp01.getNavData().size() > 2  && storeNavApp01.getNavData().get(2).getSubmenu() != null && storeNavApp01.getNavData().get(2).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(2).getSubmenu().size(); j++){
					if(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(2).getSubmenu().get(j).getText().contains("外链")) {
						selectValues3.add(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getName());
						urlValues3.add(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getUrl());
					}
				}
			}
			rl_bottom01_01.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// This choice tests the raw submenu. A submenu whose entries are all external
					// links still opens a popup, but with an empty list.
					if(storeNavApp01.getNavData().size() > 0  && storeNavApp01.getNavData().get(0).getSubmenu() != null && storeNavApp01.getNavData().get(0).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,1);
						mDialog01.setList(activity, selectValues1);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								// This is a static field, so the last pick is shared by the popups
								// of all three tabs.
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues1.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues1.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});

						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						// Direct tab links need a login. Without one, the login guide opens and
						// this activity is finished.
						if(storeNavApp01.getNavData().get(0).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(0).getName(),storeNavApp01.getNavData().get(0).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});
			rl_bottom01_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(storeNavApp01.getNavData().size() > 1  && storeNavApp01.getNavData().get(1).getSubmenu() != null && storeNavApp01.getNavData().get(1).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,2);
						mDialog01.setList(activity, selectValues2);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues2.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues2.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});

						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						if(storeNavApp01.getNavData().get(1).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(1).getName(),storeNavApp01.getNavData().get(1).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});
			rl_bottom01_03.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(storeNavApp01.getNavData().size() > 2  && storeNavApp01.getNavData().get(2).getSubmenu() != null && storeNavApp01.getNavData().get(2).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,3);
						mDialog01.setList(activity, selectValues3);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues3.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues3.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});
						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						if(storeNavApp01.getNavData().get(2).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(2).getName(),storeNavApp01.getNavData().get(2).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});

			// Reopens the main screen for the current shop. This activity is not finished and
			// stays on the back stack.
			rl_bottom01_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
		}
	}
	// Opens the screen matching the kind of link; name is the menu entry's title
	private void skipUrl(String name, String url){
		// The offsets 4 and 10 used below are the lengths of "?id=" and "&store_id=". For
		// "page.php?id=12&store_id=7", idBegin is 8 and storeBegin is 14. That gives id "12" from
		// substring(12, 14) and store id "7" from index 24 on.
		int idBegin = url.indexOf("?id=");
		int storeBegin = url.indexOf("&store_id=");
		// Branches are tested in order and the first match wins. A URL equal to its entry name
		// goes straight to the web view only when no earlier pattern matched.
		if (url.contains("page.php")){
			// The id is the text between "?id=" and "&store_id=", and the store id is everything
			// after "&store_id=". So "?id=" must come first and store_id must be the last
			// parameter.
			if (url.contains("&store_id=")) {
				int id1Begin = idBegin+4;
				String tabId1= url.substring(id1Begin,storeBegin);
				int store1Begin = storeBegin+10;
				String storeId1= url.substring(store1Begin);
				Log.e("id",tabId1);
				Log.e("storeId",storeId1);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", tabId1);
				intent.putExtra("SHOP_ID", storeId1);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}else{
				int id2Begin = idBegin+4;
				String tabId2= url.substring(id2Begin);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", tabId2);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		}else if (url.contains("pagecat.php")){
			if (url.contains("&store_id=")) {
				int id3Begin = idBegin+4;
				String tabId3= url.substring(id3Begin,storeBegin);
				int store3Begin = storeBegin+10;
				String storeId3= url.substring(store3Begin);
				Log.e("id",tabId3);
				Log.e("storeId",storeId3);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", tabId3);
				intent.putExtra("SHOP_ID", storeId3);
				startActivity(intent);
			}else{
				int id4Begin = idBegin+4;
				String tabId4= url.substring(id4Begin);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", tabId4);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}
		}else if (url.contains("checkin.php")){
			// Everything after "&store_id=" is taken as the store id.
			int storeBegin5 = storeBegin+10;
			String storeId5= url.substring(storeBegin5);
			Log.e("storeId",storeId5);
			Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", storeId5);
			startActivity(intent);
		}else if (url.contains("home.php")){
			// The value after "?id=" is sent as both ID and SHOP_ID. This activity is finished
			// before the main screen starts.
			int id6Begin = idBegin+4;
			String storeId6= url.substring(id6Begin);
			Log.e("id",storeId6);
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", storeId6);
			intent.putExtra("SHOP_ID", storeId6);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		}else if (url.contains("wap.php?c=store")) {
			if (url.contains("&store_id=")) {
				int store7Begin = storeBegin+10;
				String storeId7= url.substring(store7Begin);
				Log.e("storeId",storeId7);
				finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("ID", storeId7);
				intent.putExtra("SHOP_ID", storeId7);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")){
			display.goUserCenter();
		}else if (url.contains("good.php") || url.contains("wap.php?c=product")){
			if (url.contains("&store_id=")) {
				int id8Begin = idBegin+4;
				String tabId8= url.substring(id8Begin,storeBegin);
				int store8Begin = storeBegin+10;
				String storeId8= url.substring(store8Begin);
				Log.e("id",tabId8);
				Log.e("storeId",storeId8);
				display.goProDetail(tabId8,"商品");
			}else{
				int id9Begin = idBegin+4;
				String tabId9= url.substring(id9Begin);
				display.goProDetail(tabId9,"商品");
			}
		}else if (url.contains("store_subject_type.php")){
			int id10Begin = idBegin+4;
			// This value is only logged. The whole URL goes to the web view, behind the same login
			// check as tab links.
			String storeId10= url.substring(id10Begin);
			Log.e("id",storeId10);
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}else if (name.equals(url)){
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}else if (url.contains("goodcat.php")){
			String tabId13,storeId13;
			// When "&selecteditems" is present, the id stops there. The store id is still read
			// from after "&store_id=" to the end, so that parameter must be last. Without
			// "&selecteditems", "&store_id=" must directly follow the id.
			if (url.contains("&selecteditems")) {
				int selecteditemsBegin = url.indexOf("&selecteditems");
				int id13Begin = idBegin+4;
				tabId13= url.substring(id13Begin,selecteditemsBegin);
				int store13Begin = storeBegin+10;
				storeId13= url.substring(store13Begin);
			}else{
				int id11Begin = idBegin+4;
				tabId13= url.substring(id11Begin,storeBegin);
				int store11Begin = storeBegin+10;
				storeId13= url.substring(store11Begin);
			}
			Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
			intent.putExtra("ID", tabId13);
			intent.putExtra("SHOP_ID", storeId13);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		}else if (!url.contains("drp_register.php")){
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}
	}



}
