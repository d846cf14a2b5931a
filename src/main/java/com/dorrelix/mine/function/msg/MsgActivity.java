/*
 * Hosts the message centre: three pages (reminders, follow records, notices) in a ViewPager driven
 * by a TabLayout, with the starting page taken from the "pending_intent" extra or from a MobPush
 * payload in the launching intent. The title-bar delete button and the bottom bar put the visible
 * page into a selection mode, and every selection or delete action is forwarded to the fragment at
 * currentPosition. onCreate must build the lists, the fragments and the Dagger injection in that
 * order before initTab wires up the pager. While the activity exists, EventBus MsgEvents switch
 * the pager to the page that matches the event type.
 */
package com.dorrelix.mine.function.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.function.msg.follow.FollowFragment;
import com.dorrelix.mine.function.msg.notice.NoticeFragment;
import com.dorrelix.mine.utils.DialogUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.adapter.TabAdapter;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.mob.pushsdk.MobPushUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager viewPager;
    @BindView(R.id.view_bottom_layout)
    View bottom_layout;

    /**
     * Created in initTitleBar and filled in onCreate in a fixed order (0 reminders, 1 follow
     * records, 2 notices), which matches titleArr and tabs so that one index addresses all three.
     */
    private List<BaseFragment> fragmentList;
    private List<String> tabs;
    FollowFragment followFragment;
    NoticeFragment noticeFragment;
    MsgFragment mFragment;
    @Inject
    MsgPresenter msgPresenter;
    /**
     * Index of the visible page that every dispatcher below acts on; it is set by the tab listener
     * and by initTab.
     */
    private int currentPosition;
    private String[] titleArr = {"提醒", "关注记录", "通知"};
    /**
     * True only while the bottom bar is shown, set in showBottomLayout and cleared in
     * hideBottomLayout; it decides what the title-bar button does next.
     */
    private boolean isShowDelete = false;
    /**
     * Tracks whether "select all" is in effect on the current page, so tv_cancel toggles between
     * selecting all and clearing the selection.
     */
    private boolean isChoice;

    // 打开时要显示的页签：0 提醒 1 关注记录 2 通知
    private int pendingIntent;

    /**
     * Leaves selection mode on the page at currentPosition: it hides the delete dots, hides the
     * bottom bar and resets the select-all label, and does nothing when the mode is off.
     */
    public void initSeleteMode() {
        if (isShowDelete) {
            showDeleteDot(currentPosition, false);
            hideBottomLayout();
            setChoiceText(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the first page when the extra is absent.
        pendingIntent = getIntent().getIntExtra("pending_intent", 0);
        setContentView(R.layout.module_mine_simple_act);
        EventBus.getDefault().register(this);
        // Must run before the fragments are added, because it creates fragmentList and tabs.
        initTitleBar();
        initBottomLayout();
        // A push payload overrides the extra only when it maps to a page; -1 keeps the extra's
        // value.
        int mReport = CheckMobPush();
        if (mReport != -1) {
            pendingIntent = mReport;
        }
        mFragment = MsgFragment.newInstance();
        followFragment = FollowFragment.newInstance();
        noticeFragment = NoticeFragment.newInstance();
        fragmentList.add(mFragment);
        fragmentList.add(followFragment);
        fragmentList.add(noticeFragment);

        // The presenter module is built from mFragment, so injection has to follow the creation of
        // the fragments.
        DaggerMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .msgPresenterModule(new MsgPresenterModule(mFragment))
                .build()
                .inject(this);
        // Runs last because the adapter needs both lists filled and pendingIntent settled.
        initTab();
    }

    /**
     * MobPush本地跳转（推送）
     *
     * @return 要显示的页签位置，没有对应页签时为 -1
     */
    private int CheckMobPush() {
        // Tries the scheme-plugin payload first and falls back to the "schemeData" extra, parses
        // the pushmsg value as an MqttEvent and maps its type to a page index; with no payload, or
        // with a message type not listed below, it returns -1.
        int mReport = -1;
        MqttEvent mMqttEvent = null;
        Object mPushMSG = null;
        try {
            JSONArray mJSONArr = new JSONArray();
            mJSONArr = MobPushUtils.parseSchemePluginPushIntent(getIntent());
            if (mJSONArr != null && mJSONArr.length() > 0) {
                JSONObject mJSONObj = mJSONArr.getJSONObject(0);
                HashMap<String, Object> mHashMap = new Gson().fromJson(
                        mJSONObj.toString(), HashMap.class);
                Object mobj = mHashMap.get("pushmsg");
                LogUtil.d("MobPush MSG pushmsg------------->" + mobj);
                if (mobj != null) {
                    mPushMSG = mobj;
                } else {
                    mobj = CheckMobPushAgain();
                    if (mobj != null) {
                        mPushMSG = mobj;
                    } else {
                        // 没有找到推送消息
                        return mReport;
                    }
                }
                mMqttEvent = new Gson().fromJson(mPushMSG.toString(), MqttEvent.class);
            } else {
                Object mobj = CheckMobPushAgain();
                if (mobj != null) {
                    mPushMSG = mobj;
                } else {
                    // 没有找到推送消息
                    return mReport;
                }
                mMqttEvent = new Gson().fromJson(mPushMSG.toString(), MqttEvent.class);
            }
            // Group removal or disband goes straight to page 1; for any other event type the
            // nested message type decides, e.g. "sos" gives 0 and "systemUpdate" gives 2.
            switch (mMqttEvent.getType()) {
                case "chatGroupRemove":
                case "chatGroupDisband":
                    // 被移出群组或群组解散
                    mReport = 1;
                    break;
                default:
                    MsgBaseEvent event = new Gson().fromJson(mPushMSG.toString(), MsgBaseEvent.class);
                    switch (event.getMessage().getType()) {
                        case "lowBattery":
                            mReport = 0;
                            break;
                        case "applicationOvertime":
                            mReport = 1;
                            break;
                        case "applicationRrecord":
                            mReport = 1;
                            break;
                        case "checkedResults":
                            mReport = 1;
                            break;
                        case "rail":
                            mReport = 0;
                            break;
                        case "sos":
                            mReport = 0;
                            break;
                        case "identityTransfered":
                            mReport = 2;
                            break;
                        case "systemUpdate":
                            mReport = 2;
                            break;
                    }
                    break;
            }
        } catch (Throwable mThrowable) {
            // Any exception during parsing ends the lookup and returns -1, since mReport is only
            // assigned inside the switch.
            Log.e("MobPush", mThrowable.getMessage());
            return mReport;
        }
        return mReport;
    }

    /**
     * 再次确认是否有MobPush的推送消息
     *
     * @return 推送消息，没有时为 null
     */
    private Object CheckMobPushAgain() {
        // Reads the "schemeData" extra as a JSON map and returns its pushmsg entry; it returns
        // null when the extras, the entry or the parse are missing or fail.
        Object mPushMSG = null;
        try {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                Object mobj = mBundle.get("schemeData");
                LogUtil.d("MobPush Msg schemeDate222------------->" + mobj);
                if (mobj != null) {
                    HashMap<String, Object> mHashMap = new Gson().fromJson(
                            mobj.toString(), HashMap.class);
                    mobj = mHashMap.get("pushmsg");
                    if (mobj != null) {
                        mPushMSG = mobj;
                        LogUtil.d("MobPush Msg pushevent222------------->" + mPushMSG.toString());
                        return mPushMSG;
                    }
                }
            }
        } catch (Throwable mThrowable) {
            Log.e("MobPush", mThrowable.getMessage());
            return mPushMSG;
        }
        return mPushMSG;
    }

    private void initTab() {

        // The adapter receives the same fragment and title lists, so its page positions match
        // currentPosition.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, tabs);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Called before currentPosition changes, so it is the page being left that exits
                // selection mode.
                initSeleteMode();
                currentPosition = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Position 0 is skipped because the pager already starts on the first page and
        // currentPosition already defaults to 0.
        if (pendingIntent != 0) {
            viewPager.setCurrentItem(pendingIntent);
            currentPosition = pendingIntent;
        }
    }

    private void initTitleBar() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        tabs = new ArrayList<>();
        tabs.clear();
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_msg_center);
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty page only shows a toast and never enters selection mode.
                if (getDateListSize(currentPosition) == 0) {
                    ToastUtil.toastShort("暂无消息");
                } else if (!isShowDelete) {
                    // The first tap selects (the bottom bar deletes the selection); the next one
                    // offers to delete all.
                    showBottomLayout();
                } else {
                    // The dialog text is built from titleArr at the current index, e.g. position 1
                    // gives "删除关注记录".
                    String s1 = "删除" + titleArr[currentPosition];
                    String s2 = "确认删除所有" + titleArr[currentPosition] + "?";
                    DialogUtils.showNormalDialog(MsgActivity.this, s1, s2, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Removes every message of the current page, not just the selected
                            // ones.
                            deleteMessage(currentPosition);
                            dialog.dismiss();
                        }
                    }, null);
                }

            }
        });
        // Same titles and order as titleArr and fragmentList.
        tabs.add("提醒");
        tabs.add("关注记录");
        tabs.add("通知");
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }

    }

    /**
     * 显示底部布局: the current page's selection mode
     */
    private void showBottomLayout() {
        // Enters selection mode on the current page by setting the flag, showing the bar and
        // turning on that fragment's delete dots.
        isShowDelete = true;
        bottom_layout.setVisibility(View.VISIBLE);
        showDeleteDot(currentPosition, true);
    }

    /**
     * 隐藏底部布局
     */
    public void hideBottomLayout() {
        // Only clears the flag and hides the bar; the fragment's delete dots are turned off
        // separately by initSeleteMode.
        isShowDelete = false;
        bottom_layout.setVisibility(View.GONE);
    }

    public void showRightBtn(boolean show) {
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
    }

    private void initBottomLayout() {
        TextView view = findViewById(R.id.tv_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap selects everything and relabels the button "全不选"; the next tap
                // clears the selection and restores "全选".
                if (!isChoice) {
                    view.setText("全不选");
                    showDeleteAll(currentPosition);
                } else {
                    view.setText("全选");
                    showDeleteChoice(currentPosition);
                }
                isChoice = !isChoice;
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes only what is selected on the current page.
                deleteSelected(currentPosition);
            }
        });
    }

    /**
     * Sets isChoice and the tv_cancel label together so the next tap of the button toggles from
     * the right state.
     */
    public void setChoiceText(boolean isStatus) {
        TextView cancel = findViewById(R.id.tv_cancel);
        if (!isStatus) {
            isChoice = false;
            cancel.setText("全选");
        } else {
            isChoice = true;
            cancel.setText("全不选");
        }
    }

    /**
     * Each dispatcher below picks the fragment by index 0 to 2; any other position does nothing.
     */
    private void showDeleteAll(int currentPosition) {
        if (currentPosition == 0) {
            mFragment.showDeleteAll(true);
        } else if (currentPosition == 1) {
            followFragment.showDeleteAll(true);
        } else if (currentPosition == 2) {
            noticeFragment.showDeleteAll(true);
        }
    }

    private void showDeleteDot(int currentPosition, boolean showDeleteDot) {
        if (currentPosition == 0) {
            mFragment.showDeleteDot(showDeleteDot);
        } else if (currentPosition == 1) {
            followFragment.showDeleteDot(showDeleteDot);
        } else if (currentPosition == 2) {
            noticeFragment.showDeleteDot(showDeleteDot);
        }
    }

    /**
     * Passing false clears the selection on the current page.
     */
    private void showDeleteChoice(int currentPosition) {
        if (currentPosition == 0) {
            mFragment.showDeleteChoice(false);
        } else if (currentPosition == 1) {
            followFragment.showDeleteChoice(false);
        } else if (currentPosition == 2) {
            noticeFragment.showDeleteChoice(false);
        }
    }

    private void deleteMessage(int currentPosition) {
        if (currentPosition == 0) {
            mFragment.deleteMessage();
        } else if (currentPosition == 1) {
            followFragment.deleteMessage();
        } else if (currentPosition == 2) {
            noticeFragment.deleteMessage();
        }
    }

    private void deleteSelected(int currentPosition) {
        if (currentPosition == 0) {
            mFragment.deleteSelected();
        } else if (currentPosition == 1) {
            followFragment.deleteSelected();
        } else if (currentPosition == 2) {
            noticeFragment.deleteSelected();
        }
    }

    /**
     * Returns 0 for a position outside 0 to 2, which the title-bar button treats as an empty page.
     */
    private int getDateListSize(int currentPosition) {
        int size = 0;
        if (currentPosition == 0) {
            size = mFragment.getDataListSize();
        } else if (currentPosition == 1) {
            size = followFragment.getDataListSize();
        } else if (currentPosition == 2) {
            size = noticeFragment.getDataListSize();
        }
        return size;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subRefresh(MsgEvent event) {
        // Maps the event type to a page, e.g. "photograph" goes to 0 and "checkedResults" to 1;
        // unknown types leave the page unchanged. Because the TabLayout is set up with the pager,
        // the page change also fires onTabSelected, which updates currentPosition.
        switch (event.getType()) {
            case "rail":
            case "photograph":
            case "lowBattery":
                viewPager.setCurrentItem(0);
                break;
            case "checkedResults":
            case "applicationRrecord":
            case "applicationOvertime":
                viewPager.setCurrentItem(1);
                break;
            case "systemUpdate":
            case "identityTransfered":
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop arriving once the activity is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
