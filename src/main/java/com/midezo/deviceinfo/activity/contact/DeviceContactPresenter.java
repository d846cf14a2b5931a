/*
 * Loads the white-contact list for the cached device and user, mirrors it into the local database,
 * and hands the view a reordered copy. It also deletes one or all contacts and transfers the admin
 * role. In onStart, the response goes to the io scheduler, where two doOnNext steps fill the
 * in-memory lists and rewrite the local table. It then moves to the main thread, where onSuccess
 * drives the view. The identity field is filled only by that success path, and contactInfosList is
 * emptied by getContactInfosList, so each display needs a fresh onStart.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceContactPresenter extends RxBasePresenter<DeviceContactContract.IView, ActivityEvent> implements DeviceContactContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Full copy of the last queried contacts. It is kept intact for the empty check and the
     * identity lookup in onSuccess.
     */
    private List<WhiteContactInfo> contactInfos;
    /**
     * Starts as "" and changes only when a queried contact's openid matches the current user, or
     * through setUserIdentity.
     */
    private String identity="";//admin 管理员  member:家庭成员
    /**
     * Working copy that getContactInfosList drains as it moves entries out, so it is empty after
     * each call.
     */
    private List<WhiteContactInfo> contactInfosList;


    @Inject
    public DeviceContactPresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper,
                                  JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
        super(iBaseView, provider, rxHelper);
        mDataCache = dataCache;
        this.netApi = jokeNetApi;
        mDaoSession = daoSession;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        // Both doOnNext steps run on the io scheduler after the first observeOn, so network
        // parsing and database writes finish before the main-thread subscriber sees the response.
        mRxHelper.getFlowable(netApi.queryDeviceContact(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), mLifecycleProvider).observeOn(Schedulers.io())
                .doOnNext(new Consumer<QueryContactResponse>() {
                    @Override
                    public void accept(QueryContactResponse queryContactResponse) throws Exception {
                        // Fresh lists on every response keep a repeated onStart from appending to
                        // stale data. Two lists are needed because one is consumed by the
                        // reordering and the other is not.
                        contactInfos = new ArrayList<>();
                        contactInfosList = new ArrayList<>();
                        List<WhiteContactInfo> whiteContactInfos = queryContactResponse.getWhiteContacts();
                        contactInfos.addAll(whiteContactInfos);
                        contactInfosList.addAll(contactInfos);
                    }
                }).doOnNext(new Consumer<QueryContactResponse>() {
            @Override
            public void accept(QueryContactResponse queryContactResponse) throws Exception {
                List<WhiteContactInfo> whiteContactInfos = queryContactResponse.getWhiteContacts();
                for (WhiteContactInfo contactInfo : whiteContactInfos) {
                    // Each row is tagged with the current device's imei before it is stored.
                    contactInfo.setImei(mDataCache.getDevice().getImei());
                }
                // The table is cleared, then the new rows are written. The stored contacts then
                // match only the latest server list, with no leftovers from earlier queries.
                mDaoSession.getWhiteContactInfoDao().deleteAll();
                mDaoSession.getWhiteContactInfoDao().insertOrReplaceInTx(whiteContactInfos);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<QueryContactResponse>() {

            @Override
            protected void onStart() {
                super.onStart();
                if (mView != null) {
                    mView.showPB();
                }
            }

            @Override
            public void onSuccess(QueryContactResponse response) {
                // The view may already be gone when the response arrives. In that case nothing is
                // touched, not even the progress bar.
                if (mView == null) {
                    return;
                }
                mView.hidePB();
                // An empty list shows status 2 and returns early, so the list, the invite button
                // and the identity are left untouched.
                if (contactInfos.size() == 0) {
                    mView.getStatus().show(2, false);
                    return;
                } else {
                    mView.getStatus().dismiss();
                }
                List<WhiteContactInfo> contactInfosList = getContactInfosList();
                mView.setListData(contactInfosList);
                // The invite button is shown only when the cached user is flagged as admin,
                // whatever the contact list says.
                if (mDataCache.getUser().getIsAdmin()) {
                    mView.showInvitedButton();
                }
                // The loop does not stop at a match, so the last contact with the user's openid
                // decides the identity. With no match, identity keeps its previous value.
                for (int i = 0; i < contactInfos.size(); i++) {
                    if (mDataCache.getUser().getOpenid().equals(contactInfos.get(i).getOpenid())) {
                        identity = contactInfos.get(i).getIdentity();
                    }
                }
            }

            @Override
            public void onFailure(QueryContactResponse response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.hidePB();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) {
                    return;
                }
                mView.hidePB();
                // A missing host shows status 8 instead of the base error handling. Every other
                // throwable goes to the superclass.
                if (throwable instanceof UnknownHostException) {
                    mView.getStatus().show(8, false);
                } else {
                    super.onError(throwable);
                }
            }
        });
    }

    @Override
    public void onStop() {

    }

    @Override
    public String getImei() {
        return mDataCache.getDevice().getImei();
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteWhiteContact(final WhiteContactInfo whiteContactInfo) {
        mView.showLoading(R.string.deleting);
        // A single delete reuses the bulk endpoint with a one-element JSON array. For example, an
        // id of "17" becomes the string ["17"].
        List<String> delList = new ArrayList<>();
        delList.add(whiteContactInfo.getId());
        String ids = new Gson().toJson(delList);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(netApi.deleteAllWhiteContact(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), ids), mLifecycleProvider)
                .observeOn(Schedulers.io()).doOnNext(new BaseConsumer<BaseResponse>() {
            @Override
            public void onAccept(BaseResponse baseResponse) {
                // The matching local row is removed on the io thread, before the main-thread
                // success callback tells the view.
                mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView == null) {
                    return;
                }
                mView.dismissLoadingDialog();
                ToastUtil.showShortToast(R.string.delete_success);
                mView.deleteSuccess(whiteContactInfo);
            }

            @Override
            public void onFailure(BaseResponse response) {
                //请求成功了，但是状态码是其他失败的情况
                if (response.getCode()==403) {//操作失败
                    ToastUtil.showShortToast("操作失败");
                } else {
                    super.onFailure(response);
                }
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAllWhiteContact(final List<WhiteContactInfo> contactInfos, String ids) {
        mView.showLoading(R.string.deleting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(netApi.deleteAllWhiteContact(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), ids), mLifecycleProvider)
                .observeOn(Schedulers.io()).doOnNext(new BaseConsumer<BaseResponse>() {
            @Override
            public void onAccept(BaseResponse baseResponse) {
                // Every local contact row is removed, not only those named in ids.
                mDaoSession.getWhiteContactInfoDao().deleteAll();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView == null) {
                    return;
                }
                mView.dismissLoadingDialog();
                ToastUtil.showShortToast(R.string.delete_success);
                mView.deleteAllSuccess();
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 管理转让
     *
     * @param openid   openid
     * @param nickname 昵称
     * @param phone    手机号码
     * @param imageId  图片ID
     */
    public void administratorTransfer(String openid, String nickname, String phone, int imageId, String uri, int relationship) {

        // Each field is sent as a text/plain part. imageId and relationship become strings by
        // concatenation, so 3 is sent as "3".
        mRxHelper.getFlowable(netApi.alterDeviceContact(mDataCache.getDevice().getImei(), getRequestBody(mDataCache.getUser().getOpenid()),
                getRequestBody(mDataCache.getUser().getAccesstoken()), getRequestBody(openid),
                getRequestBody(nickname), getRequestBody(phone), getRequestBody(imageId + ""),
                getRequestBody(uri),getRequestBody(relationship+"")), mLifecycleProvider).subscribe(new ResponseSubscriber<AlterContactResponse>() {
            @Override
            public void onSuccess(AlterContactResponse alterContactResponse) {
                // Only code 0 counts as a completed transfer. The current user's device identity
                // then becomes "member" in both the cache and the database, and the view is told
                // through deleteAllSuccess.
                if (alterContactResponse.getCode() == 0) {
                    ToastUtil.showShortToast("转让成功");
                    mView.deleteAllSuccess();
                   DeviceInfo deviceInfo=  mDataCache.getDevice();
                    deviceInfo.setIdentity("member");
                    mDataCache.updateDevice(deviceInfo);
                    mDaoSession.getDeviceInfoDao().update(deviceInfo);

                }
            }

            @Override
            public void onFailure(AlterContactResponse response) {
                // Code 405 passes the server message to the view. Other codes go to base failure
                // handling.
                if (response.getCode() == 405) {
                    mView.onFailure(response.getMsg());
                } else {
                    super.onFailure(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {

                super.onError(throwable);
            }
        });

    }

    /**
     * Builds the display order in four groups: the current user first, then admins with an openid,
     * then non-admins with an openid, then contacts whose openid is null or empty. For example,
     * [A(no openid), B(admin), Me, C(member)] becomes [Me, B, C, A]. The field is left empty, so a
     * second call before the next onStart returns an empty list.
     */
    private List<WhiteContactInfo> getContactInfosList() {
        // This local list shadows the field of the same name and holds only the reordered result.
        List<WhiteContactInfo> contactInfos = new ArrayList<>();
        for (int i = 0; i < contactInfosList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTbefore:" + contactInfosList.get(i).getName());
            if (mDataCache.getUser().getOpenid().equals(contactInfosList.get(i).getOpenid())) {
                contactInfos.add(0, contactInfosList.get(i));
                // Removing at index i is harmless here because the loop breaks right away. Only
                // the first entry with the user's openid is moved.
                contactInfosList.remove(i);
                break;
            }
        }
        for (int i = 0; i < contactInfosList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTAfter:" + contactInfosList.get(i).getName());
        }
        for (int i = 0; i < contactInfosList.size(); i++) {
            if (!TextUtils.isEmpty(contactInfosList.get(i).getOpenid()) && contactInfosList.get(i).getIdentity().equals("admin")) {
                contactInfos.add(contactInfosList.get(i));
                contactInfosList.remove(i);
                // Stepping i back after remove keeps the element that shifted into slot i from
                // being skipped.
                i--;
            }
        }
        for (int i = 0; i < contactInfosList.size(); i++) {
            if (!TextUtils.isEmpty(contactInfosList.get(i).getOpenid()) && !contactInfosList.get(i).getIdentity().equals("admin")) {
                contactInfos.add(contactInfosList.get(i));
                contactInfosList.remove(i);
                i--;
            }
        }
        // Whatever is left here has an empty or null openid. It is appended in its original order,
        // and the list is cleared.
        if (contactInfosList.size() != 0) {
            contactInfos.addAll(contactInfosList);
            contactInfosList.clear();
        }
        return contactInfos;
    }

    private RequestBody getRequestBody(String params) {
        // Wraps a plain string as a text/plain request body for the multipart-style
        // alterDeviceContact call.
        return RequestBody.create(MediaType.parse("text/plain"), params);
    }

    public String getOpenId() {
        return mDataCache.getUser().getOpenid();
    }

    public UserInfo getUser(){
       return mDataCache.getUser();
    }

    public String getUserIdentity() {
        // Returns "" until a successful query finds the current user in the list, unless
        // setUserIdentity has set it.
        return identity;
    }

    public void setUserIdentity(String identity) {
        this.identity = identity;
    }
}
