/*
 * Shows the extra-functions menu for the selected watch and turns each row tap into an action.
 * Rows either open a feature screen, start a call, or send a command through the presenter (toggle
 * stranger-call rejection, set the volume, shut down, reset, unbind). The presenter reports
 * results back through the view setters, which update the rows and the progress dialogs. onCreate
 * injects dependencies and registers for EventBus. init() picks the device the screen acts on, and
 * the unread chat count arrives as an event and is kept in a static field.
 */
package com.lorvirio.watch.fragments.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.function.location.LocationActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.customview.HomeItemView;
import com.lorvirio.watch.fragments.more.base.BasePresenterFragment;
import com.lorvirio.watch.utils.DeviceInfoUtils;
import com.lorvirio.watch.utils.Event;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.chatlibrary.activities.chat.ChatActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMoreFragment extends BasePresenterFragment<HomeMorePresenter> implements HomeMoreContract.IView
{

    /**
     * The fragment gets no arguments bundle, so all of its state comes from injection and from
     * init().
     */
    public static HomeMoreFragment newInstance()
    {
        HomeMoreFragment fragment = new HomeMoreFragment();
        return fragment;
    }

    /**
     * Built in init(). Its sure() callback dials only when the selected device has a phone number,
     * and cancel dismisses it only when the count passed in is 1.
     */
    private SimpleDialog dialog;

    @BindView(R.id.hv_fragment_home_more_location_mode)
    HomeItemView locationModeView;

    /**
     * Stranger-call row whose label and icon setRejectStrangerCall rewrites.
     */
    @BindView(R.id.hv_fragment_home_more_refused)
    HomeItemView refused;
    @BindView(R.id.hv_fragment_home_more_chat)
    HomeItemView chatView;
    @BindView(R.id.hv_fragment_home_more_volume)
    HomeItemView volumeView;
    @BindView(R.id.title_more)
    TitlebarView titlebarView;

    @Inject
    DataCache cache;

    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * mProgress holds the data-loading spinner and circleProgress the shutdown spinner.
     * hideProgress dismisses whichever one is showing and clears its reference.
     */
    private MaterialDialog mProgress,circleProgress;

    /**
     * The device the screen acts on, chosen in init(). The call actions read its phone and name,
     * so it must be set before any row is tapped.
     */
    private DeviceInfo selectDeviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onActivityCreated, because init() reads cache and
        // greenDaoManager and the click handlers use mPresenter.
        DaggerHomeMoreComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .homeMoreModule(new HomeMoreModule(this, this))
                .build()
                .inject(this);
        // Stays registered until onDestroy, so chat-count events reach handleEvent even while the
        // view is not shown.
        EventBus.getDefault().register(this);
    }

    /**
     * Snapshot of every stored DeviceInfo row, refilled in init(). It serves only as the last
     * fallback when choosing a device.
     */
    ArrayList<DeviceInfo> deviceInfos = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // init() runs here rather than in onCreate because it uses titlebarView, which is bound
        // only after the view has been created.
        init();
    }

    private void init()
    {
        titlebarView.setTitle(getActivity().getString(R.string.more_server));
        titlebarView.setBtnLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishSelf();
            }
        });
        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback()
        {
            @Override
            public void sure()
            {
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone()))
                {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int count)
            {
                if (count == 1)
                {
                    dialog.dismiss();
                }
            }
        });
        // Falls back to the singleton if injection left the field null, so the query below has a
        // manager to use.
        if (greenDaoManager == null)
        {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        deviceInfos = new ArrayList<>();
        deviceInfos.clear();

        // An unfiltered greenDAO query that loads every stored device.
        deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());

        // A device from DeviceInfoUtils takes priority and also overwrites the cached device.
        if (DeviceInfoUtils.getInfo() != null)
        {
            selectDeviceInfo = DeviceInfoUtils.getInfo();
            cache.setDevice(selectDeviceInfo);
        }
        else
        {
            // A cached device is kept; only when none is cached is the first stored device used.
            if (cache.getDevice() != null)
            {
                selectDeviceInfo = cache.getDevice();
            }
            else
            {
                // If nothing is cached and the table is empty, get(0) throws
                // IndexOutOfBoundsException.
                selectDeviceInfo = deviceInfos.get(0);
                cache.setDevice(selectDeviceInfo);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-applies the count kept in mCount, because events that arrived while chatView was
        // unbound only updated that field.
        setChatNumber(mCount);

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_home_more, container, false);
    }

    /**
     * Static, so the unread count outlives any one fragment and is shared by all instances. Only
     * setChatNumber writes it.
     */
    private static int mCount;

    /**
     * One handler for every menu row. An id that matches no case below falls to the default branch
     * and does nothing.
     */
    @OnClick({R.id.hv_fragment_home_more_address_book, R.id.hv_fragment_home_more_volume,
            R.id.hv_fragment_home_more_call, R.id.hv_fragment_home_more_refused,
            R.id.hv_fragment_home_more_photo_graphy, R.id.hv_fragment_home_more_no_isturb,
            R.id.hv_fragment_home_more_off, R.id.hv_fragment_home_more_location_mode,
            R.id.hv_fragment_home_more_audio_remind, R.id.hv_fragment_home_more_sos_number,
            R.id.hv_fragment_home_more_unbundling, R.id.hv_fragment_home_more_monitor,
            R.id.hv_fragment_home_more_factory_data_reset, R.id.hv_fragment_home_more_school_guardian,
            R.id.hv_fragment_home_pedometer, R.id.hv_fragment_home_more_address_location,
            R.id.hv_fragment_home_more_chat,R.id.hv_fragment_home_more_historical_position,
            2131296644
    })
    public void click(View v)
    {
        switch (v.getId())
        {
            case R.id.hv_fragment_home_more_location_mode:
                Jump2Activity(LocationModeActivity.class);
                break;
            case R.id.hv_fragment_home_more_photo_graphy:
                Jump2Activity(TakePhotoActivity.class);
                break;
            case R.id.hv_fragment_home_more_sos_number:
                Jump2Activity(SosNumberActivity.class);
                break;
            case R.id.hv_fragment_home_more_no_isturb:
                Jump2Activity(NoDisturbActivity.class);
                break;
            case R.id.hv_fragment_home_more_address_book:
                Jump2Activity(DeviceContactActivity.class);
                break;
            case R.id.hv_fragment_home_more_monitor:
                Jump2Activity(MonitorActivity.class);
                break;
            case R.id.hv_fragment_home_more_audio_remind:
                Jump2Activity(VoiceRemindActivity.class);
                break;
            case R.id.hv_fragment_home_more_off:
                shutDownRemoteDevice();
                break;
            case R.id.hv_fragment_home_more_factory_data_reset:
                resetWatch();
                break;
            case R.id.hv_fragment_home_more_unbundling:
                mPresenter.unbindDevice();
                break;
            case R.id.hv_fragment_home_more_volume:
                showVolumeSingleChoiceDialog();
                break;
            case R.id.hv_fragment_home_pedometer:
                Jump2Activity(MioPacerActivity.class);
                break;
            case R.id.hv_fragment_home_more_chat:
                Jump2Activity(ChatActivity.class);
                break;
            case R.id.hv_fragment_home_more_call:

                // When the selected device has no phone number, the dialog points the user to
                // settings, and its button dials only if a number is present by then. Otherwise
                // the dialog confirms dialling by device name. Both paths dial the phone of the
                // cached device through the presenter.
                if(TextUtils.isEmpty(selectDeviceInfo.getPhone())){
                    DialogUtils.showNormalDialog(context, R.string.go_to_setting, R.string.setting_phone, new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {
                            if (!TextUtils.isEmpty(selectDeviceInfo.getPhone()))
                            {
                                mPresenter.call(getActivity(), cache.getDevice().getPhone());
                            }

                        }
                    }, null);
                }else{
                    DialogUtils.showNormalDialog(context, R.string.call, "即将拨号给:" + selectDeviceInfo.getName(), new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {
                            if (!TextUtils.isEmpty(selectDeviceInfo.getPhone()))
                            {
                                mPresenter.call(getActivity(), cache.getDevice().getPhone());
                            }

                        }
                    }, null);
                }
                break;
            case R.id.hv_fragment_home_more_refused:
                // Without device info from the presenter the current setting is unknown, so the
                // tap is ignored.
                if (mPresenter.getJuHuoDeviceInfo() == null)
                {
                    return;
                }

                // Flips the setting: a stored 0 requests 1, and any other value requests 0.
                if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall() == 0)
                {
                    mPresenter.setRejectStrangerCall(1);
                }
                else
                {
                    mPresenter.setRejectStrangerCall(0);
                }
                break;

            /*学校卫士*/
            case R.id.hv_fragment_home_more_school_guardian:
                {
                    // Opens ChildWatchActivity by class name inside the package that ApkUtils
                    // reports, passing the cached device's IMEI under INTENT_IMEI.
                    // cache.getDevice() must not be null here.
                    Intent intent = new Intent();
                    intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.dorrelix.location.function.school_guardian.list.ChildWatchActivity");
                    intent.putExtra("INTENT_IMEI", cache.getDevice().getImei());
                    startActivity(intent);
                }

                break;
            /*地址定位*/
            case R.id.hv_fragment_home_more_address_location:
                Jump2Activity(LocationActivity.class);
                break;
            /*定位记录*/
            case R.id.hv_fragment_home_more_historical_position:
                {
                    // Uses the same by-name pattern as the school-guardian row, here targeting
                    // LocusListActivity with the same IMEI extra.
                    Intent intent = new Intent();
                    intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.dorrelix.location.function.locuslist.LocusListActivity");
                    intent.putExtra("INTENT_IMEI", cache.getDevice().getImei());
                    startActivity(intent);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingProgress()
    {
        // Each call stores the new spinner in mProgress, so hideProgress dismisses only the most
        // recent one.
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }

    @Override
    public void hideProgress()
    {
        // The isShowing check skips an already-dismissed dialog, and clearing the reference makes
        // repeated calls do nothing.
        if (mProgress != null && mProgress.isShowing())
        {
            mProgress.dismiss();
            mProgress = null;
        }

        if (circleProgress != null && circleProgress.isShowing())
        {
            circleProgress.dismiss();
            circleProgress = null;
        }
    }

    @Override
    public void showLongToast(String message)
    {

    }

    @Override
    public void showShortToast(String message)
    {

    }

    @Override
    public void dismissLoadingDialog()
    {

    }

    @Override
    public void showLoading(int res)
    {

    }

    @Override
    public void setAvator(String avator)
    {

    }

    @Override
    public void setName(String name)
    {

    }

    @Override
    public void setVoltage(String voltage)
    {

    }

    @Override
    public void setDeviceNumber(String number)
    {

    }

    @Override
    public void setKvvCodeVisible(int visibility)
    {

    }

    @Override
    public void setBtnVisible(int visibility)
    {

    }

    @SuppressLint("NewApi")
    @Override
    public void setRejectStrangerCall(int code)
    {
        // refused is null before the view is bound or after it is gone, and the update is skipped
        // in that case. Code 1 shows the reject label and icon, and any other code shows the
        // answer label and icon.
        if (refused != null)
        {
            if (code == 1)
            {
                refused.setText("拒接陌生人来电");
                refused.setDrawable(getActivity().getResources().getDrawable(R.drawable.icon_refused));
            }
            else
            {
                refused.setText("接听陌生人来电");
                refused.setDrawable(getActivity().getResources().getDrawable(R.drawable.icon_answer));
            }
        }

    }

    @Override
    public void setVolume(int volume)
    {
        if (volumeView != null)
        {
            // Shows the value as plain text, so volume 3 becomes "3".
            volumeView.setLeftText(volume + "");
        }
    }

    @Override
    public void finishSelf()
    {
        activity.finish();
    }

    @Override
    public void setLocationMode(int mode)
    {
        if (locationModeView != null)
        {
            // mode indexes the location_mode2 array directly, so mode 0 shows the first entry. A
            // mode outside the array throws ArrayIndexOutOfBoundsException.
            locationModeView.setRightText(UIUtils.getStringArray(getActivity(), R.array.location_mode2)[mode]);
        }

    }

    @Override
    public void showDissolveDialog()
    {
        // Tapping the positive button asks the presenter to delete the device and then calls
        // showLoading with the deleting message.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_delete_device, R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                mPresenter.deleteDevice();
                showLoading(R.string.device_msg_delete_device_ing);
            }
        }, null);
    }

    @Override
    public void showDeleteWarningDialog()
    {
        // Same dialog and the same confirm action as showDissolveDialog.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_delete_device, R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                mPresenter.deleteDevice();
                showLoading(R.string.device_msg_delete_device_ing);
            }
        }, null);
    }

    @Override
    public void jump2activity(Intent intent)
    {

    }

    @Override
    public void jump2activity(Class clazz)
    {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable value, Class clazz)
    {

    }

    @Override
    public void Go2First()
    {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack so that MainActivity starts as
        // the only activity. The host activity is then finished explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void showShuttingDownDialog()
    {
        // Kept apart from mProgress so that hideProgress can dismiss this shutdown spinner as
        // well.
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_doing_shutdown_device);
    }

    /**
     * 远程关机
     */
    public void shutDownRemoteDevice()
    {
        // The shutdown request is sent only from the positive button, after that button dismisses
        // the dialog.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown, R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();
            }
        }, null);
    }

    private void resetWatch()
    {
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_reset, R.string.device_msg_is_remote_reset, new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                // The reset request goes out before the dialog is dismissed, and the presenter
                // receives the activity as its context.
                mPresenter.resetWatch(getActivity());
                dialog.dismiss();
            }
        }, null);
    }

    private void showVolumeSingleChoiceDialog()
    {
        // Requires device info from the presenter. The preselected index is opSettingVolume - 1,
        // so a stored volume of 3 highlights the third item. The chosen item's text is parsed as
        // an integer, so a non-numeric volume_grade entry throws NumberFormatException. The dialog
        // is then dismissed explicitly.
        new MaterialDialog.Builder(getActivity()).title(R.string.device_msg_voice_setting).items(R.array.volume_grade)
                .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice()
                {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
                    {
                        mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    public void setChatNumber(int count)
    {
        // The count is stored before the view check, so it is not lost when chatView is unbound.
        mCount = count;
        if (chatView != null)
        {
            chatView.setMessageCount(count);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event)
    {
        // Runs on the main thread, so it can touch views. Only ChatNumber events are handled, and
        // their data must be an Integer or the cast throws.
        switch (event.eventType)
        {
            case ChatNumber:
                setChatNumber((int) event.data);
                break;
            default:
                break;

        }
    }

}
