/*
 * Lets the user pick their relationship to a device from a grid of nine avatar tiles and enter a
 * name and, in some modes, a phone number. What happens next depends on a mode read from the
 * launching intent. In plain edit mode the choice goes back to the caller as a result. In bind
 * mode it goes to the presenter as a follow request to the device's admin. In add mode it is
 * passed on to another activity. The grid position indexes name_arr, relation, click_map and
 * unclick_map in parallel, so those four arrays must keep the same length and order.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * 关系类型
 */
public class RelationshipActivity extends BasePresenterActivity<RelationshipPresenter> implements RelationshipContract.IView {
    @BindView(R.id.gridview)
    GridView gridView;
    /*
          孩子名字
       */
    @BindView(R.id.ed_equipment_name)
    EditText edName;
    /*
        设备手机号码
     */
    @BindView(R.id.ed_equipment_sex)
    EditText edPhone;
    /**
     * 孩子名字点击
     */
    @BindView(R.id.ll_equipment_childname)
    LinearLayout childEquipmentLayout;

    /**
     *用户手机号码点击
     */
    @BindView(R.id.ll_equi_phone)
    LinearLayout phoneEquipmentLayout;

    private GridViewAdapter adapter;
    @Inject
    DataCache cache;
    @Inject
    Picasso mPicasso;
    /*
     头像对应的名字
     */
    private String[] name_arr = new String[]{"爸爸", "妈妈", "叔叔", "阿姨", "爷爷", "奶奶","外公","外婆","亲人"};
    /*
     头像对应的名字的副本
     */
    private String[] name_arr2 = new String[]{"爸爸", "妈妈", "叔叔", "阿姨", "爷爷", "奶奶","外公","外婆","亲人"};
    /**
     * Relation code sent for each grid position, parallel to name_arr; for example position 2
     * sends code 7 and position 4 sends code 3.
     */
    private int[] relation = {1, 2, 7, 8, 3, 4, 5, 6, 9};
    @Inject
    GreenDaoManager greenDaoManager;

