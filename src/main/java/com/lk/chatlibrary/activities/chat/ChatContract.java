package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.chatlibrary.base.BaseView;

import java.util.List;

/**
 * Contract between the chat screen and its presenter.
 */
public class ChatContract {

  public interface View extends BaseView<ChatPresenter> {

    void deleteMessage();

    /**
     * 显示当前网络不可用
     */
    void showNotNetWork();

    /**
     * 获取新消息成功
     */
    void getNewMessageSuccess(List<ChatMessage> chatMessages);

    /**
     * 发送成功后的通知
     */
    void sendMessageSuccess(ChatMessage message, double timestamp_d);

    /**
     * 发送失败的通知
     */
    void sendMessageFail(double timestamp_d);

    //刷新失败
    void getHistoryError();


    //刷新成功
    void getHistorySuccess(List<ChatMessage> chatMessages);

  }

  public interface Presenter {
    /**
     * @param message 消息
     * @param status  0=初始加载，1=加载更多历史信息
     */
    void getChatHistory(ChatMessage message, int status);

    /**
     * 发送文本消息
     *
     * @param text        文本
     * @param timeStamp_d 时间戳
     */
    void sendTextMessage(String text, double timeStamp_d);

    /**
     * 发送语音消息
     *
     * @param soundPath   本地地址
     * @param duration    文件时长
     * @param timeStamp_d 时间戳
     */
    void sendSoundMessage(String soundPath, float duration, double timeStamp_d);

    /**
     * 发送图片
     *
     * @param picPath     本地图片地址
     * @param timeStamp_d 时间戳
     */
    void sendPicMessage(String picPath, double timeStamp_d);

    /**
     * 获取最新的聊天消息
     */
    void getNewChatHistory(ChatMessage message);

    /**
     * The view clears its list only when View.deleteMessage() is called back.
     */
    void deleteMessage(List<ChatMessage> messages);
  }
}
