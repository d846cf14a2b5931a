/*
 * Shows the mine screen and stores the user's related devices in the local GreenDao DeviceInfo
 * table. In onCreate, injection must come before initDevicesInfo, which uses both injected fields,
 * and MineFragment is then added to fragment_container. The device request runs on the io
 * scheduler. Its response is written row by row with insertOrReplace, chat-group devices first and
 * owned devices second.
 */
package debug.home;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class EntranceActivity extends BaseActivity {

  @Inject DataCache mDataCache;
  @Inject MineNetApi mNetApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNotitlbar();
    // Must precede the fragment transaction, because fragment_container comes from this layout.
    setContentView(R.layout.module_mine_simple_act);
    // Must run before initDevicesInfo, which dereferences mNetApi and mDataCache.
    initDagger();
    initDevicesInfo();

    MineFragment fragment = MineFragment.newInstance();
    ActivityUtils.addFragmentToActivity(
        getSupportFragmentManager(), fragment, R.id.fragment_container);
  }

  private void initDagger() {
    // A new component is built on every onCreate with the default MineNetModule, and the
    // appComponent setter throws NullPointerException if getAppComponent returns null.
    DaggerEntranceComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
  }

  private void initDevicesInfo() {
    // Sends the current user's openid and access token. Both subscribeOn and observeOn use io, so
    // onNormal runs off the main thread and must not touch views.
    mNetApi
        .queryRelatedDevices(
            mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(
            new RxSubscriber<RelatedDevicesResponse>() {
              @Override
              public void onNormal(RelatedDevicesResponse response) {
                DeviceInfo deviceInfo = null;
                List<ChatGroupDevicesInfo> chatGroupDevicesInfos =
                    response.getChatGroupDevices();
                // A null list from getChatGroupDevices would make this loop throw
                // NullPointerException. Each entry becomes one DeviceInfo tied to the current
                // user's openid, and the two literal 1 arguments are the same for every row.
                for (ChatGroupDevicesInfo info : chatGroupDevicesInfos) {
                  deviceInfo =
                      new DeviceInfo(
                          info.getImei(),
                          mDataCache.getUser().getOpenid(),
                          info.getVendor(),
                          info.getName(),
                          info.getPhone(),
                          info.getAvator(),
                          info.getGroupid(),
                          info.getSex(),
                          info.getIdentity(),
                          1,
                          1,
                          info.getSupportVideoCall(),
                          info.getSupportStep(),
                          info.getSupportPhoto(),
                          info.getSupportFindDevice(),
                          info.getSupportFlow(),
                          info.getSupportReward(),
                          info.getSupportRecharge(),
                          info.getVideoTime(),
                          info.getWaitDuration(),
                          info.getVideoId());
                  // insertOrReplace overwrites any existing row with the same key, so repeated
                  // launches refresh rows instead of adding duplicates.
                  GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insertOrReplace(deviceInfo);
                }

                // Owned devices go into the same table after the chat-group devices, so if both
                // lists produce the same key, the owned entry is the one kept.
                List<OwnedDevicesInfo> chatPrivateDevices = response.getOwnedDevices();
                // Identity is passed as an empty string here, while the chat-group loop copies
                // getIdentity().
                for (OwnedDevicesInfo info : chatPrivateDevices) {
                  // OwnedDevicesInfo supplies no sex, so "boy" is stored for every owned device.
                  deviceInfo =
                      new DeviceInfo(
                          info.getImei(),
                          mDataCache.getUser().getOpenid(),
                          info.getVendor(),
                          info.getName(),
                          info.getPhone(),
                          info.getAvator(),
                          info.getGroupid(),
                          "boy",
                          "",
                          1,
                          1,
                          info.getSupportVideoCall(),
                          info.getSupportStep(),
                          info.getSupportPhoto(),
                          info.getSupportFindDevice(),
                          info.getSupportFlow(),
                          info.getSupportReward(),
                          info.getSupportRecharge(),
                          info.getVideoTime(),
                          info.getWaitDuration(),
                          info.getVideoId());
                  GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insertOrReplace(deviceInfo);
                }
              }
            });
  }
}
