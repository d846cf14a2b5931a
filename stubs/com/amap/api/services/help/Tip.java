/* Stand-in for AMap's Tip: one place of the local table offered for the typed keyword. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

public class Tip {
    private final LocalPlaces.Place place;

    Tip(LocalPlaces.Place place) {
        this.place = place;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }

    public String getName() {
        return place.name;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getAddress() {
        return place.address;
    }

    public String getAdcode() {
        return place.adcode;
    }

    public String getPoiID() {
        return place.adcode + "-" + LocalPlaces.PLACES.indexOf(place);
    }

    public String getTypeCode() {
        return place.typeCode;
    }
}
