/*
 * Wires and clears the view fields of PeerAudioViewholder. The constructor runs the base binding
 * first, then looks up each required view by id in the row view. unbind nulls them before
 * delegating to the base, and a second unbind throws.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

public class PeerAudioViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerAudioViewholder target;

  @UiThread
  public PeerAudioViewholder_ViewBinding(PeerAudioViewholder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must match.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.Anim_voice = Utils.findRequiredViewAsType(source, R.id.ic_voice, "field 'Anim_voice'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.voice_lin, "field 'lin'", LinearLayout.class);
    target.ivUnplayed = Utils.findRequiredViewAsType(source, R.id.iv_chat_unplayed, "field 'ivUnplayed'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeerAudioViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.text_content = null;
    target.Anim_voice = null;
    target.lin = null;
    target.ivUnplayed = null;

    super.unbind();
  }
}
