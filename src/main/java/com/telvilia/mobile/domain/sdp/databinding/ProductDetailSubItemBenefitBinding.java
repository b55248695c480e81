/*
 * Binds the views of the product_detail_sub_item_benefit layout, whose root must be a
 * ConstraintLayout. Unlike the parent-attaching form, inflate here creates a standalone root view.
 * It attaches that root to a parent only on request and then binds the root. bind resolves six
 * required ids in order and throws on the first one that is absent. The binding's root is always
 * the layout's own top view.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailSubItemBenefitBinding implements ViewBinding {
  /**
   * Holds the layout's own top view, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final FlexboxLayout descriptionContainer;

  private ProductDetailSubItemBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull LinearLayout actionContainer,
      @NonNull ImageView actionImage, @NonNull TextView content, @NonNull TextView description,
      @NonNull FlexboxLayout descriptionContainer) {
    this.rootView = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.actionImage = actionImage;
    this.content = content;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSubItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSubItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while still letting a non-null parent supply its
    // layout params. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.product_detail_sub_item_benefit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSubItemBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      FlexboxLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type makes
      // the cast throw ClassCastException after all six lookups have succeeded.
      return new ProductDetailSubItemBenefitBinding((ConstraintLayout) rootView, action,
          actionContainer, actionImage, content, description, descriptionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
