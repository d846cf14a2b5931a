/* Stand-in for AMap's RegeocodeAddress: the address of the local table's place nearest the query. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LocalPlaces;

public class RegeocodeAddress {
    private final LocalPlaces.Place place;

    RegeocodeAddress(LocalPlaces.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getCity() {
        return place.city;
    }
}
