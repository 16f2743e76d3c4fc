package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ShopDetailProductGroup;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.ShopPageGoodCatGoodListImageGridAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Store category details screen. Builds the product list views for a shop category and
 * wires the bottom navigation tabs and their pop-up submenus.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements
		OnClickListener, BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView,
		SectionIndexer {

	protected void initShopDetailsProductList(final ShopDetailProductGroup mShopDetailProductList) {
		// Picks the layout from list_style_size: null or "0" shows a list with style 1; "1" shows
		// the waterfall when list_style_type is "1", otherwise a grid with style 3; "2" shows the
		// big-plus-two-small list; "3" shows a list with style 2. Any other value changes no
		// visibility and sets no adapter.
		if(mShopDetailProductList.getProduct_group().getList_style_size()==null||mShopDetailProductList.getProduct_group().getList_style_size().equals("0")){
			goods_cat_listView.setVisibility(View.VISIBLE);
			goods_cat_gridView.setVisibility(View.GONE);
			goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 1));
			goods_cat_listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
					Intent intent = new Intent(activity,
							ProductDetailsActivity.class);
					// The tapped position is used directly as the index into getProduct_list(), so
					// row order must match that list's order.
					intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});;
		}else{
			if(mShopDetailProductList.getProduct_group().getList_style_size().equals("1")){
				if(mShopDetailProductList.getProduct_group().getList_style_type()!=null&&mShopDetailProductList.getProduct_group().getList_style_type().equals("1")){
					//使用瀑布流
					goods_cat_listView.setVisibility(View.GONE);
					goods_cat_gridView.setVisibility(View.GONE);
					goods_cat_waterfall.setVisibility(View.VISIBLE);
					ShopPageGoodCatGoodListImageGridAdapter adapterImgGrid = new ShopPageGoodCatGoodListImageGridAdapter(ShopPageGoodCatDetailsActivity.this,this,mShopDetailProductList);
					goods_cat_waterfall.setAdapter(adapterImgGrid);
				}else{
					goods_cat_listView.setVisibility(View.GONE);
					goods_cat_gridView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 3));
				}
					
			}else{
				if(mShopDetailProductList.getProduct_group().getList_style_size().equals("2")){
					goods_cat_listView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setVisibility(View.GONE);
					// This branch sets no item listener on goods_cat_listView here; the adapter
					// also receives shopId.
					goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAndTwoSmallAdapter(this,this,mShopDetailProductList,shopId));
				}else if(mShopDetailProductList.getProduct_group().getList_style_size().equals("3")){
					goods_cat_listView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setVisibility(View.GONE);
					goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 2));
					goods_cat_listView.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							Intent intent = new Intent(activity,
									ProductDetailsActivity.class);
							intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
							intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
							intent.putExtra("STORE_ID", shopId);
							startActivity(intent);
						}
					});;
				}
			}
		}
		// Heights are measured after the adapter is set, since they depend on its children. All
		// three views are measured whatever branch ran.
		ListviewHelper.getTotalHeightofListView(goods_cat_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(goods_cat_gridView);
		ListviewHelper.getMultiColumnListView(goods_cat_waterfall);
		// The grid and waterfall listeners are set on every call, even when those views stay
		// hidden.
		goods_cat_gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
				Intent intent = new Intent(activity,
						ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});;
		goods_cat_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(activity,
						ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});

	}
	private String shopId;
	private String shopName;
	private String shopLogo;
	private LinearLayout ll_bottom01_tab;
	private RelativeLayout rl_bottom01_01,rl_bottom01_02,rl_bottom01_03,rl_bottom01_home;
	private TextView tv_bottom01_01,tv_bottom01_02,tv_bottom01_03;
	/**
	 * Number of visible bottom tabs, passed to every submenu dialog. It stays 0 until setTab01
	 * sees one to three entries, and keeps its last value for any other count.
	 */
	private int weixinTabSize=0;
	private ListView goods_cat_listView;
	private GridView goods_cat_gridView;
	private MultiColumnListView goods_cat_waterfall;
	//设置自定义底部菜单
	@SuppressWarnings("unused")
	protected void setTab01(final StoreNavApp01 mStoreNavApp01) {
		// A null nav list sets no labels and no listeners. An empty list hides the whole bar, but
		// the listeners below are still attached.
		if(mStoreNavApp01.getNavData()!=null){
			if(mStoreNavApp01.getNavData().size()==0){
				ll_bottom01_tab.setVisibility(View.GONE);
			}else if(mStoreNavApp01.getNavData().size()==1){
				// With fewer than three entries, the unused tab slots are hidden so that only tabs
				// with data can be tapped. With more than three entries, no label changes and only
				// the first three are wired.
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				weixinTabSize = 1;
			}else if(mStoreNavApp01.getNavData().size()==2){
				rl_bottom01_03.setVisibility(View.GONE);
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				if(mStoreNavApp01.getNavData().get(1)!=null&&mStoreNavApp01.getNavData().get(1).getName()!=null){
					tv_bottom01_02.setText(mStoreNavApp01.getNavData().get(1).getName());
				}
				weixinTabSize = 2;
			}else if(mStoreNavApp01.getNavData().size()==3){
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				if(mStoreNavApp01.getNavData().get(1)!=null&&mStoreNavApp01.getNavData().get(1).getName()!=null){
					tv_bottom01_02.setText(mStoreNavApp01.getNavData().get(1).getName());
				}
				if(mStoreNavApp01.getNavData().get(2)!=null&&mStoreNavApp01.getNavData().get(2).getName()!=null){
					tv_bottom01_03.setText(mStoreNavApp01.getNavData().get(2).getName());
				}
				weixinTabSize = 3;
			}
			// Each names list and its URL list are appended together, so one index maps a shown
			// name to its URL. The lists are final because the click listeners below capture them.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();
			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();
			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>0){
				if(mStoreNavApp01.getNavData().get(0).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(0).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(0).getSubmenu().size(); i++) {
						// Entries whose text contains "外链" are left out of the popup. Entries with
						// null text are kept.
						if(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getText().contains("外链")){
							selectValues1.add(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getName());
							urlValues1.add(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>1){
				if(mStoreNavApp01.getNavData().get(1).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(1).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(1).getSubmenu().size(); i++) {
						if(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getText().contains("外链")){
							selectValues2.add(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getName());
							urlValues2.add(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>2){
				if(mStoreNavApp01.getNavData().get(2).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(2).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(2).getSubmenu().size(); i++) {
						if(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getText().contains("外链")){
							selectValues3.add(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getName());
							urlValues3.add(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			rl_bottom01_01.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>0&&mStoreNavApp01.getNavData().get(0).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(0).getSubmenu().size()>0){
						// The last argument is the 1-based tab slot (1, 2 or 3), paired with the
						// visible tab count.
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,1);
						mDialog.setList(activity, selectValues1);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								// titleCurrPosition is a static field, so the last pick in any
								// tab's dialog is shared by all of them.
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues1.get(position);
								// An entry with a null URL still shows in the list, but tapping it
								// only closes the dialog.
								if (url != null){
									skipUrl(selectValues1.get(position), url);
								}

							}
						});
						// The animation is set on the window before show(), so it also applies
						// when the dialog opens.
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						// A tab without a submenu opens its URL only for a logged-in user.
						// Otherwise the login guide is started and this screen is finished, so
						// returning from login does not land here. A null URL makes the tap do
						// nothing.
						if(mStoreNavApp01.getNavData().get(0).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(0).getName(), mStoreNavApp01.getNavData().get(0).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});

			rl_bottom01_02.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>1&&mStoreNavApp01.getNavData().get(1).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(1).getSubmenu().size()>0){
						// Same flow as the first tab, using the second entry's filtered lists and
						// slot 2.
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,2);
						mDialog.setList(activity, selectValues2);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues2.get(position);
								if (url != null){
									skipUrl(selectValues2.get(position), url);
								}

							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						if(mStoreNavApp01.getNavData().get(1).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(1).getName(), mStoreNavApp01.getNavData().get(1).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});

			rl_bottom01_03.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>2&&mStoreNavApp01.getNavData().get(2).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(2).getSubmenu().size()>0){
						// Same flow as the first tab, using the third entry's filtered lists and
						// slot 3.
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,3);
						mDialog.setList(activity, selectValues3);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues3.get(position);
								if (url != null){
									skipUrl(selectValues3.get(position), url);
								}

							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						if(mStoreNavApp01.getNavData().get(2).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(2).getName(), mStoreNavApp01.getNavData().get(2).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});


			rl_bottom01_home.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the current shop's id, name and logo to MainActivity. This screen is
					// not finished, so back returns here.
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
			//处理自定义底部菜单点击事件结束

		}

	}
}
