package com.lorvirio.watch.activities.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: a tab bar (home, more, location, mine) over a pager of the tabs' pages. On
 * opening it asks the platform for the chat groups, the account, the version and the devices.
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
        if (cache.getDevice() != null) {
            presenter.checkDeviceCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), cache.getDevice().getImei());
        }
    }

    /** The tabs' pages, in the tab bar's order; a tab whose page is not there is hidden. */
    private void initPages() {
        addPage(rdHome, null);
        addPage(rdMore, null);
        addPage(rdLocation, null);
        addPage(rdMine, null);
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
    public void showUpdateDialog(String version, String versionName, int updateModel, String content) {
        final String url = versionName;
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
    }

    @Override
    public void getJuPhonKeySuccess(String juPhonKey) {
        sp.putString("juphoon_key", juPhonKey);
    }

    @Override
    public void updataeLocalDevices() {
        for (Fragment page : pages) {
            if (page.isAdded()) {
                page.onResume();
            }
        }
    }

    @Override
    public void checkDeviceSupportJuPhoonVideo() {
    }
}
