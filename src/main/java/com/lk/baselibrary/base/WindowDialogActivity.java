package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A dialog-styled screen that can be opened from any context (e.g. the application's, after the
 * screen that asks for it has closed). The key names the message: "callRefuse" tells that a video
 * call could not run because of refused permissions (the Bundle's "tint"). The positive button
 * runs its listener with this screen, the negative one its own; both then close it. Listeners
 * cannot travel in an Intent, so the last ones given are handed over in memory.
 */
public class WindowDialogActivity extends AppCompatActivity {

    private static final String EXTRA_KEY = "window_key";
    private static final String EXTRA_DATA = "window_data";

    private static OnPositiveClickListener pendingPositive;
    private static OnNegativeClickListener pendingNegative;

    private OnPositiveClickListener positiveListener;
    private OnNegativeClickListener negativeListener;

    public static void openWindowActivity(Context context, String key, Bundle bundle,
                                          OnPositiveClickListener positive, OnNegativeClickListener negative) {
        pendingPositive = positive;
        pendingNegative = negative;
        Intent intent = new Intent(context, WindowDialogActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_DATA, bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
        if (retained != null) {
            positiveListener = (OnPositiveClickListener) retained[0];
            negativeListener = (OnNegativeClickListener) retained[1];
        } else {
            positiveListener = pendingPositive;
            negativeListener = pendingNegative;
            pendingPositive = null;
            pendingNegative = null;
        }
        Bundle data = getIntent().getBundleExtra(EXTRA_DATA);
        if (!"callRefuse".equals(getIntent().getStringExtra(EXTRA_KEY)) || data == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_window_dialog);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_window_content)).setText(getString(R.string.window_call_refuse, data.getString("tint")));
        findViewById(R.id.btn_window_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onPostiveClick(WindowDialogActivity.this);
                }
                finish();
            }
        });
        findViewById(R.id.btn_window_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onNegativeClick(WindowDialogActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{positiveListener, negativeListener};
    }

    public interface OnPositiveClickListener {
        void onPostiveClick(Activity activity);
    }

    public interface OnNegativeClickListener {
        void onNegativeClick(Activity activity);
    }
}
