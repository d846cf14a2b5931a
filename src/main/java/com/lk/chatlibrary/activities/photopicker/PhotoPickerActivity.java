/*
 * Shows one picture full screen and closes when it is tapped. A caller starts it through either
 * newIntent overload, which puts a web address under the "URL" extra or a Uri under the "URI"
 * extra and plays the scale animation. onCreate then loads whichever one is present into the
 * zoomable view with Picasso. picasso is only set by the inject call in daggerInit, so the load in
 * onCreate depends on that call having already run.
 */
package com.lk.chatlibrary.activities.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.iwf.photopicker.widget.TouchImageView;

public class PhotoPickerActivity extends RxBaseActivity {
    @BindView(R2.id.photo_picker_iv)
    TouchImageView pick_img;

    @Inject
    LifecycleProvider<ActivityEvent> lifecycleProvider;
    @Inject
    Picasso picasso;

    /**
     * These keys are the only link between the two newIntent overloads and onCreate, so a rename
     * must change both sides.
     */
    private static String URL = "URL";
    private static String URI = "URI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_photo_picker);
        StatusBarUtil.immersive(this);

        String url = getIntent().getStringExtra(URL);
        Uri uri = getIntent().getParcelableExtra(URI);
        // A non-empty url wins, and a Uri sent with it is ignored; the Uri is used only when url
        // is null or empty.
        if (TextUtils.isEmpty(url)) {
            picasso.load(uri).into(pick_img);
        } else {
            picasso.load(url).into(pick_img);
        }



    }

    @Override
    public void daggerInit() {
        DaggerPhotoPickerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .photoPickerModule(new PhotoPickerModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void titleInit() {

    }

    /**
     * A tap on the picture ends the activity, so the same view is both the viewer and the close
     * control.
     */
    @OnClick(R2.id.photo_picker_iv)
    void  img_click(){
        finish();
    }


    /**
     * URL
     * @param context
     * @param activity
     * @param url
     */
    public static void newIntent(Context context, Activity activity, String url){
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
        // This is called right after startActivity, which is when overridePendingTransition takes
        // effect for the new screen; it is called on the passed activity, not on context.
        activity.overridePendingTransition(R.anim.activity_start_in_scale,R.anim.activity_start_out_scale);
    }
    /**
     * URI
     * @param context
     * @param activity
     * @param uri
     */
    public static void newIntent(Context context, Activity activity, Uri uri){
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URI, uri);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale,R.anim.activity_start_out_scale);
    }



}
