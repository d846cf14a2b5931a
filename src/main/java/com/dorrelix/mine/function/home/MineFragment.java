package com.dorrelix.mine.function.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.device.DevicesContract;
import com.dorrelix.mine.function.device.DevicesFragment;
import com.dorrelix.mine.function.device.DevicesPresenter_Factory;
import com.dorrelix.mine.function.device.DevicesPresenter_MembersInjector;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.service.ServiceContract;
import com.dorrelix.mine.function.service.ServiceFragment;
import com.dorrelix.mine.function.service.ServicePresenter_Factory;
import com.dorrelix.mine.function.service.ServicePresenter_MembersInjector;
import com.dorrelix.mine.function.web.AdWebActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.ApkUtils;

import dagger.internal.InstanceFactory;

/**
 * The "mine" tab: the signed-in user (opens the profile), the user's watches (DevicesFragment),
 * the rows that open the message centre, the FAQ, feedback, password change, offers and about,
 * and the customer-service contacts (ServiceFragment).
 */
public class MineFragment extends BaseFragment {

    @BindView(R2.id.iv_mine_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_mine_name)
    TextView mTvName;
    @BindView(R2.id.tv_mine_phone)
    TextView mTvPhone;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponent app = MyApplication.getAppComponent();
        DevicesFragment devices = (DevicesFragment) child(R.id.fl_mine_devices, DevicesFragment.newInstance());
        DevicesPresenter_Factory.create(DevicesPresenter_MembersInjector.create(),
                InstanceFactory.<DevicesContract.View>create(devices),
                InstanceFactory.create(app.getGreenDaoManager())).get();
        ServiceFragment service = (ServiceFragment) child(R.id.fl_mine_service, ServiceFragment.newInstance());
        ServicePresenter_Factory.create(ServicePresenter_MembersInjector.create(),
                InstanceFactory.<ServiceContract.View>create(service)).get();
    }

    /** The fragment in the container, added now if the container is still empty. */
    private Fragment child(int containerId, Fragment fresh) {
        Fragment fragment = getChildFragmentManager().findFragmentById(containerId);
        if (fragment == null) {
            fragment = fresh;
            getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        if (user == null) {
            return;
        }
        mTvName.setText(user.getName());
        mTvPhone.setText(user.getPhone());
        if (!TextUtils.isEmpty(user.getAvator())) {
            MyApplication.getAppComponent().getPicasso().load(user.getAvator())
                    .placeholder(R.drawable.ic_user_head_df)
                    .error(R.drawable.ic_user_head_df)
                    .into(mIvHead);
        }
    }

    @OnClick(R2.id.ll_mine_user)
    void openUser() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(context).getPkName(), "com.midezo.deviceinfo.activity.user_data.UserDataActivity");
        startActivity(intent);
    }

    @OnClick(R2.id.tv_mine_msg)
    void openMsg() {
        Jump2Activity(MsgActivity.class);
    }

    @OnClick(R2.id.tv_mine_question)
    void openQuestions() {
        Jump2Activity(NormalQesActivity.class);
    }

    @OnClick(R2.id.tv_mine_feedback)
    void openFeedback() {
        Jump2Activity(FeedbackActivity.class);
    }

    @OnClick(R2.id.tv_mine_password)
    void openPassword() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(context).getPkName(), "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity");
        intent.putExtra("changePassword", true);
        startActivity(intent);
    }

    @OnClick(R2.id.tv_mine_ad)
    void openAd() {
        Intent intent = new Intent(context, AdWebActivity.class);
        intent.putExtra("adUrl", BaseUrl.getUrl() + "getway/ad_tx");
        startActivity(intent);
    }

    @OnClick(R2.id.tv_mine_about)
    void openAbout() {
        Jump2Activity(AboutActivity.class);
    }
}
