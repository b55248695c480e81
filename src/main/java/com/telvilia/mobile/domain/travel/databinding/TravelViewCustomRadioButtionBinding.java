/*
 * Binds a layout of a radio button with its text, a discount flex area, a container and a price
 * view. inflate inflates the layout straight into the caller's parent and then binds the parent
 * itself, so the parent is both the tree that is searched and the view getRoot returns. bind
 * checks five required children in a fixed order and throws on the first one that is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceViewV2;
import com.google.android.flexbox.FlexboxLayout;

public final class TravelViewCustomRadioButtionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout discountFlexLayout;

  @NonNull
  public final RadioButton handlebarRadioButton;

  @NonNull
  public final CoupangTextView handlebarRadioText;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TravelCommonPriceViewV2 priceViewV2;

  private TravelViewCustomRadioButtionBinding(@NonNull final View rootView,
      @NonNull final FlexboxLayout discountFlexLayout,
      @NonNull final RadioButton handlebarRadioButton,
      @NonNull final CoupangTextView handlebarRadioText,
      @NonNull final LinearLayout layoutContainer,
      @NonNull final TravelCommonPriceViewV2 priceViewV2) {
    this.rootView = rootView;
    this.discountFlexLayout = discountFlexLayout;
    this.handlebarRadioButton = handlebarRadioButton;
    this.handlebarRadioText = handlebarRadioText;
    this.layoutContainer = layoutContainer;
    this.priceViewV2 = priceViewV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelViewCustomRadioButtionBinding bind(@NonNull final View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check leaves the labeled block it still
    // holds the ID that was not found. For example, if the first four lookups succeed and the
    // fifth returns null, the exception names price_view_v2.
    missingId: {
      id = R.id.discount_flex_layout;
      final FlexboxLayout discountFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountFlexLayout == null) {
        break missingId;
      }

      id = R.id.handlebar_radio_button;
      final RadioButton handlebarRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (handlebarRadioButton == null) {
        break missingId;
      }

      id = R.id.handlebar_radio_text;
      final CoupangTextView handlebarRadioText = ViewBindings.findChildViewById(rootView, id);
      if (handlebarRadioText == null) {
        break missingId;
      }

      id = R.id.layout_container;
      final LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.price_view_v2;
      final TravelCommonPriceViewV2 priceViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (priceViewV2 == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as root as long as all five IDs exist beneath
      // it.
      return new TravelViewCustomRadioButtionBinding(rootView, discountFlexLayout,
          handlebarRadioButton, handlebarRadioText, layoutContainer, priceViewV2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelViewCustomRadioButtionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so calling it twice on the same
    // parent adds the layout twice. Its return value is not kept because parent is what gets bound
    // next.
    inflater.inflate(R.layout.travel_view_custom_radio_buttion, parent);
    return bind(parent);
  }
}
