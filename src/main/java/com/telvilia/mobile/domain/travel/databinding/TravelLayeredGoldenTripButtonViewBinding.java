/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * serves as the binding's root. inflate adds the layout's views to parent and then binds against
 * parent. bind finds the close button, the promotion image and the promotion body under whatever
 * view it is given, and throws naming the first ID it cannot find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelLayeredGoldenTripButtonViewBinding implements ViewBinding {
  /**
   * Typed as plain View, with no cast, because bind keeps whatever view it receives; after inflate
   * that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView promotionButton;

  @NonNull
  public final LinearLayout promotionButtonBody;

  private TravelLayeredGoldenTripButtonViewBinding(@NonNull View rootView,
      @NonNull Button closeButton, @NonNull ImageView promotionButton,
      @NonNull LinearLayout promotionButtonBody) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.promotionButton = promotionButton;
    this.promotionButtonBody = promotionButtonBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLayeredGoldenTripButtonViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent, so its return
    // value is not needed.
    inflater.inflate(R.layout.travel_layered_golden_trip_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TravelLayeredGoldenTripButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.promotion_button;
      ImageView promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      id = R.id.promotion_button_body;
      LinearLayout promotionButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (promotionButtonBody == null) {
        break missingId;
      }

      return new TravelLayeredGoldenTripButtonViewBinding(rootView, closeButton, promotionButton,
          promotionButtonBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
