// Stand-in for AMap's input tip: a place from cities.csv (no POI, so no address, POI id or type code).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    Tip(String name, String district, String adcode, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.adcode = adcode;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    /**
     * The place's administrative path, e.g. 广东省广州市 or 北京市海淀区.
     */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return null;
    }

    public String getPoiID() {
        return null;
    }

    public String getTypeCode() {
        return null;
    }
}
