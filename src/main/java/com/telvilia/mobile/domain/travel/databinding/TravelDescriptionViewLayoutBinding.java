/*
 * Binds the travel_description_view_layout layout, whose root is a RelativeLayout, and exposes its
 * one required child, a description LinearLayout. inflate inflates without attaching, attaches
 * only on request, then calls bind; bind throws, naming description_layout, if that child is
 * absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelDescriptionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  private TravelDescriptionViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout descriptionLayout) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers get the root's own layout type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static TravelDescriptionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_description_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDescriptionViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException,
      // after the child is found.
      return new TravelDescriptionViewLayoutBinding((RelativeLayout) rootView, descriptionLayout);
    }
    // Names the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
