/*
 * Binds the facility icon layout: an icon image, a LinearLayout named for it and the icon's name
 * text, all under a RelativeLayout root. inflate builds the layout unattached, adds it to the
 * parent only when asked, and passes the root to bind, which finds the three children by id and
 * throws on the first one missing.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelFacilityDetailIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout iconImageLayout;

  @NonNull
  public final TextView iconName;

  /**
   * Only bind calls this, so the three child references are never null.
   */
  private TravelFacilityDetailIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout iconImageLayout,
      @NonNull TextView iconName) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconImageLayout = iconImageLayout;
    this.iconName = iconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFacilityDetailIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the RelativeLayout root rather than parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.travel_facility_detail_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFacilityDetailIconViewBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // id is set before each lookup so that, after a break, it identifies the absent child for the
    // message below.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_image_layout;
      LinearLayout iconImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconImageLayout == null) {
        break missingId;
      }

      id = R.id.icon_name;
      TextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TravelFacilityDetailIconViewBinding((RelativeLayout) rootView, iconImage,
          iconImageLayout, iconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
