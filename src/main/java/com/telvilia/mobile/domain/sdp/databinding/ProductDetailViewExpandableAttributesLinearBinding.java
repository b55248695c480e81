/*
 * Binds a ConstraintLayout-rooted layout to typed references for two barriers, a bottom divider,
 * an arrow icon and folded and expanded LinearLayout containers. inflate creates the layout
 * detached, adds it to parent only when asked, then hands it to bind. bind looks up each child by
 * id and calls the private constructor only when all of them are found. The root view is also
 * exposed as layoutExpandable, so both fields refer to the same object. Fields are final and set
 * once in the constructor, so a binding never changes which views it points to.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewExpandableAttributesLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier arrowBarrier;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ConstraintLayout layoutExpandable;

  @NonNull
  public final LinearLayout layoutExpanded;

  @NonNull
  public final LinearLayout layoutFolded;

  private ProductDetailViewExpandableAttributesLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier arrowBarrier, @NonNull Barrier contentBarrier,
      @NonNull Divider bottomDivider, @NonNull ImageView iconArrow,
      @NonNull ConstraintLayout layoutExpandable, @NonNull LinearLayout layoutExpanded,
      @NonNull LinearLayout layoutFolded) {
    this.rootView = rootView;
    this.arrowBarrier = arrowBarrier;
    this.contentBarrier = contentBarrier;
    this.bottomDivider = bottomDivider;
    this.iconArrow = iconArrow;
    this.layoutExpandable = layoutExpandable;
    this.layoutExpanded = layoutExpanded;
    this.layoutFolded = layoutFolded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewExpandableAttributesLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params, while adding to parent is
    // decided by attachToParent below. parent may be null only when attachToParent is false, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.product_detail_view_expandable_attributes_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewExpandableAttributesLinearBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.barrier_arrow;
      Barrier arrowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (arrowBarrier == null) {
        break missingId;
      }

      id = R.id.barrier_content;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast. bind therefore throws
      // ClassCastException if the given view is not a ConstraintLayout, and that check happens
      // only after the first four children were found.
      ConstraintLayout layoutExpandable = (ConstraintLayout) rootView;

      id = R.id.layout_expanded;
      LinearLayout layoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpanded == null) {
        break missingId;
      }

      id = R.id.layout_folded;
      LinearLayout layoutFolded = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolded == null) {
        break missingId;
      }

      return new ProductDetailViewExpandableAttributesLinearBinding((ConstraintLayout) rootView,
          arrowBarrier, contentBarrier, bottomDivider, iconArrow, layoutExpandable, layoutExpanded,
          layoutFolded);
    }
    // Reached only through a break, since the success path returns. id then holds the first id
    // whose lookup failed; for example, a missing layout_folded gives a name ending in
    // id/layout_folded in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
