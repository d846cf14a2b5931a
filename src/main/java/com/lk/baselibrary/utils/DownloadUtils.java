package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app's new package into the app's download folder and hands it to the system
 * installer.
 */
public class DownloadUtils {

    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    /** Downloads url as fileName in the background, then offers to install it. */
    public void downloadAPK(final String url, final String fileName) {
        new Thread() {
            @Override
            public void run() {
                final File file = file(fileName);
                File part = new File(file.getPath() + ".part");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                } catch (IOException e) {
                    LogUtil.e("DownloadUtils", "download failed: " + e);
                    part.delete();
                    ToastUtil.toastShort(context, "下载失败");
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        install(context, file);
                    }
                });
            }
        }.start();
    }

    /** Installs a package downloaded before (from Android 8 on, once installing is allowed). */
    public void install26(Activity activity, String url, String fileName) {
        File file = file(fileName);
        if (file.exists()) {
            install(activity, file);
        }
    }

    private File file(String fileName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file)
                : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
