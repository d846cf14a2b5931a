/*
 * Full-screen view of one chat text: it reads the string passed under the CONTENT extra, shows it
 * in the bound TextView, and closes when that text is tapped. Callers open it through newIntent,
 * which also applies the scale transition.
 */
package com.lk.chatlibrary.activities.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;

public class DetailTextActivity extends AppCompatActivity {
    @BindView(R2.id.detail_tv)
    TextView detail;

    private static final String CONTENT = "CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_text);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String content = intent.getStringExtra(CONTENT);
        // If the extra is missing, getStringExtra returns null and the TextView shows empty text.
        detail.setText(content);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The Activity is passed separately from context because overridePendingTransition must be
     * called on the activity right after startActivity to replace the default animation.
     */
    public static void newIntent(Context context, Activity activity, String content) {
        Intent intent = new Intent(context, DetailTextActivity.class);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }
}
