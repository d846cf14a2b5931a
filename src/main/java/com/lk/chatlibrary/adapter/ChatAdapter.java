/*
 * Feeds a RecyclerView chat list from a shared list of ChatMessage objects. getItemViewType
 * decides, for each row, peer or self (by comparing the sender id with the current user's openid)
 * and text, image or audio (by message type), and returns an enum ordinal. onCreateViewHolder
 * turns that ordinal back into the matching layout and holder. onBindViewHolder lets the holder
 * draw its row and gives self holders the resend callback. The list is kept by reference, so
 * changes the owner makes appear once the adapter is notified.
 */
package com.lk.chatlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.viewholder.PeerAudioViewholder;
import com.lk.chatlibrary.viewholder.PeerImageViewholder;
import com.lk.chatlibrary.viewholder.PeerTextViewholder;
import com.lk.chatlibrary.viewholder.SelfAudioViewholder;
import com.lk.chatlibrary.viewholder.SelfImageViewholder;
import com.lk.chatlibrary.viewholder.SelfTextViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<BaseViewholder> {
    private LayoutInflater layoutInflater;
    private Picasso picasso;
    private List<ChatMessage> messages;
    private Activity activity;
    private Context context;
    /**
     * This is passed only to peer audio holders.
     */
    private List<String> chatUnplays;
    private DataCache dataCache;
    private GreenDaoManager greenDaoManager;
    /**
     * Taken from DataCache once, when the adapter is built, and used by getItemViewType for the
     * self or peer test.
     */
    private UserInfo userInfo;
    private ResendCallBack callBack;

    public ChatAdapter(Context context, Activity activity, Picasso picasso, List<ChatMessage> messages, List<String> chatUnplays, DataCache dataCache, GreenDaoManager greenDaoManager) {
        this.layoutInflater = LayoutInflater.from(context);
        this.activity = activity;
        this.picasso = picasso;
        this.context=context;
        this.messages=messages;
        this.chatUnplays = chatUnplays;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
        userInfo = dataCache.getUser();
        LogUtil.i("chatUnplays","ChatAdapter -- chatUnplays长度"+chatUnplays.size());
    }

    /**
     * Only the ordinals serve as view types. Reordering the constants changes each row type's
     * number, and it also changes what the fallback 0 of getItemViewType selects, currently
     * PEER_TEXT.
     */
    private enum ITEM_TYPE {
        PEER_TEXT, SELF_TEXT, PEER_IMAGE, SELF_IMAGE, PEER_AUDIO, SELF_AUDIO
    }


    @Override
    public BaseViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.PEER_TEXT.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_peer_text, parent, false);
            return new PeerTextViewholder(context,activity,view,picasso,dataCache,greenDaoManager);
        }
        if (viewType == ITEM_TYPE.SELF_TEXT.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_text, parent, false);
            return new SelfTextViewholder(context,activity,view,picasso,dataCache,greenDaoManager);
        }

        if (viewType == ITEM_TYPE.PEER_IMAGE.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_peer_image, parent, false);
            return new PeerImageViewholder(context,activity,view,picasso,dataCache,greenDaoManager);
        }
        if (viewType == ITEM_TYPE.SELF_IMAGE.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_image, parent, false);
            return new SelfImageViewholder(context,activity,view,picasso,dataCache,greenDaoManager);
        }
        if (viewType == ITEM_TYPE.PEER_AUDIO.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_peer_audio, parent, false);
            return new PeerAudioViewholder(context,activity,view,chatUnplays,picasso,dataCache,greenDaoManager);
        }
        if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_chat_message_self_audio, parent, false);
            return new SelfAudioViewholder(context,activity,view,picasso,dataCache,greenDaoManager);
        }
        return null;

    }

    /**
     * The callback is handed to self holders on each bind, so setting it after rows are shown
     * takes effect as those rows are bound again.
     */
    public void setResendCallback(ResendCallBack callback){
        this.callBack = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewholder holder, int position) {
        holder.setData(messages, position);
        // Only self holders show send state and a resend button, so only they receive the
        // callback.
        if(holder instanceof BaseSelfViewholder){
            ((BaseSelfViewholder) holder).setCallBack(callBack);
        }
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a type 3 message from another sender gives PEER_AUDIO, ordinal 4; the same type
        // from the user gives SELF_AUDIO, ordinal 5.
        int type = messages.get(position).getType();
        if (!messages.get(position).getSenderID().equals(userInfo.getOpenid())) {
            switch (type) {
                case 1:
                // Type 10005 shares the peer text layout with type 1; the self branch has no case
                // for it.
                case 10005:
                    return ITEM_TYPE.PEER_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.PEER_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.PEER_AUDIO.ordinal();
            }
        } else {
            switch (type) {
                case 1:
                    return ITEM_TYPE.SELF_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.SELF_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.SELF_AUDIO.ordinal();
            }

        }
        // Any unmatched type, from the user or a peer, ends here as 0, the PEER_TEXT ordinal, and
        // is drawn with the peer text layout.
        return 0;
    }
}
