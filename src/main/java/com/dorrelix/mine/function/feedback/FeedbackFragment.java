/*
 * Feedback form with an email field, a message field and a commit button whose click goes to the
 * presenter. The fragment exposes its inputs through getEmail and getContent. feedbackSuccess
 * shows a toast and closes the host activity.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {

    @Inject
    MineNetApi mApi;

    @BindView(R2.id.et_email)
    EditText mEtMail;
    @BindView(R2.id.et_feedback)
    EditText mEtFeedback;

    private FeedbackContract.Presenter mPresenter;

    public FeedbackFragment() {
    }

    public static FeedbackFragment newInstance() {

        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.module_mine_frag_feedback, container, false);
    }

    @OnClick(R2.id.f_feedback_commit)
    void commit() {

        // mPresenter stays null until setPresenter is called, so a click before then throws.
        mPresenter.commit();
    }

    @Override
    public void setPresenter(@NonNull FeedbackContract.Presenter presenter) {

        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public String getEmail() {

        // The email is trimmed of surrounding whitespace, while the content is returned exactly as
        // typed.
        return mEtMail.getText().toString().trim();
    }

    @Override
    public String getContent() {

        return mEtFeedback.getText().toString();
    }

    @Override
    public void feedbackSuccess() {

        ToastUtil.toastShort("反馈成功！");
        // Finishes the whole host activity, not only this fragment; getActivity returns null if
        // the fragment is detached.
        getActivity().finish();
    }
}
