/*
 * Lets the user pick a reward count and send it to the server through the presenter. onCreate
 * binds the views, injects the presenter through a Dagger component and starts it, and the
 * presenter then loads the server's count into initReward. The count lives in the reward field.
 * The plus and minus icons change it one step at a time, tapping the number opens an edit dialog,
 * and the send button passes the current value to the presenter.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TxDialog;

public class LoveRewardActivity extends BasePresenterActivity<LoveRewardPresenter> implements LoveRewardContract.IView {

    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.iv_add_reward)
    ImageView ivAddReward;
    @BindView(R.id.iv_subtract_reward)
    ImageView ivSubTractReward;
    @BindView(R.id.fb_send_reward)
    FilletButton fbSendReward;

    /**
     * Local count mirrored in tvRewardCount. It stays 0 until initReward delivers the server
     * value, and the plus and minus handlers keep it within 0..99.
     */
    private int reward = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_reward);
        // Views are bound before the presenter starts, so tvRewardCount exists when initReward
        // writes to it.
        ButterKnife.bind(this);
      // The component injects this activity's dependencies, and mPresenter is used on the next
      // line, so injection has to come before onStart.
      DaggerLoveRewardComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        mPresenter.onStart();
    }

    @Override
    public int getTitleText() {
        return R.string.title_love_reward;
    }

    @Override
    public void showRewardSuccess() {
        ToastUtil.showShortToast("设置奖励成功");
    }

    @Override
    public void showRewardFailed() {

    }

    /**
     * Called by the presenter with the server's count. It overwrites any edits the user made
     * before the reply arrived.
     */
    @Override
    public void initReward(int reward) {
        this.reward = reward;
        tvRewardCount.setText(Integer.toString(this.reward));
    }

    @OnClick(R.id.tv_reward_count)
    public void EditReward() {
        // Opens an edit dialog that starts with the current count and requests the number
        // keyboard. It passes minValue 0, maxNumber 2 and the current value to TxDialog and no
        // cancel callback.
        showDialog("编辑爱心奖励",Integer.toString(reward),"请输入爱心数量",TxDialog.TYPE_EDIT,0,2,reward,TxDialog.KEYBOARD_NUMBER, new TxDialog.OnDialogPostiveClick() {
            @Override
            public void postiveClick(String string, TxDialog dialog) {
                // Empty input only shows a toast, leaving both the dialog and the count as they
                // were.
                if (string.equals("")) {
                    ToastUtil.showShortToast("请先输入爱心数量");
                } else {
                    // The parsed number is stored, but the text is shown exactly as typed, so "05"
                    // stores 5 and displays "05".
                    reward = Integer.parseInt(string);
                    tvRewardCount.setText(string);
                    dialog.dismiss();
                }
            }
        },null);

    }




    /**
     * Builds a TxDialog with chained setters and shows it right away. cancelClick may be null, as
     * EditReward passes it.
     */
    public void showDialog(String title, String content, String hint, int type, int minValue, int maxNumber, int currentValue, int keyboardType, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick){
        TxDialog dialog = new TxDialog(this);
        dialog.setType(type)
                .setTitle(title)
                .setEdContent(content)
                .setHint(hint)
                .setMaxNumber(maxNumber)
                .setMinValue(minValue)
                .setCurrentValue(currentValue)
                .setKeyBoradType(keyboardType)
                .setPostiveClick(postiveClick)
                .setCancelClick(cancelClick);
        dialog.show();
    }

    @OnClick(R.id.iv_add_reward)
    public void addReward() {
        reward++;
        // Clamps the top end: at 99 the increment gives 100, which is reset to 99.
        if (reward > 99) {
            reward = 99;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.iv_subtract_reward)
    public void subtractReward() {
        reward--;
        // Clamps the bottom end: at 0 the decrement gives -1, which is reset to 0.
        if (reward < 0) {
            reward = 0;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.fb_send_reward)
    public void sendReward() {
        // Sends the current field value. The outcome comes back through showRewardSuccess or a
        // toast from the presenter.
        mPresenter.sendReward(reward);
    }
}
