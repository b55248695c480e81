/*
 * Holds typed references to the views of the travel_gateway_area_view layout, so callers reach
 * them without repeated lookups. inflate builds the layout and passes its root to bind. bind looks
 * up each required child by id, then either constructs the binding or throws. Every field is set
 * once in the private constructor, so a binding only exists when all of its views were found.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayAreaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView areaArrowImage;

  /**
   * Same object as rootView: bind casts the root itself here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RippleLinearLayout areaDescriptionLayout;

  @NonNull
  public final TextView areaDescriptionText;

  @NonNull
  public final TextView areaText;

  private TravelGatewayAreaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView areaArrowImage, @NonNull RelativeLayout container,
      @NonNull RippleLinearLayout areaDescriptionLayout,
      @NonNull TextView areaDescriptionText, @NonNull TextView areaText) {
    this.rootView = rootView;
    this.areaArrowImage = areaArrowImage;
    this.container = container;
    this.areaDescriptionLayout = areaDescriptionLayout;
    this.areaDescriptionText = areaDescriptionText;
    this.areaText = areaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. addView then attaches it explicitly. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.travel_gateway_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayAreaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before checking the lookup, so a break leaves id on the first view
    // not found. For example, if area_arrow_image is found but area_description_layout is not, the
    // message names area_description_layout.
    missingId: {
      id = R.id.area_arrow_image;
      ImageView areaArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (areaArrowImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.area_description_layout;
      RippleLinearLayout areaDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.area_description_text;
      TextView areaDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (areaDescriptionText == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      return new TravelGatewayAreaViewBinding((RelativeLayout) rootView, areaArrowImage, container,
          areaDescriptionLayout, areaDescriptionText, areaText);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
