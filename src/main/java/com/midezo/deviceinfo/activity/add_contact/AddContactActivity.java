/*
 * Lets the user add a new contact for a device, or edit an existing one, by entering a name and
 * phone number and picking a relation avatar from a nine-cell grid. The intent extras choose the
 * mode, the selected avatar and any starting name and phone. Tapping an avatar swaps the
 * highlighted and plain icons in two parallel arrays and can replace a preset name. The title
 * bar's save button validates both fields. It then posts either an add or an alter request and
 * closes the screen on success.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Extras are read before super.onCreate, and the component is injected before any request can run;
 * the views bound to etName, etPhoneNum and gridView must exist before initView and initData touch
 * them.
 */
public class AddContactActivity extends BaseActivity {
    private String imei;
    private int type2;
    private String id;

    @BindView(R.id.add_address_et_name)
    EditText etName;
    @BindView(R.id.add_address_et_phone_number)
    EditText etPhoneNum;
    @BindView(R.id.gridview_dc)
    GridView gridView;
    /**
     * Highlighted avatar icons. Index i here, in unclick_map, name_arr and relation all describe
     * the same grid cell.
     */
    private int[] click_map = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait, R.mipmap.icon_click_uncle_head_portrait
            , R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait
            , R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait, R.mipmap.icon_click_relative_head_portrait};

    private int[] unclick_map = {R.mipmap.icon_unclick_father_head_portrait, R.mipmap.icon_unclick_mother_head_portrait, R.mipmap.icon_unclick_uncle_head_portrait
            , R.mipmap.icon_unclick_aunt_head_portrait, R.mipmap.icon_unclick_grandfatherr_head_portrait, R.mipmap.icon_unclick_grandmotherr_head_portrait
            , R.mipmap.icon_unclick_grandfa_head_portrait, R.mipmap.icon_unclick_grandmo_head_portrait, R.mipmap.icon_unclick_relative_head_portrait};
    private String[] name_arr = {"爸爸", "妈妈", "叔叔", "阿姨", "爷爷", "奶奶", "外公", "外婆", "亲人"};
    private String[] name_arr2 = {"爸爸", "妈妈", "叔叔", "阿姨", "爷爷", "奶奶", "外公", "外婆", "亲人"};
    /**
     * Relation code sent to the server for each grid index; for example, index 2 sends 7, and
     * getCode maps 7 back to index 2.
     */
    private int[] relation = {1, 2, 7, 8, 3, 4, 5, 6, 9};

    MyGridViewAdapter adapter;
    private int title;
    private String name;
    private String phone;
    private int currentPosition;
    /**
     * Starts at -1, so the first DataExchange call only highlights and has no earlier cell to
     * restore.
     */
    private int lastPosition = -1;
    private int type;

    @Inject
    JokeNetApi api;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;

    /**
     * Holds the latest add or alter request so onDestroy can dispose it.
     */
    private Disposable mSaveDisposable;
    private String relationship_image_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type 2 means edit mode: getTitleText and the save button both test for it. The value is
        // read before super.onCreate so it is already set if the base class asks for the title.
        type = getIntent().getIntExtra("type", 0);
        type2 = getIntent().getIntExtra("type2", 1);
        relationship_image_id = getIntent().getStringExtra("relationship_image_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Fills api, mLifecycleProvider, mRxHelper and mDataCache; both save paths depend on these
        // fields.
        DaggerAddContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build().inject(this);
        initTitle();

        initView();
        // Runs after initView, so the intent's name and phone overwrite any preset label that
        // DataExchange wrote into etName.
        initData();
    }

    @Override
    public int getTitleText() {
        if (type == 2) {
            return R.string.title_modifi_address;
        } else {
            return R.string.title_add_address;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        imei = getIntent().getStringExtra("imei");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");


        etName.setText(name);
        etPhoneNum.setText(phone);
    }


    private void initTitle() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void rightClick() {
                // The phone number is checked before the name, so only the first failing check
                // shows its toast.
                if (checkPhoneNumber(etPhoneNum.getText().toString()) && checkName(etName.getText().toString())) {
                    // Converts the selected grid index to its relation code; only the edit path
                    // uses it here, while saveContact looks it up again itself.
                    int i = relation[currentPosition];
                    if (type == 2) {
                        alterContact(i);
                    } else {
                        saveContact(etName.getText().toString(), etPhoneNum.getText().toString());
                    }
                }
            }

            @Override
            public void leftClick() {

            }
        });
        // Caps phone input at 15 characters, the same upper bound that checkPhoneNumber enforces.
        UIUtils.etInputLimited(etPhoneNum, 15, null);
    }

    private void initView() {
        adapter = new MyGridViewAdapter(unclick_map, name_arr, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /* 将position保存起来 */
                lastPosition = currentPosition;
                // lastPosition keeps the old index so DataExchange can un-highlight that cell
                // before highlighting the new one.
                currentPosition = position;
                /* 更新GridView */
                adapter.setClickPosition(position);
                DataExchange(currentPosition);
            }
        });
        // Highlights the cell whose relation code matches the relationship_image_id extra, or cell
        // 0 when there is no match.
        currentPosition = getCode();
        DataExchange(currentPosition);
        adapter.setClickPosition(currentPosition);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the name is not blank, the cursor moves to the end, which matters after
                // DataExchange replaces the text programmatically.
                String text = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    etName.setSelection(text.length());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Edits the contact given by the id extra, sending the phone, name, type2 (default 1) and
     * relation code r as request bodies together with the user's openid and access token.
     */
    private void alterContact(int r) {
        showLoading(R.string.adding);
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.alterDeviceContact(mDataCache.getDevice().getImei(),
                        RequestBody.create(null, mDataCache.getUser().getOpenid()),
                        RequestBody.create(null, mDataCache.getUser().getAccesstoken()),
                        RequestBody.create(null, id),
                        RequestBody.create(null, etPhoneNum.getText().toString()),
                        RequestBody.create(null, etName.getText().toString()),
                        RequestBody.create(null, "" + type2),
                        RequestBody.create(null, "" + r)), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("修改成功");
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        // A 403 failure shows the server's own message; every other failure code
                        // goes to ResponseSubscriber's default handling.
                        if (response.getCode() == 403) {
                            ToastUtil.showShortToast(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }

                        LogUtil.e("qqqqq", "code:" + response.getCode() + "----" + response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /***
     * 保存联系人信息到服务器
     */
    private void saveContact(String name, String phoneNum) {
        // Relation code of the highlighted cell, for example 3 when cell 4 is selected.
        int i = relation[currentPosition];
        showLoading(R.string.adding);
        // Unlike alterContact, this call sends plain values and uses the imei taken from the
        // intent.
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContact(imei, mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), name, phoneNum, i), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("添加成功");
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        // Codes 4010 and 600 get specific toasts, a limit of 50 numbers and a
                        // duplicate number; other codes fall through to the default handler.
                        if (response.getCode() == 4010) {
                            ToastUtil.showShortToast("号码数量不能超过50个");
                        } else if (response.getCode() == 600) {
                            ToastUtil.showShortToast("号码已存在，不能重复添加");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Accepts any non-empty string of 3 to 15 characters; the content itself is not checked.
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast("请输入号码");
            return false;
        }
        if (!(phoneNumber.length()>=3 && phoneNumber.length()<=15)) {
            ToastUtil.showShortToast("请输入正确的手机号。");
            return false;
        }
        return true;
    }

    private boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入昵称");
            return false;
        }
        // Counts UTF-16 chars, so a name of up to 8 Chinese characters passes.
        if (name.length() > 8) {
            ToastUtil.showShortToast("昵称为8位字符内");
            return false;
        }

        return true;
    }

    private void cancelAllRequest() {
        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
            mSaveDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request keeps its callbacks from dismissing dialogs or calling
        // finish on a destroyed activity.
        super.onDestroy();
        cancelAllRequest();
    }

    /**
     * Temporaries used only by the swaps in DataExchange.
     */
    int lastdata, data;

    /**
     * 点击后的头像交互
     *
     * @param position
     */
    private void DataExchange(int position) {
        // Swaps the icons back at the previous cell. If the same cell is tapped twice,
        // lastPosition equals position, so this swap and the next cancel out and the cell stays
        // highlighted.
        if (lastPosition != -1) {
            lastdata = unclick_map[lastPosition];
            unclick_map[lastPosition] = click_map[lastPosition];
            click_map[lastPosition] = lastdata;
        }
        // After this swap, unclick_map[position] holds the highlighted icon, and
        // notifyDataSetChanged makes the grid show it.
        data = unclick_map[position];
        unclick_map[position] = click_map[position];
        click_map[position] = data;
        // An empty name takes the cell's label. A name equal to any preset label is replaced, so
        // name_arr[0] becomes name_arr[1] when cell 1 is tapped. A custom name is left as it is.
        if (etName != null) {
            if (etName.getText().toString().equals("")) {
                etName.setText(name_arr[position]);
            } else {
                String a = etName.getText().toString();
                for (int i = 0; i < name_arr.length; i++) {
                    if (a.equals(name_arr[i])) {
                        etName.setText(name_arr[position]);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * relation 字段用来记录服务器与本地的统一位置，作用于
     * 头像互换
     */

    private int getCode() {
        try {
            // A null or non-numeric extra throws here and the catch returns 0, just as an unknown
            // code does; for example, "7" returns index 2.
            int a = Integer.parseInt(relationship_image_id);
            for (int i = 0; i < relation.length; i++)
                if (a == relation[i]) return i;
            return 0;
        }catch (Exception e){
            return 0;
        }

    }
}
