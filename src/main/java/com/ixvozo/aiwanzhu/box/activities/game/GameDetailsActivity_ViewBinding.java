/*
 * Looks up GameDetailsActivity's views by id, stores them in its fields, and routes eleven
 * clickable views to its single onViewClicked(View), which has to tell them apart by the view's
 * id. Six of those clickable views are also activity fields; the other five (rebate apply, close,
 * to pack, refresh and feedback) are held only in this class's private fields. Every listener is
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks across all views bound
 * this way. unbind clears all the activity fields, then detaches every listener, and a second call
 * throws.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MDownLoadButton;
import com.ixvozo.aiwanzhu.box.views.common.MScrollView;
import com.ixvozo.aiwanzhu.box.views.common.MViewpager;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;
import com.ixvozo.aiwanzhu.box.views.common.RatingBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private GameDetailsActivity target;

  /**
   * This field and the ten view fields after it exist only so unbind can remove the click
   * listeners set in the constructor.
   */
  private View imgBackView;

  private View llDownloadView;

  private View llReductionView;

  private View tvGamePermissionView;

  private View tvGamePolicyDetailView;

  private View btnCollectionView;

  private View tvRebateApplyView;

  private View imgCloseView;

  private View tvToPackView;

  private View tvRefreshView;

  private View imgFeedbackView;

  /**
   * Uses the activity's decor view as the root, so every id must be found somewhere in the
   * activity's window.
   */
  public GameDetailsActivity_ViewBinding(GameDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls onViewClicked on it.
   */
  public GameDetailsActivity_ViewBinding(final GameDetailsActivity target, View source) {
    this.target = target;

    // Reused as a temporary for every view that also gets a click listener.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'rlTitle'", RelativeLayout.class);
    target.vwColor = Utils.findRequiredView(source, R.id.vw_color, "field 'vwColor'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing view is reported with both
    // of its bindings.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the view found above really is an ImageView before it is stored.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The clicked view itself is passed on, so onViewClicked must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The download row is stored as an MDownLoadButton and is also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", MDownLoadButton.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divide_line id fills the field vLine; in this block ids and field names often differ, so
    // look bindings up by id.
    target.vLine = Utils.findRequiredView(source, R.id.divide_line, "field 'vLine'");
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", MScrollView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.dvpVideo = Utils.findRequiredViewAsType(source, R.id.dvp_video, "field 'dvpVideo'", VideoView.class);
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", GameIconView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagFlowLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
    // The layout id ll_quality is bound to the field llReduction, and its clicks go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_quality, "field 'llReduction' and method 'onViewClicked'");
    target.llReduction = Utils.castView(view, R.id.ll_quality, "field 'llReduction'", LinearLayout.class);
    llReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_amount_num, "field 'tvAmountNum'", TextView.class);
    target.rbStars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'rbStars'", RatingBarView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // The id rl_notice fills noticeLayout.
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'noticeLayout'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The id img_banner is bound as a RecyclerView, not an image view.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", RecyclerView.class);
    target.rvSev = Utils.findRequiredViewAsType(source, R.id.rv_sev, "field 'rvSev'", RecyclerView.class);
    // The id ll_intro fills vpLayout, a LinearLayout.
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'vpLayout'", LinearLayout.class);
    target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", RecyclerView.class);
    // The id magic_indicator fills magic, a MagicIndicator tab indicator.
    target.magic = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic'", MagicIndicator.class);
    target.vpIntro = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'vpIntro'", MViewpager.class);
    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_act, "field 'rvAct'", RecyclerView.class);
    target.rvPack = Utils.findRequiredViewAsType(source, R.id.rv_pack, "field 'rvPack'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.llServiceNotice = Utils.findRequiredViewAsType(source, R.id.ll_service_notice, "field 'llServiceNotice'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPack = Utils.findRequiredViewAsType(source, R.id.ll_pack, "field 'llPack'", LinearLayout.class);
    target.llAct = Utils.findRequiredViewAsType(source, R.id.ll_act, "field 'llAct'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_version, "field 'tvGameVersion'", TextView.class);
    // The permission text is both a stored field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_game_permission, "field 'tvGamePermission' and method 'onViewClicked'");
    target.tvGamePermission = Utils.castView(view, R.id.tv_game_permission, "field 'tvGamePermission'", TextView.class);
    tvGamePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGameManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_game_manufacturer, "field 'tvGameManufacturer'", TextView.class);
    target.tvGamePolicy = Utils.findRequiredViewAsType(source, R.id.tv_game_policy, "field 'tvGamePolicy'", TextView.class);
    // The policy detail text is both a stored field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_game_policy_detail, "field 'tvGamePolicyDetail' and method 'onViewClicked'");
    target.tvGamePolicyDetail = Utils.castView(view, R.id.tv_game_policy_detail, "field 'tvGamePolicyDetail'", TextView.class);
    tvGamePolicyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The collection toggle is a CheckedTextView; its clicks go to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", CheckedTextView.class);
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnDownload is stored but gets no click listener here.
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", NorProgressButton.class);
    // From here on, the views are bound only to the method, with no activity field, so these
    // private fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "method 'onViewClicked'");
    tvRebateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close button, routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Jump-to-pack text, routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_to_pack, "method 'onViewClicked'");
    tvToPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Refresh text, routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Feedback icon, routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_feedback, "method 'onViewClicked'");
    imgFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is cleared here; a field added there needs a
    // matching line here.
    target.rlTitle = null;
    target.vwColor = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.llDownload = null;
    target.vLine = null;
    target.svContent = null;
    target.llVideo = null;
    target.dvpVideo = null;
    target.imgAppIcon = null;
    target.rlDiscount = null;
    target.tvDiscount = null;
    target.tvName = null;
    target.tvClass = null;
    target.tag = null;
    target.tvSize = null;
    target.tvDownNum = null;
    target.llReduction = null;
    target.tvAmountNum = null;
    target.rbStars = null;
    target.tvLikeNum = null;
    target.noticeLayout = null;
    target.tvNotice = null;
    target.imgBanner = null;
    target.rvSev = null;
    target.vpLayout = null;
    target.rvIntro = null;
    target.magic = null;
    target.vpIntro = null;
    target.rvAct = null;
    target.rvPack = null;
    target.rvOther = null;
    target.llServiceNotice = null;
    target.tvContent = null;
    target.llPack = null;
    target.llAct = null;
    target.llOther = null;
    target.tvGameVersion = null;
    target.tvGamePermission = null;
    target.tvGameManufacturer = null;
    target.tvGamePolicy = null;
    target.tvGamePolicyDetail = null;
    target.btnCollection = null;
    target.btnDownload = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target, and nulling the field drops this class's own hold on the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llReductionView.setOnClickListener(null);
    llReductionView = null;
    tvGamePermissionView.setOnClickListener(null);
    tvGamePermissionView = null;
    tvGamePolicyDetailView.setOnClickListener(null);
    tvGamePolicyDetailView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    // The five method-only views are released the same way as the ones that also had fields.
    tvRebateApplyView.setOnClickListener(null);
    tvRebateApplyView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvToPackView.setOnClickListener(null);
    tvToPackView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    imgFeedbackView.setOnClickListener(null);
    imgFeedbackView = null;
  }
}
