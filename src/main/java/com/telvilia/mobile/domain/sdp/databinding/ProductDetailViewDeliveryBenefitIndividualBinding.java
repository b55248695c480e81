/*
 * Binds the individual delivery benefit layout. The first option has a MaterialCardView container,
 * a description, a plain background view and a RadioButton; the second option has only a container
 * and a RadioButton; a shared title completes the set. inflate attaches the layout into the given
 * parent, and bind then resolves all seven ids under that parent. bind returns the binding only
 * when every id is found and otherwise throws, naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RadioButton;
import com.google.android.material.card.MaterialCardView;

public final class ProductDetailViewDeliveryBenefitIndividualBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the parent the layout was attached to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View radioBackground;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MaterialCardView secondContainer;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final TextView title;

  private ProductDetailViewDeliveryBenefitIndividualBinding(@NonNull View rootView,
      @NonNull MaterialCardView container, @NonNull TextView description,
      @NonNull View radioBackground, @NonNull RadioButton radioButton,
      @NonNull MaterialCardView secondContainer, @NonNull RadioButton secondRadioButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.radioBackground = radioBackground;
    this.radioButton = radioButton;
    this.secondContainer = secondContainer;
    this.secondRadioButton = secondRadioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitIndividualBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.delivery_benefit_option_first_container;
      // The cast on assignment means a view with this id that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_first_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_first_radio_background;
      View radioBackground = ViewBindings.findChildViewById(rootView, id);
      if (radioBackground == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_first_radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // For the second option only a container and a radio button are required; no description or
      // background view is looked up for it.
      id = R.id.delivery_benefit_option_second_container;
      MaterialCardView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The title is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.delivery_benefit_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewDeliveryBenefitIndividualBinding(rootView, container, description,
          radioBackground, radioButton, secondContainer, secondRadioButton, title);
    }
    // Example: if delivery_benefit_option_first_description is absent, the search stops right
    // after the first container, and that description id is what gets named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitIndividualBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Needed because parent is both where the views are attached and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind(parent) below depends on that.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit_individual, parent);
    return bind(parent);
  }
}
