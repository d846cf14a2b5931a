/*
 * Installs itself as the process-wide uncaught-exception handler. When a thread dies, it gathers
 * app, device and network details and the stack trace into its fields and a JSON object. It then
 * writes a plain-text report to a timestamped file under the app's external files directory.
 * Finally it hands the crash to the previously installed handler, or kills the process if there
 * was none. init must run before any crash, because the collectors read mContext and the handler
 * only receives crashes after it is installed.
 */
package com.lk.baselibrary.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.TimestampUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常捕获处理类
 */
public class SafeCouldCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "SafeCouldCrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance hands every caller this one object.
     */
    private static SafeCouldCrashHandler sInstance = new SafeCouldCrashHandler();
    /**
     * The handler that was in place before init, kept so a crash can still reach it.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Context mContext;
    //保存到SD卡的路径
    private static String PATH = "";
    /**
     * FILE_NAME and FILE_NAME_SUFFIX are read only by dumpExceptionToSDCard, which joins them as
     * PATH + FILE_NAME + date + FILE_NAME_SUFFIX.
     */
    private static String FILE_NAME = "MyCrashBug";
    private static String FILE_NAME_SUFFIX = ".log";

    /**
     * These fields are filled by translateJsonStr and then read by saveCrashInfo2File, so they
     * always hold the values from the most recent crash.
     */
    private String crashTime;//crashTime, 错误发生时间
    private String appVersion;//appVersion, 应用版本
    private String networkType;//网络类型
    private String osVersion;//os版本号
    private String brand;//运行环境品牌
    private String manufacturer;//制造商
    private String imei;//设备编码
    private String macAddress; //mac 地址,如果有
    private String crashMsg;//error print msg

    public static SafeCouldCrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (SafeCouldCrashHandler.class) {
                sInstance = new SafeCouldCrashHandler();
            }
        }
        return sInstance;
    }

    /**
     * 在application中初始化这个类
     */
    public void init(Context context) {
        // The old handler must be read before this object replaces it. Read afterwards, it would
        // be this handler itself, and the chaining in uncaughtException would call back into
        // itself.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the application context rather than the caller's, so a crash handler that lives
        // for the whole process never holds a shorter-lived Activity.
        mContext = context.getApplicationContext();
        // The File is turned into its path by string concatenation, giving something like
        // ".../files/safeColud/". Only dumpExceptionToSDCard uses PATH.
        PATH = context.getExternalFilesDir(null) + "/safeColud/";
    }

    /**
     * 这个是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用uncaughtException方法
     * thread为程序出现exception的线程
     * throwable为exception对象
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        //先把异常数据保存到本地文件
        try {
            // translateJsonStr must run first, because saveCrashInfo2File prints the fields it
            // sets. Any exception from either step is swallowed here, so the process still reaches
            // the termination below.
            JSONObject jsonObject = translateJsonStr(throwable);
            saveCrashInfo2File(throwable, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        throwable.printStackTrace();
        //如果系统提供了默认的异常处理器，则交给系统去结束我们的程序，否则就由我们自己结束自己
        if (mDefaultCrashHandler != null) {
            // Passing the crash on lets the platform run its normal crash handling and end the
            // process.
            mDefaultCrashHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * A failed package lookup or JSON error propagates to uncaughtException. There it is caught,
     * so no report file is written for that crash.
     */
    private JSONObject translateJsonStr(Throwable throwable) throws PackageManager.NameNotFoundException, JSONException, IOException {
        //使用JSON对象来规范错误信息数据
        JSONObject jsonObject = new JSONObject();
        crashTime = TimestampUtil.getChineseCurrentDate();
        // appVersion, imei, macAddress and crashMsg start empty and keep that value if a later
        // lookup yields nothing. For example, appVersion stays "" when getPackageManager returns
        // null.
        appVersion = "";
        networkType = NetWorkUtil.getNetworkType(mContext);
        osVersion = DeviceUtils.getBuildVersion();
        brand = DeviceUtils.getPhoneBrand();
        manufacturer = android.os.Build.MANUFACTURER;
        imei = "";
        macAddress = "";
        crashMsg = "";
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream;
        try {
            printStream = new PrintStream(arrayOutputStream);
            // The stack trace goes into an in-memory buffer; crashMsg is read from that buffer
            // once it is closed.
            throwable.printStackTrace(printStream);
        } finally {
            arrayOutputStream.close();
        }
        crashMsg = arrayOutputStream.toString();
        //获取应用包名和版本号
        PackageInfo packageInfo = null;
        PackageManager packageManager = mContext.getPackageManager();
        if (packageManager != null) {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // Joins package name, version name and version code with underscores, for example
                // "com.example.app_1.2.0_12".
                appVersion = packageInfo.packageName + "_" + packageInfo.versionName + "_" + packageInfo.versionCode;
            }
        }
        //获得手机的IMEI
        String phoneImei = DeviceUtils.getDeviceId(mContext);
        imei = phoneImei;
        // The value stored as macAddress comes from NetWorkUtil.getIpAddress.
        macAddress = NetWorkUtil.getIpAddress(mContext);
        jsonObject.put("crashTime", crashTime);
        jsonObject.put("appVersion", appVersion);
        jsonObject.put("networkType", networkType);
        jsonObject.put("osVersion", osVersion);
        jsonObject.put("brand", brand);
        jsonObject.put("manufacturer", manufacturer);
        jsonObject.put("imei", imei);
        jsonObject.put("macAddress", macAddress);
        // putOpt leaves the key out when the value is null, unlike the put calls above.
        jsonObject.putOpt("crashMsg", crashMsg);
        return jsonObject;
    }

    @Deprecated
    private void dumpExceptionToSDCard(JSONObject jsonObject) throws IOException {
        if (jsonObject == null) {
            return;
        }
        //如果SD卡不存在或无法使用，则无法把异常信息写入SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e(TAG, "sdcard unmounted,skip dump exception");
            return;
        }
        // PATH is only set by init. Before that it is "", and the directory and file are resolved
        // relative to the process working directory.
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //以当前时间创建log文件
        String currentDate = TimestampUtil.getChineseCurrentDate();
        File file = new File(PATH + FILE_NAME + currentDate + FILE_NAME_SUFFIX);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(jsonObject.toString());
            pw.close();
            Log.i(TAG, "save crash logs");
        } catch (Exception e) {
            Log.e(TAG, "dump crash info failed");
        }
    }

    /**
     * 将捕获的导致崩溃的错误信息保存在
     * SDCard/...
     */
    private void saveCrashInfo2File(Throwable ex, JSONObject jsonObject) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        printWriter.print("crashTime:" + crashTime + ",\n");
        printWriter.print("appVersion:" + appVersion + ",\n");
        printWriter.print("networkType:" + networkType + ",\n");
        printWriter.print("osVersion:" + osVersion + ",\n");
        printWriter.print("brand:" + brand + ",\n");
        printWriter.print("manufacturer:" + manufacturer + ",\n");
        printWriter.print("imei:" + imei + ",\n");
        printWriter.print("macAddress:" + macAddress + ",\n");
        printWriter.print("errorMsg:\n");
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        String result = stringWriter.toString();
        // The file name depends only on TimestampUtil.getCurrentDate, and FileOutputStream
        // truncates an existing file. Two crashes with the same timestamp therefore leave only the
        // later report.
        String sb = "safeColudCarash" + TimestampUtil.getCurrentDate() + ".log";
        // When external storage is not mounted, nothing is written and the report is lost without
        // a log line.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The directory is resolved through MyApplication.getContext(), not mContext, and
                // reports go to the safeColud/log/ subfolder.
                File dir = new File(MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath()
                        + File.separator + "safeColud/log/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(dir, sb));
                try {
                    // getBytes encodes with the platform default charset.
                    fos.write(result.getBytes());
                } finally {
                    // Closing in finally releases the file handle even if the write throws. That
                    // exception still reaches the outer catch.
                    fos.close();
                }
                Log.e(TAG, "程序崩溃，详细信息请查看" + dir.toString() + "/" + sb);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
