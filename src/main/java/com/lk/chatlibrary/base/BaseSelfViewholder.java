/*
 * Base for rows of messages sent by the current user, adding a failed-send icon and a progress bar
 * to the shared row views. setStateResend shows one, the other or neither, based on the message's
 * send state. It also wires the icon: a tap switches to the progress bar and passes the message to
 * the ResendCallBack that the adapter sets through setCallBack.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.squareup.picasso.Picasso;

public abstract class BaseSelfViewholder extends BaseViewholder {
    @BindView(R2.id.id_sendFail)
    public ImageView reSend;
    @BindView(R2.id.id_send_progress)
    public ProgressBar progressBar;
    private ResendCallBack callBack;

    public BaseSelfViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
    }

    protected void setStateResend(ChatMessage message){
        // State 0 hides both views, 1 shows progress, and 2 shows the resend icon; any other value
        // leaves whatever visibility the recycled view already had.
        switch (message.getSendState()) {
            case 0:
                reSend.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                reSend.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                reSend.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
        }

        // The listener is replaced on every call, so a recycled view resends the message it is
        // showing now, and callBack is read at click time, not at bind time.
        reSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap does nothing and the icon stays visible.
                if(callBack ==null){
                    return ;
                }
                reSend.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                callBack.send(message);
            }
        });
    }

    public void setCallBack(ResendCallBack callBack){
        this.callBack=callBack;
    }
}
