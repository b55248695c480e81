/*
 * Wraps the inflated cart tab item so callers reach its badge, icon, label, animation and spacer
 * views through final fields instead of repeated lookups. inflate builds the layout unattached and
 * hands the new root to bind. bind resolves each child by ID in a fixed order and builds the
 * binding, or throws naming the first ID it could not find. The root view doubles as tabLayout, so
 * both fields refer to the same RelativeLayout.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvilia.mobile.commonui.R;

public final class ViewGnbTabCartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final ConstraintLayout countBadgeContainer;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ImageView ibTab;

  @NonNull
  public final TextView ibTabText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView previousCountBadge;

  private ViewGnbTabCartItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull TextView countBadge, @NonNull ConstraintLayout countBadgeContainer,
      @NonNull RelativeLayout tabLayout, @NonNull ImageView ibTab, @NonNull TextView ibTabText,
      @NonNull LottieAnimationView lottie, @NonNull TextView previousCountBadge) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.countBadge = countBadge;
    this.countBadgeContainer = countBadgeContainer;
    this.tabLayout = tabLayout;
    this.ibTab = ibTab;
    this.ibTabText = ibTabText;
    this.lottie = lottie;
    this.previousCountBadge = previousCountBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGnbTabCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the new view itself, which is what bind must receive; adding it
    // afterward is then optional.
    View root = inflater.inflate(R.layout.view_gnb_tab_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGnbTabCartItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.count_badge;
      TextView countBadge = ViewBindings.findChildViewById(rootView, id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.count_badge_container;
      ConstraintLayout countBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countBadgeContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for; if the root is not a RelativeLayout
      // this cast throws ClassCastException, and that can only happen after the three earlier
      // lookups have succeeded.
      RelativeLayout tabLayout = (RelativeLayout) rootView;

      id = R.id.ib_tab;
      ImageView ibTab = ViewBindings.findChildViewById(rootView, id);
      if (ibTab == null) {
        break missingId;
      }

      id = R.id.ib_tab_text;
      TextView ibTabText = ViewBindings.findChildViewById(rootView, id);
      if (ibTabText == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.previous_count_badge;
      TextView previousCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (previousCountBadge == null) {
        break missingId;
      }

      return new ViewGnbTabCartItemBinding((RelativeLayout) rootView, bottom, countBadge,
          countBadgeContainer, tabLayout, ibTab, ibTabText, lottie, previousCountBadge);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name, so the
    // message identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
