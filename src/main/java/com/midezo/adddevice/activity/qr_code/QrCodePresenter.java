/*
 * Drives the add-device QR screen: it polls the view to rescan, pulls an IMEI out of a scanned or
 * typed code, and asks the server whether that device is already bound. A bound device opens
 * RelationshipActivity in bind mode and closes the screen; otherwise a second request fetches
 * device details, which are checked against devices stored locally for the current openid. The
 * binding status from the first response is kept in a field for the second step to read. setType
 * must supply a Context before any result arrives, because both server paths start activities with
 * it.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.StringUtils;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class QrCodePresenter extends RxBasePresenter<QrCodeContract.IView, ActivityEvent> implements QrCodeContract.IPresenter {
    /**
     * Filled from the device-details response; the chat group id is added only when the response
     * lists at least one group.
     */
    private DeviceInfo deviceBean;
    private JokeNetApi  api;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    /**
     * Handle for the 1.5-second rescan poll; the device-details request disposes it when it
     * starts, which stops the periodic rescan while that lookup runs.
     */
    private Disposable reScanDiaposable;
    private Context context;
    /**
     * Binding status from queryDeviceManager, written before getInfo runs and read there again;
     * "1" means the device already has a binding.
     */
    private String status = "";
    private int type;
    /**
     * Guard for addDvi so the add-watch screen opens at most once; onStart clears it.
     */
    boolean first_start;
    private boolean qRFrom = false;
    /**
     * Kept so cancel() can stop an in-flight device-details request.
     */
    private Disposable mDisposable;

    @Inject
    QrCodePresenter(IBaseView iView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, JokeNetApi api, DaoSession daoSession, SpHelper mSpHelper) {
        super(iView, lifecycleProvider, rxHelper);
        this.api = api;
        this.mDaoSession = daoSession;
        this.mSpHelper = mSpHelper;
    }

    @Override
    public void onStart() {
        // The poll starts before the guard is cleared, so each start both restarts rescanning and
        // allows addDvi to open the add screen again.
        reScan();
        first_start = false;
    }

    @Override
    public void onStop() {

    }


    @Override
    public void reScan() {
        // Interval emits 0, 1, 2… every 1500 ms, and each tick only asks the view to rescan; the
        // value itself is ignored.
        reScanDiaposable = mRxHelper.getFlowable(Flowable.interval(1500, TimeUnit.MILLISECONDS), mLifecycleProvider).subscribeWith(new BaseSubscriber<Long>() {

            @Override
            public void onSuccess(Long data) {
                if (mView != null) {
                    mView.reScan();
                }
            }
        });
    }

    @Override
    public void handleInputImei(String input) {
        // A valid entry goes straight to the binding-status lookup; there is no imeiOnly shortcut
        // here, unlike the scan path.
        if (isImei(input)) {
            getInfoFromServer(input);
        } else {
            ToastUtil.showShortToast(R.string.qrcode_please_input_imei);
        }
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean imeiOnly) {
        LogUtils.e("result: " + result);
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShortToast("无效二维码！");
            if (mView != null) {
                mView.reScan();
            }
            return;
        }
        String imeiFormResult = getImeiFormResult(result);
        if (imeiFormResult != null) {
            if (imeiOnly) {
                if (mView != null) {
                    mView.getImeiSuccess(imeiFormResult);
                }
            } else {
                getInfoFromServer(imeiFormResult);
            }
        } else {
            ToastUtil.showShortToast("无效二维码！");
            if (mView != null) {
                mView.reScan();
            }
        }
    }

    /**
     * Returns the value named "imei" when StringUtils finds one in the text; otherwise the whole
     * text is accepted only if it is purely ASCII letters and digits. Callers filter out empty
     * text first.
     */
    private String getImeiFormResult(String result) {
        String imei = StringUtils.getValueByName(result, "imei");
        if (imei != null) {
            return imei;
        } else {
            // The repeat count is the text's own length, so with matches() this checks every
            // character; e.g. "86A1B2" builds [0-9a-zA-Z]{6}$ and passes, while "86-1B2" fails on
            // the dash.
            boolean imeiPass = Pattern.compile("[0-9a-zA-Z]{" + result.length() + "}$").matcher(result).matches();
            if (imeiPass) {
                return result;
            } else {
                // This toast appears in addition to the one onAnalyzeSuccess shows for a null
                // result.
                ToastUtil.showShortToast("请输入正确的imei");
                return null;
            }

        }
    }

    private boolean isImei(String input) {
        return true;
    }

    /**
     * First step of the lookup. The status response decides between the bind flow and the
     * device-details step in getInfo.
     */
    private void getInfoFromServer(String imei) {
        String openId = mSpHelper.getString("openid", "");
        mSpHelper.getString("accesstoken", "");
        mRxHelper
                .getFlowable(api.queryDeviceManager(openId
                        , imei)
                        , mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse response) {
                        // Stored in the field rather than a local, because getInfo reads it after
                        // its own request returns.
                        status = response.getBinded_status();

                        if (!TextUtils.isEmpty(status)){
                            if (status.equals("1")){
                                String admin_phone = response.getAdmin_phone();
                                // Uses the context from setType; a null context here would fail
                                // when the activity is started.
                                Intent intent = new Intent(context, RelationshipActivity.class);
                                intent.putExtra("to_bind_watch",true);
                                intent.putExtra("admin_phone",admin_phone);
                                intent.putExtra("bind_imei",imei);
                                intent.putExtra("admin_open_id",response.getAdmin_openid());
                                context.startActivity(intent);
                                //关闭当前二维码界面
                                if(mView != null)
                                mView.CloseActivity();
                            }else {
                                // An empty status and any value other than "1" both go to getInfo.
                                getInfo(imei);
                            }
                        }else {
                            getInfo(imei);
                        }

                    }
                    @Override
                    public void onFailure(DeviceResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.reScan();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShortToast("请检查您的网络设置");
                        }
                        mView.reScan();
                    }
                });
    }

    /**
     * Second step. It is tied to the DESTROY event through setLifecycleEvent and stored in
     * mDisposable, which lets cancel() dispose it.
     */
    private void getInfo(String imei) {
        String openId = mSpHelper.getString("openid", "");
        mSpHelper.getString("accesstoken", "");
        mDisposable = mRxHelper
                .setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.queryDeviceMsg(imei, openId), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DeviceResponse>() {

                    @Override
                    public void onSuccess(DeviceResponse response) {
                        deviceBean = new DeviceInfo();
                        deviceBean.setImei(response.getImei());
                        deviceBean.setAvator(response.getAvator());
                        deviceBean.setName(response.getName());
                        deviceBean.setPhone(response.getPhone());
                        deviceBean.setVendor(response.getVendor());
                        deviceBean.setAccountNum(response.getAccountNum());
                        deviceBean.setChatGroupNum(response.getChatGroupNum());
                        if (mView != null) {
                            mView.hideProgress();
                        }
                        LogUtil.i("deviceBean", "DeviceResponse:" + response.toString());
                        // Only a non-empty chat group list leads to the duplicate check against
                        // local devices; with no groups, the device is offered for adding right
                        // away when status is not "1".
                        if (response.getChatGroupList() != null&&response.getChatGroupList().size()!=0) {
                          
                            deviceBean.setGroupid(response.getChatGroupList().get(0).getId());
                            LogUtil.i("deviceBean", "deviceBean-->getGroupid" + deviceBean.getGroupid());
                            // Looks up the devices stored for the openid in preferences, so a
                            // device is counted as already added only for this user.
                            List<DeviceInfo> deviceInfoList = mDaoSession.getDeviceInfoDao()._queryUserInfo_Devices(mSpHelper.getString("openid", null));
                            if (deviceInfoList!=null&&deviceInfoList.size()>0) {
                                boolean alreadyAdded = false;
                                for (DeviceInfo info : deviceInfoList) {
                                    // Compares with the scanned IMEI, not the one in the response,
                                    // so a device stored under the same IMEI is caught.
                                    if (imei.equals(info.getImei())){
                                        alreadyAdded = true;
                                        break;
                                    }
                                }
                                if (alreadyAdded){
                                    //设备已存在
                                    ToastUtil.showShortToast("您已经添加过该设备了");
                                    //重新扫码
                                    if (mView != null) {
                                        mView.reScan();
                                    }
                                }else {
                                    //没有存储过该设备信息
                                    if (!TextUtils.isEmpty(status)&&status.equals("1")){
                                        ToastUtil.showShortToast("该设备已被绑定,请等待管理员的审核");
                                    }else {
                                        addDvi(imei);
                                    }
                                }
                            } else {
                                LogUtil.i("deviceBean", "跳转到邀请码页面" + deviceBean.toString());
                                // With no local devices, the add screen opens and this screen
                                // closes, unless status is "1".
                                if (TextUtils.isEmpty(status) || !status.equals("1")){
                                    addDvi(imei);
                                    if (mView != null) {
                                        mView.CloseActivity();
                                    }
                                }
                            }
                        } else {
                            LogUtil.i("aaa","groudid == null");
                            LogUtil.i("deviceBean", "groudid == null");
                           if (TextUtils.isEmpty(status) || !status.equals("1")){
                               addDvi(imei);
                           }
                        }

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (reScanDiaposable != null) {
                            reScanDiaposable.dispose();
                        }
                        if (mView!=null){
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onFailure(DeviceResponse response) {
                        // Shows the server's message, then resumes scanning.
                        ToastUtil.showShortToast(response.getMsg());
                        if (mView != null) {
                            mView.reScan();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Hides progress here too, because onComplete, which normally hides it, is
                        // not reached after an error.
                        ToastUtil.showShortToast(e.getMessage());
                        if (mView != null) {
                            mView.hideProgress();
                            mView.reScan();
                        }
                    }
                });
    }

    /**
     * Sends a follow request for the IMEI to the given admin openid. Success shows a toast and
     * closes the screen, a server failure closes it, and a network error resumes scanning.
     */
    private void getDeviceManager(String imei, String adminOpenId) {
        String openId = mSpHelper.getString("openid", "");
        String accessToken = mSpHelper.getString("accesstoken", "");
        mRxHelper.getFlowable(api.getDeviceManager(openId
                ,openId,accessToken,imei,adminOpenId),mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        //申请成功
                        ToastUtil.showShortToast("您已申请对该设备的关注,请等待管理员的审核");
                        if (mView != null) {
                            mView.CloseActivity();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        //申请失败
                        if (mView != null) {
                            mView.CloseActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //申请失败,重新扫码
                        if (mView != null) {
                            mView.reScan();
                        }
                    }
                });
    }

    /**
     * Opens RelationshipActivity in add mode for the IMEI, guarded by first_start, so repeated
     * results after onStart launch it once.
     */
    private void addDvi(String imei) {
        if (!first_start) {
                first_start = true;
                Intent intent = new Intent(context, RelationshipActivity.class);
                intent.putExtra("to_add_watch",true);
                intent.putExtra("bind_imei",imei);
                context.startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        // Disposes only the getInfo request; the status lookup and the rescan poll are not
        // touched.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    @Override
    public boolean isDeviceExist() {
        // Counts every stored DeviceInfo row, whatever the user, and returns true once there is at
        // least one.
        return mDaoSession.getDeviceInfoDao().queryBuilder().list().size() > 0;
    }


    /**
     * Must be called before any lookup result arrives, since the context set here starts every
     * activity this presenter opens.
     */
    public void setType(int type, Context context) {
        this.type = type;
        this.context = context;
    }
}
