/*
 * Wires the text, icon and container views of SelfAudioViewholder over
 * BaseSelfViewholder_ViewBinding. unbind releases them before the base binding clears its own
 * fields, and a second unbind throws.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

public class SelfAudioViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfAudioViewholder target;

  @UiThread
  public SelfAudioViewholder_ViewBinding(SelfAudioViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A missing or mistyped view in the layout fails here, at bind time, not later in setData.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.Anim_voice = Utils.findRequiredViewAsType(source, R.id.ic_voice, "field 'Anim_voice'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.voice_lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfAudioViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind call throw.
    this.target = null;

    target.text_content = null;
    target.Anim_voice = null;
    target.lin = null;

    super.unbind();
  }
}
