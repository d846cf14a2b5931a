/*
 * Shows and edits the user's profile: nickname and phone in editable KeyValueView rows, an avatar
 * taken by camera or picked from the album, a Wx binding row and a password-change link. onCreate
 * injects dependencies through Dagger and asks the presenter for user info. getUserInfoSuccess
 * then fills the rows and picks the layout by accountStatus. Saving, deleting, avatar upload and
 * binding go through UserDataPresenter, which answers through the UserDataContract.IView methods
 * here. EventBus is registered only between onStart and onStop, so bind and unbind events posted
 * while the screen is stopped are not received.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.bind_wx.BindWxMessageActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.BindWxEvent;
import com.midezo.deviceinfo.bean.UnBindWxEvent;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */

public class UserDataActivity extends BasePresenterActivity<UserDataPresenter> implements UserDataContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {

    /**
     * Intent extra key. onCreate reads it as a boolean to decide whether to show the bind prompt,
     * and openWx puts it with the int value 1 into the intent it starts.
     */
    public static final String BIND_WX = "bind_wx";

    /**
     * Set in onCreate. onActivityResult dereferences it, so any result delivered before onCreate
     * has run would fail.
     */
    private AvatarUtil mAvatarUtil;//图片相关操作工具类

    /**
     * Request code for the unbind screen. onActivityResult matches it to reset the Wx row and
     * reload user info.
     */
    public static final int BIND_WX_CODE = 1101;
    @BindView(R.id.user_data_btn_quick_kick)
    Button btnQuickKick;
    @BindView(R.id.user_data_kvv_alert_name)
    KeyValueView kvvAlterName;
    @BindView(R.id.user_data_kvv_alert_phone_number)
    KeyValueView kvvAlterPhoneNumber;
    @BindView(R.id.user_data_kvv_alert_head)
    KeyValueView kvvAlterAvator;
    @BindView(R.id.user_data_kvv_bindwechat_number)
    KeyValueView kvBindWxNick;
    @BindView(R.id.ll_head)
    LinearLayout llHead;//更换头像的布局
    @BindView(R.id.riv_user_header)
    RoundedImageView rivImgHeader;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @Inject
    DataCache mDatacache;
    @Inject
    GreenDaoManager greenDaoManager;
    SpHelper spHelper;

    /**
     * Read in onCreate from the default SharedPreferences key "LOGIN_TYPE"; it stays -1 when that
     * key is missing.
     */
    private int loginType = -1;

    /**
     * Copied from getWx_status, where 1 means bound. onValueClick uses it to choose between the
     * unbind screen and openWx, and both unbind callbacks reset it to 0.
     */
    private int binWeChatStatus = 0; // 微信绑定状态

    private String wxNick = "";

    private String phone = "";

    //用户账号状态
    private int accountStatus = -1;

    /**
     * True when the activity was started with the extra "set_phone_number". finishSelf then
     * returns RESULT_OK and posts a ChangeBindDeviceEvent.
     */
    private boolean setMonitorPhone = false;

