/*
 * Binds a RelativeLayout row with a left icon, a description and a sub description text. inflate
 * builds the row and calls bind, which looks up the three children by id in turn. It stops at the
 * first missing one and reports that view's resource name in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class ItemAttributeRecommendationDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView subDescription;

  private ItemAttributeRecommendationDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView leftIcon, @NonNull TextView subDescription) {
    this.rootView = rootView;
    this.description = description;
    this.leftIcon = leftIcon;
    this.subDescription = subDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeRecommendationDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_attribute_recommendation_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeRecommendationDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.sub_description;
      TextView subDescription = (TextView) rootView.findViewById(id);
      if (subDescription == null) {
        break missingId;
      }

      // The RelativeLayout cast is only reached after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ItemAttributeRecommendationDescriptionBinding((RelativeLayout) rootView,
          description, leftIcon, subDescription);
    }
    // For example, if description exists but left_icon does not, id still holds R.id.left_icon
    // when the block breaks, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
