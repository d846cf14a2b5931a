/*
 * Binds one text message sent by the user: divider and time, send state and sender, then the
 * content as text. A long press opens DetailTextActivity with the content and returns false,
 * leaving the event unconsumed.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelfTextViewholder extends BaseSelfViewholder {


    @BindView(R.id.text_content)
    TextView text_content;

    public SelfTextViewholder(@NonNull Context context, Activity activity, @NonNull View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> meg, int position) {
        if (position == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(meg, position);
        final ChatMessage message = meg.get(position);

        setStateResend(message);//发送状态
        setSender(message);//发送者
        // Unlike incoming rows, there is no type check: the content is shown whatever the message
        // type.
        text_content.setText(message.getContent());
        // Set on each bind, replacing the listener left from the message a recycled view last
        // showed.
        text_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DetailTextActivity.newIntent(context, activity, message.getContent());
                return false;
            }
        });
    }
}
