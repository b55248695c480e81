/*
 * Binds the horizontal_product_template layout to typed references for the five required children
 * under its ConstraintLayout root. inflate creates the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the immutable holder only when all are
 * found. The first id not found ends the lookup with a NullPointerException that names that
 * resource.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView;

public final class HorizontalProductTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dynamicFooterPart;

  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final MlpImageViewGroupView imagePart;

  @NonNull
  public final FrameLayout imagePartContainer;

  @NonNull
  public final Space rankBadgeHighlightSpace;

  private HorizontalProductTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dynamicFooterPart, @NonNull LinearDynamicGroupContainer dynamicPart,
      @NonNull MlpImageViewGroupView imagePart, @NonNull FrameLayout imagePartContainer,
      @NonNull Space rankBadgeHighlightSpace) {
    this.rootView = rootView;
    this.dynamicFooterPart = dynamicFooterPart;
    this.dynamicPart = dynamicPart;
    this.imagePart = imagePart;
    this.imagePartContainer = imagePartContainer;
    this.rankBadgeHighlightSpace = rankBadgeHighlightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so a given parent only supplies layout parameters; the
    // view is added afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_product_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalProductTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block knows which child is absent.
    missingId: {
      id = R.id.dynamic_footer_part;
      FrameLayout dynamicFooterPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFooterPart == null) {
        break missingId;
      }

      id = R.id.dynamic_part;
      LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPart == null) {
        break missingId;
      }

      id = R.id.image_part;
      MlpImageViewGroupView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.image_part_container;
      FrameLayout imagePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePartContainer == null) {
        break missingId;
      }

      id = R.id.rank_badge_highlight_space;
      Space rankBadgeHighlightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rankBadgeHighlightSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HorizontalProductTemplateBinding((ConstraintLayout) rootView, dynamicFooterPart,
          dynamicPart, imagePart, imagePartContainer, rankBadgeHighlightSpace);
    }
    // getResourceName gives the full package:type/entry form, so a missing image part is reported
    // as a name ending in id/image_part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
