// Stand-in for the hedgehog RatingBar: a row of five stars, the first N of them lit.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private static final int LIT = 0xffffb400;
    private static final int UNLIT = 0xffdddddd;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(14);
            addView(star);
        }
        setStar(0);
    }

    /** Lights round(count) stars, clamped to 0..5. */
    public void setStar(float count) {
        int lit = Math.max(0, Math.min(STARS, Math.round(count)));
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < lit ? LIT : UNLIT);
        }
    }
}
