/*
 * Runs a device "more settings" screen. It shows toggles for rejecting stranger calls and for the
 * dial switch, volume and location-mode values, buttons for find, shutdown and reset, and a
 * name-driven jump to each feature activity. The host activity is saved in onAttach, and Dagger
 * injection runs in onCreate with the fragment passed in as both view and lifecycle provider.
 * Views are bound in onViewCreated. Clicks go to mPresenter, which reports back through the IView
 * setters and progress methods. The find-device button's visibility follows the first DeviceInfo
 * row in the local greenDAO table, re-read on view creation and on every resume.
 */
package com.lorvirio.watch.fragments.new_more;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.topup_center.TopUpActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.adapters.WatchRecyManagerAdapter;
import com.lorvirio.watch.base.WatchType;
import com.lorvirio.watch.fragments.more.base.BasePresenterFragment;
import com.lorvirio.watch.fragments.more.base.MyBaseModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TxMoreFragment extends BasePresenterFragment<TxMorePresenter>
        implements TxMoreContract.IView, View.OnClickListener, KeyValueView.OnValueClickListener, WatchRecyManagerAdapter.OnFunctionItemClickListener {
    /**
     * Set in onAttach and used for dialogs, intents and finishSelf, so those paths assume the
     * fragment is attached.
     */
    private Activity activity;
    private FilletButton filletButton, searchWatch;
    private KeyValueView keyVLocation, keyVoiceControl;
    /**
     * mProgress holds the spinner from showLoadingProgress and circleProgress the one from
     * showShuttingDownDialog; hideProgress dismisses whichever is showing.
     */
    private MaterialDialog mProgress, circleProgress;
    private RelativeLayout rvRefuseCall;
    private RelativeLayout rvDialSwitch;
    private ImageView ivRefuseType;
    private ImageView ivDialSwitch;
    private Button btnRest;
    /**
     * Call confirmation dialog, created in onActivityCreated once the activity exists.
     */
    private SimpleDialog dialog;
    /**
     * First row of the local DeviceInfo table, loaded in onViewCreated and onResume; it stays null
     * while the table is empty.
     */
    private DeviceInfo selectDeviceInfo;
    private WatchType watchType = WatchType.WITH_OUT_VIDEOCALL;

    @Inject
    DataCache cache;

    @Inject
    GreenDaoManager greenDaoManager;

    public TxMoreFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onActivityCreated and onViewCreated read cache,
        // greenDaoManager and mPresenter; the fragment is handed to TxMoreModule as both the view
        // and the lifecycle provider.
        DaggerTxMoreCompoment.builder().appComponent(MyApplication.getAppComponent()).myBaseModule(new MyBaseModule())
                .txMoreModule(new TxMoreModule(this, this)).build().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // The call goes to the cached device's phone, but it is only placed when the
                // locally stored device row has a non-empty phone; this needs selectDeviceInfo to
                // be loaded already.
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int which) {
                // Only which == 1 dismisses; any other value leaves the dialog open.
                if (which == 1) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_service, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filletButton = (FilletButton) view.findViewById(R.id.device_msg_btn_unbind_device);
        searchWatch = (FilletButton) view.findViewById(R.id.device_msg_btn_searchwatch);
        btnRest = (Button) view.findViewById(R.id.btn_reset);
        keyVLocation = (KeyValueView) view.findViewById(R.id.device_msg_kvv_location_mode);
        keyVoiceControl = (KeyValueView) view.findViewById(R.id.device_msg_kvv_voice_setting);
        rvRefuseCall = (RelativeLayout) view.findViewById(R.id.ll_refuse_call_watch);
        ivRefuseType = (ImageView) view.findViewById(R.id.device_msg_kvv_reject_call);
        rvDialSwitch = (RelativeLayout) view.findViewById(R.id.ll_dial_switch);
        ivDialSwitch = (ImageView) view.findViewById(R.id.device_msg_kvv_dial_switch);

        filletButton.setOnClickListener(this);
        searchWatch.setOnClickListener(this);
        btnRest.setOnClickListener(this);
        rvRefuseCall.setOnClickListener(this);
        rvDialSwitch.setOnClickListener(this);
        keyVLocation.setOnValueClickListener(this);
        keyVoiceControl.setOnValueClickListener(this);
        // The find-device button is hidden when the stored supportFindDevice flag is 0 and shown
        // for any other value; with no device row its visibility is left as laid out.
        if (cache.getDevice() != null) {
            List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
            if (list != null && list.size() != 0) {
                // Only the first stored row is used, whichever device the cache holds.
                selectDeviceInfo = list.get(0);
            }
            if (selectDeviceInfo != null) {
                if (selectDeviceInfo.getSupportFindDevice() == 0) {
                    searchWatch.setVisibility(View.GONE);
                } else {
                    searchWatch.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static TxMoreFragment newInstance() {
        return new TxMoreFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reset button opens the unbind/delete warning rather than acting at once.
            case R.id.btn_reset:
                showDeleteWarningDialog();
                break;
            case R.id.device_msg_btn_searchwatch:
                // Asks whether to search for the device; the positive button sends the find
                // command.
                DialogUtils.showNormalDialog(activity, "查找设备", "是否查找设备?", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doFindDevice();
                    }
                }, null);
                break;
            case R.id.device_msg_btn_unbind_device:
                // The button with the unbind id starts the remote shutdown confirmation.
                shutDownRemoteDevice();
                break;
            case R.id.ll_dial_switch:
                // The toggle rows do nothing until the presenter has loaded device info; the icon
                // changes only when the presenter calls setDialSwitch back.
                if (mPresenter.getJuHuoDeviceInfo() != null) {
                    // Flips the current value: 0 sends 1, and any nonzero value sends 0.
                    if (mPresenter.getJuHuoDeviceInfo().getOpDialSwitch() == 0) {
                        mPresenter.setDial_Switch(1);
                    } else {
                        mPresenter.setDial_Switch(0);
                    }
                }

                break;

            case R.id.ll_refuse_call_watch:
                if (mPresenter.getJuHuoDeviceInfo() != null) {
                    // Same flip for the stranger-call setting; the icon is updated later through
                    // setRejectStrangerCall.
                    if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall() == 0) {
                        mPresenter.setRejectStrangerCall(1);
                    } else {
                        mPresenter.setRejectStrangerCall(0);
                    }
                }
                break;
        }
    }

    /**
     * 展示设置音量对话框
     */
    private void showVolumeSingleChoiceDialog() {

        // Both guards keep the dialog from opening before the presenter has loaded the device
        // settings.
        if (mPresenter != null) {
            if (mPresenter.getJuHuoDeviceInfo() != null) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.device_msg_voice_setting)
                        .items(R.array.volume_grade)
                        .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The chosen item's text is parsed as the level, so every
                                // volume_grade entry must be a plain integer, or Integer.valueOf
                                // throws NumberFormatException; the dialog is dismissed explicitly
                                // here.
                                mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                                dialog.dismiss();
                                return false;
                            }
                        })
                        .show();
            }
        }
    }


    public void shutDownRemoteDevice() {
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown, R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Dismisses the confirmation first, then asks the presenter to shut the device
                // down.
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();
            }
        }, null);
    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        switch (keyValueView.getId()) {
            case R.id.device_msg_kvv_location_mode:
                // The location mode screen opens only after setLocationMode has given the row a
                // value.
                if (keyVLocation.getValue() != null)
                    Jump2Activity(LocationModeActivity.class);
                break;
            case R.id.device_msg_kvv_voice_setting:
                showVolumeSingleChoiceDialog();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setRejectStrangerCall(int status) {
        // The presenter can report before views are bound, so a null view is skipped; status 1
        // shows the on image and any other value the off image.
        if (ivRefuseType != null) {
            if (status == 1) {
                ivRefuseType.setImageResource(R.drawable.ic_toggle_on);
            } else {
                ivRefuseType.setImageResource(R.drawable.ic_toggle_off);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setDialSwitch(int status) {
        // Same rule as the stranger-call toggle: 1 means on, anything else means off, and an
        // unbound view is skipped.
        if (ivDialSwitch != null) {
            if (status == 1) {
                ivDialSwitch.setImageResource(R.drawable.ic_toggle_on);
            } else {
                ivDialSwitch.setImageResource(R.drawable.ic_toggle_off);
            }
        }
    }

    @Override
    public void setBtnVisible(int visibility) {
    }


    @Override
    public void setKvvCodeVisible(int visibility) {

    }


    @Override
    public void setName(String name) {
    }

    @Override
    public void setVolume(int volume) {
        if (keyVoiceControl != null) {
            // Appends the "级" level suffix, so a volume of 3 displays as "3级".
            keyVoiceControl.setValue(volume + "级");
        }
    }

    @Override
    public void finishSelf() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void setLocationMode(int modeGroup) {
        if (keyVLocation != null) {
            // modeGroup indexes the location_mode array directly, so a value of 2 shows the third
            // entry, and a value past the end throws ArrayIndexOutOfBoundsException.
            keyVLocation.setValue(UIUtils.getStringArray(getActivity(), R.array.location_mode)[modeGroup]);
        }
    }

    @Override
    public void showShortToast(String msg) {
    }

    @Override
    public void showLongToast(String msg) {
    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void showLoadingProgress() {
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }

    @Override
    public void hideProgress() {
        // Each spinner is dismissed only while showing, then nulled so a later call skips it.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            mProgress = null;
        }
        if (circleProgress != null && circleProgress.isShowing()) {
            circleProgress.dismiss();
            circleProgress = null;
        }
    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void Go2First() {
        // LOGIN_TYPE is read from default preferences, with -1 when unset.
        int loginTypePre = PreferenceManager.getDefaultSharedPreferences(context).getInt("LOGIN_TYPE", -1);
        if (loginTypePre == LoginUtils.TYPE_IMEI) {
            Intent intent = new Intent();
            // For IMEI logins the login chooser is started by class name in this app's package, in
            // a new cleared task, and the host activity finishes; other login types just open
            // MainActivity.
            intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.lorvirio.watch.wxapi.ChooseLoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
            finishSelf();
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void showShuttingDownDialog() {
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_delete_device_ing);
    }

    @Override
    public void jump2activityWithData(String data, Parcelable exaData, Class fClass) {

    }

    @Override
    public void jump2activity(Intent intent) {

    }

    @Override
    public void jump2activity(Class fClass) {

    }

    public void queryMocBoradData(String imei, String date, String startDate, String endDate, String type, int pageIndex, int pageSize) {

    }

    @Override
    public void jumpContract() {
        Intent intent = new Intent(activity, DeviceContactActivity.class);
        // Tells the contact screen to open in its contact-only mode.
        intent.putExtra("isContractOnly",true);
        startActivity(intent);
    }

    @Override
    public void jumpMonitor() {
        Jump2Activity(MonitorActivity.class);
    }

    @Override
    public void jumpAlarm() {
        Jump2Activity(VoiceRemindActivity.class);
    }

    @Override
    public void jumpClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    @Override
    public void jumpPhoto() {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        // Marks the photo screen as launched from here.
        intent.putExtra("fromMore", true);
        startActivity(intent);
    }

    @Override
    public void jumpSOs() {
        Jump2Activity(SosNumberActivity.class);
    }

    @Override
    public void jumpMocpaer() {
        Jump2Activity(MioPacerActivity.class);
    }

    @Override
    public void jumpVideoCall() {
        // The video call activity is resolved by name; the IMEI extra comes from the cached
        // device, which must be non-null here.
        Intent intent = new Intent().setClassName(activity, "com.midezo.deviceinfo.activity.video_call.VideoCallActivity");
        intent.putExtra("imei", cache.getDevice().getImei());
        startActivity(intent);
    }

    @Override
    public void jumpWatchData() {
        J2Setting();
    }

    @Override
    public void jumpCheckTraffic() {
        Intent intent = new Intent(activity, CheckTrafficActivity.class);
        // Passes the flag under the key "formMore", which is the key the traffic screen receives.
        intent.putExtra("formMore", true);
        startActivity(intent);
    }

    @Override
    public void jumpLoveReWard() {
        Jump2Activity(LoveRewardActivity.class);
    }

    @Override
    public void jumpTopupCenter() {
        Jump2Activity(TopUpActivity.class);
    }

    private void J2Setting() {
        Intent intent = new Intent(activity, AddWatchActivity.class);
        // Opens AddWatchActivity for the current IMEI with BIND_WATCH set to false.
        intent.putExtra("imei", cache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false);
        startActivity(intent);
    }

    private void doFindDevice() {
        // Sends the find request through the presenter with argument 1; a success arrives at
        // showSuccessFind.
        mPresenter.findDevice(1);
    }

    @Override
    public void showSuccessFind() {
        // Posted to the UI thread so the notice that the find command was sent can be triggered
        // from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showTextDialog(activity, "查找设备指令已下发");
            }
        });
    }

    public void showDeleteWarningDialog() {
        // A null identity is treated as empty, so only an identity of exactly "admin" counts as
        // owner.
        String identity = cache.getDevice().getIdentity();
        if (identity == null) {
            identity = "";
        }
        boolean isOwner = identity.equals("admin");
        int loginTypePre = PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1);
        // Message priority: IMEI login wins (unbinding restores factory settings), then owner
        // (other bound users are unbound too), else the resource text; an admin on an IMEI login
        // therefore sees the factory-reset message.
        String content = (loginTypePre == LoginUtils.TYPE_IMEI ? "解除绑定后，设备将被恢复出厂设置，确认解除绑定吗？" :
                isOwner ? "您是手表的管理员，如果您进行解绑，其他绑定该手表的用户，将自动解绑，确认解除绑定吗？" :
                        getResources().getString(R.string.device_smg_final_device));
        DialogUtils.showNormalDialog(activity, R.string.device_msg_delete_device, content,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The delete goes through the presenter with the host activity.
                        mPresenter.deleteDevice(activity);
                        showLoading(R.string.device_msg_delete_device_ing);
                    }
                }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onViewCreated visibility check so a changed device row is picked up after
        // returning to this screen; it relies on searchWatch already being bound.
        if (cache.getDevice() != null) {
            List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
            if (list != null && list.size() != 0) {
                selectDeviceInfo = list.get(0);
            }
            if (selectDeviceInfo != null) {
                if (selectDeviceInfo.getSupportFindDevice() == 0) {
                    searchWatch.setVisibility(View.GONE);
                } else {
                    searchWatch.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFunctionItemClick(String name) {
        // Names must match the adapter's keys exactly as spelled; unknown names do nothing.
        switch (name) {
            case "PHONE_BOOK":
                jumpContract();
                break;
            case "MONITOR_WATCH":
                jumpMonitor();
                break;
            case "ALARM":
                jumpAlarm();
                break;
            case "NO_DISIBLE":
                jumpClassDisable();
                break;
            case "REMOTE_PHOTO":
                jumpPhoto();
                break;
            case "SOS":
                jumpSOs();
                break;
            case "VIDEO_CALL":
                jumpVideoCall();
                break;
            case "WATACH_DATA":
                jumpWatchData();
                break;
            case "TRAFFIC_FLOW":
                jumpCheckTraffic();
                break;
            case "LOVE_REWARD":
                jumpLoveReWard();
                break;
            case "FIND_DEVICE":
                // FIND_DEVICE asks for the same confirmation as the search button before sending
                // the command.
                DialogUtils.showNormalDialog(activity, "查找设备", "是否查找设备?", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doFindDevice();
                    }
                }, null);
                break;
            case "STEP":
                jumpMocpaer();
                break;
            case "FUN_RECHARGE":
                jumpTopupCenter();
                break;
        }
    }
}
