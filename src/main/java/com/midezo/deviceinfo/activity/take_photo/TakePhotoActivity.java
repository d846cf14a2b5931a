/*
 * Shows a device's photo history grouped by day, with paging, remote photo requests and deletion.
 * Each page from the presenter lands in getPhotoSuccess. There, URLs, formatted times and ids are
 * appended to three parallel lists for the full-screen pager, and dataClassify merges the batch
 * into a day-keyed map that rebuilds the adapter's photoInfos. The two buttons change role with
 * select_mode: normally they send photo requests, while in select mode they delete and toggle
 * select-all. A photograph event from EventBus, received only while resumed, reloads the first
 * page.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.PhotoAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePhotoActivity extends BasePresenterActivity<PhotoPresenter> implements PhotoContract.IView {
    private static final String TAG = "TakePhotoActivity";

    @Inject
    Picasso picasso;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.f_take_photo)
    FilletButton f_take_photo;
    @BindView(R.id.f_take_photo2)
    FilletButton f_take_photo2;
    @BindView(R.id.statusView)
    StatusView statusView;
    /**
     * Tells getPhotoSuccess whether the next reply replaces all loaded data (true) or appends a
     * page (false).
     */
    private boolean isRefresh;
    /**
     * 用于标记点击过多次的拍照.拍照只响应最后一次
     */
    private int clickCount = 0;
    /**
     * True from each photo request until a photograph event arrives; a pending 50-second timer
     * only warns while it is still true.
     */
    private boolean gettingPhoto;
    /**
     * Both map fields point at the same TreeMap created in onCreate, so clearing either clears the
     * other.
     */
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMaps;
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMapsCopy;

    /**
     * Page index for load-more; reset to 0 on refresh and on photograph events, incremented before
     * each load-more request.
     */
    private int page = 0;

    private PhotoAdapter mPhotoAdapter;

    private List<PhotoInfo> photoInfos;
    /**
     * Holds only the most recent batch from the server, cleared on refresh and load-more alike;
     * dataClassify merges it into the map.
     */
    private List<PhotoResponse.PhotoData> photos;
    //用于存放photos
    private ArrayList<String> photos_d;
    /**
     * photos_l (URL), photos_t (formatted time) and photos_d (id) are filled together in
     * getPhotoSuccess, so index i names the same photo in all three across every loaded page.
     */
    private ArrayList<String> photos_t;
    private ArrayList<String> photos_l;
    //标识此时为多选模式
    private boolean select_mode;
    private boolean isShowDelete = false;
    //  标识此时是否被全选 或者为未选
    private boolean isChoice;
    /**
     * 当前用户设备的imei
     */
    private String currentImei = null;
    /**
     * Read from the launching intent; when false, leaving this screen first opens another activity
     * by class name.
     */
    private boolean fromMore = false;

    /**
     * True only when the cached device reports supportPhoto 1; decides whether the second button
     * sends a second photo type or stays hidden outside select mode.
     */
    private boolean isDualCamera = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_photo);

        //初始化Intent数据
        this.currentImei = getIntent().getStringExtra("currentImei");
        this.fromMore = getIntent().getBooleanExtra("fromMore",false);

        // Injection must run before the code below uses picasso, dataCache or mPresenter.
        DaggerPhotoComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule()).build().inject(this);

        photos = new ArrayList<>();
        photos_t = new ArrayList<>();
        photos_l = new ArrayList<>();
        photos_d = new ArrayList<>();
        photoInfos = new ArrayList<>();
        // Reversed string order puts the greater key first, so dataClassify reads day keys in
        // descending order; both map fields share this one instance.
        mPhotoMapsCopy = mPhotoMaps = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });

        // photoInfos is handed to the adapter once and is afterwards only mutated in place, so
        // later code just clears, refills and notifies.
        mPhotoAdapter = new PhotoAdapter(TakePhotoActivity.this, photoInfos, picasso);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(mPhotoAdapter);
        // A missing cache is treated like a single-camera device, and the second take-photo button
        // is hidden.
        if (dataCache!=null){
            if (dataCache.getDevice().getSupportPhoto()==1){
                isDualCamera = true;
            }else {
                isDualCamera = false;
                f_take_photo2.setVisibility(View.GONE);
            }
        }else {
            isDualCamera = false;
            f_take_photo2.setVisibility(View.GONE);
        }

        mPresenter.onStart();

        mPhotoAdapter.setCallback(new PhotoAdapter.photoCallback() {
            @Override
            public void show(int position) {
                // In select mode a tap does not open the pager.
                if (!select_mode) {
                    //position越界，需要处理越界情况
                    int position_temp = position;
                    // The adapter position can exceed the flat URL list, so it is clamped to the
                    // last index: with 5 URLs, position 7 becomes 4.
                    position_temp = position_temp >= photos_l.size() ? photos_l.size() - 1 : position_temp;

                    Intent intent = new Intent(TakePhotoActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", position_temp);
                    intent.putStringArrayListExtra("photos", photos_l);
                    intent.putStringArrayListExtra("current_photo_time", photos_t);
                    intent.putStringArrayListExtra("current_photo_id", photos_d);
                    // Request code 123 is matched in onActivityResult, where an id returned by the
                    // pager is deleted.
                    startActivityForResult(intent, 123);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and leaves select mode, so a selection never
                // outlives the data it was made on.
                page = 0;
                mPresenter.getPhotos("", page,currentImei);
                isRefresh = true;
                initSelectMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // photos holds only the last batch, so once a page comes back empty no further
                // page is requested and the spinner stops at once.
                if (photos.size() > 0) {
                    mPresenter.getPhotos("", ++page,currentImei);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        mPresenter.getPhotos("", page,currentImei);

    }

    /**
     * Restores the normal labels, adapter style and refresh gestures, and does nothing unless
     * select mode is on.
     */
    private void initSelectMode() {
        if (select_mode) {
            select_mode = false;
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            hidView(select_mode);
            setChoiceText(false);
            f_take_photo.setText(R.string.device_msg_take_photo).refresh();
            if (isDualCamera)
                f_take_photo2.setText(R.string.device_msg_take_photo_back).refresh();
            mPhotoAdapter.setSelectStyle(select_mode);
            mPhotoAdapter.notifyGridAdapter();
            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * Besides returning the title resource, installs the title bar listeners: left goes back,
     * right toggles select mode.
     */
    @Override
    public int getTitleText() {
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                back2Main();
            }

            @Override
            public void rightClick() {
                select_mode = !select_mode;

                mPhotoAdapter.setSelectStyle(select_mode);

                // Entering select mode drops any earlier selection and repurposes the buttons as
                // delete and select-all; leaving restores the take-photo labels, the second one
                // only for dual-camera devices.
                if (select_mode) {
                    mPhotoAdapter.clearSelected();
                    titlebarView.setRightBtnText(true,"取消");
                    hidView(select_mode);
                    f_take_photo.setText(R.string.delete).refresh();
                    f_take_photo2.setText("全选").refresh();
                }
                else {
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    hidView(select_mode);
                    setChoiceText(false);
                    f_take_photo.setText(R.string.device_msg_take_photo).refresh();
                    if (isDualCamera)
                        f_take_photo2.setText(R.string.device_msg_take_photo_back).refresh();
                }
                // Refresh and load-more stay disabled while selecting, so the list cannot change
                // under the current selection.
                refreshLayout.setEnableLoadmore(!select_mode);
                refreshLayout.setEnableRefresh(!select_mode);
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
        return R.string.device_msg_take_photo2;
    }

    @Override
    public void getPhotoSuccess(List<PhotoResponse.PhotoData> data) {
        // A refresh wipes every list and the shared map before the new page is added; a load-more
        // only drops the previous batch so the new one can be merged.
        if (isRefresh) {
            photos.clear();
            photos_l.clear();
            photos_t.clear();
            photos_d.clear();
            photoInfos.clear();
            mPhotoMaps.clear();
            mPhotoMapsCopy.clear();
            refreshLayout.finishRefreshing();
            mPhotoAdapter.notifyGridAdapter();
            mPhotoAdapter.notifyDataSetChanged();
        } else {
            photos.clear();
            refreshLayout.finishLoadmore();
        }
        for(int i=0;i<data.size();i++){
            LogUtil.d(TAG, "getPhotoSuccess: "+data.get(i).getTime());
            // Duplicates by URL are kept out of the three pager lists, but photos still receives
            // every item of the batch below.
            if (!photos_l.contains(data.get(i).getUrl())){
                photos_d.add(data.get(i).getId());
                photos_l.add(data.get(i).getUrl());
                photos_t.add(DateFormatUtils.stamp2DateandTime(data.get(i).getTime()));
                LogUtil.i("photodata","time-c"+DateFormatUtils.stampToDateandTime(data.get(i).getTime()));
                LogUtil.i("photodata","time"+data.get(i).getTime());
            }
        }

        photos.addAll(data);
        dataClassify();
        // An empty result shows the status view and hides the delete button; otherwise the lists
        // are redrawn.
        if (photoInfos.size() == 0) {
            statusView.show(6,false);
            titlebarView.setRightBtn(false);

        } else {
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            statusView.dismiss();
            mPhotoAdapter.notifyDataSetChanged();
            if (null != mPhotoAdapter.gridAdapter)
                mPhotoAdapter.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSuccess() {
        // Starting a refresh reloads page 0 through onRefresh, which also leaves select mode.
        refreshLayout.startRefresh();
        ToastUtil.showShortToast("删除成功");
    }

    @Override
    public void noNet() {
        // With nothing loaded yet, the status view replaces the empty list; otherwise the loaded
        // photos stay and only a toast appears.
        if (photoInfos.size()==0){
            statusView.show(8,false);
        }else {
            ToastUtil.showShortToast("请打开网络");
        }
    }

    @Override
    public void showTint() {
        String msg = getResources().getString(R.string.send_take_photo_success);
        DialogUtils.showTextDialog(this, msg);
    }

    /**
     * Merges the latest batch into the day-keyed map and rebuilds photoInfos with one entry per
     * day in descending key order. The map is not cleared here, so a load-more appends to existing
     * days: if day A holds 3 photos and the batch brings 2 more from A and 1 from B, A ends with 5
     * and a B group is added.
     */
    public void dataClassify() {
        // The adapter receives the count of distinct photo URLs loaded so far, not the batch size.
        mPhotoAdapter.setSelectSize(photos_l.size());
        for (int i = 0; i < photos.size(); i++) {
            // The day key is the date part of the timestamp, trimmed so stray spaces cannot split
            // one day into two groups.
            String key = DateFormatUtils.stamp2Date(photos.get(i).getTime()).trim();
            if (mPhotoMaps.containsKey(key)) {
                List<PhotoResponse.PhotoData> photoDatas = mPhotoMaps.get(key);
                photoDatas.add(photos.get(i));
            } else {
                List<PhotoResponse.PhotoData> photoDatas = mPhotoMaps.get(key);
                if (null == photoDatas) photoDatas = new ArrayList<>();
                photoDatas.add(photos.get(i));
                mPhotoMaps.put(key, photoDatas);
            }
        }
        // photoInfos is rebuilt only when the map has at least one day; with an empty map it is
        // left as is.
        if (mPhotoMaps.size() > 0)
            photoInfos.clear();
        for (String s : mPhotoMaps.keySet()) {
            if (!photoInfos.contains(s) && !photoInfos.contains(mPhotoMaps.get(s)))
                photoInfos.add(new PhotoInfo(s, mPhotoMaps.get(s)));
        }
    }

    @OnClick(R.id.f_take_photo)
    void takePhoto() {
        // In select mode the button deletes: the dialog shows the selected count, and confirming
        // with nothing selected does nothing.
        if (select_mode) {
            DialogUtils.showNormalDialog(context, "删除图片", "确认要删除" + mPhotoAdapter.getDeleteList().size() + "张照片？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (mPhotoAdapter.getDeleteList().size() == 0)
                                return;
                            final List<String> list = new ArrayList<>();
                            for (int i = 0; i < mPhotoAdapter.getDeleteList().size(); i++) {
                                // Delete-list entries are cast to PhotoData to read the ids sent
                                // by presenter.delete; a successful delete triggers a refresh.
                                list.add(((PhotoResponse.PhotoData) mPhotoAdapter.getDeleteList().get(i)).getId());
                            }
                            mPresenter.delete(list);
                        }

                    },
                    null);
        } else {
            // Each request takes a ticket, and only the timer whose ticket still equals clickCount
            // may warn. With clicks at 0 s and 10 s, the first timer fires at 50 s, sees ticket 1
            // against count 2 and stays silent; the second fires at 60 s and toasts unless a
            // photograph event came.
            clickCount++;
            final int position_ = clickCount;
            gettingPhoto=true;
            // Type 1 is sent for this button and type 2 for the second one.
            mPresenter.takePhoto(1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gettingPhoto&&position_ == clickCount){
                        ToastUtil.showShortToast("请求超时，请稍后再试");
                    }
                }
            },50000);
        }
    }

    @OnClick(R.id.f_take_photo2)
    void totalSelection() {
        // Outside select mode on a dual-camera device this sends type 2 with the same ticketed
        // 50-second timeout as takePhoto; otherwise it toggles select-all.
        if (!select_mode&&isDualCamera) {
            clickCount++;
            final int position_ = clickCount;
            gettingPhoto=true;
            mPresenter.takePhoto(2);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gettingPhoto&&position_ == clickCount){
                        ToastUtil.showShortToast("请求超时，请稍后再试");
                    }
                }
            },50000);
        } else {
            // With no photos loaded the toggle does nothing. Otherwise isChoice false selects all
            // and true deselects all; any partial selection is cleared first, then the flag flips.
            if (photoInfos.size() == 0) return;
            if (!isChoice) { // 当未被选中、未全选，显示"全不选"
                f_take_photo2.setText("全不选").refresh();
                if (mPhotoAdapter.getDeleteList() != null && mPhotoAdapter.getDeleteList().size() != 0) {
                    mPhotoAdapter.clearSelected();
                }
                mPhotoAdapter.setTotalSelection(true);
                mPhotoAdapter.notifyDataSetChanged();
                mPhotoAdapter.notifyGridAdapter();
            } else {
                f_take_photo2.setText("全选").refresh();
                if (mPhotoAdapter.getDeleteList() != null && mPhotoAdapter.getDeleteList().size() != 0) {
                    mPhotoAdapter.clearSelected();
                }
                mPhotoAdapter.setTotalSelection(false);
                mPhotoAdapter.notifyDataSetChanged();
                mPhotoAdapter.notifyGridAdapter();
            }
            isChoice = !isChoice;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取需要删除项的id
        if (requestCode == 123 && data != null) {
            // The pager returns a single id under SELECTED_PHOTOS; absent or empty means nothing
            // to delete.
            String stringExtra = data.getStringExtra("SELECTED_PHOTOS");
            if (TextUtils.isEmpty(stringExtra)) return;
            final List<String> list = new ArrayList<>();
            list.add(stringExtra);
            mPresenter.delete(list);
        }
    }


    /**
     * 隐藏 or 显示 "全选(全不选)"
     *
     * @param b 隐藏 or 显示
     */
    private void hidView(boolean b) {
        // Any select-all state is dropped on every mode change. Only single-camera devices show or
        // hide the button here, since dual-camera devices keep it for the second photo request.
        mPhotoAdapter.setTotalSelection(false);
        if (!isDualCamera) {
            f_take_photo2.setVisibility(b ? View.VISIBLE : View.GONE);
            f_take_photo2.refresh();
        }
    }

    /**
     * 控制显示全选或全不选
     * @param b t:显示"全不选" f:显示"全选"
     */
    public void setChoiceText(boolean b) {
        // Keeps isChoice and the label in step, so the label names what the next tap in
        // totalSelection will do.
        if (!b) {
            isChoice = false;
            f_take_photo2.setText("全选").refresh();
        } else {
            isChoice = true;
            f_take_photo2.setText("全不选").refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only from resume to pause, so photograph events posted while paused
        // do not reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收消息
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        String type = msgEvent.getType();
        switch (type){
            // Clearing gettingPhoto keeps pending timeout timers silent; page 0 is then reloaded
            // as a refresh. Other event types are ignored.
            case "photograph":
                page=0;
                gettingPhoto=false;
                isRefresh=true;
                mPresenter.getPhotos("",page,currentImei);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        back2Main();
    }

    /**
     * Shared by the title bar back button and the system back key. The device stored under
     * currentImei is reloaded from the database into the cache when found. Unless opened with
     * fromMore, the activity named by the hard-coded class string in this app's package is started
     * with fromPhoto set. This one is then finished and removed from AppManager.
     */
    private void back2Main(){
        //获取设备信息
        DeviceInfo deviceInfo = GreenDaoManager.getInstance()
                .getSession()
                .getDeviceInfoDao().load(currentImei);
        if (deviceInfo!=null) {
            dataCache.setDevice(deviceInfo);
            dataCache.updateDevice(deviceInfo);
        }
        if (!fromMore) {
            Intent intent = new Intent();
            intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                    "com.lorvirio.watch.activities.morefunction.MoreActivity");
            intent.putExtra("fromPhoto",true);
            intent.addCategory("android.intent.category.DEFAULT");
            startActivity(intent);
        }
        finish();
        AppManager.removeActivity(this);
    }

    private void initRightButton(boolean visible) {
    }
}
