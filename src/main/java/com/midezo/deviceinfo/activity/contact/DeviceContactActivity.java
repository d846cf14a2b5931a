/*
 * Shows the contacts of the device named by the "imei" extra in a grouped list and runs a
 * multi-select delete mode over them. The presenter delivers contacts through setListData, which
 * copies them into selectable rows (dateList) and splits those rows into groups for
 * ContactGroupItemAdapter. Row taps, single deletes and admin transfers come back from the adapter
 * as callbacks. The current selection lives in msgIds together with each row's select flag, while
 * isShowDelete, currentStatus and isChoice track the mode and the select-all label. An EventBus
 * subscriber reloads everything after an identity transfer, so the register call in onCreate is
 * matched by unregister in onDestroy.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.import_contact.LetterSortContactActivity;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.adpter.ContactGroupItemAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 功能:联系人
 */
public class DeviceContactActivity extends BasePresenterActivity<DeviceContactPresenter>
        implements DeviceContactContract.IView, ContactGroupItemHolder.OnDeleteContact, ContactGroupItemHolder.OnTransferListener, ContactGroupItemHolder.OnDeleteContactFromListListener {

    /**
     * Bound fields stay non-private because DeviceContactActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.contact_rv_list)
    RecyclerView rvList;
    @BindView(R.id.contact_btn_ensure)
    Button btnEnsure;
    @BindView(R.id.contact_pb)
    ProgressBar pb;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.ll_add_contact)
    LinearLayout ll_add_contact;

    private ContactGroupItemAdapter groupItemAdapter;
    @BindView(R.id.bottom_layout)
    View bottom_layout;

    /**
     * Passed as the second argument of every groupItemAdapter.setShowDelete call. It is true after
     * delete mode is entered from the title button, and showDeleteAll resets it to false.
     */
    private boolean currentStatus = false;

    /**
     * True while multi-select delete mode is on; addIds changes a row's selection only in this
     * state.
     */
    private boolean isShowDelete = false;

    /**
     * Holds the presenter's contacts in the same order as dateList, because init builds dateList
     * one entry per contact. deleteSuccess relies on that shared index.
     */
    List<WhiteContactInfo> contactInfo = new ArrayList();

    /**
     * Row models built from contactInfo, each carrying the select flag used for multi-delete.
     */
    List<WhiteContactInfoUtli> dateList = new ArrayList<>();

    /**
     * Groups handed to the adapter; setListData replaces this list on every load.
     */
    private List<List<WhiteContactInfoUtli>> wcTypeInfos = new ArrayList<>();

    /**
     * Ids of the selected contacts as strings, serialized to JSON when a delete is confirmed.
     */
    private List<String> msgIds = new ArrayList<>();

    /**
     * Login type read from the default shared preferences, or -1 when "LOGIN_TYPE" is absent.
     */
    private int longinType = -1;

    /**
     * Set from the intent. It selects the title, which groups diviceType keeps, and whether the
     * add-contact row is shown.
     */
    private boolean isContractOnly = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_contact);

        // Read before initTitle and initView run, because both branch on it.
        isContractOnly = getIntent().getBooleanExtra("isContractOnly", false);

        // Injection supplies mPresenter, which the click handlers and adapter callbacks use later.
        DaggerDeviceContactComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initTitle();
        initView();
        initBottomLayout();
        longinType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);
    }

    private void initTitle() {
        // In contacts-only mode the family-member title is not set here.
        if (!isContractOnly){
            titlebarView.setTitle(R.string.title_family_member);
        }
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        //管理员进入
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View view) {
                // The title button does nothing when there are no contacts, or when isShowDelete()
                // finds no deletable row. For example, if every row has an openid, the click is
                // ignored.
                if (contactInfo.size() == 0){
                    return;
                }
                if(isShowDelete()){
                    return;
                }
                // Entering delete mode relabels the right button "取消", swaps the add row for the
                // bottom bar and resets isChoice. Leaving restores the delete icon and resets the
                // select-all label to "全选".
                if (!isShowDelete) {
                    isShowDelete = true;
                    isChoice =false;
                    currentStatus = true;
                    titlebarView.setRightBtnText(true, "取消");
                    ll_add_contact.setVisibility(View.INVISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    isShowDelete = false;
                    currentStatus = false;
                    titlebarView.setRightBtn(true);
                    bottom_layout.setVisibility(View.GONE);
                    ll_add_contact.setVisibility(View.VISIBLE);
                    FilletButton cancel = findViewById(R.id.tv_cancel);
                    cancel.setText("全选").refresh();
                }
                // Clears msgIds either way, and clears every row's select flag when leaving.
                showDeleteDot(isShowDelete);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //关闭多选
        hideBottomLayout();
        showDeleteDot(false);

    }

    /*
 * 初始化视图
 * */
    private void initView() {

        // The activity registers itself for all three adapter callbacks.
        groupItemAdapter = new ContactGroupItemAdapter(wcTypeInfos, context);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(groupItemAdapter);
        groupItemAdapter.setOnDeleteContact(this);
        groupItemAdapter.setOnTransferListener(this);
        groupItemAdapter.setOnDeleteContactFromListListener(this);
    }

    /**
     * Toggles a tapped row's selection while delete mode is on; rows with a non-empty openid can
     * never be selected. A selected row is deselected only when msgIds is non-empty, and an
     * unselected row is selected only on a normal click. The select-all label then follows the
     * count: with 3 deletable rows and 3 ids selected it becomes "全不选".
     */
    private void addIds(WhiteContactInfoUtli info, boolean isLongClick) {

        String openid = info.getOpenid();
        List<WhiteContactInfoUtli> list = getOnlyContact(dateList);
        if (isShowDelete) {
            if (!TextUtils.isEmpty(openid)) {
                return;
            }
            if (info.isSelect() &&  msgIds.size() != 0) {
                info.setSelect(false);
                msgIds.remove("" + info.getId());
            } else if (!info.isSelect() && isLongClick == false){
                info.setSelect(true);
                msgIds.add("" + info.getId());
            }
            if (list == null) {
                return;
            }
            if (msgIds.size() == list.size()) {
                setChoiceText(true);
            } else {
                setChoiceText(false);
            }
        }
    }

    /**
     * Returns the rows whose openid is null or empty, which are the only rows multi-delete can
     * select.
     */
    private List<WhiteContactInfoUtli> getOnlyContact(List<WhiteContactInfoUtli> dateList) {
        List<WhiteContactInfoUtli> list = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            if (TextUtils.isEmpty(dateList.get(i).getOpenid())) {
                list.add(dateList.get(i));
            }
        }

        return list;
    }

    @Override
    public int getTitleText() {
        return R.string.title_address_book;
    }

    @Override
    public String getExtraData() {
        // Null when the launching intent carries no "imei" extra.
        return getIntent().getStringExtra("imei");
    }

    @Override
    public void setListData(List<WhiteContactInfo> data) {

        // init must run after contactInfo is refilled and before diviceType, which reads the
        // dateList that init rebuilds.
        contactInfo.clear();
        contactInfo.addAll(data);
        init();
        wcTypeInfos = diviceType(dateList);
        groupItemAdapter.refresh(wcTypeInfos);
        if (contactInfo.size() != 0) {
            rvList.setVisibility(View.VISIBLE);
            if (isContractOnly){
                titlebarView.setRightBtnImage(R.drawable.icon_delete);
            }
        } else {
            // An empty result hides the list and shows status state 2.
            rvList.setVisibility(View.GONE);
            statusView.show(2, false);
        }
    }

    //区分紧急联系人和亲人
    private List<List<WhiteContactInfoUtli>> diviceType(List<WhiteContactInfoUtli> data) {

        // Type 1 rows go to the first group; in contacts-only mode only those with identity
        // "admin" are kept there. Type 2 rows form a second group in contacts-only mode only, and
        // other types are dropped. Empty groups are left out. For example, admin(type1),
        // user(type1) and kin(type2) give [[admin],[kin]] in contacts-only mode and [[admin,user]]
        // otherwise.
        List<List<WhiteContactInfoUtli>> wcType = new ArrayList<>();
        List<WhiteContactInfoUtli> emergencyContactInfos = new ArrayList<>();
        List<WhiteContactInfoUtli> kinsfolkContactInfos = new ArrayList<>();
        if(data == null || data.size() == 0){
            return wcType;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1) {
                if (isContractOnly){
                    if (data.get(i).getIdentity().equals("admin")){
                        emergencyContactInfos.add(data.get(i));
                    }
                }else {
                    emergencyContactInfos.add(data.get(i));
                }
            } else if (data.get(i).getType() == 2) {
                kinsfolkContactInfos.add(data.get(i));
            }
        }
        if (emergencyContactInfos.size() != 0) {
            wcType.add(emergencyContactInfos);
        }
        if (kinsfolkContactInfos.size() != 0) {
            if (isContractOnly){
                wcType.add(kinsfolkContactInfos);
            }
        }

        return wcType;
    }

    private void init() {

        // Rebuilds dateList one-to-one with contactInfo, in the same order, with every row
        // deselected.
        dateList.clear();
        if(contactInfo.size() == 0){
            return;
        }
        for (int i = 0; i < contactInfo.size(); i++) {
            WhiteContactInfo whiteContactInfo = contactInfo.get(i);
            WhiteContactInfoUtli whp = new WhiteContactInfoUtli();
            whp.setAvator(whiteContactInfo.getAvator());
            whp.setImei(whiteContactInfo.getImei());
            whp.setPhone(whiteContactInfo.getPhone());
            whp.setName(whiteContactInfo.getName());
            whp.setSelect(false);
            whp.setType(whiteContactInfo.getType());
            whp.setId(whiteContactInfo.getId());
            whp.setIdentity(whiteContactInfo.getIdentity());
            whp.setRelationship_image_id(whiteContactInfo.getRelationship_image_id());
            whp.setOpenid(whiteContactInfo.getOpenid());
            whp.setTime(whiteContactInfo.getTime());
            dateList.add(whp);
        }
    }

    @Override
    public void showPB() {

    }

    @Override
    public void hidePB() {
        // Shows the list and hides the spinner; the add-contact row is visible only in
        // contacts-only mode.
        rvList.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        if (!isContractOnly){
            ll_add_contact.setVisibility(View.GONE);
        }else {
            ll_add_contact.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void deleteSuccess(WhiteContactInfo info) {
        // The index is taken before contactInfo.remove, because removing the contact shifts later
        // entries. The same index is then used on dateList, which relies on both lists being
        // aligned. Any exception from the msgIds removal is swallowed.
        int ids = returnCode(info);
        contactInfo.remove(info);
        try {
            if (ids <= msgIds.size()){
                msgIds.remove(dateList.get(ids).getId());
            }
        }catch (Exception e){
        }
        dateList.remove(ids);
        mPresenter.onStart();
        // When the last contact is gone, shows the empty status and leaves delete mode.
        if (contactInfo.isEmpty()) {
            statusView.show(2, false);
            hideBottomLayout();
            showDeleteDot(false);
        }
        // The title button stays enabled only while contacts remain.
        titlebarView.setRightBtn(contactInfo.size() == 0 ? false : true);
    }

    @Override
    public void deleteAllSuccess() {
        // Leaves delete mode and clears the selection before both lists are emptied for the
        // reload.
        hideBottomLayout();
        showDeleteAll(false);
        contactInfo.clear();
        dateList.clear();
        mPresenter.onStart();
        // The lists were just cleared, so the list is hidden and the empty status shown until
        // setListData delivers new data.
        if (contactInfo.isEmpty() ) {
            rvList.setVisibility(View.GONE);
            statusView.show(2, false);
        }
        titlebarView.setRightBtn(contactInfo.size() == 0 ? false : true);
    }

    @Override
    public StatusView getStatus() {
        return statusView;
    }

    @Override
    public void onFailure(String msg) {
        DialogUtils.showTextDialog(this, msg);
    }

    @OnClick({R.id.contact_btn_ensure, R.id.tv_import_address_book, R.id.tv_add_contact})
    public void onClick(View view) {
        // The ensure button opens InvitedMemActivity. Import opens LetterSortContactActivity with
        // the imei, and add opens AddContactActivity with type 1 and the imei.
        int id = view.getId();
        if (id == R.id.contact_btn_ensure) {
            jump2activity(InvitedMemActivity.class);
        } else if (id == R.id.tv_import_address_book) {
            showPB();
            Intent intentImport = new Intent(this, LetterSortContactActivity.class);
            intentImport.putExtra("imei", mPresenter.getImei());
            jump2activity(intentImport);
        } else if (id == R.id.tv_add_contact) {
            Intent intent = new Intent(this, AddContactActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("imei", mPresenter.getImei());
            jump2activity(intent);
        }
    }

    @Override
    public void showInvitedButton() {
    }

    /**
     * Sends the selected ids as a JSON array, for example ["12","15"], together with the full
     * contact list. The adapter's delete markers are then hidden.
     */
    public void deleteWhiteContact() {
        ToastUtil.toastShort(this, "正在删除...");
        Gson gson = new Gson();
        String jsonString = gson.toJson(msgIds);
        mPresenter.deleteAllWhiteContact(contactInfo, jsonString);
        groupItemAdapter.setShowDelete(false, currentStatus);
    }

    /**
     * True when everything is selected and the select-all button reads "全不选".
     */
    private boolean isChoice;

    /**
     * Clears the mode flag and hides the bottom bar but keeps msgIds and the select flags, so
     * callers follow it with showDeleteDot(false).
     */
    public void hideBottomLayout() {
        isShowDelete = false;

        bottom_layout.setVisibility(View.GONE);
        if (!isContractOnly){
            ll_add_contact.setVisibility(View.GONE);
        }else {
            ll_add_contact.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always empties msgIds; rows are deselected only when the mode is turned off.
     */
    public void showDeleteDot(boolean show) {
        isShowDelete = show;
        msgIds.clear();
        if (!show) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }
        }
        groupItemAdapter.setShowDelete(show, currentStatus);
    }


    /**
     * With false, clears every selection. With true, selects the type 2 rows and records their
     * ids.
     */
    public void showDeleteChoice(boolean choice) {
        isShowDelete = true;
        msgIds.clear();

        if (!choice) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }
        } else {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 2) {
                    dateList.get(i).setSelect(true);
                    msgIds.add(dateList.get(i).getId());
                }
            }
        }
        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);
    }

    /**
     * With true, selects every row with an empty openid and records its id as a string; with
     * false, only clears the selection.
     */
    public void showDeleteAll(boolean show) {
        isShowDelete = show;
        currentStatus = false;
        msgIds.clear();
        if (show) {
            for (int i = 0; i < dateList.size(); i++) {
                if (TextUtils.isEmpty(dateList.get(i).getOpenid())) {
                    dateList.get(i).setSelect(true);
                    msgIds.add("" + dateList.get(i).getId());
                }
            }
        }
        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);
    }

    private void initBottomLayout() {

        // The select-all button alternates. From isChoice false it selects all deletable rows and
        // reads "全不选"; the next click clears them and reads "全选".
        final FilletButton cancel = findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // showDeleteAll resets this to false, so currentStatus stays true only on the
                // clear-all path through showDeleteChoice.
                currentStatus = true;
                if (!isChoice) {
                    cancel.setText("全不选");
                    showDeleteAll(true);
                } else {
                    cancel.setText("全选");
                    showDeleteChoice(false);
                }
                isChoice = !isChoice;
                cancel.refresh();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one contact must be selected. The confirm text includes the count, for
                // example "确定要删除2个联系人?" for two ids, and the positive button runs
                // deleteWhiteContact.
                if (msgIds.size() == 0) {
                    ToastUtil.toastShort(DeviceContactActivity.this, "请选择联系人");
                    return;
                }
                String content = "确定要删除" + msgIds.size() + "个联系人?";
                DialogUtils.showNormalDialog(DeviceContactActivity.this, R.string.delete_contact, content, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteWhiteContact();
                    }
                }, null);
            }
        });
    }

    /**
     * Returns the index of the first contact equal to info, or 0 when the list is empty or nothing
     * matches.
     */
    private int returnCode(WhiteContactInfo info) {

        if(contactInfo.size() == 0){
            return 0;
        }
        for (int i = 0; i < contactInfo.size(); i++) {
            if (info.equals(contactInfo.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps isChoice and the select-all label in step, so the next click on that button toggles in
     * the right direction.
     */
    public void setChoiceText(boolean choice) {
        FilletButton cancel = findViewById(R.id.tv_cancel);
        if (!choice) {
            isChoice = false;
            cancel.setText("全选");
        } else {
            isChoice = true;
            cancel.setText("全不选");
        }
        cancel.refresh();
    }

    /**
     * Unpacks the contact's fields and forwards them with the transfer type to the presenter.
     */
    void administratorTransfer(WhiteContactInfo info, int type) {
        String id = info.getId();
        String tel_phone = info.getPhone();
        String name = info.getName();
        int whiteType = info.getType();
        String relationship_image_id = info.getRelationship_image_id();
        mPresenter.administratorTransfer(id, tel_phone, name, whiteType, relationship_image_id, type);
    }

    /**
     * 判断哪个显示删除多选
     */
    private boolean isShowDelete() {
        // A true result blocks entry into delete mode. It is true when there are no rows or every
        // row has an openid, and false as soon as one row without an openid is found.
        if(dateList.size() == 0){
            return true;
        }
        for (int i = 0; i < dateList.size(); i++) {
            if (TextUtils.isEmpty(dateList.get(i).getOpenid())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 当前登录用户的身份变更信息
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        // Only "identityTransfered" events are handled, on the main thread. They close delete
        // mode, drop all loaded and selected data, reload, and set the presenter's identity to
        // "admin".
        switch (msgEvent.getType()) {
            case "identityTransfered"://管理转让
                if (mPresenter != null) {
                    hideBottomLayout();
                    showDeleteDot(false);
                    contactInfo.clear();
                    dateList.clear();
                    msgIds.clear();
                    mPresenter.onStart();
                    mPresenter.setUserIdentity("admin");
                    if (contactInfo.isEmpty()) {
                        statusView.show(2, false);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the presenter-side contact model from a row so that adapter callbacks can be
     * forwarded.
     */
    private WhiteContactInfo tranToWitheContactInfo(WhiteContactInfoUtli info){
        WhiteContactInfo whiteContactInfo = new WhiteContactInfo();
        whiteContactInfo.setAvator(info.getAvator());
        whiteContactInfo.setId(info.getId());
        whiteContactInfo.setIdentity(info.getIdentity());
        whiteContactInfo.setImei(info.getImei());
        whiteContactInfo.setLong_id((info.getLong_id()));
        whiteContactInfo.setName(info.getName());
        whiteContactInfo.setOpenid((info.getOpenid()));
        whiteContactInfo.setPhone(info.getPhone());
        whiteContactInfo.setRelationship_image_id(info.getRelationship_image_id());
        whiteContactInfo.setTime(info.getTime());
        whiteContactInfo.setType(info.getType());
        return whiteContactInfo;
    }

    @Override
    public void deleteContact(WhiteContactInfoUtli whiteContactInfoUtli) {
        WhiteContactInfo whiteContactInfo = tranToWitheContactInfo(whiteContactInfoUtli);
        // Single-row delete from the adapter, sent to the presenter as a WhiteContactInfo.
        mPresenter.deleteWhiteContact(whiteContactInfo);
    }

    @Override
    public void transferAdmin(WhiteContactInfoUtli info, int type) {
        WhiteContactInfo whiteContactInfo = tranToWitheContactInfo(info);
        // Forwards the row with transfer type 1.
        administratorTransfer(whiteContactInfo, 1);
    }

    @Override
    public void deleteContactByList(WhiteContactInfoUtli info, boolean isLongClick) {
        // A row tap from the adapter; addIds decides whether the selection changes.
        addIds(info,isLongClick);
    }
}