    /*最后一次点击*/
    private int lastPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before init(), which branches on toBindWatch and toAddWatch and
        // seeds the text fields from phone and relation_name.
        getTranSportData(getIntent());
        setContentView(R.layout.activity_relationship);
        // Injection must finish before init(), which reads cache in bind and add mode, and before
        // any button click uses mPresenter.
        DaggerRelationshipComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        init();
        // Only bind mode with a non-empty admin phone warns that the device already has an admin;
        // the explicit null check matters because a missing extra turns adminPhone into null.
        if (toBindWatch&&adminPhone!=null&&!TextUtils.isEmpty(adminPhone)){
            String tempPhone = "";
            // Masks the middle of the number: for example 12345678901 becomes 123****8901, the
            // first three characters plus everything from index 7 on. A number of six characters
            // or fewer leaves tempPhone empty, so the dialog shows no number.
            if (adminPhone != null &&adminPhone.length() >6){
                CharSequence preDate = adminPhone.subSequence(0, 3);
                CharSequence subDate = adminPhone.subSequence(7, adminPhone.length());
                tempPhone = preDate+"****"+subDate;
            }
            DialogUtils.showTextDialog(this,"设备已被"+tempPhone+ "绑定，请选择关系后向管理员申请关注");
        }


    }

    /**
     * A missing string extra becomes null, a missing image id becomes 0, and both mode flags
     * default to false.
     */
    private void getTranSportData(Intent intent) {
        phone = intent.getStringExtra("phone");
        relation_name = intent.getStringExtra("relation_name");
        relationship_image_id = intent.getIntExtra("relationship_image_id", 0);
        imei = intent.getStringExtra("bind_imei");
        adminOpenId = intent.getStringExtra("admin_open_id");
        adminPhone = intent.getStringExtra("admin_phone");
        toBindWatch = intent.getBooleanExtra("to_bind_watch", false);
        toAddWatch=intent.getBooleanExtra("to_add_watch",false);
    }

    @Override
    public int getTitleText() {
        return R.string.title_relationship;
    }


    private int currentPosition;

    private void init() {
        //如果是绑定设备，显示手机号码选项
        if (toBindWatch||toAddWatch){
            phoneEquipmentLayout.setVisibility(View.VISIBLE);
            // In bind and add mode the phone field is filled with the logged-in user's number,
            // replacing any phone extra, and the name starts as the first tile's label.
            phone = cache.getUser().getPhone();
            relation_name = name_arr[0];
            if (toBindWatch){
                titlebarView.setRightBtnText(true, "申请关注");
            }else {
                titlebarView.setRightBtnText(true, "下一步");
            }
        }else {
            phoneEquipmentLayout.setVisibility(View.GONE);
            titlebarView.setRightBtnText(true, "保存");
        }

        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode requires a name, then returns the name, icon resource, relation code
                // and phone with result code 123 and closes. The phone is read from edPhone even
                // though its row is hidden in this mode.
                if (!toBindWatch&&!toAddWatch) {
                    String s = edName.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showShortToast("请输入完整的信息");
                        return;
                    }
                    // After DataExchange, unclick_map at the selected position holds the
                    // highlighted icon swapped in from click_map, so this is the resource that
                    // tile currently shows.
                    int img_id = unclick_map[currentPosition];
                    int relationId = relation[currentPosition];
                    Intent intent = new Intent();
                    intent.putExtra("name", s);
                    intent.putExtra("img_id", img_id);
                    intent.putExtra("relation_id", relationId);
                    intent.putExtra("phone", edPhone.getText().toString().trim());
                    setResult(123, intent);
                    finish();

                }else {
                    // Bind mode requires both name and phone. The presenter sends the request and
                    // closes this screen itself when the server replies.
                    if (toBindWatch){
                        String s = edName.getText().toString().trim();
                        String s1 = edPhone.getText().toString().trim();
                        int img_id = unclick_map[currentPosition];
                        int relationId = relation[currentPosition];
                        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
                            ToastUtil.showShortToast("请输入完整的信息");
                            return;
                        }
                        mPresenter.getDeviceManger(imei,adminOpenId,s1,s,relationId);
                    }
                    // Add mode checks no fields. It opens AddWatchActivity by class name inside
                    // this app's package, passes the entered values with fixed flags, then closes
                    // this screen.
                    if (toAddWatch){
                        String s = edName.getText().toString().trim();
                        String phone = edPhone.getText().toString().trim();
                        int img_id = unclick_map[currentPosition];
                        int relationId = relation[currentPosition];
                        Intent intent = new Intent();
                        intent.setClassName(ApkUtils.getAppInfo(context).getPkName(),"com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("BIND_WATCH",true);
                        intent.putExtra("imei",imei);
                        intent.putExtra("name",s);
                        intent.putExtra("my_phone", phone);
                        intent.putExtra("to_add_watch", toAddWatch);
                        intent.putExtra("relation_id", relationId);
                        intent.putExtra("relation_img_socurce", img_id);
                        intent.putExtra("isFromQR", true);
                        context.startActivity(intent);
                        CloseActivity();
                    }
                }
            }
        });
        adapter = new GridViewAdapter(unclick_map, name_arr, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeping the previous position lets DataExchange restore that tile's plain icon
                // before it highlights the new one.
                lastPosition = currentPosition;
                currentPosition = position;
                adapter.setClickPosition(position);
                DataExchange(position);
            }
        });
        //初始化选中位置,并交换图片
        currentPosition = getCode();
        DataExchange(currentPosition);
      /*初始化显示点击*/
        adapter.setClickPosition(currentPosition);
        // These run after DataExchange, so relation_name replaces the tile label that DataExchange
        // just wrote into edName.
        edPhone.setText(phone);
        edName.setText(relation_name);

        /*名字点击*/
        childEquipmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEditFocus(edName);
            }
        });
        /*手机号点击*/
        phoneEquipmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEditFocus(edPhone);
            }
        });
        // The watcher is attached after the initial setText calls, so those calls never write into
        // name_arr.
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = edName.getText().toString().trim();
                boolean empty = TextUtils.isEmpty(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text renames the selected tile's label. Blank input keeps the previous
                // label.
                String s1 = edName.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)){
                    name_arr[currentPosition] = s1;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Temporaries that hold one icon while two array slots are swapped.
     */
    int data;
    int lastdata;

    /**
     * 数据交换
     */
    private void DataExchange(int position) {
        // Swapping the same slot twice restores it, so this removes the highlight from the
        // previous tile. If the same tile is clicked again, the two swaps cancel out and it stays
        // highlighted. click_map always holds whichever icon is not on show.
        if (lastPosition != -1) {
            lastdata = unclick_map[lastPosition];
            unclick_map[lastPosition] = click_map[lastPosition];
            click_map[lastPosition] = lastdata;
        }
        //存储要替换的值
        data = unclick_map[position];
        //当前点击的图片换成点击后的
        unclick_map[position] = click_map[position];
        //没有点击的图片换成当前点击的图片
        click_map[position] = data;

        // Once the watcher is attached, this setText fires it, and it writes the same label back
        // into name_arr.
        edName.setText(name_arr[position]);
        adapter.notifyDataSetChanged();
    }

    /**
     * 当前关系代码
     */
    private int relationship_image_id;
    /**
     * 名字
     */
    private String relation_name;
    /**
     * 电话号码
     */
    private String phone;

    /*头像点击后的资源*/
    private int[] click_map = new int[]{R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,R.mipmap.icon_click_grandfa_head_portrait,R.mipmap.icon_click_grandmo_head_portrait,R.mipmap.icon_click_relative_head_portrait};
    /*头像图片资源*/
    private int[] unclick_map = new int[]{R.mipmap.icon_unclick_father_head_portrait, R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_uncle_head_portrait, R.mipmap.icon_unclick_aunt_head_portrait, R.mipmap.icon_unclick_grandfatherr_head_portrait,
            R.mipmap.icon_unclick_grandmotherr_head_portrait,R.mipmap.icon_unclick_grandfa_head_portrait,R.mipmap.icon_unclick_grandmo_head_portrait,R.mipmap.icon_unclick_relative_head_portrait};

    /**
     * 获取当前关系代码对应的位置，找不到时返回0
     */
    private int getCode() {
        // Linear search for the incoming code; for example code 3 gives position 4, while an
        // unknown code or the default 0 gives position 0.
        for (int i = 0; i < relation.length; i++) {
            if (relationship_image_id == (relation[i])) {
                return i;
            }

        }
        return 0;

    }

    @Override
    public void CloseActivity() {
        // Besides finishing, drops this activity from AppManager's list.
        finish();
        AppManager.removeActivity(this);
    }
    /**
     * 手机申请绑定关注时用
     */
    private String adminPhone = "";
    /**
     * 手机申请绑定关注时用,保存从二维码中得到的设备IMEI
     */
    private String imei ="";
    /**
     * 手机申请绑定关注时用，保存从二维码中扫描得到的家长的OPENID
     */
    private String adminOpenId = "";
    /**
     * true表示手机绑定单独关注时
     */
    private boolean toBindWatch = false;
    /**
     * true 表示手动添加关注的
     */
    private boolean toAddWatch = false;

    /*点击editText 框获取焦点,弹出软键盘*/
    public  void clickEditFocus(View view){
        // The window's softInputMode decides which toggle to use. The cast below requires view to
        // be an EditText.
        InputMethodManager imf = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            //调用这个方法时，如果输入法已经显示，那么就隐藏它；如果输入法没有显示，那么就显示它。
            imf.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            //获取焦点
            EditText editText = (EditText) view;
            // Makes the field focusable, focuses it and puts the cursor after its last character.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());

        }else {
            //软键盘已设为显示状态时切换软键盘
            imf.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

}
