/*
 * Binds the feedback screen's two text fields and image grid to their views, and clears those
 * fields again on unbind.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class GameFeedbackActivity_ViewBinding implements Unbinder {
  private GameFeedbackActivity target;

  public GameFeedbackActivity_ViewBinding(GameFeedbackActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GameFeedbackActivity_ViewBinding(GameFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameFeedbackActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContact = null;
    target.edContent = null;
    target.rvImage = null;
  }
}
