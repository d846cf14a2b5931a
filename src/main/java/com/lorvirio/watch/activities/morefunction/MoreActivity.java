/*
 * Hosts one more-services fragment in a container under a fixed title, and uses two launch extras
 * to decide where closing leads. When either the photo flag or the traffic flag was passed, the
 * title bar's left button and the back key both start the main screen before finishing. Otherwise
 * they only finish. In every case the activity is then removed from the app's activity registry.
 */
package com.lorvirio.watch.activities.morefunction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.fragments.more.HomeMoreFragment;
import com.lorvirio.watch.fragments.new_more.TxMoreFragment;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;

public class MoreActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    private boolean isFromPhoto = false;
    private boolean isFromTraffic = false;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        titlebarView.setTitle(R.string.more_server);
        fragmentManager = getSupportFragmentManager();
        // Both flags default to false when the extra is absent, so a plain launch only finishes on
        // close.
        isFromPhoto = getIntent().getBooleanExtra("fromPhoto", false);
        isFromTraffic = getIntent().getBooleanExtra("fromCheckTraffic", false);
        TxMoreFragment mTxMoreFragment = TxMoreFragment.newInstance();
        HomeMoreFragment.newInstance();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace, rather than add, keeps a single fragment in the container even when onCreate
        // runs again after the activity is recreated.
        ft.replace(R.id.fl_more_fun, mTxMoreFragment);
        ft.commit();
        titlebarView.setTitleBarClickListener(this);

    }

    @Override
    public void leftClick() {
        // This is the same decision as in onBackPressed, so keep the two in step when changing
        // where closing leads.
        if (isFromPhoto || isFromTraffic) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
        // This runs after finish(), which only schedules the close, so the registry entry is
        // dropped within the same click.
        AppManager.removeActivity(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        // Mirrors leftClick, so the system back key and the title bar button end in the same
        // place.
        if (isFromPhoto || isFromTraffic) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
        AppManager.removeActivity(this);
    }
}
