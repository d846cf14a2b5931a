package com.lorvirio.watch.utils;

/**
 * Crops a Picasso image to its centred circle: the same transformation as the location part's.
 */
public class CircleTransform extends com.dorrelix.location.utils.CircleTransform {
}
