/*
 * Feeds a FragmentPagerAdapter from one goods-group value object. The page count and each tab
 * title are read from its goods group list. Every page is a SuperAwesomeCard2Fragment given the
 * whole value object plus its position, so the fragment picks its own group. Context, controller
 * and the shopping view callback are only passed through to the fragments.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.utils.viewpage.SuperAwesomeCard2Fragment;

public class MyPagerAdapterForGoodsGroup2 extends FragmentPagerAdapter {
	public MyPagerAdapterForGoodsGroup2(Context context,PublicController controller,IServiece.IShowShoppingView iShowShoppingView,FragmentManager fm,ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
		super(fm);
		this.context=context;
		this.controller=controller;
		this.iShowShoppingView=iShowShoppingView;
		this.contentGoodsGroup02Vo=contentGoodsGroup02Vo;
	}

	private Context context;
	private PublicController controller;
	private IServiece.IShowShoppingView iShowShoppingView;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

	@Override
	public CharSequence getPageTitle(int position) {
		return contentGoodsGroup02Vo.getGoods_group_list().get(position).getTitle();
	}

	@Override
	public int getCount() {
		return contentGoodsGroup02Vo.getGoods_group_list().size();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment for the position is already held
		// by the FragmentManager, so a page is not rebuilt on every swipe.
		return new SuperAwesomeCard2Fragment(context,controller,iShowShoppingView,contentGoodsGroup02Vo,position);
	}

}
