/*
 * Stand-in for AMap's place data (AMap's own servers answer reverse geocoding, input tips and the
 * phone's city there): a small local table of places the search and location stand-ins answer from.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {

    /** One place: its name, district, street address, city, area code, POI type and position. */
    public static final class Place {
        public final String name, district, address, city, adcode, typeCode;
        public final double lat, lon;

        Place(String name, String district, String address, String city, String adcode, String typeCode, double lat, double lon) {
            this.name = name;
            this.district = district;
            this.address = address;
            this.city = city;
            this.adcode = adcode;
            this.typeCode = typeCode;
            this.lat = lat;
            this.lon = lon;
        }

        /** The address as AMap formats it: province and city once, district, street and the place's name. */
        public String formatAddress() {
            return district.contains(city) ? district + address + name : city + district + address + name;
        }
    }

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("中关村第一小学", "北京市海淀区", "科学院南路甲1号", "北京市", "110108", "141203", 39.9836, 116.3280));
        PLACES.add(new Place("海淀公园", "北京市海淀区", "新建宫门路2号", "北京市", "110108", "110101", 39.9899, 116.2983));
        PLACES.add(new Place("北京西站", "北京市丰台区", "莲花池东路118号", "北京市", "110106", "150200", 39.8949, 116.3219));
        PLACES.add(new Place("天安门广场", "北京市东城区", "东长安街", "北京市", "110101", "110105", 39.9032, 116.3975));
        PLACES.add(new Place("人民广场", "上海市黄浦区", "人民大道120号", "上海市", "310101", "110105", 31.2304, 121.4737));
        PLACES.add(new Place("徐汇实验小学", "上海市徐汇区", "汾阳路20号", "上海市", "310104", "141203", 31.2089, 121.4460));
        PLACES.add(new Place("深圳湾公园", "广东省深圳市南山区", "滨海大道", "深圳市", "440305", "110101", 22.5124, 113.9510));
        PLACES.add(new Place("南山实验学校", "广东省深圳市南山区", "南海大道2035号", "深圳市", "440305", "141203", 22.5186, 113.9302));
    }

    private LocalPlaces() {
    }

    /** Distance in metres between two positions (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static Place nearest(double lat, double lon) {
        Place best = null;
        for (Place p : PLACES) {
            if (best == null || distance(lat, lon, p.lat, p.lon) < distance(lat, lon, best.lat, best.lon)) {
                best = p;
            }
        }
        return best;
    }

    /** The places whose name, district or address holds the keyword, in the given city if one is named. */
    public static List<Place> matching(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place p : PLACES) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city) || p.adcode.equals(city);
            if (inCity && (p.name.contains(keyword) || p.district.contains(keyword) || p.address.contains(keyword))) {
                found.add(p);
            }
        }
        return found;
    }
}
