/*
 * Binds the nine views of the bottom coupon dialog layout, whose root must be a ConstraintLayout.
 * It offers only bind, so the caller supplies an already built view tree. bind looks up the text,
 * message, close button, divider, title, progress bar, tab and pager views in a fixed order. It
 * returns a binding only when all of them are present, and otherwise throws a NullPointerException
 * naming the first missing id. getRoot returns the root typed as ConstraintLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.material.tabs.TabLayout;

public final class ViewRoomBottomCouponDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; it is set from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRightText;

  @NonNull
  public final LinearLayout couponClarifyLl;

  @NonNull
  public final MessageBox couponClarifyNew;

  @NonNull
  public final ImageView playerDialogListBtnClose;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View playerDialogListDivider1;

  @NonNull
  public final TextView playerDialogListTitle;

  @NonNull
  public final CoupangProgressBar progressbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * Private; bind calls it only after all nine lookups succeed, so none of the fields is null.
   */
  private ViewRoomBottomCouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRightText, @NonNull LinearLayout couponClarifyLl,
      @NonNull MessageBox couponClarifyNew, @NonNull ImageView playerDialogListBtnClose,
      @NonNull View playerDialogListDivider1, @NonNull TextView playerDialogListTitle,
      @NonNull CoupangProgressBar progressbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.btnRightText = btnRightText;
    this.couponClarifyLl = couponClarifyLl;
    this.couponClarifyNew = couponClarifyNew;
    this.playerDialogListBtnClose = playerDialogListBtnClose;
    this.playerDialogListDivider1 = playerDialogListDivider1;
    this.playerDialogListTitle = playerDialogListTitle;
    this.progressbar = progressbar;
    this.tabLayout = tabLayout;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBottomCouponDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the failing id. For
    // example, if tab_layout is missing, the seven lookups before it have succeeded, the pager
    // lookup is skipped, and the message names R.id.tab_layout.
    missingId: {
      id = R.id.btn_right_text;
      TextView btnRightText = ViewBindings.findChildViewById(rootView, id);
      if (btnRightText == null) {
        break missingId;
      }

      id = R.id.coupon_clarify_ll;
      LinearLayout couponClarifyLl = ViewBindings.findChildViewById(rootView, id);
      if (couponClarifyLl == null) {
        break missingId;
      }

      id = R.id.coupon_clarify_new;
      MessageBox couponClarifyNew = ViewBindings.findChildViewById(rootView, id);
      if (couponClarifyNew == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_btn_close;
      ImageView playerDialogListBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListBtnClose == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_divider_1;
      View playerDialogListDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListDivider1 == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_title;
      TextView playerDialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CoupangProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscored ids above, and the lookup depends
      // on that exact id.
      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all nine child views were found.
      return new ViewRoomBottomCouponDialogBinding((ConstraintLayout) rootView, btnRightText,
          couponClarifyLl, couponClarifyNew, playerDialogListBtnClose, playerDialogListDivider1,
          playerDialogListTitle, progressbar, tabLayout, viewPagerView);
    }
    // Converts the numeric id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
