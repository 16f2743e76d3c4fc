package com.landavel.sungufengji.utils.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down under {@code anchor} listing all tab names in a grid, the current one highlighted.
 * Choosing a name sends message {@code what = 1, obj = index} to the handler; the handler's owner
 * closes it with {@link #dismiss()}.
 */
public class PopClassfySelect {

    private final PopupWindow popupWindow;

    public PopClassfySelect(Activity activity, LinearLayout anchor, final int currentItem,
                            final Handler handler, final List<String> names) {
        float density = activity.getResources().getDisplayMetrics().density;
        final int pad = Math.round(10 * density);
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setHorizontalSpacing(pad);
        grid.setBackgroundColor(Color.WHITE);
        grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(13);
                view.setSingleLine(true);
                view.setTextColor(position == currentItem ? Color.RED : Color.DKGRAY);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message msg = handler.obtainMessage(1, position);
                handler.sendMessage(msg);
            }
        });
        popupWindow = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // It stays open until the page closes it, so the toggle on the page stays in step.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
