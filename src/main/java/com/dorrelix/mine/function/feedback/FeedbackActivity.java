/*
 * Hosts the feedback screen. It reuses the FeedbackFragment already in the container or adds a new
 * one, then builds the feedback component with that fragment as the view and injects the
 * presenter.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

/**
 * Description: 反馈
 */
 
public class FeedbackActivity extends BaseActivity {

    @Inject
    FeedbackPresenter mFeedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);
        
        initTitleBar();

        // After a configuration change the fragment manager restores the old fragment, so looking
        // it up first avoids adding a second copy.
        FeedbackFragment feedbackFragment = (FeedbackFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (null == feedbackFragment) {
            feedbackFragment = FeedbackFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), feedbackFragment, R.id.fragment_container);
        }

        // Injection must follow the fragment lookup because the presenter module needs the
        // fragment instance; mFeedbackPresenter is null until this runs.
        DaggerFeedbackComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .feedbackPresenterModule(new FeedbackPresenterModule(feedbackFragment))
                .build()
                .inject(this);
    }

    private void initTitleBar() {

        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_feedback);
    }
}
