/* Stand-in for AMap's PoiSearch: the app only declares a field of this type and never searches with it. */
package com.amap.api.services.poisearch;

public class PoiSearch {
}
