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
 * Activity with two bottom-bar layouts; setTab02 fills the five-item bar and setTab03 fills the
 * bar built around a centre item, each from one StoreNavApp0203.
 */
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener,
        BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer  {

    /**
     * Five-slot bottom bar for setTab02: ll_bottom02 holds the background colour, and each slot
     * pairs a layout that takes the click with an ImageView for its image.
     */
    private LinearLayout ll_bottom02;
    private LinearLayout ll_bottom02_01;
    private LinearLayout ll_bottom02_02;
    private LinearLayout ll_bottom02_03;
    private LinearLayout ll_bottom02_04;
    private LinearLayout ll_bottom02_05;
    private ImageView iv_bottom02_01;
    private ImageView iv_bottom02_02;
    private ImageView iv_bottom02_03;
    private ImageView iv_bottom02_04;
    private ImageView iv_bottom02_05;
    /**
     * Container of the setTab03 bar; only its background colour is set here.
     */
    private LinearLayout ll_bottom03;

    /**
     * fl_bottom03 wraps the centre item and the four side slots, and is hidden as a whole when
     * there are no entries. Each side slot pairs a FrameLayout that takes the click with the
     * ImageView it loads.
     */
    private FrameLayout fl_bottom03;
    private ImageView iv_bottom03_center;
    private FrameLayout fl_bottom03_01;
    private ImageView iv_bottom03_01;
    private FrameLayout fl_bottom03_02;
    private ImageView iv_bottom03_02;
    private FrameLayout fl_bottom03_03;
    private ImageView iv_bottom03_03;
    private FrameLayout fl_bottom03_04;
    private ImageView iv_bottom03_04;

    // Fills the five-item bottom bar: background colour, item images and the links they open.
    protected void setTab02(final StoreNavApp0203 storeNavApp0203) {
        // background_color must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // any other string makes it throw IllegalArgumentException.
        if (storeNavApp0203.getNav() != null && storeNavApp0203.getNav().getBackground_color() != null) {
            ll_bottom02.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
        }
        if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() >= 0) {
            // Slots are only ever hidden here, never set back to VISIBLE, so the result depends on
            // every slot being visible before this call.
            if (storeNavApp0203.getNavData().size() == 0) {
                // GONE removes the hidden items from the layout, so the remaining items take up
                // the freed room. With zero entries every item goes, but ll_bottom02 and its
                // background colour stay on screen.
                ll_bottom02_01.setVisibility(View.GONE);
                ll_bottom02_02.setVisibility(View.GONE);
                ll_bottom02_03.setVisibility(View.GONE);
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
            } else if (storeNavApp0203.getNavData().size() == 1) {
                // Entry i feeds slot i+1. Example: with 1 entry only slot 01 stays, showing entry
                // 0's image1.
                ll_bottom02_02.setVisibility(View.GONE);
                ll_bottom02_03.setVisibility(View.GONE);
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
                // A null entry or a missing image1 leaves the slot's ImageView as it was rather
                // than clearing it.
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
            } else if (storeNavApp0203.getNavData().size() == 2) {
                ll_bottom02_03.setVisibility(View.GONE);
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
            } else if (storeNavApp0203.getNavData().size() == 3) {
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
            } else if (storeNavApp0203.getNavData().size() == 4) {
                // With 4 entries only the fifth item is removed, and items 01 to 04 show entries 0
                // to 3.
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
                }
            } else if (storeNavApp0203.getNavData().size() == 5) {
                // With 5 entries every item stays and each shows the image1 of the entry at the
                // same position.
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
                }
                if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom02_05);
                }
            }
            // These handlers read the list when clicked, not when set, so they follow any later
            // change to the same StoreNavApp0203. A tap does nothing unless the entry exists and
            // has both url and text.
            ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(0).getUrl();
                        if (storeNavApp0203.getNavData().get(0).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
                        }
                    }
                }
            });

            ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(1).getUrl();
                        if (storeNavApp0203.getNavData().get(1).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(2).getUrl();
                        if (storeNavApp0203.getNavData().get(2).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(3).getUrl();
                        if (storeNavApp0203.getNavData().get(3).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(4).getUrl();
                        if (storeNavApp0203.getNavData().get(4).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
                        }
                    }
                }
            });
        }
    }

    // Fills the bottom bar with a centre item (first entry) and up to four side items;
    // the bar is hidden when there are no entries.
    protected void setTab03(final StoreNavApp0203 storeNavApp0203) {
        // Same rule as setTab02: background_color must parse with Color.parseColor, or the call
        // throws. The colour is applied even when the entry list is empty and the bar is then
        // hidden.
        if (storeNavApp0203.getNav() != null && storeNavApp0203.getNav().getBackground_color() != null) {
            ll_bottom03.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
        }
        if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() > 0) {
            // The centre image comes from entry 0 whatever the list size, as long as the list is
            // non-empty.
            if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom03_center);
            }
            // Entry 0 always feeds the centre and entry i feeds side slot i. Example: with 3
            // entries the centre shows entry 0, slots 01 and 02 show entries 1 and 2, and slots 03
            // and 04 are hidden.
            if (storeNavApp0203.getNavData().size() == 1) {
                // INVISIBLE keeps each hidden slot's space, so the visible slots stay where they
                // are around the centre instead of shifting.
                fl_bottom03_01.setVisibility(View.INVISIBLE);
                fl_bottom03_02.setVisibility(View.INVISIBLE);
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
            } else if (storeNavApp0203.getNavData().size() == 2) {
                fl_bottom03_02.setVisibility(View.INVISIBLE);
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                // With 2 entries only side slot 01 remains, and it shows entry 1's image1.
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
            } else if (storeNavApp0203.getNavData().size() == 3) {
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
            } else if (storeNavApp0203.getNavData().size() == 4) {
                // With 4 entries, slots 01 to 03 show entries 1 to 3 and slot 04 is hidden.
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
                }
            } else if (storeNavApp0203.getNavData().size() == 5) {
                // With 5 entries all four side slots show, fed by entries 1 to 4.
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
                }
                if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom03_04);
                }
            }
            Log.e("ShopPageDetailsActivity", "" + storeNavApp0203.getNavData().get(0).getUrl());
            // Each click handler calls getNavData() at click time rather than at setup, so a list
            // replaced or changed on the same StoreNavApp0203 after setTab03 returns is what the
            // click acts on.
            iv_bottom03_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before navigating, the centre image switches to image2 when the entry has
                    // one. Navigation needs both url and text; without text the image still
                    // switches but nothing opens.
                    if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(0).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage2(), iv_bottom03_center);
                        }
                        String url = storeNavApp0203.getNavData().get(0).getUrl();
                        if (storeNavApp0203.getNavData().get(0).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
                        }
                    }
                }
            });

            fl_bottom03_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Side slot 01 maps to entry 1. It shows image2 when tapped, and opens only
                    // when url and text are both present.
                    if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(1).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage2(), iv_bottom03_01);
                        }
                        String url = storeNavApp0203.getNavData().get(1).getUrl();
                        if (storeNavApp0203.getNavData().get(1).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(2).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage2(), iv_bottom03_02);
                        }
                        String url = storeNavApp0203.getNavData().get(2).getUrl();
                        if (storeNavApp0203.getNavData().get(2).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(3).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage2(), iv_bottom03_03);
                        }
                        String url = storeNavApp0203.getNavData().get(3).getUrl();
                        if (storeNavApp0203.getNavData().get(3).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(4).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage2(), iv_bottom03_04);
                        }
                        String url = storeNavApp0203.getNavData().get(4).getUrl();
                        if (storeNavApp0203.getNavData().get(4).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
                        }
                    }
                }
            });
        } else {
            // A null or empty list hides the whole bar, centre included, because fl_bottom03 is
            // the container for all its slots.
            fl_bottom03.setVisibility(View.GONE);
        }
    }

}
