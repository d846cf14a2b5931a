/*
 * Loads the main screen's startup data: ad settings, account info, chat-group members, the latest
 * app version and the user's related devices. It fetches them over HomeNetApi and writes results
 * to SpHelper, to greenDAO tables, to DataCache and to the view. Most calls subscribe on
 * Schedulers.io() and observe on the Android main thread, so their callbacks run on the UI thread.
 * checkDeviceCount is the main path: it picks the user's default group and admin flag, saves the
 * user and re-inits MqttConfig, then rebuilds the local device table and asks the view to refresh.
 * setupListener links the view to this presenter right after construction.
 */
package com.lorvirio.watch.activities.main;

import android.text.TextUtils;
import android.util.Log;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lorvirio.watch.BuildConfig;
import com.lorvirio.watch.base.HomeBasePresent;
import com.lorvirio.watch.bean.ChatgroupMembersResponse;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends HomeBasePresent<MainContract.View, ActivityEvent> implements MainContract.Presenter {
    /**
     * Snapshot of the cached user, taken once in the constructor. Only getAdConfig reads it; the
     * other methods call dataCache.getUser() again, so they see later changes to the cached user.
     */
    private UserInfo userInfo;
    /**
     * Session taken once at construction. checkDeviceCount and its two helpers do every user and
     * device table read and write through it.
     */
    private DaoSession mDaoSession;
    /**
     * Kept so getChatGroupMembers can write members through getSession(), while that method reads
     * devices through a new session from the singleton.
     */
    private GreenDaoManager greenDaoManager;
    private SpHelper spHelper;
    private String TAG = "MainPresenter";

    /**
     * Called by MainPresenter_Factory. The base class keeps view, lifecycleProvider, api and
     * dataCache, which the methods below use under those names.
     */
    @Inject
    public MainPresenter(MainContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api, DataCache dataCache, GreenDaoManager greenDaoManager, SpHelper spHelper) {
        super(view, lifecycleProvider, api, dataCache);
        this.userInfo = dataCache.getUser();
        this.mDaoSession = greenDaoManager.getSession();
        this.greenDaoManager = greenDaoManager;
        this.spHelper = spHelper;

    }

    @Override
    public void getAdConfig() {
        // Not bound to the lifecycle provider. Its callbacks only write to SpHelper and never
        // touch the view.
        api.getAdConfig(userInfo.getOpenid(), userInfo.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AdConfigResponse>() {

                    @Override
                    public void onSuccess(AdConfigResponse adConfigResponse) {
                        Log.i("checkDeviceCount", "onSuccess:" + adConfigResponse.toString());
                        if (adConfigResponse != null) {
                            // Only an isOpen of exactly 1 stores "true"; any other value, such as
                            // 0 or 2, stores "false". The flag is kept as a string, not a boolean.
                            if (adConfigResponse.getIsOpen() == 1) {
                                spHelper.putString("open_ad", "true");
                            } else {
                                spHelper.putString("open_ad", "false");
                            }
                            // The whole response is also kept as JSON under ad_config, so its
                            // other fields can be read back with Gson. Each successful reply
                            // overwrites both keys.
                            spHelper.putString("ad_config", new Gson().toJson(adConfigResponse));
                        }
                    }

                    @Override
                    public void onFailure(AdConfigResponse adConfigResponse) {
                        Log.i("checkDeviceCount", "onFailure:" + adConfigResponse.toString());

                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i("checkDeviceCount", "onError:" + t.getMessage());
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void getAccountMessage() {
        // Openid and token are read from DataCache at call time. bindToLifecycle ends the
        // subscription with the activity, and RxHelper.io_main sets the schedulers.
        api.getUserInfo(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .compose(lifecycleProvider.<UserInfoResponse>bindToLifecycle())
                .compose(RxHelper.<UserInfoResponse>io_main())
                .subscribe(new RxSubscriber<UserInfoResponse>() {

                    @Override
                    public void onNormal(UserInfoResponse userInfoResponse) {
                        LogUtil.i("userInfoResponse", "onSuccess：" + userInfoResponse.toString());
                        Log.d("RxSubscriber", "onNormal: " + new Gson().toJson(userInfoResponse));
                        // Only the value of getJuphoonKey() is handed to the view. Abnormal
                        // replies and errors are left to RxSubscriber's own handling.
                        view.getJuPhonKeySuccess(userInfoResponse.getJuphoonKey());
                    }


                    @Override
                    public void onAbnormal(UserInfoResponse userInfoResponse) {
                        super.onAbnormal(userInfoResponse);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    @Inject
    void setupListener() {
        // Runs after the constructor through MainPresenter_MembersInjector, so the view already
        // holds this presenter when the factory returns it.
        view.setPresenter(this);
    }

    //获取聊天群成员
    @Override
    public void getChatGroupMembers() {
        GreenDaoManager manager = GreenDaoManager.getInstance();
        // Devices are read through a fresh session from the singleton manager, not through
        // mDaoSession.
        DaoSession daoSession = manager.getNewSession();
        List<DeviceInfo> list = daoSession.getDeviceInfoDao().loadAll();
        for (int i = 0; i < list.size(); i++) {
            LogUtil.d(TAG, "设备信息：" + list.get(i).toString());
            // A device without a group id has no chat group to ask about and is skipped. One
            // request goes out for each remaining device, and replies may arrive in any order.
            if (TextUtils.isEmpty(list.get(i).getGroupid())) {
                continue;
            }
            api.getChatMembers(list.get(i).getGroupid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<ChatgroupMembersResponse>() {

                        @Override
                        public void onNormal(ChatgroupMembersResponse serverData) {
                            // Only the reply for the selected device's group updates the chat
                            // count. For example, with devices in groups G1 and G2 and G2
                            // selected, only G2's msgNum reaches setChatNumber.
                            if (serverData.getGroupid().equals(dataCache.getDevice().getGroupid())) {
                                view.setChatNumber(serverData.getMsgNum());
                                LogUtil.i("getChatGroupMembers", "getMsgNum:" + serverData.getMsgNum());
                            }

                            // Members of every group are stored, selected or not.
                            // insertOrReplaceInTx writes the whole list in one transaction and
                            // replaces rows that have the same key.
                            greenDaoManager.getSession().getChatGroupContactInfoDao().insertOrReplaceInTx(serverData.getMembers());

                        }

                        @Override
                        public void onAbnormal(ChatgroupMembersResponse serverData) {
                            super.onAbnormal(serverData);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

        }
    }

    //发送当前APP版本
    public void postVersion(final String openid, final String version, final String uuid, final String channelName) {
        LogUtil.d("postVersion", "openid：" + openid + "\tversion：" + version + "\tuuid：" + uuid + "\tchannelName：" + channelName);
        // Sends the caller's openid, version, uuid and channel name. The reply describes the
        // latest published build, and the subscription is bound to the activity lifecycle.
        api.postVersion(openid, version, uuid, channelName)
                .compose(lifecycleProvider.<VersionResponse>bindToLifecycle())
                .compose(RxHelper.<VersionResponse>io_main())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override
                    public void onNormal(VersionResponse versionResponse) {
                        LogUtil.d("postVersion", "onSuccess：" + versionResponse.toString());
                        LogUtil.d("RxSubscriber", "onNormal: " + new Gson().toJson(versionResponse));
                        //判断当前内置版本是否需要更新
                        if (versionResponse.getVersion_code() > BuildConfig.VERSION_CODE) {
                            // Reached only when the server's version code is strictly greater than
                            // the built-in BuildConfig.VERSION_CODE. Server 42 against local 41
                            // shows the dialog; 41 against 41 does not. The force flag and text
                            // pass to the view unchanged.
                            view.showUpdateDialog(versionResponse.getAndroid_version(), versionResponse.getAndroid_url(), versionResponse.getForceUpdate(), versionResponse.getContent());
                        }


                    }

                    @Override
                    public void onAbnormal(VersionResponse versionResponse) {
                        super.onAbnormal(versionResponse);
                        LogUtil.i("postVersion", "onFailure：" + versionResponse.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取当前用户的设备数量
     *
     * @param openid
     * @param accesstoken
     */
    @Override
    public void checkDeviceCount(final String openid, final String accesstoken, final String imei) {
        // Only openid and token are sent. The imei argument is used at the end of
        // insertDeviceInfoToDAO to switch the current device once the table has been rebuilt.
        api.queryRelatedDevice(openid, accesstoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {

                    @Override
                    public void onSuccess(RelatedDeviceResponse queryrelatedDeviceResponse) {
                        LogUtil.i("checkDeviceCount", "onSuccess:" + queryrelatedDeviceResponse.toString());
                        // The cached user is read again here rather than taken from the field. If
                        // DataCache has no user, nothing is written, and the else branch only logs
                        // out JCManager's client when one exists.
                        UserInfo userInfo = dataCache.getUser();
                        if (null != userInfo) {
                            // Owned devices come first: if any exist, the user becomes admin of
                            // the first owned device's group, whatever the chat-group entries say.
                            // Only when there are none is the first chat-group entry used.
                            if (queryrelatedDeviceResponse.getOwnedDevicesInfos() != null && queryrelatedDeviceResponse.getOwnedDevicesInfos().size() != 0) {
                                //用户存在绑定过设备，取第一个设备作为默认
                                userInfo.setGroupid(queryrelatedDeviceResponse.getOwnedDevicesInfos().get(0).getGroupid() + "");

                                userInfo.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(userInfo);
                                LogUtil.i("checkDeviceCount", "admin变更" + userInfo.getPhone());
                            } else if (queryrelatedDeviceResponse.getChatGroupDevicesInfos().size() != 0) {
                                //设置群聊id到用户设置中
                                userInfo.setGroupid(queryrelatedDeviceResponse.getChatGroupDevicesInfos().get(0).getGroupid());

                                // The identity check is exact and case-sensitive; any other value,
                                // such as "Admin" or "member", makes the user a plain member.
                                if (queryrelatedDeviceResponse.getChatGroupDevicesInfos().get(0).getIdentity().equals("admin")) {
                                    userInfo.setIsAdmin(true);
                                    mDaoSession.getUserInfoDao().update(userInfo);
                                    LogUtil.d("checkDeviceCount", "管理员：" + userInfo.getName());
                                } else {
                                    userInfo.setIsAdmin(false);
                                    mDaoSession.getUserInfoDao().update(userInfo);
                                    LogUtil.d("checkDeviceCount", "普通成员：" + userInfo.getPhone() + userInfo.getName());
                                }

                            } else if (queryrelatedDeviceResponse.getChatGroupDevicesInfos().size() == 0) {
                                LogUtil.i("checkDeviceCount", "未绑定过设备：" + userInfo.getPhone());
                            }
                            // Saved whichever branch ran, so a user with no devices is still
                            // stored and cached. setUser comes before the calls below, which read
                            // DataCache.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                            dataCache.setUser(userInfo);
                            // Runs after setUser, so any user data it reads from DataCache already
                            // has the group and admin values set above.
                            MqttConfig.getInstance().init(dataCache);
                            // Rebuilds the local device table from this same reply. That method
                            // also calls view.updataeLocalDevices() before the support check
                            // below.
                            insertDeviceInfoToDAO(openid, queryrelatedDeviceResponse, imei);
                            if (view != null) {
                                view.checkDeviceSupportJuPhoonVideo();//判断设备是否支持聚合视频
                            }
                        }else {
                            //退出音视频库登录
                            if (JCManager.getInstance().client != null) {
                                JCManager.getInstance().client.logout();
                            }
                        }

                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse queryrelatedDeviceResponse) {
                        LogUtil.i("checkDeviceCount", "onFailure:" + queryrelatedDeviceResponse.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("checkDeviceCount", "onError:" + t.getMessage());
                        t.printStackTrace();
                    }
                });

    }


    /**
     * 更新设备列表
     *
     * @param openid
     * @param queryrelatedDeviceResponse
     */
    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponse queryrelatedDeviceResponse, String imei) {
        // The steps run in this order: write chat-group devices, then prune, then write owned
        // devices. Pruning keeps only devices listed in chat groups, so an owned device pruned
        // there is written back by the owned loop after it.
        LogUtil.i("checkDeviceCount", "执行数据库插入");
        LogUtil.d("checkDeviceCount", "getChatGroupDevicesInfos:  " +
                (queryrelatedDeviceResponse.getChatGroupDevicesInfos() == null ? 0 : queryrelatedDeviceResponse.getChatGroupDevicesInfos().size()) +
                "    ," +
                "getOwnedDevicesInfos:   " +
                (queryrelatedDeviceResponse.getOwnedDevicesInfos() == null ? 0 : queryrelatedDeviceResponse.getOwnedDevicesInfos().size()));
        //非管理员
        for (ChatGroupDevicesInfo chatgroupInfo : queryrelatedDeviceResponse.getChatGroupDevicesInfos()) {
            // Each chat-group entry becomes a DeviceInfo that includes its identity.
            // insertOrReplace overwrites a row with the same key, so a device listed twice keeps
            // the last entry's values.
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setOpenid(openid);
            deviceInfo.setSex(chatgroupInfo.getSex());
            deviceInfo.setImei(chatgroupInfo.getImei());
            deviceInfo.setVendor(chatgroupInfo.getVendor());
            deviceInfo.setName(chatgroupInfo.getName());
            deviceInfo.setPhone(chatgroupInfo.getPhone());
            deviceInfo.setAvator(chatgroupInfo.getAvator());
            deviceInfo.setGroupid(chatgroupInfo.getGroupid());
            deviceInfo.setIdentity(chatgroupInfo.getIdentity());
            deviceInfo.setSupportPhoto(chatgroupInfo.getSupportPhoto());
            deviceInfo.setSupportVideoCall(chatgroupInfo.getSupportVideoCall());
            deviceInfo.setSupportStep(chatgroupInfo.getSupportStep());
            deviceInfo.setSupportFindDevice(chatgroupInfo.getSupportFindDevice());
            deviceInfo.setSupportFlow(chatgroupInfo.getSupportFlow());
            deviceInfo.setSupportReward(chatgroupInfo.getSupportReward());
            deviceInfo.setSupportRecharge(chatgroupInfo.getSupportRecharge());
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            // After each insert the whole table is reloaded, only to log its size and rows;
            // nothing else reads selectDeviceList.
            List<DeviceInfo> selectDeviceList = mDaoSession.getDeviceInfoDao().loadAll();
            LogUtil.i("checkDeviceCount", "目前用户已绑定设备数:" + (selectDeviceList == null ? 0 : selectDeviceList.size()));
            for (DeviceInfo info : selectDeviceList) {
                LogUtil.i("checkDeviceCount", "绑定设备:" + info.toString());
            }
        }

        //删除不需要的设备dao
        deleteNoUseOldDevice(queryrelatedDeviceResponse);


        //管理员
        if (queryrelatedDeviceResponse.getOwnedDevicesInfos() != null && !queryrelatedDeviceResponse.getOwnedDevicesInfos().isEmpty()) {
            for (OwnedDevicesInfo ownedInfo : queryrelatedDeviceResponse.getOwnedDevicesInfos()) {
                // Owned entries carry no identity, so setIdentity is not called. A device that is
                // both owned and in a chat group replaces the row written above, with identity
                // left at DeviceInfo's default.
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setOpenid(openid);
                deviceInfo.setImei(ownedInfo.getImei());
                deviceInfo.setSex(ownedInfo.getSex());
                deviceInfo.setVendor(ownedInfo.getVendor());
                deviceInfo.setName(ownedInfo.getName());
                deviceInfo.setPhone(ownedInfo.getPhone());
                deviceInfo.setAvator(ownedInfo.getAvator());
                deviceInfo.setGroupid(ownedInfo.getGroupid());
                deviceInfo.setSupportPhoto(ownedInfo.getSupportPhoto());
                deviceInfo.setSupportVideoCall(ownedInfo.getSupportVideoCall());
                deviceInfo.setSupportStep(ownedInfo.getSupportStep());
                deviceInfo.setSupportFindDevice(ownedInfo.getSupportFindDevice());
                deviceInfo.setSupportFlow(ownedInfo.getSupportFlow());
                deviceInfo.setSupportReward(ownedInfo.getSupportReward());
                deviceInfo.setSupportRecharge(ownedInfo.getSupportRecharge());
                // insertOrReplace returns the row id, which is only logged.
                long i = mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                LogUtil.i("checkDeviceCount", "OwnedDevicesInfo:" + i);

            }
        }

        LogUtil.d("checkDeviceCount", "判断出是否有管理员设备");
        //读取更新后的设备列表
        List<DeviceInfo> deviceList = mDaoSession.getDeviceInfoDao().loadAll();
        LogUtil.d("selectDeviceCount", "已更新完设备列表，当前列表设备总数：" + (deviceList != null ? deviceList.size() : 0));
        for (DeviceInfo personInfo : deviceList) {
            LogUtil.d("selectDeviceCount", "已更新完设备列表，当前列表设备：" + personInfo.toString());
        }
        // A null or empty imei leaves the current device unchanged. So does an imei with no row in
        // the rebuilt table, because load returns null for it.
        if (imei != null && !imei.isEmpty()) {
            //将当前设备切换为指定imei的设备
            DeviceInfo deviceInfo = mDaoSession.getDeviceInfoDao().load(imei);
            if (deviceInfo != null) {
                dataCache.setDevice(deviceInfo);
            }
        }
        // The view is told to refresh whether or not the current device changed.
        view.updataeLocalDevices();
    }

    /**
     * Deletes every local device whose IMEI is missing from the reply's chat-group entries. It
     * lists the table, strikes each device matched by a chat-group IMEI from that in-memory list,
     * then deletes what remains. For example, local A, B and C with chat-group B deletes A and C.
     */
    private void deleteNoUseOldDevice(RelatedDeviceResponse queryrelatedDeviceResponse) {
        LogUtil.i("checkDeviceCount", "删除残留设备");
        List<ChatGroupDevicesInfo> chatGroup = queryrelatedDeviceResponse.getChatGroupDevicesInfos();
        LogUtil.i("checkDeviceCount", "从回传数据获取设备列表");
        // Removing items from this list only marks those devices as kept; it does not touch the
        // database.
        List<DeviceInfo> deviceInfos = mDaoSession.getDeviceInfoDao().queryBuilder().list();
        LogUtil.i("checkDeviceCount", "从本地获取设备列表");

        for (int i = 0; i < chatGroup.size(); i++) {
            for (int j = 0; j < deviceInfos.size(); j++) {
                // IMEIs are compared as exact strings. break stops at the first match because
                // remove(j) shifts later elements and this chat entry is already accounted for. A
                // chat entry with no local row removes nothing.
                if (chatGroup.get(i).getImei().equals(deviceInfos.get(j).getImei())) {
                    //从待删除列表中移除仍在使用的设备
                    deviceInfos.remove(j);
                    break;
                }
            }
        }

        LogUtil.i("checkDeviceCount", "判断出需要被删除的列表");
        if (deviceInfos.size() == 0) {
            LogUtil.i("checkDeviceCount", "没有需要删除的列表");
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                // Each leftover device is deleted by its own call, not in one transaction.
                mDaoSession.getDeviceInfoDao().delete(deviceInfo);
                LogUtil.i("checkDeviceCount", "依次删除设备:" + deviceInfo.getImei() + "    " + deviceInfo.getName());
            }
        }

    }


}
