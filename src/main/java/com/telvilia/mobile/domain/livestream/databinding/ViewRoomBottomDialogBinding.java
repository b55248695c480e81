/*
 * Wraps an already inflated bottom-dialog layout whose root is a CoordinatorLayout, and exposes
 * its announcement header, list header, list, snack-bar and progress views as final fields. The
 * only way in is bind. It resolves each child by resource ID in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming that ID's resource. A returned
 * binding therefore has every field set. The root view is stored twice, as rootView for getRoot
 * and as coordinatorLayout, and both refer to the same object.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewRoomBottomDialogBinding implements ViewBinding {
  /**
   * Holds the view handed to bind after it has been cast to CoordinatorLayout, and is returned as
   * is by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout announceHeader;

  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final FlexboxLayout cashMessageView;

  @NonNull
  public final LinearLayout couponClarify;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView imgItemThumb;

  @NonNull
  public final RelativeLayout customSnackBar;

  @NonNull
  public final LinearLayout dialogListHeader;

  @NonNull
  public final ImageView playerDialogListBtnClose;

  @NonNull
  public final RecyclerView playerDialogListRv;

  @NonNull
  public final TextView playerDialogListTitle;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final TextView tvSnackAction;

  @NonNull
  public final TextView tvSnackBarTip;

  /**
   * Private, so instances only come from bind once every argument has been found. The parameter
   * order differs from the field order: customSnackBar and dialogListHeader come before
   * imgItemThumb, and coordinatorLayout comes after it. Any change must follow this signature, not
   * the field list.
   */
  private ViewRoomBottomDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout announceHeader, @NonNull ImageView announceIcon,
      @NonNull TextView announceTitle, @NonNull TextView btnRight,
      @NonNull FlexboxLayout cashMessageView, @NonNull LinearLayout couponClarify,
      @NonNull RelativeLayout customSnackBar, @NonNull LinearLayout dialogListHeader,
      @NonNull RoundedImageView imgItemThumb, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView playerDialogListBtnClose, @NonNull RecyclerView playerDialogListRv,
      @NonNull TextView playerDialogListTitle, @NonNull CoupangProgressBar progressBar,
      @NonNull TextView tvSnackAction, @NonNull TextView tvSnackBarTip) {
    this.rootView = rootView;
    this.announceHeader = announceHeader;
    this.announceIcon = announceIcon;
    this.announceTitle = announceTitle;
    this.btnRight = btnRight;
    this.cashMessageView = cashMessageView;
    this.couponClarify = couponClarify;
    this.customSnackBar = customSnackBar;
    this.dialogListHeader = dialogListHeader;
    this.imgItemThumb = imgItemThumb;
    this.coordinatorLayout = coordinatorLayout;
    this.playerDialogListBtnClose = playerDialogListBtnClose;
    this.playerDialogListRv = playerDialogListRv;
    this.playerDialogListTitle = playerDialogListTitle;
    this.progressBar = progressBar;
    this.tvSnackAction = tvSnackAction;
    this.tvSnackBarTip = tvSnackBarTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the dialog's CoordinatorLayout root. Each lookup result is cast to its
   * local's type on assignment, so a child that has the right ID but a different view class fails
   * with ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public static ViewRoomBottomDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // For example, if announce_header through btn_right exist but cash_message_view does not, the
    // break leaves id equal to R.id.cash_message_view, and the message names that resource.
    missingId: {
      id = R.id.announce_header;
      LinearLayout announceHeader = ViewBindings.findChildViewById(rootView, id);
      if (announceHeader == null) {
        break missingId;
      }

      id = R.id.announce_icon;
      ImageView announceIcon = ViewBindings.findChildViewById(rootView, id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = ViewBindings.findChildViewById(rootView, id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cash_message_view;
      FlexboxLayout cashMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cashMessageView == null) {
        break missingId;
      }

      id = R.id.coupon_clarify;
      LinearLayout couponClarify = ViewBindings.findChildViewById(rootView, id);
      if (couponClarify == null) {
        break missingId;
      }

      id = R.id.custom_snack_bar;
      RelativeLayout customSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (customSnackBar == null) {
        break missingId;
      }

      id = R.id.dialog_list_header;
      LinearLayout dialogListHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogListHeader == null) {
        break missingId;
      }

      id = R.id.img_item_thumb;
      RoundedImageView imgItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgItemThumb == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so no missing-ID check applies. A root
      // of another type throws ClassCastException at this point, but only after the nine earlier
      // lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.player_dialog_list_btn_close;
      ImageView playerDialogListBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListBtnClose == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_rv;
      RecyclerView playerDialogListRv = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListRv == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_title;
      TextView playerDialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_snack_action;
      TextView tvSnackAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackAction == null) {
        break missingId;
      }

      id = R.id.tv_snack_bar_tip;
      TextView tvSnackBarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarTip == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null.
      return new ViewRoomBottomDialogBinding((CoordinatorLayout) rootView, announceHeader,
          announceIcon, announceTitle, btnRight, cashMessageView, couponClarify, customSnackBar,
          dialogListHeader, imgItemThumb, coordinatorLayout, playerDialogListBtnClose,
          playerDialogListRv, playerDialogListTitle, progressBar, tvSnackAction, tvSnackBarTip);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message, and throws Resources.NotFoundException itself if
    // the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
