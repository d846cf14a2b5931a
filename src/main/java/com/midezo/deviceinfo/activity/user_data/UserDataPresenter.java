/*
 * Drives a screen that edits the name, phone and avatar of a contact, which is the signed-in user,
 * another family-group member or a device white-list contact. It also leaves or dissolves the
 * group, deletes members or contacts, and binds WeChat. onStart captures the contact and the
 * baseline name and phone. setHead stores a compressed avatar in mUri, and checkTextChange
 * compares the view's text with the baseline, both recording edits as bits in type_change. save
 * and updateAccounts first pass authText, then choose a request from the contact type and that
 * mask, write the result to the local database and DataCache on the io scheduler, and close the
 * view on the main thread. onStart must run before save, updateAccounts or onBackPressed, because
 * checkTextChange dereferences the baseline name and phone.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseException;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxbus.RxBus;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class UserDataPresenter extends RxBasePresenter<UserDataContract.IView, ActivityEvent> implements UserDataContract.IPresenter {
    /**
     * Bit flags OR-ed into type_change: 1 marks a name or phone edit and 2 a new avatar, so 3
     * means both changed and 0 means nothing to save.
     */
    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 1;
    private static final int AVATOR_CHANGE = 2;
    /**
     * The mask is set by setHead, checkTextChange and setTypeChange, and save's local write resets
     * it to NO_CHANGE; save's switch and onBackPressed read it.
     */
    public int type_change = NO_CHANGE;

    @Inject
    GreenDaoManager greenDaoManager;
    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    private DataCache mDataCache;
    /**
     * 需要判断是自己还是其他成员还是白名单过来的
     */
    private Parcelable mContact;
    private DaoSession mDaoSession;
    /**
     * Baseline values for the text fields, read from the view in onStart and replaced by the
     * server's values in getUserInfo; checkTextChange compares the view's current text against
     * them.
     */
    private String name = null;
    private String phone = null;
    /**
     * Uri of the compressed avatar copy made by setHead; non-null means an avatar was picked,
     * which checkTextChange turns into the AVATOR_CHANGE bit and save and updateAccounts read to
     * build the image part.
     */
    private Uri mUri;

    /**
     * Values returned by getContactType: SELF and OTHERS both come from a ChatGroupContactInfo,
     * and WHITECONTACT from anything else.
     */
    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;

    /**
     * greenDaoManager is injected into the field rather than through this constructor, so
     * quickGroup falls back to GreenDaoManager.getInstance() when it is still null.
     */
    @Inject
    public UserDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                             RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, Picasso picasso, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mPicasso = picasso;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
        // The null check makes the capture run once, so later onStart calls keep the first contact
        // and baseline instead of taking text the user has already edited as the new baseline.
        if (mContact == null) {
            mContact = mView.getContact();
            if (mContact == null) {
                // With no contact from the view, one is built from the cached user; its openid
                // equals the user's, so getContactType then returns SELF.
                ChatGroupContactInfo chatGroupContactInfo = new ChatGroupContactInfo();
                chatGroupContactInfo.setAvator(mDataCache.getUser().getAvator());
                chatGroupContactInfo.setName(mDataCache.getUser().getName());
                chatGroupContactInfo.setPhone(mDataCache.getUser().getPhone());
                chatGroupContactInfo.setOpenid(mDataCache.getUser().getOpenid());
                chatGroupContactInfo.setGroupid(mDataCache.getUser().getGroupid());
                chatGroupContactInfo.setType(1);
                mContact = chatGroupContactInfo;

            }
            // Read after the contact is settled; these become the reference values checkTextChange
            // measures edits against.
            name = mView.getName();
            phone = mView.getPhone();
        }
    }

    /**
     * @return 0 表示自己进来
     * 1 表示家庭成员
     * 2 表示白名单联系人
     */
    private int getContactType() {
        // A null mContact fails instanceof and counts as WHITECONTACT; a group contact is SELF
        // only when its openid equals the cached user's openid.
        if (mContact instanceof ChatGroupContactInfo) {
            if (((ChatGroupContactInfo) mContact).getOpenid().equals(mDataCache.getUser().getOpenid())) {
                return SELF;
            } else {
                return OTHERS;
            }
        } else {
            return WHITECONTACT;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setHead(final Uri uri) {
        // The pipeline decodes the picked file on io, compresses it to a new Uri, drops a null
        // result, decodes that copy into an oval bitmap, then on the main thread updates the view
        // and sets the avatar bit.
        mRxHelper.getFlowable(Flowable.just(uri), mLifecycleProvider)
                .observeOn(Schedulers.io()) //后台
                .map(new Function<Uri, Uri>() {
                    @Override
                    public Uri apply(Uri uri) throws Exception {
                        // The Uri returned here, not the picked one, is what later steps read as a
                        // file path; a null return stops the chain at the filter.
                        return BitmapUtils.compressBitmap(BitmapFactory.decodeFile(uri.getPath()), 30);
                    }
                })
                .filter(new Predicate<Uri>() {
                    @Override
                    public boolean test(Uri uri) throws Exception {
                        return uri != null;
                    }
                })
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) throws Exception {
                        // mUri is set before the bitmap is made, so save and updateAccounts upload
                        // the compressed copy rather than the original file.
                        mUri = uri;
                        return RoundedDrawable.fromBitmap(BitmapFactory.decodeFile(uri.getPath()))
                                .setOval(true)
                                .toBitmap();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // The view gets both the round preview bitmap and the original picked uri.
                        mView.setHead(bitmap);
                        mView.setHead(uri);
                        // OR keeps a TEXT_CHANGE bit already set, so an earlier text edit plus
                        // this avatar gives 3.
                        type_change |= AVATOR_CHANGE;
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped without a message; if decoding or compression throws
                    // before mUri is set, neither mUri nor type_change changes.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void deleteContact() {
        // Only opens the dialog with the false flag; no request is sent from here.
        mView.showQuickGroupDialog(com.midezo.deviceinfo.R.string.user_data_quick_description, false);
    }

    private void getAvatorFromServer(String str) {
        // Loads the avatar URL through Picasso, wraps the bitmap in an oval RoundedDrawable and
        // posts it on RxBus with code 1.
        mPicasso.load(str).into(new BaseTarget() {
            @Override
            public void onBitmapLoadedSuccess(Bitmap bitmap) {
                RoundedDrawable drawable = RoundedDrawable.fromBitmap(bitmap)
                        .setOval(true);
                RxBus.getInstance().send(1, drawable);
            }
        });
    }

    public void getUserInfo() {
        // On success the view gets the response first, then the baseline name and phone take the
        // server's values, and the local user row is refreshed.
        mRxHelper.getFlowable(mNetApi.getUserInfo(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()),
                mLifecycleProvider)
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        mView.getUserInfoSuccess(userInfoResponse);
                        name = userInfoResponse.getName();
                        phone = userInfoResponse.getPhone();
                        checkDeviceCount(userInfoResponse, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                    }
                });
    }

    /**
     * 用服务器返回的信息更新本地数据库中的用户
     */
    private void checkDeviceCount(UserInfoResponse userInfoResponse, String openid, String accesstoken) {
        // Loaded by openid; when no local row exists nothing is written, so this refreshes an
        // existing user and never creates one.
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(openid);
        if (userInfo != null) {
            userInfo.setOpenid(openid);
            userInfo.setAccesstoken(accesstoken);
            userInfo.setName(userInfoResponse.getName());
            userInfo.setPhone(userInfoResponse.getPhone());
            userInfo.setAvator(userInfoResponse.getAvator());
            // A null WeChat name is stored as an empty string.
            userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
            userInfo.setWxStatus(userInfoResponse.getWx_status());
            userInfo.setStatus(userInfoResponse.getStatus());
            userInfo.setAccountStatus(userInfoResponse.getAccountStatus());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }

    }

    /**
     * 更新用户个人信息（名字和头像）
     */
    public void updateAccounts() {
        // authText runs at once on the caller's thread while Flowable.just is built, so its toasts
        // and mask update come before subscription; a false result is filtered out and no request
        // is sent.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Publisher<AlterContactResponse>>() {
                    @Override
                    public Publisher<AlterContactResponse> apply(Boolean aBoolean) throws Exception {
                        // With no avatar the part wraps an empty array, but the request sent
                        // without an image does not use it.
                        byte[] bytes = mUri == null ? new byte[0] : BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", "avator",
                                RequestBody.create(MediaType.parse("image/*"), bytes));
                        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
                        params.put("name", RequestBody.create(MediaType.parse("text/plain"), mView.getName()));
                        // Chooses the overload: without the image part when no avatar was picked
                        // or its path is empty, otherwise with it.
                        if (mUri == null || TextUtils.isEmpty(mUri.getPath())) {
                            return mNetApi.updateAccounts(mDataCache.getUser().getOpenid(),
                                    RequestBody.create(MediaType.parse("text/plain"), mDataCache.getUser().getAccesstoken()),
                                    params);
                        } else {
                            return mNetApi.updateAccounts(mDataCache.getUser().getOpenid(),
                                    RequestBody.create(MediaType.parse("text/plain"), mDataCache.getUser().getAccesstoken()),
                                    params, filePart);
                        }
                    }
                })
                .doOnNext(new Consumer<AlterContactResponse>() {
                    @Override
                    public void accept(AlterContactResponse alterContactResponse) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse response) {
                        if (mView != null) {
                            ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.alter_success);
                            mView.finishSelf();
                        }
                    }
                });
    }

    /**
     * 保存，过滤掉没动过的内容
     */
    @SuppressLint("CheckResult")
    @Override
    public void save() {
        // Gated by the same authText check as updateAccounts: when it fails, no request, database
        // write or mask reset happens.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)//判断是否有变化
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Flowable<AlterContactResponse>>() {
                    @Override
                    public Flowable<AlterContactResponse> apply(Boolean aBoolean) throws Exception {
                        MultipartBody.Part filePart = null;
                        // filePart stays null unless the avatar bit is set; the white-list request
                        // and the avatar-only request pass it on.
                        if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                            byte[] bytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
                            filePart = MultipartBody.Part.createFormData("image", "avator",
                                    RequestBody.create(MediaType.parse("image/*"), bytes));
                        }
                        RequestBody openid;
                        RequestBody type;
                        // mContact does not change during the chain, so each getContactType call
                        // here returns the same value.
                        if (getContactType() == SELF) {
                            openid = RequestBody.create(null, ((ChatGroupContactInfo) mContact).getOpenid());
                            type = RequestBody.create(null, "" + ((ChatGroupContactInfo) mContact).getType());

                        } else if (getContactType() == WHITECONTACT) {
                            openid = RequestBody.create(null, ((WhiteContactInfo) mContact).getId());
                            type = RequestBody.create(null, "" + ((WhiteContactInfo) mContact).getType());
                            // A white-list contact is an entry of the watch's contacts, not an account.
                            return mNetApi.alterDeviceContact(mDataCache.getDevice().getImei(),
                                    RequestBody.create(null, mDataCache.getUser().getOpenid()),
                                    RequestBody.create(null, mDataCache.getUser().getAccesstoken()), openid,
                                    RequestBody.create(null, mView.getPhone()), RequestBody.create(null, mView.getName()), type, filePart);
                        }
                        // The request depends on the bit mask: 2 sends name and image, 1 sends
                        // name and phone, and 3 sends all three. Any other value ends in
                        // BaseException, which reaches the subscriber as an error.
                        switch (type_change) {
                            case AVATOR_CHANGE:
                                //头像改变了
                                return mNetApi.updateAccounts(mDataCache.getUser().getOpenid(),
                                        RequestBody.create(null, mDataCache.getUser().getAccesstoken()),
                                        RequestBody.create(null, mView.getName()), filePart);
                            case TEXT_CHANGE:
                                return mNetApi.updateAccounts(mDataCache.getUser().getOpenid(),
                                        RequestBody.create(null, mDataCache.getUser().getAccesstoken()),
                                        RequestBody.create(null, mView.getName()),
                                        RequestBody.create(null, mView.getPhone()));
                            case TEXT_CHANGE | AVATOR_CHANGE:
                                // Mask 3 (both bits) sends name and phone as named parts together
                                // with the image part.
                                Map<String, RequestBody> parts = new HashMap<String, RequestBody>();
                                parts.put("name", RequestBody.create(null, mView.getName()));
                                parts.put("phone", RequestBody.create(null, mView.getPhone()));
                                return mNetApi.updateAccounts(mDataCache.getUser().getOpenid(),
                                        RequestBody.create(null, mDataCache.getUser().getAccesstoken()), parts, filePart);
                        }
                        throw new BaseException("操作失败");
                    }
                })
                .doOnNext(new Consumer<AlterContactResponse>() {
                    @Override

                    public void accept(AlterContactResponse alterContactResponse) throws Exception {
                        //保存到本地数据库
                        if (getContactType() == SELF) {
                            ChatGroupContactInfo chatGroupContactInfo = (ChatGroupContactInfo) mContact;
                            // The cached user object itself is changed, written to its table and
                            // set back into the cache, so memory and database agree.
                            UserInfo userInfo = mDataCache.getUser();
                            if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                                chatGroupContactInfo.setName(mView.getName());
                                chatGroupContactInfo.setPhone(mView.getPhone());
                                userInfo.setName(mView.getName());
                                userInfo.setPhone(mView.getPhone());
                            }
                            if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                                // The stored avatar is the value from the response, not the local
                                // mUri path.
                                chatGroupContactInfo.setAvator(alterContactResponse.getAvator());
                                userInfo.setAvator(alterContactResponse.getAvator());
                            }
                            mDaoSession.getChatGroupContactInfoDao().update(chatGroupContactInfo);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            //更新内存里面的用户信息
                            mDataCache.setUser(userInfo);
                        } else if (getContactType() == WHITECONTACT) {
                            WhiteContactInfo whiteContactInfo = (WhiteContactInfo) mContact;
                            // For a white-list contact each changed part triggers its own update
                            // call, so mask 3 writes the same row twice.
                            if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
                                whiteContactInfo.setName(mView.getName());
                                whiteContactInfo.setPhone(mView.getPhone());
                                mDaoSession.getWhiteContactInfoDao().update(whiteContactInfo);
                            }
                            if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
                                whiteContactInfo.setAvator(alterContactResponse.getAvator());
                                mDaoSession.getWhiteContactInfoDao().update(whiteContactInfo);
                            }
                        }
                        // mUri and the baseline are not cleared here, so the next checkTextChange
                        // sets the bits again from them.
                        type_change = NO_CHANGE;//重置
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse response) {
                        if (mView != null) {
                            ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.alter_success);
                            // BindPhoneEvent is posted whenever the view holds a non-empty phone,
                            // whether or not the phone itself changed.
                            if (mView.getPhone() != null && !mView.getPhone().equals("")) {

                                EventBus.getDefault().post(new BindPhoneEvent());
                            }
                            mView.finishSelf();
                        }
                    }
                });
    }

    /**
     * 检查是否有字段改变，且名字不为空、手机号不少于11位
     */
    private boolean authText() {
        // Checks run in order and the first failure shows its toast: no change, then an empty
        // name, then a phone shorter than 11 characters; for example "1380013800" (10 characters)
        // fails the last check.
        checkTextChange();
        if (type_change != NO_CHANGE) {
            if (TextUtils.isEmpty(mView.getName())) {
                ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.user_msg_name_null);
                return false;
            } else if (mView.getPhone().length() < 11) {
                ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.user_data_not_eleven_phone);
                return false;
            }
        } else {
            ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.user_data_no_change);
            return false;
        }
        return true;
    }

    /**
     * Bits are only added here, except that the mask is reset to 0 when both texts match and no
     * avatar is picked; for example, editing the name (1), picking an avatar (3), then restoring
     * the name leaves 3.
     */
    private void checkTextChange() {
        /**
         * 若原先数据一样，且头像不存在，表示没有修改
         */
        if (name.equals(mView.getName()) && phone.equals(mView.getPhone())) {
            if (mUri == null || mUri.equals("")) {
                type_change = NO_CHANGE;
            }
        } else if (!(name.equals(mView.getName())) || !(phone.equals(mView.getPhone()))) {
            type_change = type_change | TEXT_CHANGE;
        }
        // Any picked avatar sets bit 2 again, so it stays marked even after a reset to NO_CHANGE.
        if (mUri != null && !mUri.equals("")) {
            type_change = type_change | AVATOR_CHANGE;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false to keep the screen and ask about saving when anything changed, and true to
        // let the back press proceed; in both cases the mask is left updated.
        checkTextChange();
        if (type_change != NO_CHANGE) {
            mView.showIsSaveDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 退出家庭组
     */
    @SuppressLint("CheckResult")
    @Override
    public void quickGroup() {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.accountCancel(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()),
                        mLifecycleProvider)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.user_data_quick_group_success);

                        // The injected cache and the one from the app component are both cleared,
                        // then the local device table, stored account, password and version_date
                        // entries and notifications are removed.
                        mDataCache.setDevice(null);
                        mDataCache.setUser(null);
                        MyApplication.getAppComponent().getDataCache().setDevice(null);
                        MyApplication.getAppComponent().getDataCache().setUser(null);
                        if (greenDaoManager == null) {
                            greenDaoManager = GreenDaoManager.getInstance();
                        }
                        greenDaoManager.getSession().getDeviceInfoDao().deleteAll();

                        SpHelper.init(MyApplication.getContext()).remove("account");
                        SpHelper.init(MyApplication.getContext()).remove("password");
                        // jump2Login is called before version_date is removed and notifications
                        // are cleared; those two steps still run in the same callback afterwards.
                        mView.jump2Login();//直接迁移到登陆页
                        SpHelper.init(MyApplication.getContext()).remove("version_date");

                        MyApplication.clearNotify();

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken()),
                        mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Local devices are deleted only when the response code is 0, on io,
                        // before the main-thread success callback.
                        if (baseResponse.getCode() == 0) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.user_data_dissolve_group_success);
                        mView.jump2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteOthers() {
        // The cast needs mContact to be a ChatGroupContactInfo, that is, a SELF or OTHERS contact.
        ChatGroupContactInfo contact = (ChatGroupContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteOthers(mDataCache.getUser().getGroupid(), contact.getOpenid(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()),
                        mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Unlike dissolveGroup, no response code is checked before the local row
                        // is deleted.
                        mDaoSession.getChatGroupContactInfoDao().delete(contact);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.delete_success);
                        // The removed contact is posted on RxBus with code 2, as
                        // deleteWhiteContact also does.
                        RxBus.getInstance().send(2, contact);
                        mView.finishSelf();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteWhiteContact() {
        // The cast needs mContact to be a WhiteContactInfo; its id and the device IMEI identify
        // the entry on the server.
        final WhiteContactInfo whiteContactInfo = (WhiteContactInfo) mContact;
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteWhiteContact(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), whiteContactInfo.getId()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.delete_success);
                        RxBus.getInstance().send(2, whiteContactInfo);
                        mView.finishSelf();
                    }
                });
    }

    @Override
    public void bindWx(WxUserinfoResponse mWxUserinfoResponse) {
        // The cached user's openid is passed as both of the first two arguments, followed by the
        // user's token and the WeChat openid, nickname and unionid.
        mRxHelper.getFlowable(mNetApi.bindWx(
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                mWxUserinfoResponse.getOpenid(),
                mWxUserinfoResponse.getNickname(),
                mWxUserinfoResponse.getUnionid()
        ), mLifecycleProvider)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        mView.bindWxSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the view is told of the failure only for a
                        // socket timeout; other errors do not call bindWxFail.
                        if (e instanceof SocketTimeoutException) {
                            mView.bindWxFail();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // A server-side failure passes the server's message to the view.
                        mView.bindWxFail(response.getMsg());
                    }
                });
    }


    @Override
    public void setTypeChange(int num) {
        // Replaces the whole mask; for example, setTypeChange(0) clears the avatar bit, but the
        // next checkTextChange sets it again while mUri is non-null.
        type_change = num;
    }

    @Override
    public void unBindWx() {
    }

}
