/*
 * Binds the expandable attributes layout, whose root is a ConstraintLayout, to two Barriers, a
 * Divider, an arrow ImageView, an expanded TextView and a folded EllipsizeTextView. Unlike the
 * attach-into-parent bindings, inflate creates the layout's own root, optionally adds it to the
 * parent, and binds that root. bind looks up six children by id, and the container field is the
 * root itself rather than a looked-up child. A missing child throws a NullPointerException naming
 * the first absent id; a root that is not a ConstraintLayout fails on the cast.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewExpandableAttributesFlexibleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type. It is set by casting the view passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierArrow;

  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Divider dividerBottom;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textExpanded;

  @NonNull
  public final EllipsizeTextView textFolded;

  private ProductDetailViewExpandableAttributesFlexibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierArrow, @NonNull Barrier barrierContent,
      @NonNull Divider dividerBottom, @NonNull ImageView iconArrow,
      @NonNull ConstraintLayout container, @NonNull TextView textExpanded,
      @NonNull EllipsizeTextView textFolded) {
    this.rootView = rootView;
    this.barrierArrow = barrierArrow;
    this.barrierContent = barrierContent;
    this.dividerBottom = dividerBottom;
    this.iconArrow = iconArrow;
    this.container = container;
    this.textExpanded = textExpanded;
    this.textFolded = textFolded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewExpandableAttributesFlexibleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params and the returned
    // view is the layout's own root.
    View root = inflater.inflate(R.layout.product_detail_view_expandable_attributes_flexible, parent, false);
    // When the flag is false the caller must add the root to a view tree itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not parent, so the id lookups search only this layout's views.
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewExpandableAttributesFlexibleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.barrier_arrow;
      Barrier barrierArrow = ViewBindings.findChildViewById(rootView, id);
      if (barrierArrow == null) {
        break missingId;
      }

      id = R.id.barrier_content;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      Divider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // Not looked up and not null-checked. The cast throws ClassCastException if the root is not
      // a ConstraintLayout, and only after the first four lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_expanded;
      TextView textExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textExpanded == null) {
        break missingId;
      }

      id = R.id.text_folded;
      EllipsizeTextView textFolded = ViewBindings.findChildViewById(rootView, id);
      if (textFolded == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and container refer to the same
      // object.
      return new ProductDetailViewExpandableAttributesFlexibleBinding((ConstraintLayout) rootView,
          barrierArrow, barrierContent, dividerBottom, iconArrow, container, textExpanded,
          textFolded);
    }
    // Example: if barrier_arrow is found but barrier_content is not, the search stops at the
    // second lookup and barrier_content's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
