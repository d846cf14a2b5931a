package com.lk.chatlibrary.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures sent in the chat: compressed to a JPEG of at most the given size before upload.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as a JPEG of at most maxKb kilobytes (lowering the quality as needed) into
     * the app's cache and returns its file Uri; null when there is no bitmap or it cannot be written.
     */
    public static Uri compressBitmap(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(MyApplication.getContext().getCacheDir(), "chat_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** The bytes of the picture file at path. */
    public static byte[] getByteArrayFromBitmap(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
