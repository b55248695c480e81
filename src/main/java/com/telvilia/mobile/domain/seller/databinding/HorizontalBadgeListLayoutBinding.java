/*
 * Binds the horizontal badge list layout: a LinearLayout root containing a HorizontalScrollView
 * and a LinearLayout for the badges. Only the three-argument inflate overload is offered, and it
 * hands the inflated root to bind. bind resolves the two children by id and exposes the root both
 * through getRoot and as outerLayout.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class HorizontalBadgeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgeListLayout;

  @NonNull
  public final HorizontalScrollView badgeScrollView;

  @NonNull
  public final LinearLayout outerLayout;

  private HorizontalBadgeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeListLayout, @NonNull HorizontalScrollView badgeScrollView,
      @NonNull LinearLayout outerLayout) {
    this.rootView = rootView;
    this.badgeListLayout = badgeListLayout;
    this.badgeScrollView = badgeScrollView;
    this.outerLayout = outerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBadgeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Attaching is then done
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_badge_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBadgeListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The badge list layout is looked up before the scroll view, so if both are missing the
      // exception names badge_list_layout.
      id = R.id.badge_list_layout;
      LinearLayout badgeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeListLayout == null) {
        break missingId;
      }

      id = R.id.badge_scroll_view;
      HorizontalScrollView badgeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (badgeScrollView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a root that
      // is not a LinearLayout can fail the cast.
      LinearLayout outerLayout = (LinearLayout) rootView;

      return new HorizontalBadgeListLayoutBinding((LinearLayout) rootView, badgeListLayout,
          badgeScrollView, outerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
