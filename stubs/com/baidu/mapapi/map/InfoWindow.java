// Stand-in for the Baidu map SDK's InfoWindow: a view whose bottom centre sits at a point, moved
// down by yOffset px (negative: up, e.g. above the marker icon).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
