// Stand-in for the Baidu location SDK (com.baidu.location): what a LocationClient asks for.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    // Fixes keep the device's coordinate system; no conversion to Baidu's is made.
    public void setCoorType(String coorType) {
    }

    // Below 1000 ms one fix is delivered, otherwise one every scanSpan ms until stop().
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
