/*
 * Gives typed access to the five child views of a row layout: a container, two descriptions, a tag
 * and a main text. inflate attaches the layout to a required parent and passes that parent to
 * bind. bind looks each id up beneath that parent in a fixed order, stops at the first one absent
 * and names it in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final Tag popularTag;

  @NonNull
  public final TextView text;

  private ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView description,
      @NonNull TextView description2, @NonNull Tag popularTag, @NonNull TextView text) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.description = description;
    this.description2 = description2;
    this.popularTag = popularTag;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding bind(
      @NonNull View rootView) {
    // Tracks the id last looked up, so after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.container_view;
      // The lookup result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException instead of reaching the null check.
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.popular_tag;
      Tag popularTag = ViewBindings.findChildViewById(rootView, id);
      if (popularTag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding(rootView,
          containerView, description, description2, popularTag, text);
    }
    // getResourceName returns package:type/entry, so a missing description_2 gives a message
    // ending in :id/description_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemTextInsideTextOutsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views to it, and bind then searches
    // that parent, which becomes the binding's root.
    inflater.inflate(R.layout.product_detail_view_option_table_tab_item_text_inside_text_outside, parent);
    return bind(parent);
  }
}
