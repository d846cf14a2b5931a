/*
 * Reacts to connectivity broadcasts: each CONNECTIVITY_ACTION first fires the device-refresh
 * callback, then, if the app process is in the foreground and the network is usable, re-fetches
 * the logged-in user's device list and fires the net-connect callback. The fetch reads the user
 * from the local GreenDAO cache, builds a HomeNetApi on the receiver's own Retrofit builder and
 * logs the outcome. When the server answers with code 2000, the cached current device is deleted,
 * and if no device remains the saved account is cleared, a ResetEvent is posted and the login
 * screen opens in a new task. Both callbacks are set through setters and may be left null.
 */
package com.lorvirio.watch.net;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lorvirio.watch.bean.DeviceResponse;
import com.lorvirio.watch.utils.NetworkAvailableUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkStatusReceiver extends BroadcastReceiver {
    private Context mContext;
    private Toast toast;
    protected HomeNetApi api;
    protected LifecycleProvider<DeviceResponse> lifecycleProvider;
    private Retrofit.Builder builder = new Retrofit.Builder();
    private UserInfo userInfo;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private SpHelper sp;

    @Override

    public void onReceive(Context mContext, Intent intent) {
        String action = intent.getAction();
        this.mContext = mContext;
        sp = SpHelper.init(mContext);
        // Only connectivity changes are handled; any other action is ignored.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // This callback runs on every connectivity change, whether the network came up or went
            // down, and even while the app is in the background.
            if (refreshDeviceListener != null) {
                refreshDeviceListener.refreshDevices();
            }
            Log.i("getChatGroupMembers", "网络已恢复");

            // Both the device fetch and the connect callback need a foreground process and a
            // usable network, so a disconnect fires only the refresh callback above.
            if (isAppForeground(mContext)){
                //网络是连接状态
                if (NetworkAvailableUtil.isNetworkAvailable(mContext)) {
                    getDeviceInfo();
                    if (onNetConnectListener!=null){
                        onNetConnectListener.onNetConnect();
                    }
                    Log.i("getChatGroupMembers", "网络已恢复");
                }
            }
        }
    }

    private OnNetConnectListener onNetConnectListener;
    public void  setOnNetConnectListener(OnNetConnectListener onNetConnectListener){
        this.onNetConnectListener = onNetConnectListener;
    }
    /**
     * Creates a new DataCache and takes the shared DAO session on each call, keeping both in
     * fields so the response callbacks below can reach them.
     */
    public void getDeviceInfo(){
        mDataCache = new DataCache(new GreenDaoManager());
        mDaoSession = GreenDaoManager.getInstance().getSession();
        userInfo = mDataCache.getUser();
        //没有用户信息 说明没有登录 则不请求设备列表
        if (userInfo == null) return;

        // Builds its own HomeNetApi with RxJava2 and Gson support against the current base URL
        // rather than taking one from HomeBaseModule.
        api = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseUrl.getUrl()).build().create(HomeNetApi.class);
        // The user's openid fills both the path and the openid query parameter, and results are
        // observed on the Android main thread, where the callbacks below run.
        api.getDevices(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken())
                .compose(RxHelper.<DeviceResponse>io_main())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeviceResponse>() {
                    @Override
                    public void onNormal(DeviceResponse response) {
                        // Success only logs the owned devices; the local cache is not changed
                        // here.
                        if (response != null && response.getOwnedDevices()!=null) {
                            Log.i("getChatGroupMembers", "onNormal:" + response.getOwnedDevices().toString());
                        }
                    }

                    @Override
                    public void onAbnormal(DeviceResponse response) {
                        super.onAbnormal(response);
                        if (response != null && response.getOwnedDevices()!=null) {
                            Log.i("getChatGroupMembers", "onAbnormal:" + response.getCode());
                        }
                        // Code 2000 starts the cleanup; the imei is read before the delete so the
                        // ResetEvent still names the removed device.
                        if (response.getCode()==2000) {
                            String imei = mDataCache.getDevice() == null ? null : mDataCache.getDevice().getImei();
                            if (mDataCache.getDevice()!=null && mDataCache.getDevice().getImei()!=null){
                                mDaoSession.delete(mDataCache.getDevice());
                            }
                            // The user is sent back to login only when the DAO holds no device at
                            // all; while other devices remain, only the current one is dropped.
                            if (mDaoSession.getDeviceInfoDao().queryBuilder().list().isEmpty()){
                                sp.remove("account");
                                EventBus.getDefault().post(new ResetEvent(imei));
                                Intent intent = new Intent();

                                // The login screen is addressed by class name under the app's
                                // package, so package com.example opens
                                // com.example.wxapi.ChooseLoginActivity.
                                intent.setClassName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.ChooseLoginActivity");
                                // NEW_TASK is needed because the receiver's context is not an
                                // activity; EXCLUDE_FROM_RECENTS keeps this screen out of the
                                // recents list.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling the error is only logged, and the request is not
                        // retried.
                        super.onError(e);
                        Log.i("getChatGroupMembers", "onError:" + e.getMessage());
                    }
                });
    }
    /**
     * Returns true only if a running process whose name equals the package name has
     * IMPORTANCE_FOREGROUND; a null process list counts as background, and app processes with
     * another name, such as a colon suffix, never match.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
            if (process.processName.equals(context.getPackageName()) && process.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    private RefreshDeviceListener refreshDeviceListener;


    /**
     * Lets a screen reload its device list whenever connectivity changes.
     */
    public interface  RefreshDeviceListener{
        void refreshDevices();
    }

    public void setRefreshDeviceListener(RefreshDeviceListener refreshDeviceListener) {
        this.refreshDeviceListener = refreshDeviceListener;
    }
}
