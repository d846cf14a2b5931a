/*
 * Drives the home screen of the watch app: it shows the selected watch's avatar and name, a
 * horizontal strip of the user's other watches, and a grid of feature entries that open per-watch
 * activities. The watch rows come from the GreenDao DeviceInfo table and are split into `list`,
 * which holds the selected watch, and `deviceInfos`, which holds the rest for the RecyclerView
 * adapter. `selectDeviceInfo` and the DataCache device are kept pointing at the entry in `list`.
 * onResume rebuilds the split through init, tapping a strip item swaps it with the selection, and
 * EventBus events about chat groups, device resets and join approvals rebuild it through
 * getDataChage. getDataChage wipes the device and user tables and opens the login screen when no
 * watch remains.
 */
package com.lorvirio.watch.fragments.homefragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.utils.RxPermissionUtils;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.adapters.MyFancyCoverFlowAdapter;
import com.lorvirio.watch.adapters.MyRecyclerView;
import com.lorvirio.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.lorvirio.watch.customview.HomeItemView;
import com.lorvirio.watch.utils.DeviceInfoUtils;
import com.lorvirio.watch.utils.Event;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements HomeFrgContract.View {

    @BindView(R.id.fancy_fragment_home)
    FancyCoverFlow fancy;

    /**
     * Holds the selected watch as its only element, or is empty when there is none; it is mutated
     * in place and never reassigned.
     */
    ArrayList<DeviceInfo> list;

    @Inject
    HomeFrgPresenter presenter;

    @Inject
    GreenDaoManager greenDaoManager;

    @Inject
    DataCache dataCache;                //===数据存储

    /**
     * Confirmation dialog whose callback dials the watch or opens its data page.
     */
    private SimpleDialog dialog;


    @BindView(R.id.tv_name)
    TextView tvName;//显示选中手表名字--------/

    @BindView(R.id.hv_fragment_home_address_location)
    HomeItemView location;

    @BindView(R.id.tv_frg_home_addwatch)
    TextView tvFrgHomeAddwatch;
    @BindView(R.id.iv_child_placeholder)
    CircleImageView placegolder;
    @BindView(R.id.hv_fragment_home_chat)
    HomeItemView hvFragmentHomeChat;
    private boolean isReverse = false;

    //===========切换宝贝相关====
    private MyFancyCoverFlowAdapter mMyFancyCoverFlowAdapter;
    /**
     * The watches other than the selected one, shown by `adapter`; the code clears and refills
     * this list in place and calls notifyDataSetChanged after each change.
     */
    private List<DeviceInfo> deviceInfos;
    /**
     * The watch every feature entry acts on; null until init, getDataChage or an event handler
     * picks one.
     */
    private DeviceInfo selectDeviceInfo;
    /**
     * Horizontal strip of the other watches, set up in initFancy.
     */
    @BindView(R.id.rv_portitar)
    RecyclerView mView;
    private MyRecyclerView adapter;
    private int selectPosition;
    /**
     * Static, so the unread chat count survives a new fragment instance and is applied again by
     * init on each resume.
     */
    private static int mCount;

    @BindView(R.id.show_view)
    View show_view;


    /**
     * Takes no arguments; all state is loaded later from the database and cache.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("HomeFragment", "onCreate");

        //注册EventBus
        EventBus.getDefault().register(this);

        // Initialize Dagger
        DaggerHomeFrgComponent.builder().appComponent(MyApplication.getAppComponent())
                .homeFrgModule(new HomeFrgModule(this, this)).build().inject(this);

        // Builds the lists, adapter and dialog here, so the adapter exists before
        // onActivityCreated attaches it in initFancy and the lists exist before onResume fills
        // them.
        initALandDL();
    }

    /**
     * Creates the two watch lists and the adapter over `deviceInfos`, wires the call dialog, and
     * requests fine location permission if it is not yet granted.
     */
    private void initALandDL() {
        deviceInfos = new ArrayList<>();
        list = new ArrayList<>();   //用于存放选中的数据,方便choosemorefragment界面拿到数据
        list.clear();
        adapter = new MyRecyclerView(getActivity(), deviceInfos);


        // 弹窗公共类
        dialog = new SimpleDialog(getActivity());
        // sure() checks the phone of the watch selected at click time, not at setup time.
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // 拨打电话，一键呼叫
                if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    // With no phone number on the selected watch, opens its data page keyed by
                    // IMEI so a number can be entered instead of dialling.
                    Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                    intent.putExtra("imei", selectDeviceInfo.getImei());
                    startActivity(intent);
                } else {
                    // Dials the phone of the cached device, which init and getDataChage keep equal
                    // to the selected watch.
                    presenter.call(getActivity(), dataCache.getDevice().getPhone());
                }

            }

            @Override
            public void cancel(int type) {
                // Only a cancel of type 1 dismisses the dialog; other types leave it open.
                if (type == 1) {
                    dialog.dismiss();
                }
            }
        });


        // Asks for fine location once at creation; a denial is ignored, so features that need it
        // must handle a missing grant.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            RxPermissionUtils.requestEachPermissions(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 用户拒绝权限时不做处理
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        }


    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        return view;
    }

    /**
     * Reloads the watch split and redraws the avatar each time the screen returns, so changes made
     * in other activities appear here.
     */
    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        Log.i("HomeFragment", "HomeFragment onResume");
        init();
        initAvtor();//初始化头像显示
    }

    /**
     * Loads all DeviceInfo rows, rebuilds the selected/other split when needed, updates the
     * selection and cache, then refreshes the chat count and strip.
     */
    private void init() {
        // Falls back to the shared instance if injection left the field null.
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        List<DeviceInfo> byDeviceId = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        // Since && binds tighter than ||, the split is rebuilt when the row count minus one
        // differs from the strip size, or whenever the strip is empty. For example 3 rows with 2
        // in the strip is skipped, 4 rows with 2 is rebuilt, and a single watch (empty strip) is
        // rebuilt on every resume.
        if (byDeviceId != null && byDeviceId.size() != 0 && byDeviceId.size() - 1 != deviceInfos.size()||deviceInfos.size()==0){
            list.clear();
            // The first row becomes the selection and the rest go to the strip; e.g. rows [A,B,C]
            // give list=[A] and deviceInfos=[B,C]. With zero rows list stays empty.
            if (byDeviceId.size() == 1) {                       //只有一个手表时,作为选中手表
                list.addAll(byDeviceId);
                byDeviceId.clear();
            } else if (byDeviceId.size() > 1) {
                list.add(byDeviceId.get(0));
                byDeviceId.remove(0);
            }
            deviceInfos.clear();
            deviceInfos.addAll(byDeviceId);

        }

        // A non-null entry in list always becomes the selection and is written to the cache.
        if (list.size() != 0) {
            if (list.get(0) != null){
                selectDeviceInfo = list.get(0);
                dataCache.setDevice(selectDeviceInfo);  //缓存选中手表
            }else{
                // For a null entry the cached device is reused only when it exists and its IMEI
                // matches the current selection; otherwise the null entry itself is stored as the
                // selection and in the cache.
                if (dataCache.getDevice() != null){
                    if (selectDeviceInfo == null || !selectDeviceInfo.getImei().equals(dataCache.getDevice().getImei())){
                        selectDeviceInfo = list.get(0);
                        dataCache.setDevice(selectDeviceInfo);
                    }else{
                        selectDeviceInfo = dataCache.getDevice();
                    }
                }else{
                    selectDeviceInfo = list.get(0);
                    dataCache.setDevice(selectDeviceInfo);
                }
            }

        } else {
            // With no selected watch, both the device and user tables are emptied and the chat
            // count and strip refresh are skipped.
            greenDaoManager.getSession().deleteAll(DeviceInfo.class); //选中手表为空,删除所有缓存手表
            greenDaoManager.getSession().deleteAll(UserInfo.class);   //用户表 也清除所有数据

            return;
        }
        // Re-applies the stored count because the chat view may have been recreated since it was
        // last set.
        setChatNumber(mCount);                                        //显示消息个数
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    public void refresh() {

    }

    /**
     * First step of a three-step guide chain: avatar, then the add-watch button, then the location
     * entry. Each step starts the next from onRemoved, and the guide cannot be dismissed by
     * tapping anywhere outside the layout's button.
     */
    public void initGuide1() {
        NewbieGuide.with(getActivity())
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Starts the add-watch step only once this step is removed, so the steps
                        // never overlap.
                        initGuide2();


                    }
                })
                .setLabel("guide16")
                .setEveryWhereCancelable(false)
                .addHighLight(placegolder, HighLight.Type.CIRCLE)
                .setLayoutRes(R.layout.recommend_header, R.id.iv_recommend_next)
                .show();
    }


    public void initGuide2() {
        NewbieGuide.with(getActivity())
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                        // Starts the final location step after the add-watch step is removed.
                        initGuide3();
                    }
                })
                .setLabel("guide17")
                .setEveryWhereCancelable(false)
                .addHighLight(tvFrgHomeAddwatch, HighLight.Type.CIRCLE)
                .setLayoutRes(R.layout.recommend_add_watch, R.id.iv_recommend_next)
                .show();
    }


    /**
     * Last step: it sets no listener, so the chain ends here.
     */
    public void initGuide3() {
        NewbieGuide.with(getActivity())
                .setLabel("guide18")
                .setEveryWhereCancelable(false)
                .addHighLight(location, HighLight.Type.CIRCLE)
                .setLayoutRes(R.layout.recommend_location, R.id.iv_recommend_know)
                .show();
    }

    //==================设置聊天数字===============//
    public void setChatNumber(int count) {
        // Stores the count even when the chat view is not bound yet, so init can apply it later.
        mCount = count;
        if (hvFragmentHomeChat != null) {
            hvFragmentHomeChat.setMessageCount(mCount);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has built the adapter, which initFancy attaches to the bound
        // RecyclerView.
        initFancy();
    }


    @OnClick({R.id.hv_fragment_home_chat, R.id.hv_fragment_home_address_book,
            R.id.hv_fragment_home_address_location, R.id.hv_fragment_home_call,
            R.id.hv_fragment_home_monitor, R.id.hv_fragment_home_atlas,
            R.id.hv_fragment_home_pedometer, R.id.hv_fragment_home_no_isturb,
            R.id.hv_fragment_home_sos_number, R.id.hv_fragment_home_step,
            R.id.hv_fragment_home_audio_remind, R.id.tv_frg_home_addwatch,
            R.id.tv_frg_home_settingwatch})
    void clickEvent(View view) {
        // Each entry acts on the current selection; the launched feature activities read the watch
        // from shared state.
        switch (view.getId()) {
            case R.id.tv_frg_home_addwatch:
                Jump2Activity(QrCodeActivity.class);
                break;

            case R.id.tv_frg_home_settingwatch:     // 手表设置
                // Does nothing until a watch is selected, because the settings page is opened with
                // that watch's IMEI.
                if (selectDeviceInfo == null) break;
                Intent intentsetting = new Intent();
                // The settings activity is addressed by class name in this app's own package, with
                // the IMEI as an extra.
                intentsetting.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(),
                        "com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity");

                intentsetting.putExtra("imei", selectDeviceInfo.getImei());
                intentsetting.addCategory("android.intent.category.DEFAULT");
                getActivity().startActivity(intentsetting);
                break;

            case R.id.hv_fragment_home_step:        //记步
                // 步行距离、卡路里
                if (list.size() == 0) break;
                // Requires a selection in list; stores it for the step screen and posts an event
                // to switch to that fragment.
                DeviceInfoUtils.setInfo(list.get(0));       //缓存选中手表
                Event.post(Event.EventType.ChooseMoreFragment);
                break;
            case R.id.hv_fragment_home_chat:        //聊天
                Jump2Activity(ChatActivity.class);
                break;
            case R.id.hv_fragment_home_address_book:        //通信录
                Jump2Activity(DeviceContactActivity.class);
                break;
            case R.id.hv_fragment_home_address_location:    //定位
                Jump2Activity(LocationActivity.class);
                break;
            case R.id.hv_fragment_home_call:                //一键呼叫

                // Skips when no watch is selected, since both dialogs read its phone and name.
                if (selectDeviceInfo == null) break;
                if (TextUtils.isEmpty(selectDeviceInfo.getPhone())){
                    // With no phone set, a dialog offers to go to the watch's settings; its
                    // positive action re-checks the phone when tapped.
                    DialogUtils.showNormalDialog(context,R.string.go_to_setting,R.string.setting_phone,new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Re-checks at tap time, as the phone may have changed while the
                            // dialog was open.
                            if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                                intent.putExtra("imei", selectDeviceInfo.getImei());
                                startActivity(intent);
                            } else {
                                presenter.call(getActivity(), dataCache.getDevice().getPhone());
                            }

                        }
                    },null);
                }else{
                    // Confirms the call by showing the watch's name and phone before dialling.
                    DialogUtils.showNormalDialog(context,R.string.call,"即将拨号给:"+selectDeviceInfo.getName()+" ("+selectDeviceInfo.getPhone()+")",new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 拨打电话，一键呼叫
                            if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                                intent.putExtra("imei", selectDeviceInfo.getImei());
                                startActivity(intent);
                            } else {
                                // Dials the cached device's phone, which matches the selected
                                // watch in the normal flow.
                                presenter.call(getActivity(), dataCache.getDevice().getPhone());
                            }

                        }
                    },null);
                }


                break;
            case R.id.hv_fragment_home_monitor:             //远程监听
                Jump2Activity(MonitorActivity.class);
                break;
            case R.id.hv_fragment_home_sos_number:          //SOS号码
                Jump2Activity(SosNumberActivity.class);
                break;
            case R.id.hv_fragment_home_audio_remind:        //语音提醒
                Jump2Activity(VoiceRemindActivity.class);
                break;
            case R.id.hv_fragment_home_no_isturb:       //免打扰
                Jump2Activity(NoDisturbActivity.class);
                break;
            case R.id.hv_fragment_home_atlas:           //远程拍照
                Jump2Activity(TakePhotoActivity.class);
                break;
            case R.id.hv_fragment_home_pedometer:       //计步器
                Jump2Activity(MioPacerActivity.class);
                break;


            default:
                break;
        }
    }

    //切换宝贝=========================================//

    @SuppressLint("NewApi")
    private void initFancy() {
        // Lays the other watches out in one horizontal row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mView.setLayoutManager(mLayoutManager);
        mView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 点击item时,与当前选中手表交换数据并刷新
        adapter.setListener(new MyRecyclerView.MyRecyclerViewItemOnClickListener() {
            @Override
            public void onClick(int position) {
                // Ignores taps past the end of the strip, though the chat group refresh below
                // still runs.
                if (position < deviceInfos.size()) {
                    selectPosition = position;

                    // Swaps the tapped watch with the selection, so the total set is unchanged.
                    // E.g. list=[A], deviceInfos=[B,C], tap position 1: list=[C],
                    // deviceInfos=[B,A].
                    selectDeviceInfo = deviceInfos.get(position);
                    DeviceInfo option = list.get(0);
                    list.clear();
                    list.add(selectDeviceInfo);
                    deviceInfos.remove(position);
                    deviceInfos.add(position, option);

                    // Caches the new selection before redrawing the avatar and strip so both show
                    // the swapped state.
                    dataCache.setDevice(selectDeviceInfo);
                    initAvtor();                                //刷新头像

                    adapter.notifyDataSetChanged();
                }

                //切换宝贝,要获取圈子信息
                MainActivity activity = (MainActivity) getActivity();
                // Assumes the host is MainActivity and reloads chat group members for the newly
                // selected watch.
                activity.getChatGroupMembers();
            }
        });

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAvtor() {
        // Chooses the avatar from sex and icon: a null or empty sex, or "girl", uses the girl
        // image, and any other value uses the boy image. With no icon URL the default image is
        // shown and the name is always "宝贝"; with a URL, Picasso loads it using the same default
        // as placeholder and error image.
        if (selectDeviceInfo != null) {

            String icon = selectDeviceInfo.getAvator();
            String sex = selectDeviceInfo.getSex();

            // TextUtils.isEmpty already covers null, so the null test is redundant but harmless.
            if (sex == null || TextUtils.isEmpty(sex)) {
                if (TextUtils.isEmpty(icon)) {
                    placegolder.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_girl_head_portrait));
                    tvName.setText("宝贝");
                } else {
                    // fit() scales the loaded image to the view's size, and noFade() drops the
                    // fade-in animation.
                    Picasso.with(getActivity()).load(icon).placeholder(R.drawable.icon_girl_head_portrait).
                            error(R.drawable.icon_girl_head_portrait).noFade().fit().into(placegolder);
                    // Falls back to "宝贝" when the watch has no name.
                    tvName.setText(TextUtils.isEmpty(selectDeviceInfo.getName()) ? "宝贝" : selectDeviceInfo.getName());
                }
            } else {
                if (TextUtils.isEmpty(icon)) {
                    if (sex.equals("girl")) {
                        placegolder.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_girl_head_portrait));
                    } else {
                        placegolder.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_boy_head_portrait));
                    }
                    tvName.setText("宝贝");
                } else {
                    if (sex.equals("girl")) {
                        Picasso.with(getActivity()).load(icon).placeholder(R.drawable.icon_girl_head_portrait).
                                error(R.drawable.icon_girl_head_portrait).noFade().fit().into(placegolder);
                    } else {
                        Picasso.with(getActivity()).load(icon).placeholder(R.drawable.icon_boy_head_portrait).
                                error(R.drawable.icon_boy_head_portrait).noFade().fit().into(placegolder);
                    }
                    tvName.setText(TextUtils.isEmpty(selectDeviceInfo.getName()) ? "宝贝" : selectDeviceInfo.getName());
                }
            }

        } else {
            // With no selection, shows the girl default and the generic name.
            placegolder.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_girl_head_portrait));
            tvName.setText("宝贝");
        }


        // Set again on every resume. It reads selectDeviceInfo at click time, and does nothing
        // while no watch is selected.
        placegolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDeviceInfo == null) return;
                Intent intentsetting = new Intent();
                intentsetting.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(),
                        "com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity");
                intentsetting.putExtra("imei", selectDeviceInfo.getImei());
                intentsetting.addCategory("android.intent.category.DEFAULT");
                getActivity().startActivity(intentsetting);
            }
        });


    }


    //================================================================//
    @Override
    public void setPresenter(HomeFrgPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rebuilds the split only after onCreate has created the adapter, since getDataChage notifies
     * it.
     */
    public void updataNoUseOldDevice() {
        if (adapter != null)
            getDataChage();
    }


    //==============================================================================
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent mqttEvent) {
        Log.i("chatGroupDisbandOrOut", "HomeFragment收到消息");
        // Only the "chatGroupDisband" and "chatGroupRemove" types are handled; any other type is
        // ignored.
        if (mqttEvent.getType().equals("chatGroupDisband")) {
            deviceInfos.clear();
            deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
            // Same split as getDataChage, except that with no rows left the previous entry in list
            // is kept. selectDeviceInfo and the cached device then follow the entry in list.
            if (deviceInfos.size()==1){
                list.clear();
                list.addAll(deviceInfos);
                deviceInfos.clear();
            }else if (deviceInfos.size()>1){
                list.clear();
                list.add(deviceInfos.get(0));
                deviceInfos.remove(0);
            }
            if (list.size() != 0) {
                selectDeviceInfo = list.get(0);
                dataCache.setDevice(selectDeviceInfo);  //缓存选中手表
                if (placegolder != null) {
                    initAvtor();
                }
            }
            Log.i("chatGroupDisbandOrOut", "deviceInfos:"+deviceInfos.size());
            // Refreshes the strip even when no rows were found and list kept its previous entry.
            adapter.notifyDataSetChanged();
        }else if (mqttEvent.getType().equals("chatGroupRemove")){
            // A removal goes through getDataChage, which can send the user to login if no watch
            // remains.
            getDataChage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage event) {
        Log.i("resetMessage", "HomeFragment 收到");
        // Deletes every row whose IMEI matches the reset watch, so duplicate rows for that IMEI
        // are removed too.
        List<DeviceInfo> all = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getImei().equals(event.getmImei())) {
                DeviceInfo deviceInfo = all.get(i);
                greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
            }
        }
        // getDataChage then reloads the remaining rows and selects the first one, or opens login
        // when none remain.
        adapter.notifyDataSetChanged();

        //刷新选中
        getDataChage();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent event) {
        // Only an approved join ("checkedResults" with action "agree") triggers a reload; other
        // types and actions are ignored.
        switch (event.getType()) {
            case "checkedResults":
                if (event.getAction().equals("agree")) {//用户同意加入群聊
                    getDataChage();
                }
                break;
        }
    }

    /**
     * Reloads all watch rows and splits them into list and deviceInfos. With none left it wipes
     * the device and user tables and opens the login screen; otherwise it updates the selection
     * and cache the same way init does.
     */
    private void getDataChage(){
        deviceInfos.clear();
        deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        if (deviceInfos.size()==1){
            list.clear();
            list.addAll(deviceInfos);
            deviceInfos.clear();
        }else if (deviceInfos.size()>1){
            list.clear();
            list.add(deviceInfos.get(0));
            deviceInfos.remove(0);
        }else{
            list.clear();
        }

        // An empty table means the account has no watch, so local data is wiped and the user is
        // sent back to login.
        if (list.size() == 0) {
            greenDaoManager.getSession().deleteAll(DeviceInfo.class); //选中手表为空,删除所有缓存手表
            greenDaoManager.getSession().deleteAll(UserInfo.class);   //用户表 也清除所有数据
            //返回登录页面
            Intent intent = new Intent();
            // The login activity is addressed by class name, built from this app's package name
            // plus ".wxapi.ChooseLoginActivity".
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.ChooseLoginActivity");
            startActivity(intent);

            return;
        }

        // Always true here because the empty case has already returned; the selection logic
        // matches init's.
        if (list.size() != 0) {
            if (list.get(0) != null){
                selectDeviceInfo = list.get(0);
                dataCache.setDevice(selectDeviceInfo);  //缓存选中手表
            }else{
                if (dataCache.getDevice() != null){
                    if (selectDeviceInfo == null || !selectDeviceInfo.getImei().equals(dataCache.getDevice().getImei())){
                        selectDeviceInfo = list.get(0);
                        dataCache.setDevice(selectDeviceInfo);
                    }else{
                        selectDeviceInfo = dataCache.getDevice();
                    }
                }else{
                    selectDeviceInfo = list.get(0);
                    dataCache.setDevice(selectDeviceInfo);
                }
            }

        }

        // Notifies the strip after every successful reload so it shows the new deviceInfos
        // contents.
        adapter.notifyDataSetChanged();
    }

}
