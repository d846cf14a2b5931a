package com.midezo.deviceinfo.activity.import_contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.ImportContactAdapter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.Contact;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.Constant;
import com.midezo.deviceinfo.utils.ContactUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * Imports contacts from the phone's address book into the watch's (extra "imei"): the phone's
 * contacts sorted by letter (pinyin order for Chinese names), a tap picks or unpicks one, and the
 * title's button adds the picked ones to the watch.
 */
public class LetterSortContactActivity extends BaseActivity {

    @Inject
    JokeNetApi mNetApi;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;

    private final List<Map<String, String>> rows = new ArrayList<>();
    private final Set<Integer> picked = new TreeSet<>();
    private RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_sort_contact);
        DaggerLetterSortContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
        rvList = findViewById(R.id.letter_sort_rv);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new ImportContactAdapter(this, rows));
        rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setBackgroundColor(picked.contains(rvList.getChildAdapterPosition(view)) ? Color.LTGRAY : Color.TRANSPARENT);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = rvList.getChildAdapterPosition(v);
                        if (!picked.remove(position)) {
                            picked.add(position);
                        }
                        rvList.getAdapter().notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        titlebarView.setRightBtnText(true, R.string.import_contact_add);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPicked();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, Constant.PERMISSION_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.PERMISSION_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    @Override
    public int getTitleText() {
        return R.string.title_import_contact;
    }

    private void load() {
        List<Contact> contacts = ContactUtils.getContact(this);
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact a, Contact b) {
                return collator.compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
            }
        });
        rows.clear();
        for (Contact contact : contacts) {
            Map<String, String> row = new HashMap<>();
            row.put("name", contact.getName());
            row.put("phone", contact.getPhone());
            rows.add(row);
        }
        picked.clear();
        rvList.getAdapter().notifyDataSetChanged();
    }

    private void addPicked() {
        if (picked.isEmpty()) {
            ToastUtil.showShortToast(getString(R.string.import_contact_none));
            return;
        }
        List<Map<String, String>> chosen = new ArrayList<>();
        for (int position : picked) {
            chosen.add(rows.get(position));
        }
        showLoading(R.string.adding);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.addDeviceContacts(getIntent().getStringExtra("imei"), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), new Gson().toJson(chosen)), this)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        ToastUtil.showShortToast("添加成功");
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }
                });
    }
}
