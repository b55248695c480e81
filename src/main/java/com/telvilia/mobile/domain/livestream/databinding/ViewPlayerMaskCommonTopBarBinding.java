/*
 * Holds direct references to the 29 views of the player mask's top-bar layout, so callers can use
 * them without repeated ID lookups. A binding comes from inflate, which adds the layout to a given
 * parent and binds that parent, or from bind, given a view that already contains the layout. bind
 * looks up every required ID in a fixed order and builds the binding only when all are found.
 * Otherwise it throws, naming the first missing ID. Every view field is final and set once by the
 * private constructor, so a binding stays tied to the views found at bind time.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.FlagContainerView;
import com.telvilia.mobile.domain.livestream.widget.view.MarqueeLayout;
import com.telvilia.mobile.rds.parts.TooltipV2;

/**
 * Implements ViewBinding so generic code can call getRoot. Instances come only from bind, because
 * the constructor is private.
 */
public final class ViewPlayerMaskCommonTopBarBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding is created through inflate, this is the caller's
   * parent container, not a view made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final ConstraintLayout clTopButtons;

  @NonNull
  public final ConstraintLayout clTopCart;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final TextView closeChar;

  @NonNull
  public final TextView closeCharProgram;

  /**
   * This RoundedImageView is the commonui.widget.image class. The product float binding imports a
   * different class with the same simple name, so the two are not interchangeable.
   */
  @NonNull
  public final RoundedImageView dotDivider;

  @NonNull
  public final FlagContainerView flagContainerView;

  /**
   * Typed as ConstraintLayout despite its name, so it exposes container methods, not ImageView
   * ones. If a different view class sits at this ID, bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout ivLiveLogoNav;

  @NonNull
  public final ImageView ivTopCart;

  @NonNull
  public final ImageView ivTopHome;

  @NonNull
  public final ImageView ivTopHomeBadge;

  @NonNull
  public final ImageView liveLogo;

  @NonNull
  public final LinearLayout llTopAlert;

  @NonNull
  public final MarqueeLayout mlTitleContainer;

  @NonNull
  public final ImageView playerMaskCommonLiveBottomActionMini;

  @NonNull
  public final ImageView playerMaskCommonTopActionAudio;

  @NonNull
  public final ImageView playerMaskCommonTopActionMini;

  @NonNull
  public final ImageView playerMaskCommonTopActionMore;

  @NonNull
  public final TextView playerMaskCommonTopCount;

  @NonNull
  public final TextView playerMaskCommonTopProgramName;

  @NonNull
  public final TextView playerMaskCommonTopTitle;

  @NonNull
  public final TextView playerMaskCommonTopUsername;

  @NonNull
  public final TextView playerMaskCommonTopVendorName;

  /**
   * Same class as flagContainerView. The two are told apart only by their IDs, so a swapped ID in
   * the layout still compiles and binds.
   */
  @NonNull
  public final FlagContainerView rewardsContainerView;

  /**
   * A Space draws nothing and only takes up room, yet bind still fails if it is absent.
   */
  @NonNull
  public final Space spaceLogoTitle;

  @NonNull
  public final TooltipV2 subscribeToolTip;

  @NonNull
  public final TextView tvTopCartCount;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Its visibility is applied to every
   * view it references, so visibility set directly on one of those views can be overridden by the
   * group.
   */
  @NonNull
  public final Group vendorNameGroup;

  /**
   * Only called from bind after every lookup succeeded, so each field is non-null. Many parameters
   * share a type, so reordering arguments here or in bind would still compile but would attach
   * views to the wrong fields.
   */
  private ViewPlayerMaskCommonTopBarBinding(@NonNull View rootView, @NonNull TextView btnRecommend,
      @NonNull ConstraintLayout clTopButtons, @NonNull ConstraintLayout clTopCart,
      @NonNull ConstraintLayout clTopInfo, @NonNull TextView closeChar,
      @NonNull TextView closeCharProgram, @NonNull RoundedImageView dotDivider,
      @NonNull FlagContainerView flagContainerView, @NonNull ConstraintLayout ivLiveLogoNav,
      @NonNull ImageView ivTopCart, @NonNull ImageView ivTopHome, @NonNull ImageView ivTopHomeBadge,
      @NonNull ImageView liveLogo, @NonNull LinearLayout llTopAlert,
      @NonNull MarqueeLayout mlTitleContainer,
      @NonNull ImageView playerMaskCommonLiveBottomActionMini,
      @NonNull ImageView playerMaskCommonTopActionAudio,
      @NonNull ImageView playerMaskCommonTopActionMini,
      @NonNull ImageView playerMaskCommonTopActionMore, @NonNull TextView playerMaskCommonTopCount,
      @NonNull TextView playerMaskCommonTopProgramName, @NonNull TextView playerMaskCommonTopTitle,
      @NonNull TextView playerMaskCommonTopUsername, @NonNull TextView playerMaskCommonTopVendorName,
      @NonNull FlagContainerView rewardsContainerView, @NonNull Space spaceLogoTitle,
      @NonNull TooltipV2 subscribeToolTip, @NonNull TextView tvTopCartCount,
      @NonNull Group vendorNameGroup) {
    this.rootView = rootView;
    this.btnRecommend = btnRecommend;
    this.clTopButtons = clTopButtons;
    this.clTopCart = clTopCart;
    this.clTopInfo = clTopInfo;
    this.closeChar = closeChar;
    this.closeCharProgram = closeCharProgram;
    this.dotDivider = dotDivider;
    this.flagContainerView = flagContainerView;
    this.ivLiveLogoNav = ivLiveLogoNav;
    this.ivTopCart = ivTopCart;
    this.ivTopHome = ivTopHome;
    this.ivTopHomeBadge = ivTopHomeBadge;
    this.liveLogo = liveLogo;
    this.llTopAlert = llTopAlert;
    this.mlTitleContainer = mlTitleContainer;
    this.playerMaskCommonLiveBottomActionMini = playerMaskCommonLiveBottomActionMini;
    this.playerMaskCommonTopActionAudio = playerMaskCommonTopActionAudio;
    this.playerMaskCommonTopActionMini = playerMaskCommonTopActionMini;
    this.playerMaskCommonTopActionMore = playerMaskCommonTopActionMore;
    this.playerMaskCommonTopCount = playerMaskCommonTopCount;
    this.playerMaskCommonTopProgramName = playerMaskCommonTopProgramName;
    this.playerMaskCommonTopTitle = playerMaskCommonTopTitle;
    this.playerMaskCommonTopUsername = playerMaskCommonTopUsername;
    this.playerMaskCommonTopVendorName = playerMaskCommonTopVendorName;
    this.rewardsContainerView = rewardsContainerView;
    this.spaceLogoTitle = spaceLogoTitle;
    this.subscribeToolTip = subscribeToolTip;
    this.tvTopCartCount = tvTopCartCount;
    this.vendorNameGroup = vendorNameGroup;
  }

  /**
   * Returns the root given to bind. After inflate, this is the parent container, which also holds
   * any children it had before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_player_mask_common_top_bar into parent and binds parent itself, so the binding
   * has no separate root view of its own. Calling it twice on the same parent adds a second copy.
   * Lookups then return the first match, which can belong to the earlier copy.
   */
  @NonNull
  public static ViewPlayerMaskCommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, because @NonNull is only an annotation. A null parent fails here
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. With a non-null root, LayoutInflater.inflate(int, ViewGroup)
    // attaches the inflated views to parent and returns parent itself.
    inflater.inflate(R.layout.view_player_mask_common_top_bar, parent);
    // Binds parent rather than the inflated content, so lookups scan all of parent's children,
    // including any added before this call.
    return bind(parent);
  }

  /**
   * Looks up each required ID beneath rootView, in the same order as the fields. It returns a new
   * binding only if all 29 views are found.
   */
  @NonNull
  public static ViewPlayerMaskCommonTopBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the error path,
    // skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.btn_recommend;
      // findChildViewById searches the views under rootView and returns null if none has the ID. A
      // non-null result is cast to the declared local type.
      TextView btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.cl_top_buttons;
      ConstraintLayout clTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (clTopButtons == null) {
        break missingId;
      }

      id = R.id.cl_top_cart;
      ConstraintLayout clTopCart = ViewBindings.findChildViewById(rootView, id);
      if (clTopCart == null) {
        break missingId;
      }

      id = R.id.cl_top_info;
      ConstraintLayout clTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.close_char;
      TextView closeChar = ViewBindings.findChildViewById(rootView, id);
      if (closeChar == null) {
        break missingId;
      }

      id = R.id.close_char_program;
      TextView closeCharProgram = ViewBindings.findChildViewById(rootView, id);
      if (closeCharProgram == null) {
        break missingId;
      }

      id = R.id.dot_divider;
      RoundedImageView dotDivider = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider == null) {
        break missingId;
      }

      id = R.id.flag_container_view;
      FlagContainerView flagContainerView = ViewBindings.findChildViewById(rootView, id);
      if (flagContainerView == null) {
        break missingId;
      }

      id = R.id.iv_live_logo_nav;
      ConstraintLayout ivLiveLogoNav = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLogoNav == null) {
        break missingId;
      }

      id = R.id.iv_top_cart;
      ImageView ivTopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCart == null) {
        break missingId;
      }

      id = R.id.iv_top_home;
      ImageView ivTopHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHome == null) {
        break missingId;
      }

      id = R.id.iv_top_home_badge;
      ImageView ivTopHomeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHomeBadge == null) {
        break missingId;
      }

      id = R.id.live_logo;
      ImageView liveLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveLogo == null) {
        break missingId;
      }

      id = R.id.ll_top_alert;
      LinearLayout llTopAlert = ViewBindings.findChildViewById(rootView, id);
      if (llTopAlert == null) {
        break missingId;
      }

      id = R.id.ml_title_container;
      MarqueeLayout mlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlTitleContainer == null) {
        break missingId;
      }

      id = R.id.player_mask_common_live_bottom_action_mini;
      ImageView playerMaskCommonLiveBottomActionMini = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonLiveBottomActionMini == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_action_audio;
      ImageView playerMaskCommonTopActionAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopActionAudio == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_action_mini;
      ImageView playerMaskCommonTopActionMini = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopActionMini == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_action_more;
      ImageView playerMaskCommonTopActionMore = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopActionMore == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_count;
      TextView playerMaskCommonTopCount = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopCount == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_program_name;
      TextView playerMaskCommonTopProgramName = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopProgramName == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_title;
      TextView playerMaskCommonTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopTitle == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_username;
      TextView playerMaskCommonTopUsername = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopUsername == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_vendor_name;
      TextView playerMaskCommonTopVendorName = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopVendorName == null) {
        break missingId;
      }

      id = R.id.rewards_container_view;
      FlagContainerView rewardsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainerView == null) {
        break missingId;
      }

      id = R.id.space_logo_title;
      Space spaceLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceLogoTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_tool_tip;
      TooltipV2 subscribeToolTip = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToolTip == null) {
        break missingId;
      }

      id = R.id.tv_top_cart_count;
      TextView tvTopCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCartCount == null) {
        break missingId;
      }

      id = R.id.vendor_name_group;
      Group vendorNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameGroup == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The arguments follow the constructor's
      // parameter order exactly.
      return new ViewPlayerMaskCommonTopBarBinding(rootView, btnRecommend, clTopButtons, clTopCart,
          clTopInfo, closeChar, closeCharProgram, dotDivider, flagContainerView, ivLiveLogoNav,
          ivTopCart, ivTopHome, ivTopHomeBadge, liveLogo, llTopAlert, mlTitleContainer,
          playerMaskCommonLiveBottomActionMini, playerMaskCommonTopActionAudio,
          playerMaskCommonTopActionMini, playerMaskCommonTopActionMore, playerMaskCommonTopCount,
          playerMaskCommonTopProgramName, playerMaskCommonTopTitle, playerMaskCommonTopUsername,
          playerMaskCommonTopVendorName, rewardsContainerView, spaceLogoTitle, subscribeToolTip,
          tvTopCartCount, vendorNameGroup);
    }
    // Converts the numeric ID of the missing view into its resource name for the message. Only one
    // ID is reported even if later views are missing too. For example, if btn_recommend exists but
    // cl_top_buttons does not, id equals R.id.cl_top_buttons here, and no later ID is ever
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. A missing view
    // surfaces as a crash at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
