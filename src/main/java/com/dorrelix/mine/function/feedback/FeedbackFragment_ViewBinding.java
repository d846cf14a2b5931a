/*
 * Binds the feedback fragment's two text fields and wires the commit button to the fragment's
 * commit method, then undoes both on unbind. A missing view or wrong type fails during binding.
 */
package com.dorrelix.mine.function.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * The button is kept so unbind can remove its listener.
     */
    private View view2131427452;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtMail'", EditText.class);
        target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.f_feedback_commit, "method 'commit'");
        view2131427452 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls commit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMail = null;
        target.mEtFeedback = null;

        // Removing the listener drops its reference to the fragment, so the button cannot call
        // into the fragment after unbind.
        view2131427452.setOnClickListener(null);
        view2131427452 = null;
    }
}
