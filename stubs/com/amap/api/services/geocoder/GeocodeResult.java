/* Stand-in for AMap's GeocodeResult (the app never asks for forward geocoding, so nothing is in it). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
