/*
 * Binds the thumbnail widget layout, whose ConstraintLayout root holds a quantity Tag. bind looks
 * up quantity_tag under the given root, throws a NullPointerException naming that ID if it is
 * absent, and otherwise keeps both views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductUnitGroupThumbnailWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Tag quantityTag;

  private ProductUnitGroupThumbnailWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Tag quantityTag) {
    this.rootView = rootView;
    this.quantityTag = quantityTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupThumbnailWidgetBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.quantity_tag;
      Tag quantityTag = ViewBindings.findChildViewById(rootView, id);
      if (quantityTag == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the root given to bind must be that layout type, or a
      // ClassCastException is thrown even though the tag was found.
      return new ProductUnitGroupThumbnailWidgetBinding((ConstraintLayout) rootView, quantityTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
