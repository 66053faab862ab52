// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): no map tiles; a plain view that shows
// the map centre (a cross and its coordinates) and, when enabled, the user's position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, arm = paint.getTextSize();
        canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        MapStatus status = map.getMapStatus();
        if (status.target != null) {
            canvas.drawText(String.format("%.6f, %.6f", status.target.latitude, status.target.longitude), arm, arm * 2, paint);
        }
        MyLocationData me = map.getLocationData();
        if (map.isMyLocationEnabled() && me != null) {
            canvas.drawText(String.format("我的位置 %.6f, %.6f", me.latitude, me.longitude), arm, arm * 3.5f, paint);
        }
    }

    // Nothing runs in the background, so the lifecycle calls have nothing to pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
