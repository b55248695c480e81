/*
 * Binds the thumbnail bottom badge layout, whose root is a LinearLayout holding one TextBadge.
 * bind finds the badge by ID under a root that the caller has already inflated, and wraps both
 * views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class ProductUnitGroupThumbnailBottomBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextBadge badge;

  private ProductUnitGroupThumbnailBottomBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull TextBadge badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupThumbnailBottomBadgeBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.thumbnail_bottom_badge;
      TextBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other view type throws
      // ClassCastException here, even after the badge lookup succeeded.
      return new ProductUnitGroupThumbnailBottomBadgeBinding((LinearLayout) rootView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
