package com.landavel.sungufengji.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * Hosts two bottom navigation bar styles. setTab02 fills the fixed bar and setTab03 fills the
 * floating bar, both from a StoreNavApp0203.
 */
public class PageDetailsActivity extends BABaseActivity implements
																				View.OnClickListener,
																				BackHandledInterface,
																				DynamicBannersViewFlowAdapter.JumpWebView,
																				SectionIndexer
	{

		/** 底部导航固定样式1背景 */
		private ImageView iv_bottom02_01;
		/**
		 * Slots _01 to _05 show getNavData() entries 0 to 4 in order. The LinearLayout slot is
		 * what gets hidden and clicked; the ImageView only shows the icon.
		 */
		private ImageView iv_bottom02_02;
		private ImageView iv_bottom02_03;
		private ImageView iv_bottom02_04;
		private ImageView iv_bottom02_05;
		private LinearLayout ll_bottom02;
		private LinearLayout ll_bottom02_01;
		private LinearLayout ll_bottom02_02;
		private LinearLayout ll_bottom02_03;
		private LinearLayout ll_bottom02_04;
		private LinearLayout ll_bottom02_05;

		/** 底部导航固定样式2浮动 */
		private LinearLayout ll_bottom03;
		/**
		 * In this bar, entry 0 goes to iv_bottom03_center, and entries 1 to 4 go to iv_bottom03_01
		 * to _04 inside fl_bottom03_01 to _04.
		 */
		private ImageView iv_bottom03_01;
		private ImageView iv_bottom03_02;
		private ImageView iv_bottom03_03;
		private ImageView iv_bottom03_04;
		private ImageView iv_bottom03_center;
		private FrameLayout fl_bottom03_01;
		private FrameLayout fl_bottom03_02;
		private FrameLayout fl_bottom03_03;
		private FrameLayout fl_bottom03_04;
		private FrameLayout fl_bottom03;

		/** 设置底部导航1的样式和点击事件 */
		protected void setTab02(final StoreNavApp0203 tab02) {
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
			// as one with no leading '#'. Accepted forms include "#RRGGBB" and "#AARRGGBB".
			if (tab02.getNav() != null) {
				if (tab02.getNav().getBackground_color() != null) {
					ll_bottom02.setBackgroundColor(Color.parseColor(tab02.getNav().getBackground_color()));
				}
			}
			// A null list returns with nothing changed: no slot is hidden and no click listener is
			// set.
			if (tab02.getNavData() == null || tab02.getNavData().size() < 0) {
			} else {
				// Slots are only ever set to GONE, never back to VISIBLE. A second call with a
				// longer list still leaves earlier-hidden slots hidden. A list longer than 5
				// matches no branch, so no icon is loaded, but listeners are still attached below.
				if(tab02.getNavData().size()==0){
					// GONE removes the slot from the row, so the remaining slots share the width.
					// With 2 entries, only slots 01 and 02 take up the bar.
					ll_bottom02_01.setVisibility(View.GONE);
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
				}else if(tab02.getNavData().size() == 1){
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					// A null entry or null image1 leaves the slot visible and clickable, just
					// without a loaded icon.
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
				}else if(tab02.getNavData().size() == 2){
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
				}else if(tab02.getNavData().size() == 3){
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
				}else if(tab02.getNavData().size() == 4){
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
					if (tab02.getNavData().get(3) != null && tab02.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(3).getImage1(), iv_bottom02_04);
					}
				}else if(tab02.getNavData().size() == 5) {
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
					if (tab02.getNavData().get(3) != null && tab02.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(3).getImage1(), iv_bottom02_04);
					}
					if (tab02.getNavData().get(4) != null && tab02.getNavData().get(4).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(4).getImage1(), iv_bottom02_05);
					}
				}
				// Each listener reads getNavData().get(i) at click time, not when it is set up. A
				// hidden slot never receives a click, so get(i) runs only when the list had more
				// than i entries at setup.
				ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(0) != null) {
							// Navigation happens only when both url and text are non-null. If
							// either is missing, the click does nothing.
							if (tab02.getNavData().get(0).getUrl() != null) {
								String url =  tab02.getNavData().get(0).getUrl();
								if (tab02.getNavData().get(0).getText() != null) {
									skipUrl( tab02.getNavData().get(0).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(1) != null) {
							if (tab02.getNavData().get(1).getUrl() != null) {
								String url =  tab02.getNavData().get(1).getUrl();
								if (tab02.getNavData().get(1).getText() != null) {
									skipUrl( tab02.getNavData().get(1).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(2) != null) {
							if (tab02.getNavData().get(2).getUrl() != null) {
								String url =  tab02.getNavData().get(2).getUrl();
								if (tab02.getNavData().get(2).getText() != null) {
									skipUrl( tab02.getNavData().get(2).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(3) != null) {
							if (tab02.getNavData().get(3).getUrl() != null) {
								String url =  tab02.getNavData().get(3).getUrl();
								if (tab02.getNavData().get(3).getText() != null) {
									skipUrl( tab02.getNavData().get(3).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(4) != null) {
							if (tab02.getNavData().get(4).getUrl() != null) {
								String url =  tab02.getNavData().get(4).getUrl();
								if (tab02.getNavData().get(4).getText() != null) {
									skipUrl( tab02.getNavData().get(4).getText(),url);
								}
							}
						}
					}
				});
			}
		}

		/** 设置底部导航2的样式和点击事件 */
		protected void setTab03(final StoreNavApp0203 tab03) {
			if (tab03.getNav() != null) {
				if (tab03.getNav().getBackground_color() != null) {
					ll_bottom03.setBackgroundColor(Color.parseColor(tab03.getNav().getBackground_color()));
				}
			}
			// A null or empty list hides the whole floating bar (line 334). Unlike setTab02, this
			// path does not leave the bar as it was.
			if (tab03.getNavData() != null && tab03.getNavData().size() > 0) {
				// Entry 0 always feeds the centre button, so the side slots start at entry 1. With
				// size 3, entries 1 and 2 fill slots 01 and 02, and slots 03 and 04 are hidden.
				if (tab03.getNavData().get(0) != null && tab03.getNavData().get(0).getImage1() != null) {
					ImageLoader.getInstance().displayImage(tab03.getNavData().get(0).getImage1(), iv_bottom03_center);
				}
				// INVISIBLE keeps each hidden slot's space in the layout, unlike the GONE used in
				// setTab02, so visible slots keep their positions. Invisible views also receive no
				// touches, so their listeners cannot fire.
				if(tab03.getNavData().size()==1){
					fl_bottom03_01.setVisibility(View.INVISIBLE);
					fl_bottom03_02.setVisibility(View.INVISIBLE);
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
				}else if(tab03.getNavData().size()==2){
					fl_bottom03_02.setVisibility(View.INVISIBLE);
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
				}else if(tab03.getNavData().size()==3){
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
				}else if(tab03.getNavData().size()==4){
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
					if (tab03.getNavData().get(3) != null && tab03.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(3).getImage1(), iv_bottom03_03);
					}
				}else if(tab03.getNavData().size()==5){
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
					if (tab03.getNavData().get(3) != null && tab03.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(3).getImage1(), iv_bottom03_03);
					}
					if (tab03.getNavData().get(4) != null && tab03.getNavData().get(4).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(4).getImage1(), iv_bottom03_04);
					}
				}
				Log.e("PageDetailsActivity",""+tab03.getNavData().get(0).getUrl());
				// On click the centre icon is switched to image2 before navigating. The code here
				// never switches it back to image1.
				iv_bottom03_center.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(0) != null) {
							if (tab03.getNavData().get(0).getUrl() != null) {
								// image2 is shown whenever url is non-null, even if text is null
								// and no navigation follows.
								if ( tab03.getNavData().get(0).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(0).getImage2(), iv_bottom03_center);
								}
								String url =  tab03.getNavData().get(0).getUrl();
								if (tab03.getNavData().get(0).getText() != null) {
									skipUrl( tab03.getNavData().get(0).getText(),url);
								}
							}
						}
					}
				});

				// fl_bottom03_01 pairs with entry 1, not entry 0, because entry 0 is the centre
				// button. Each slot's click swaps its own ImageView to that entry's image2.
				fl_bottom03_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(1) != null) {
							if (tab03.getNavData().get(1).getUrl() != null) {
								if ( tab03.getNavData().get(1).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(1).getImage2(), iv_bottom03_01);
								}
								String url =  tab03.getNavData().get(1).getUrl();
								if (tab03.getNavData().get(1).getText() != null) {
									skipUrl( tab03.getNavData().get(1).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(2) != null) {
							if (tab03.getNavData().get(2).getUrl() != null) {
								if ( tab03.getNavData().get(2).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(2).getImage2(), iv_bottom03_02);
								}
								String url =  tab03.getNavData().get(2).getUrl();
								if (tab03.getNavData().get(2).getText() != null) {
									skipUrl( tab03.getNavData().get(2).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(3) != null) {
							if (tab03.getNavData().get(3).getUrl() != null) {
								if ( tab03.getNavData().get(3).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(3).getImage2(), iv_bottom03_03);
								}
								String url =  tab03.getNavData().get(3).getUrl();
								if (tab03.getNavData().get(3).getText() != null) {
									skipUrl( tab03.getNavData().get(3).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(4) != null) {
							if (tab03.getNavData().get(4).getUrl() != null) {
								if ( tab03.getNavData().get(4).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(4).getImage2(), iv_bottom03_04);
								}
								String url =  tab03.getNavData().get(4).getUrl();
								if (tab03.getNavData().get(4).getText() != null) {
									skipUrl( tab03.getNavData().get(4).getText(),url);
								}
							}
						}
					}
				});
			} else {
				// Hides the floating bar, including the centre button. No listeners are attached
				// on this path.
				fl_bottom03.setVisibility(View.GONE);
			}
		}

	}
