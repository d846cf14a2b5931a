package com.midezo.deviceinfo.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes downloads to files.
 */
public class FileUtil {

    /**
     * Copies the stream (and closes it) into dir/fileName, making dir when missing; null when the
     * file cannot be written.
     */
    public static File saveFile(InputStream in, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        File file = new File(folder, fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            LogUtils.e("saveFile " + file + ": " + e);
            return null;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