    /**
     * Starts from the BIND_WX extra and is cleared when the prompt dialog is confirmed.
     */
    private boolean bindWxAble = false;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView touches the bound rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        // 依赖注入
        DaggerUserDataComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);
        SpHelper.init(this);
        // 主要用作是否是 从设置手机号码界面跳过来的
        setMonitorPhone = getIntent().getBooleanExtra("set_phone_number", false);
        bindWxAble = getIntent().getBooleanExtra(BIND_WX, false);
        // Defaults to -1 when no login type has been stored.
        loginType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);
        // initView runs before the user-info request, so listeners, hints and input limits are in
        // place before getUserInfoSuccess writes values.
        initView();
        //获取用户信息
        mPresenter.getUserInfo();
        mAvatarUtil = new AvatarUtil(this);
        // Shows a text dialog only when the caller asked for binding. Confirming it clears the
        // flag and dismisses the dialog.
        if (bindWxAble) {
            DialogUtils.showTextDialog(this, "请绑定微信，并关注微信公众号【示例服务号】", new DialogUtils.OnDialogOkListener() {
                @Override
                public void onClick(AlertDialog dialog) {
                    bindWxAble=false;
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired, so the @Subscribe
        // methods below only fire while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initView() {
        // Shows the save button on the title bar. Its tap reaches rightClick through the listener
        // set on the next line.
        titlebarView.setRightBtnText(true, R.string.user_data_save);
        titlebarView.setTitleBarClickListener(this);
        //头像 默认图片
        Picasso.with(context).load(R.drawable.icon_adult_head).error(R.drawable.icon_adult_head).into(rivImgHeader);
        //设置点击监听
        kvvAlterAvator.setOnValueClickListener(this);
        kvvAlterName.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setOnValueClickListener(this);
        kvBindWxNick.setOnValueClickListener(this);
        // Shown as placeholder text while no phone number has been loaded.
        kvvAlterPhoneNumber.setHint(getString(R.string.never_set));

        //昵称
        kvvAlterName.setEtValueVisible(View.VISIBLE);
        // Name and phone rows show their edit-text part and hide the plain-text part, so both are
        // typed into in place.
        kvvAlterName.setTvValueVisible(View.INVISIBLE);
        kvvAlterName.setHint(getString(R.string.user_data_never_set_nickname));

        //手机号
        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Restricts the phone field to number input and at most 11 characters.
        UIUtils.etInputLimited(kvvAlterPhoneNumber.getEtView(), 11, null);
    }


    @Override
    public int getTitleText() {
        return R.string.title_user_data;
    }

    //选择更换头像
    @OnClick(R.id.ll_head)
    void changeHeader() {
        // Same picker as the avatar row in onValueClick. Item 0 of R.array.photo_choose starts the
        // camera, item 1 opens the album, and any other index is ignored.
        new MaterialDialog.Builder(this)
                .items(R.array.photo_choose)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0://拍照
                                getPhotoFromCamera();
                                break;
                            case 1://选择相册
                                getPhotoFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    @OnClick(R.id.user_data_btn_quick_kick)
    public void delete_account() {
        // The bottom button only forwards to the presenter; any confirmation dialog comes back
        // through showDeleteDialog or showQuickGroupDialog.
        mPresenter.deleteContact();
    }

    @Override
    public void onValueClick(KeyValueView view) {
        // Dispatches on the id of the tapped row. Avatar opens the photo picker, name and phone
        // focus their edit text and raise the keyboard, and the Wx row binds or unbinds.
        if (view.getId() == R.id.user_data_kvv_alert_head) {
            new MaterialDialog.Builder(this)
                    .items(R.array.photo_choose)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            switch (which) {
                                case 0://拍照
                                    getPhotoFromCamera();
                                    break;
                                case 1://选择相册
                                    getPhotoFromAlbum();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();

        } else if (view.getId() == R.id.user_data_kvv_alert_name) {
            kvvAlterName.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) view.getContext());
        } else if (view.getId() == R.id.user_data_kvv_alert_phone_number) {
            kvvAlterPhoneNumber.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) view.getContext());
        } else if (view.getId() == R.id.user_data_kvv_bindwechat_number) {
            // 微信界面
            if (binWeChatStatus == 1) {
                // When bound (status 1) it opens the unbind screen with the cached nickname; any
                // other status starts the bind flow.
                unBindWx(wxNick);
            } else {
                openWx();
            }
        }
    }

    // 解绑微信
    private void unBindWx(String name) {
        Intent intent = new Intent(this, BindWxMessageActivity.class);
        intent.putExtra("wxNick", name);
        // The result arrives in onActivityResult under BIND_WX_CODE.
        startActivityForResult(intent, BIND_WX_CODE);
    }

    // 调起微信
    void openWx() {
        Intent intent = new Intent();
        // Starts an activity by class name inside the package reported by ApkUtils and does not
        // wait for a result. Binding continues when a WxUserinfoResponse arrives on EventBus and
        // is handled by bindWxNoew.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.lorvirio.watch.wxapi.WXEntryActivity");
        intent.putExtra(BIND_WX, 1);
        startActivity(intent);
    }

    //通过相机获取图片
    @SuppressLint("CheckResult")
    private void getPhotoFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for camera and storage together. RxPermissions emits true only when every requested
        // permission is granted; otherwise an info dialog is shown with the app name formatted
        // into its message.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    RxPermissionUtils.showInfoDialog(UserDataActivity.this,
                            String.format(getString(R.string.permission_msg_camera), getResources().getString(com.midezo.deviceinfo.R.string.app_name)),
                            null);
                } else {
                    if (aBoolean) {
                        mAvatarUtil.Camera();
                    }
                }
            }
        });

    }

    //通过相册获取图片
    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    @Override
    public Bitmap getAvator() {
        return null;
    }

    @Override
    public Parcelable getContact() {
        // Returns null when the starting intent carries no "contact" extra.
        return getIntent().getParcelableExtra("contact");
    }

    /**
     * 设置view是否可用
     *
     * @param isEnable true，头像和昵称可点击
     *                 false，头像和昵称不可点击
     */
    @Override
    public void setKvvEnable(boolean isEnable) {
        // Avatar and name follow isEnable, but the phone row is enabled only when accountStatus is
        // 0, whatever isEnable says. For example, before user info arrives accountStatus is still
        // -1, so setKvvEnable(true) leaves the phone row disabled.
        setKvv(kvvAlterAvator, isEnable);
        setKvv(kvvAlterName, isEnable);
        if (accountStatus == 0) {
            setKvv(kvvAlterPhoneNumber, true);
        } else {
            setKvv(kvvAlterPhoneNumber, false);
        }
    }

    private void setKvv(KeyValueView kvv, boolean isEnable) {
        // Both the inner edit text and the whole row are toggled, so a disabled row ignores taps
        // on either part.
        kvv.setEtValueClickable(isEnable);
        kvv.setClickable(isEnable);
    }

    @Override
    public String getName() {
        // getName and getPhone return what is currently typed, not the values last loaded, so a
        // save picks up unsaved edits.
        return kvvAlterName.getValue();
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    @Override
    public void getUserInfoSuccess(UserInfoResponse resp) {
        // Fills every row from the response first, then caches the Wx status, account status,
        // nickname and phone for later taps.
        kvvAlterName.setValue(resp.getName());
        kvvAlterPhoneNumber.setValue(resp.getPhone());
        Picasso.with(context).load(resp.getAvator()).error(R.drawable.icon_adult_head).into(rivImgHeader);
        //微信昵称
        kvBindWxNick.setValue(resp.getWx_name());
        //微信绑定的状态 0未绑定 1绑定
        binWeChatStatus = resp.getWx_status();
        //用户账号状态
        accountStatus = resp.getAccountStatus();
        wxNick = resp.getWx_name();
        phone = resp.getPhone();

        // accountStatus 1 gives the phone-account layout: a grey phone key, the password link and
        // the Wx row, which shows the nickname when bound and an orange prompt when not. Any other
        // status shows an editable phone row, hides the password link and Wx row, and calls
        // setKvvEnable(true), which enables the phone row only for status 0.
        if (accountStatus == 1) {
            kvvAlterPhoneNumber.setKey("手机账号");
            llChangePassword.setVisibility(View.VISIBLE);
            kvvAlterPhoneNumber.setValueColor(getResources().getColor(R.color.c_999999));
            llChangePassword.setEnabled(true);
            kvBindWxNick.setVisibility(View.VISIBLE);
            kvBindWxNick.setEnabled(true);
            if (binWeChatStatus == 1) {
                kvBindWxNick.setValueColor(getResources().getColor(R.color.c_131313));
                kvBindWxNick.setValue(wxNick);
            } else {
                kvBindWxNick.setValueColor(getResources().getColor(R.color.ThemeOrange2));
                kvBindWxNick.setValue("立即绑定");
            }
        } else {
            kvvAlterPhoneNumber.setKey("手机号码");
            kvvAlterPhoneNumber.setEnabled(true);
            kvvAlterPhoneNumber.setClickable(true);
            llChangePassword.setVisibility(View.GONE);
            llChangePassword.setEnabled(false);
            kvBindWxNick.setVisibility(View.GONE);
            kvBindWxNick.setEnabled(false);
            setKvvEnable(true);
        }

    }

    @Override
    public void setHead(Bitmap bitmap) {
        // The Bitmap overload sets the avatar row's right drawable, while the Uri overload loads
        // into the round header image and falls back to the default head.
        kvvAlterAvator.setValueRightDrawable(bitmap);
    }

    @Override
    public void setHead(Uri uri) {
        Picasso.with(context).load(uri).error(R.drawable.icon_adult_head).into(rivImgHeader);
    }

    @Override
    public void hideSaveBtn() {
        // Passing false with resource 0 hides the title bar's right button, so rightClick can no
        // longer trigger a save.
        titlebarView.setRightBtnText(false, 0);
    }

    @Override
    public void hideBottomBtn() {
        btnQuickKick.setVisibility(View.GONE);
    }


    @Override
    public void jump2First() {
        Intent intent = new Intent();
        // Clearing the task makes the started activity the only one left, and finish() closes this
        // screen as well.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.lpb.lekongyun.wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void jump2Login() {
        Intent intent = new Intent();
        // Builds the target class name from this app's package plus ".wxapi.ChooseLoginActivity"
        // and clears the task, so back cannot return to this screen.
        intent.setClassName(context.getPackageName(), context.getPackageName()+".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void showQuickGroupDialog(@StringRes int msg, boolean cancelAble) {
        // Only the positive button does anything: it calls quickGroup. The negative callback is
        // null.
        DialogUtils.showNormalDialog(this, R.string.user_data_warning,
                msg, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.quickGroup();
                    }
                }, null);
    }

    @Override
    public void showDeleteDialog(final int type) {
        DialogUtils.showNormalDialog(this, R.string.user_data_warning,
                R.string.user_data_delete_others, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Type 1 deletes others and type 2 deletes the white contact. Any other
                        // type makes the confirm button do nothing.
                        switch (type) {
                            case 1:
                                mPresenter.deleteOthers();
                                break;
                            case 2:
                                mPresenter.deleteWhiteContact();
                                break;
                        }
                    }
                }, null);
    }

    @Override
    public void showIsSaveDialog() {
        // The positive button saves through the presenter, and the negative one closes the screen
        // without saving.
        DialogUtils.showNormalDialog(this, R.string.notify_title,
                R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.save();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UserDataActivity.this.finishSelf();
                    }
                });
    }

    @Override
    public void finishSelf() {
        // Only when the screen was opened for setting the phone number does it report RESULT_OK
        // and post a change event before closing.
        if (setMonitorPhone) {
            setResult(Activity.RESULT_OK);
            ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
            changeBindDeviceEvent.setChange(true);
            EventBus.getDefault().post(changeBindDeviceEvent);
        }
        super.finishSelf();
    }

    @Override
    public void unBindWxSuccess() {
        // Resets the status to 0 so the next tap on the Wx row calls openWx instead of the unbind
        // screen.
        binWeChatStatus = 0;
        kvBindWxNick.setValue("立即绑定");
        kvBindWxNick.setValueColor(getResources().getColor(R.color.ThemeOrange2));

    }

    @Override
    public void setButtonText(int resource) {
        btnQuickKick.setText(resource);
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Closes the keyboard before saving so any in-progress typing is committed to the field
        // values read by getName and getPhone.
        UIUtils.hideSoftKeyBoard(this);
        mPresenter.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AvatarUtil returns a Uri only for results that complete a camera or album pick with
        // cropping; otherwise nothing is uploaded.
        Uri uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (uri != null) {
            mPresenter.setHead(uri);
        }
        // Any result under BIND_WX_CODE, whatever its resultCode, resets the row locally and then
        // reloads user info so the server state repaints it.
        if (requestCode == BIND_WX_CODE) {
            //解绑
            unBindWxSuccess();
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        // The presenter decides whether back may proceed. When it returns false, the activity
        // stays open.
        if (mPresenter.onBackPressed())
            super.onBackPressed();
    }

    @OnClick(R.id.ll_change_password)
    void changePassword() {
        Intent intent = new Intent();
        // Opens the password screen by class name in the package reported by ApkUtils, with the
        // extra changePassword set to true.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.changepassword.ChangePasswordActivity");
        intent.putExtra("changePassword", true);
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no child view consumed. On ACTION_DOWN it hides the
        // keyboard for the focused window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on each ACTION_DOWN before child views see it. The event is still passed on, so a
        // tap outside the input both closes the keyboard and performs its own action.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, event)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     输入框对象
     * @param event 点击事件
     * @return ture 需要隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the raw screen coordinates of the tap with the bounds of the focused EditText,
        // with edges excluded. Example: a box at (100,200) of size 300x50 spans x 100–400 and y
        // 200–250; a tap at (150,220) returns false, while one at (50,220) returns true. A focused
        // view that is not an EditText always returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token 窗口令牌
     */
    private void hideKeyboard(IBinder token) {
        // A null token makes this a no-op.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 解绑微信 的回调
     *
     * @param unBindWxEvent 解绑事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindWXEevent(UnBindWxEvent unBindWxEvent) {
        // Handles unbinding reported from elsewhere. Only an event whose isUnbind is true resets
        // the status and row, and this path colours the row with a fixed hex value.
        if (unBindWxEvent.isUnbind()) {
            binWeChatStatus = 0;
            kvBindWxNick.setValue("立即绑定");
            kvBindWxNick.setValueColor(Color.parseColor("#009dff"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEevent(BindWxEvent bindWxEvent) {
        if (bindWxEvent.isBind()) {
            showShortToast("微信绑定成功");
        }
    }

    //收到微信用户信息后绑定微信
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    public void bindWxNoew(WxUserinfoResponse wxUserinfoResponse) {
        // Priority 10 delivers the Wx user info here ahead of lower-priority subscribers on the
        // main thread. It is then passed to the presenter to finish binding.
        mPresenter.bindWx(wxUserinfoResponse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindWxSuccess() {
        // Posted to the UI thread so it can be called from any thread. It then reloads user info
        // so the Wx row shows the new nickname.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShortToast("微信绑定成功");
                mPresenter.getUserInfo();
            }
        });

    }

    @Override
    public void bindWxFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShortToast("微信绑定失败");
            }
        });
    }

    @Override
    public void bindWxFail(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the message supplied by the caller instead of the fixed failure text.
                showShortToast(msg);
            }
        });
    }


}
