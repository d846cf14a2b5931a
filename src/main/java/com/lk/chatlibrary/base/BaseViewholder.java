/*
 * Base for the chat row holders; it holds the avatar, name, time and spacer views plus the
 * Picasso, user and DAO references the rows need. Subclasses implement setData and use three
 * helpers. setSender picks the name and avatar from the current user, from a device found by IMEI,
 * or from a contact found by openid, and reports whether the message is the user's own. setTime
 * shows a time label only after a gap from the previous message, and setTvLineVisible toggles the
 * spacer. The user and both DAOs are fetched once per holder, in the constructor.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.utils.ChatTimeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class BaseViewholder extends RecyclerView.ViewHolder {
    @BindView(R2.id.img_avatar)
    public ImageView img_avatar;
    @BindView(R2.id.text_name)
    public TextView text_name;
    @BindView(R2.id.chat_time)
    public TextView text_time;
    @BindView(R2.id.first_item_line)
    public TextView tvLine;

    protected Picasso picasso;
    protected Context context;
    protected Activity activity;
    protected UserInfo userInfo;
    protected DeviceInfoDao deviceInfoDao;
    protected ChatGroupContactInfoDao chatGroupContactInfoDao;

    public BaseViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(itemView);
        this.picasso = picasso;
        this.context = context;
        this.activity = activity;
        userInfo = dataCache.getUser();
        // Both DAOs come from the same session and are reused for every lookup in setSender.
        deviceInfoDao = greenDaoManager.getSession().getDeviceInfoDao();
        chatGroupContactInfoDao = greenDaoManager.getSession().getChatGroupContactInfoDao();
        // This call fills the annotated view fields; they are not set before it.
        ButterKnife.bind(this,itemView);
    }

    public abstract void setData(List<ChatMessage> list, int position);


    //     用于设置头像,并且返回是否是本人发送的消息
    protected boolean setSender(ChatMessage message) {
        String name = null;
        // This is the same self test as ChatAdapter.getItemViewType, so the row layout and the
        // avatar chosen here agree.
        boolean isSelf = message.getSenderID().equals(userInfo.getOpenid());
        if (isSelf) {  //是本人进行的操作
            name = userInfo.getName();
            String user_img_url = userInfo.getAvator();
            if (user_img_url != null) {
                picasso.load(user_img_url.replace("\\", "")).placeholder(R.drawable.icon_adult_head).error(R.drawable.icon_adult_head).into(img_avatar);
            } else {
                // Cancelling first stops a load started for this recycled view's previous message
                // from later replacing the default image.
                picasso.cancelRequest(img_avatar);
                img_avatar.setImageResource(R.drawable.icon_adult_head);
            }
        } else { //是亲友进行的操作
            String url = null;
            String sex = "";
            String senderType = message.getSenderType();
            // Only sender type "2" is looked up in the device table by IMEI; any other value goes
            // to the contact table by openid.
            boolean isDevice = senderType.equals("2");   //判断是否是手表聊
            if (isDevice) {//是设备间聊天

                // unique() gives the matching row, or null when no row matches.
                DeviceInfo deviceInfo = (DeviceInfo) deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(message.getSenderID())).build().unique();
                if (deviceInfo != null) {
                    name = deviceInfo.getName();
                    url = deviceInfo.getAvator();
                    sex = deviceInfo.getSex();
                }
                // With no matching row or no avatar, no load is started and img_avatar shows the
                // placeholder.
                if (url != null && sex != null) {
                    // A sex of "boy" selects the boy head as placeholder and error image; any
                    // other value selects the girl head.
                    picasso.load(url.replace("\\", "")).placeholder(sex.equals("boy") ? R.drawable.icon_boy_head : R.drawable.icon_girl_head).error(sex.equals("boy") ? R.drawable.icon_boy_head : R.drawable.icon_girl_head).into(img_avatar);
                } else {
                    picasso.cancelRequest(img_avatar);
                    // "boy".equals accepts a null sex, which arrives here when the device row has
                    // no sex; the girl head is then shown.
                    img_avatar.setImageResource("boy".equals(sex) ? R.drawable.icon_boy_head : R.drawable.icon_girl_head);
                }
            } else {
                ChatGroupContactInfo chatGroupContactInfo = (ChatGroupContactInfo) chatGroupContactInfoDao.queryBuilder().where(ChatGroupContactInfoDao.Properties.Openid.eq(message.getSenderID())).build().unique();
                if (chatGroupContactInfo != null) {
                    name = chatGroupContactInfo.getName();
                    url = chatGroupContactInfo.getAvator();
                }
                if (url != null) {
                    picasso.load(url.replace("\\", "")).placeholder(R.drawable.icon_adult_head).error(R.drawable.icon_adult_head).into(img_avatar);
                } else {
                    picasso.cancelRequest(img_avatar);
                    img_avatar.setImageResource(R.drawable.icon_adult_head);
                }
            }
        }
        // name stays null when no device or contact row matched, which leaves the name text empty.
        text_name.setText(name);
        return isSelf;
    }


    // 用于设置聊天消息间的时间
    protected void setTime(List<ChatMessage> list, int position) {
        // The first row has no previous message, so it never shows a time.
        int upPosition = position - 1;
        if (upPosition < 0) {
            text_time.setVisibility(View.GONE);
        } else {
            double timeStamp = list.get(position).getTimestamp();
            double beforeStamp = list.get(upPosition).getTimestamp();
            //拿到当前item项时间戳(如果时间间隔小于3分钟则不显示时间)180
            if (timeStamp - beforeStamp > 180) {
                text_time.setVisibility(View.VISIBLE);
                // The cast applies before the multiply, so any fractional part is dropped before
                // the value is scaled by 1000.
                text_time.setText(ChatTimeUtil.getNewChatTime((long) timeStamp * 1000));
            } else {
                text_time.setVisibility(View.GONE);
            }
        }
    }

    //    用于设置头像上面的消息间距
    protected void setTvLineVisible(boolean IsFirst) {
        if (IsFirst) {
            // INVISIBLE keeps the spacer's height and gives the first row a top gap; GONE removes
            // that space on the other rows.
            tvLine.setVisibility(View.INVISIBLE);
        } else {
            tvLine.setVisibility(View.GONE);
        }
    }
}
