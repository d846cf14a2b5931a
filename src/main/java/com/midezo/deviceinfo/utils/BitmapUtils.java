package com.midezo.deviceinfo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks bitmaps toward a size given in kilobytes. Both compress methods measure the encoding,
 * scale once, then shrink repeatedly.
 */
public class BitmapUtils {
    /**
     * 按比例。按尺寸压缩图片,返回字节数组
     * The first is to compress the image quality, and then compress the picture size by matrix,
     * in order to make the compressed picture down to the specified size
     */
    public static byte[] compress(Bitmap bitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //Here is the setting of the image quality, PNG ignores the quality setting
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, baos);
        // The size is in kilobytes, so a size of 100 gives a limit of 102400 bytes.
        int range = 1024 * size;
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        // Encoded size roughly follows pixel count, so each side scales by the square root of the
        // ratio. For example, 409600 bytes against a limit of 102400 gives m = 0.5, which keeps a
        // quarter of the pixels.
        float m = Math.min(1f, (float) Math.sqrt((float) range / length));
        Matrix matrix = new Matrix();
        matrix.setScale(m, m);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        bitmap2.compress(Bitmap.CompressFormat.PNG, 85, baos);
        while (baos.toByteArray().length > range) {
            System.out.println(baos.toByteArray().length);
            // setScale replaces the earlier factor rather than stacking on it. Each pass therefore
            // shrinks the current bitmap2 by 0.9 per side, keeping about 81% of the area.
            matrix.setScale(0.9f, 0.9f);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
            baos.reset();
            bitmap2.compress(Bitmap.CompressFormat.PNG, 85, baos);
        }
        return baos.toByteArray();
    }

    /**
     * 根据bitmap获得bytearray
     */
    public static byte[] getByteArrayFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * 根据图片路径获得bytearray
     */
    public static byte[] getByteArrayFromBitmap(String path) {
        ByteArrayOutputStream baos_sd = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos_sd);
        return baos_sd.toByteArray();
    }

    //压缩图片到SD卡
    public static Uri compressBitmap(Bitmap bitmap, int size) {
        // This uses the same scheme as compress, but encodes as JPEG at quality 85 and writes the
        // result to the "avatar" file.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        int range = 1024 * size;
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        float m = Math.min(1f, (float) Math.sqrt((float) range / length));
        Matrix matrix = new Matrix();
        matrix.setScale(m, m);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 85, baos);//Set the image quality here
        while (baos.toByteArray().length > range) {
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
            baos.reset();
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        }
        byte[] bitmapBytes = baos.toByteArray();
        if (null != bitmapBytes) {
            File file = new File(getTempDir(), "avatar");
            FileOutputStream fos = null;
            try {
                // An existing file is deleted first, and the FileOutputStream below creates it
                // again.
                if (!file.isFile()) {
                    file.createNewFile();
                } else {
                    //每次都保存图片前先删除，然后再创建
                    file.delete();
                }
                fos = new FileOutputStream(file);
                fos.write(bitmapBytes, 0, bitmapBytes.length);
                // The finally block still runs before this value reaches the caller.
                return Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //如果需要回收bitmap
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();//回收bitmap空间
                    System.gc();//释放内存
                }
            }
        }
        return null;
    }

    /**
     * Creates an empty "touxiang" file in the external cache if none exists. An IOException is
     * only logged, and the File is returned anyway.
     */
    private static File getTempFile() {
        File file = new File(MyApplication.getContext()
                .getExternalCacheDir(), "touxiang");
        try {
            if (!file.isFile()) {
                file.createNewFile();
                LogUtils.e(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取存储头像的目录，无则创建
     *
     * @return File
     */
    public static File getTempDir() {
        // getExternalCacheDir returns null when external storage is unavailable, and that null is
        // passed straight back.
        File tmpDir = MyApplication.getContext()
                .getExternalCacheDir();
        if (tmpDir != null) {
            if (tmpDir.isDirectory() || tmpDir.mkdir()) {
                return tmpDir;
            } else {
                // The directory is returned even when it could not be created; the toast is the
                // only signal.
                ToastUtil.showShortToast("内部存储不可用，可重启手机重试");
            }
        }
        return tmpDir;
    }
}
