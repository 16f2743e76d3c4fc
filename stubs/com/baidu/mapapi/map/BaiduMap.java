// Stand-in for the Baidu map SDK's BaiduMap: the state of one MapView (status, markers, info
// window, listeners), kept in memory. Status changes are reported on the main thread after the
// call, as the SDK does once it has redrawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MapStatus status = new MapStatus.Builder().build();
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    OnMapClickListener mapClickListener;
    OnMapStatusChangeListener statusChangeListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.status);
    }

    /** Same as setMapStatus: there is no animation to show. */
    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.status);
    }

    private void moveTo(MapStatus newStatus) {
        mainHandler.post(() -> {
            // a move to where the map already is changes nothing, so nothing is reported
            if (newStatus.zoom == status.zoom && newStatus.target.latitude == status.target.latitude
                    && newStatus.target.longitude == status.target.longitude) {
                return;
            }
            OnMapStatusChangeListener listener = statusChangeListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(status);
            }
            status = newStatus;
            view.refresh();
            if (listener != null) {
                listener.onMapStatusChange(status);
                listener.onMapStatusChangeFinish(status);
            }
        });
    }

    /** Called by the view while the user drags the map. */
    void panned(MapStatus newStatus, boolean start, boolean finish) {
        if (start && statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
        status = newStatus;
        view.refresh();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            if (finish) {
                statusChangeListener.onMapStatusChangeFinish(status);
            }
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        view.refresh();
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
    }

    /**
     * Package-private here, while the SDK's clear() is public. Besides removing the overlays and
     * the info window, it also drops pending status posts and all three listeners.
     */
    void clear() {
        mainHandler.removeCallbacksAndMessages(null);
        hideInfoWindow();
        overlays.clear();
        mapClickListener = null;
        statusChangeListener = null;
        markerClickListener = null;
    }
}
