/*
 * Binds one incoming image message. It shows the divider and time like the other rows, then
 * Picasso loads the content into the image with the chat bubble transformation and falls back to
 * an error picture. Tapping opens PhotoPickerActivity with that same content string.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeerImageViewholder extends BaseViewholder {

    @BindView(R.id.image_content)
    ImageView image_content;
    LocalMessageDao localMessageDao;

    public PeerImageViewholder(@NonNull Context context, Activity activity, @NonNull View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache,greenDaoManager);
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
    }

    @Override
    public void setData(final List<ChatMessage> meg, final int position) {

        if (position == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(meg, position);
        final ChatMessage message = meg.get(position);
        // The return value is ignored here; only setSender's effect on the row is needed.
        setSender(message);
        // The content string goes to Picasso as given, so it must be something Picasso can load.
        // false is passed here, where own image rows pass true.
        picasso.load(message.getContent())
                .transform(PicassoTransformation.getChat(false, context.getResources()))
                .error(R.mipmap.pic_error)
                .into(image_content);
        // Each bind sets a new listener, so a recycled view opens the current message, not an
        // earlier one.
        image_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotoPickerActivity.newIntent(context,activity,message.getContent());
            }
        });
    }

}
