/*
 * Finds the chat screen's six views by id, stores them in the ChatActivity fields, and sets those
 * fields back to null on unbind.
 */
package com.lk.chatlibrary.activities.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.customview.ChatBottomView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // When no source view is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type.
    target.chatBottomView = Utils
        .findRequiredViewAsType(source, R.id.chatBottonView, "field 'chatBottomView'", ChatBottomView.class);
    target.chat_swipe = Utils.findRequiredViewAsType(source, R.id.chat_swipe, "field 'chat_swipe'", SwipeRefreshLayout.class);
    target.chat_recy = Utils.findRequiredViewAsType(source, R.id.chat_recy, "field 'chat_recy'", RecyclerView.class);
    target.viewTalk = Utils.findRequiredViewAsType(source, R.id.view_talk, "field 'viewTalk'", LinearLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared and the
    // binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatBottomView = null;
    target.chat_swipe = null;
    target.chat_recy = null;
    target.viewTalk = null;
    target.micImage = null;
    target.recordingHint = null;
  }
}
