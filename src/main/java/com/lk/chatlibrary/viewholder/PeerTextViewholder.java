/*
 * Binds one incoming text row. A type 1 message shows its content and opens DetailTextActivity on
 * long press. Any other type ignores the content and shows an online or offline label based on the
 * message's online value.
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
import com.lk.chatlibrary.base.BaseViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeerTextViewholder extends BaseViewholder {

    @BindView(R.id.text_content)
    TextView text_content;

    public PeerTextViewholder(@NonNull Context context, Activity activity,@NonNull View view, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, view, picasso, dataCache, greenDaoManager);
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
        setSender(message);

        String content = message.getContent();
        // Type 1 is treated as plain text; every other value takes the status label, and that
        // branch clears any long-press listener a recycled view kept from an earlier text bind.
        if (message.getType() == 1) {

            //文本消息
            text_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DetailTextActivity.newIntent(context, activity, message.getContent());
                    // Returning false leaves the long press unconsumed, so other long-press
                    // handling can still run.
                    return false;
                }
            });
        } else {
            //其他消息显示在线/离线状态
            text_content.setOnLongClickListener(null);
            // Only an online value of 0 reads as offline; any other value reads as online.
            content = message.getOnline() == 0 ? context.getString(R.string.offline) : context.getString(R.string.online);
        }
        text_content.setText(content);
    }

}
