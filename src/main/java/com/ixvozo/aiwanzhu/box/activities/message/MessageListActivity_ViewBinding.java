/*
 * Binds MessageListActivity's seven view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so it finds the views only after the content view
 * has been set. findRequiredViewAsType throws, naming the field, when an id is missing or the view
 * is not of the expected type.
 */
package com.ixvozo.aiwanzhu.box.activities.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

public class MessageListActivity_ViewBinding implements Unbinder {
 private MessageListActivity target;

 public MessageListActivity_ViewBinding(MessageListActivity target) {
  this(target, target.getWindow().getDecorView());
 }

 public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
  this.target = target;
  target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon,
    "field 'imgAppIcon'", GameIconView.class);
  target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
    TextView.class);
  target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'",
    TextView.class);
  target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_game_recharge_time,
    "field 'tvRechargeTime'", TextView.class);
  target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_game_recharge_amount,
    "field 'tvRechargeAmount'", TextView.class);
  target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
    RecyclerView.class);
  target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmit'",
    TextView.class);
 }

 @Override
 public void unbind() {
  // target is copied into a local and cleared first, so a repeated unbind throws
  // IllegalStateException while the view fields are still nulled through the local copy.
  MessageListActivity target = this.target;
  if (target == null)
   throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  target.imgAppIcon = null;
  target.tvName = null;
  target.tvClass = null;
  target.tvRechargeTime = null;
  target.tvRechargeAmount = null;
  target.rvList = null;
  target.tvSubmit = null;
 }
}
