// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the state of a MapView. A status change
// applies at once and is reported start, change, finish to the listener; the view redraws.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * animateMapStatus applies the new status at once and calls the listener's start, change and
 * finish in one go, unlike the Baidu SDK, which animates the change over time.
 */
public class BaiduMap {
    private final View view;
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener listener;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
