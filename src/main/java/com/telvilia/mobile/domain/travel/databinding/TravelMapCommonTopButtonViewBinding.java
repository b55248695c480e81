/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself serves as
 * the root and three children are found beneath it. inflate adds the layout to the parent and then
 * binds the parent; bind can also be called on any view that already contains these ids.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelMapCommonTopButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView floatingMapButton;

  @NonNull
  public final LinearLayout mapTopButtonBody;

  @NonNull
  public final ImageView topButton;

  private TravelMapCommonTopButtonViewBinding(@NonNull View rootView,
      @NonNull ImageView floatingMapButton, @NonNull LinearLayout mapTopButtonBody,
      @NonNull ImageView topButton) {
    this.rootView = rootView;
    this.floatingMapButton = floatingMapButton;
    this.mapTopButtonBody = mapTopButtonBody;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: inflation always attaches to parent, so a null parent is
   * rejected up front.
   */
  @NonNull
  public static TravelMapCommonTopButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the layout and returns parent, so parent is what gets bound
    // next.
    inflater.inflate(R.layout.travel_map_common_top_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TravelMapCommonTopButtonViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.floating_map_button;
      ImageView floatingMapButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingMapButton == null) {
        break missingId;
      }

      id = R.id.map_top_button_body;
      LinearLayout mapTopButtonBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapTopButtonBody == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding the three ids
      // can be bound.
      return new TravelMapCommonTopButtonViewBinding(rootView, floatingMapButton, mapTopButtonBody,
          topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
