/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package me.iwf.photopicker.utils;

import android.support.v4.content.FileProvider;

public class PhotoFileProvider1 extends FileProvider {

}
