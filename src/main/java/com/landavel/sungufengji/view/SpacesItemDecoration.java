/*
 * Item decoration that sets spacing for each item by its adapter position modulo 3. Every item
 * gets normal top and bottom space and a margin on the left. Only the middle position of each
 * group of three also gets the margin on the right; the others get normal.
 */
package com.landavel.sungufengji.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int normal,margin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = normal;
        outRect.bottom = normal;
        // For positions 0, 3, 6: normal on the right, margin on the left.
        if(parent.getChildAdapterPosition(view)%3 == 0){    //每行的第0项的左右距离
            outRect.right = normal;
            outRect.left = margin;
        } else if(parent.getChildAdapterPosition(view)%3 == 1){ //每行的第一项的左右
            outRect.right = margin;
            outRect.left = margin;
        }else if (parent.getChildAdapterPosition(view)%3 == 2){
            outRect.right = normal;
            outRect.left = margin;
        }
    }
    public SpacesItemDecoration(int normal,int margin){
        this.normal = normal;
        this.margin = margin;
    }
}
