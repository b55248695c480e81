/*
 * Binds the views of the cart's horizontal section layout to typed fields so callers can reach
 * them without repeated lookups. inflate creates the layout detached, adds it to a parent only
 * when asked, and hands the new root to bind. bind looks up eleven child views by ID in a fixed
 * order and builds the binding only when every one is found. The root must be a ConstraintLayout,
 * and the instance keeps it both as the private root and as the public contentLayout field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.cart.R;

public final class CartViewFbiItemHorizontalSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View cartFooterDivider;

  @NonNull
  public final FrameLayout customTopContainer;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both; it is not a
   * separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PageIndicator indicator;

  @NonNull
  public final ImageView sponsoredBadgeIcon;

  @NonNull
  public final LinearLayout sponsoredBadgeLayout;

  @NonNull
  public final TextView sponsoredBadgeText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private CartViewFbiItemHorizontalSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View cartFooterDivider,
      @NonNull FrameLayout customTopContainer, @NonNull ImageView footerIcon,
      @NonNull TextView footerText, @NonNull RelativeLayout headerContainer,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull PageIndicator indicator, @NonNull ImageView sponsoredBadgeIcon,
      @NonNull LinearLayout sponsoredBadgeLayout, @NonNull TextView sponsoredBadgeText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cartFooterDivider = cartFooterDivider;
    this.customTopContainer = customTopContainer;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.headerContainer = headerContainer;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.contentLayout = contentLayout;
    this.indicator = indicator;
    this.sponsoredBadgeIcon = sponsoredBadgeIcon;
    this.sponsoredBadgeLayout = sponsoredBadgeLayout;
    this.sponsoredBadgeText = sponsoredBadgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewFbiItemHorizontalSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent, when given, is still used to build the root's layout
    // params, but adding the view is left to the next step.
    View root = inflater.inflate(R.layout.cart_view_fbi_item_horizontal_section, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewFbiItemHorizontalSectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID of the
    // first view that was not found, and the code after the block reports that ID.
    int id;
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the views below the root, not the root itself; assigning its
      // result to an ImageView throws ClassCastException if the view with this ID has another
      // type.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cart_footer_divider;
      View cartFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterDivider == null) {
        break missingId;
      }

      id = R.id.custom_top_container;
      FrameLayout customTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTopContainer == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_recyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; this cast sits between the lookups, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after the first seven
      // views have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sponsored_badge_icon;
      ImageView sponsoredBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBadgeIcon == null) {
        break missingId;
      }

      id = R.id.sponsored_badge_layout;
      LinearLayout sponsoredBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBadgeLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_badge_text;
      TextView sponsoredBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBadgeText == null) {
        break missingId;
      }

      return new CartViewFbiItemHorizontalSectionBinding((ConstraintLayout) rootView,
          backgroundImage, cartFooterDivider, customTopContainer, footerIcon, footerText,
          headerContainer, horizontalRecyclerView, contentLayout, indicator, sponsoredBadgeIcon,
          sponsoredBadgeLayout, sponsoredBadgeText);
    }
    // For example, if footer_icon is absent, the first three lookups succeed, the fourth breaks
    // out with id still set to R.id.footer_icon, and getResourceName turns it into a full
    // "package:id/footer_icon" name for the message; only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
