// Stand-in for the Baidu location SDK (com.baidu.location): start() hands the device's last known
// location (GPS, then network, then passive provider) to the listeners on the main thread, with
// province and city from the Geocoder of SDKInitializer (the map stand-in) when an address is
// asked for and Geocoder has one. No fix known means nothing is delivered. stop() ends delivery.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::requestFix;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            requestFix();
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(poll);
    }

    // The provider and Geocoder calls may block, so they run off the main thread.
    private void requestFix() {
        new Thread(() -> {
            BDLocation location = locate();
            main.post(() -> {
                if (!started) {
                    return;
                }
                if (location != null) {
                    for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
                if (started && option.scanSpan >= 1000) {
                    main.postDelayed(poll, option.scanSpan);
                }
            });
        }).start();
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            if (last != null || (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider))) {
                continue;
            }
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        if (last == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        location.setRadius(last.getAccuracy());
        Geocoder geocoder = SDKInitializer.getGeocoder();
        if (option.needAddress && geocoder != null && Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    location.setProvince(address.getAdminArea() == null ? "" : address.getAdminArea());
                    String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                    location.setCity(city == null ? "" : city);
                }
            } catch (IOException e) {
                // no geocoding service: the address stays empty
            }
        }
        return location;
    }
}
