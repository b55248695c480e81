/*
 * Binds the travel_description_detail_text layout, exposing a description text and a dot view,
 * both required. bind looks each one up by id and throws with the name of the first missing id;
 * inflate inflates the layout, attaches it to parent if asked, then calls bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelDescriptionDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Held as plain View, so only generic View operations apply without a cast.
   */
  @NonNull
  public final View dot;

  private TravelDescriptionDetailTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull View dot) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.dot = dot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static TravelDescriptionDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_description_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDescriptionDetailTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Checked after description_text, so if both are absent the message names description_text,
      // not dot.
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are found.
      return new TravelDescriptionDetailTextBinding((LinearLayout) rootView, descriptionText, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
