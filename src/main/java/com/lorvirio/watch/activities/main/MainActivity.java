package com.lorvirio.watch.activities.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.juphoon.cloud.JCClient;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.MyViewPager;
import com.lorvirio.watch.fragments.active_fragment.ActiveFragment;
import com.lorvirio.watch.fragments.new_homefragment.TxNewHomeFragment;
import com.lorvirio.watch.net.NetWorkStatusReceiver;
import com.lorvirio.watch.net.NoNetReceiver;
import com.lorvirio.watch.net.OnNetConnectListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: a tab bar (home, more, location, mine) over a pager of the tabs' pages. On
 * opening it asks the platform for the chat groups, the account, the version and the devices.
 * While it lives, connectivity changes refresh the home page and, back online, the devices.
 */
public class MainActivity extends RxBaseActivity implements MainContract.View {

    @Inject
    MainPresenter presenter;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    SpHelper sp;

    MyViewPager viewPager;
    RadioGroup rd_group;
    RadioButton rdHome;
    RadioButton rdMore;
    RadioButton rdLocation;
    RadioButton rdMine;

    private final List<Fragment> pages = new ArrayList<>();
    private final List<Integer> tabs = new ArrayList<>();
    private int chatNumber;
    private TxNewHomeFragment home;
    private ActiveFragment more;
    private final NetWorkStatusReceiver netWorkStatusReceiver = new NetWorkStatusReceiver();
    private final NoNetReceiver noNetReceiver = new NoNetReceiver();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_main);
        initPages();
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int page = tabs.indexOf(checkedId);
                if (page >= 0) {
                    viewPager.setCurrentItem(page, false);
                }
            }
        });
        rdHome.setChecked(true);
        presenter.getChatGroupMembers();
        presenter.getAccountMessage();
        presenter.postVersion(cache.getUser().getOpenid(), ApkUtils.getAppInfo(this).getVersionName(),
                DeviceUtils.getDeviceId(this), ApkUtils.getChannel(this));
        checkDevices();
        registerNetworkReceivers();
    }

    /** Asks the platform for the account's watches; the stored ones follow its answer. */
    private void checkDevices() {
        presenter.checkDeviceCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(),
                cache.getDevice() == null ? null : cache.getDevice().getImei());
    }

    private void registerNetworkReceivers() {
        netWorkStatusReceiver.setRefreshDeviceListener(new NetWorkStatusReceiver.RefreshDeviceListener() {
            @Override
            public void refreshDevices() {
                if (home.isAdded()) {
                    home.refreshDevices();
                }
            }
        });
        netWorkStatusReceiver.setOnNetConnectListener(new OnNetConnectListener() {
            @Override
            public void onNetConnect() {
                checkDevices();
            }
        });
        noNetReceiver.setOnNoNetListener(new NoNetReceiver.OnNoNetListener() {
            @Override
            public void doReNet() {
                if (home.isAdded() && cache.getDevice() != null) {
                    home.refreshLocationMessage();
                }
            }

            @Override
            public void doOnNotNet() {
                if (home.isAdded()) {
                    home.doNoNetWork();
                }
            }
        });
        registerReceiver(netWorkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(noNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netWorkStatusReceiver);
        unregisterReceiver(noNetReceiver);
        super.onDestroy();
    }

    /** The tabs' pages, in the tab bar's order; a tab whose page is not there is hidden. */
    private void initPages() {
        home = TxNewHomeFragment.newInstance(TextUtils.isEmpty(cache.getUser().getPhone()) ? 0 : 1);
        addPage(rdHome, home);
        more = ActiveFragment.newInstance();
        addPage(rdMore, more);
        addPage(rdLocation, cache.getDevice() == null ? null : com.dorrelix.location.function.location.LocationFragment.newInstance());
        addPage(rdMine, com.dorrelix.mine.function.home.MineFragment.newInstance());
    }

    private void addPage(RadioButton tab, Fragment page) {
        if (page == null) {
            tab.setVisibility(android.view.View.GONE);
            return;
        }
        tabs.add(tab.getId());
        pages.add(page);
    }

    @Override
    public void daggerInit() {
        DaggerMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mainModule(new MainModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
    }

    /**
     * Back on the activities tab steps back through its web pages first; the tab's close button
     * sends it without a key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView web = more.getWbActive();
        if (keyCode == KeyEvent.KEYCODE_BACK && rdMore.isChecked() && web != null && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return event != null && super.onKeyDown(keyCode, event);
    }

    public void getChatGroupMembers() {
        presenter.getChatGroupMembers();
    }

    public RadioGroup getRdGroup() {
        return rd_group;
    }

    public int getChatNumber() {
        return chatNumber;
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUpdateDialog(String version, String url, int updateModel, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.module_mine_download_or_not, version))
                .setMessage(content)
                .setCancelable(updateModel != 1)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        if (updateModel != 1) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    @Override
    public void setChatNumber(int num) {
        chatNumber = num;
        home.setChatNumber(num);
    }

    /**
     * The account's video-call key starts the video SDK, unless it runs already, and signs the
     * account in to it, so that the watch can call this phone.
     */
    @Override
    public void getJuPhonKeySuccess(String juPhonKey) {
        if (!TextUtils.isEmpty(juPhonKey) && JCManager.getInstance().client == null) {
            MyApplication.initJuPhoon(juPhonKey);
        }
        if (JCManager.getInstance().client != null && JCManager.getInstance().client.getState() == JCClient.STATE_IDLE) {
            JCManager.getInstance().client.login(sp.getString("openid", ""), "11111111", JCManager.ASR_ADDRESS, null);
        }
    }

    @Override
    public void updataeLocalDevices() {
        for (Fragment page : pages) {
            if (page == home) {
                refreshHome();
            } else if (page.isAdded()) {
                page.onResume();
            }
        }
    }

    /** The pager adds its pages at its first layout: an answer that comes earlier waits for it. */
    private void refreshHome() {
        if (home.isAdded()) {
            home.updateDevices();
        } else if (!ViewCompat.isLaidOut(viewPager)) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    refreshHome();
                }
            });
        }
    }

    @Override
    public void checkDeviceSupportJuPhoonVideo() {
    }
}
