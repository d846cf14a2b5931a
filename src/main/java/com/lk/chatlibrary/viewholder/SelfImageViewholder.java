/*
 * Binds one image message sent by the user, choosing the image source by message id. Without an
 * id, the content is treated as a local file path. With an id, the LocalMessage row's file path is
 * used, and when no row exists the content is loaded through getImgFrmNet. The view tag records
 * the path last loaded, so rebinding the same local file skips a new Picasso request. The branches
 * set a tap listener that opens PhotoPickerActivity.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SelfImageViewholder extends BaseSelfViewholder {


    @BindView(R.id.image_content)
    ImageView image_content;
    LocalMessageDao localMessageDao;

    public SelfImageViewholder(@NonNull Context context, Activity activity, @NonNull View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();

    }

    @Override
    public void setData(List<ChatMessage> meg, int position) {
        //整理数据
        if (position == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(meg, position);
        final ChatMessage message = meg.get(position);

        setStateResend(message);//发送状态
        setSender(message);//发送者
        // No id: the content is read as a file path on the device.
        if (message.getMessage_id() == null) {
            Uri imageUri2 = Uri.fromFile(new File(message.getContent()));
            if (imageUri2 == null)
                return;
            // The tag is set to the path, but this branch has no tag check, so it reloads on each
            // bind.
            image_content.setTag(message.getContent());
            picasso.load(imageUri2)
                    .transform(PicassoTransformation.getChat(true, context.getResources()))
                    .error(R.mipmap.pic_error)
                    .into(image_content);
            image_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoPickerActivity.newIntent(context, activity, imageUri2);
                }
            });
        } else {
            // greenDAO's unique() returns null when no row matches and throws if more than one row
            // shares the id.
            LocalMessage local = localMessageDao.queryBuilder().where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
            if (local == null) {
                getImgFrmNet(message);
                return;
            }
            final Uri finalImageUri2 = Uri.fromFile(new File(local.getFile_path()));
            if (finalImageUri2 == null) {
                getImgFrmNet(message);
                return;
            }
            // The listener is set before the tag check, so it is refreshed even when the image
            // load is skipped.
            image_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoPickerActivity.newIntent(context, activity, finalImageUri2);
                }
            });
            // Binding the same message twice leaves the tag equal to its file path, so the second
            // bind returns here without reloading.
            if (image_content.getTag() != null && image_content.getTag().equals(local.getFile_path())) {
                return;
            }
            // The tag is set before loading, so later binds can compare against it.
            image_content.setTag(local.getFile_path());
            picasso.load(finalImageUri2)
                    .transform(PicassoTransformation.getChat(true, context.getResources()))
                    .error(R.mipmap.pic_error)
                    .into(image_content);

        }
    }

    /**
     * Loads content as given and opens it on tap. The tag is cleared, so a later bind with
     * a local file still loads it.
     */
    private void getImgFrmNet(final ChatMessage message) {
        image_content.setTag(null);
        // true selects the own-message bubble shape, matching the local-file branches.
        picasso.load(message.getContent())
                .transform(PicassoTransformation.getChat(true, context.getResources()))
                .error(R.mipmap.pic_error)
                .into(image_content);
        // Opens the content string itself, not a file Uri as the local-file branches do.
        image_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerActivity.newIntent(context, activity, message.getContent());
            }
        });
    }


}
