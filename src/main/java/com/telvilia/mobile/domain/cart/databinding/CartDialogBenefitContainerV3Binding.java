/*
 * Binds the cart_dialog_benefit_container_v3 layout: a ConstraintLayout root with a background
 * image, a radio group and a cash flexbox. The two inflate methods inflate the layout and pass its
 * root to bind. bind looks up the three children in order and throws as soon as one is missing, so
 * a returned binding always has all three.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.google.android.flexbox.FlexboxLayout;

public final class CartDialogBenefitContainerV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RadioGroup benefitGroup;

  @NonNull
  public final FlexboxLayout cashFlexbox;

  private CartDialogBenefitContainerV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RadioGroup benefitGroup,
      @NonNull FlexboxLayout cashFlexbox) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.benefitGroup = benefitGroup;
    this.cashFlexbox = cashFlexbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogBenefitContainerV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogBenefitContainerV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; the optional
    // attach follows, and it throws if parent is null.
    View root = inflater.inflate(R.layout.cart_dialog_benefit_container_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogBenefitContainerV3Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.benefit_group;
      RadioGroup benefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (benefitGroup == null) {
        break missingId;
      }

      id = R.id.cash_flexbox;
      FlexboxLayout cashFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (cashFlexbox == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new CartDialogBenefitContainerV3Binding((ConstraintLayout) rootView, backgroundImage,
          benefitGroup, cashFlexbox);
    }
    // If background_image and benefit_group are found but cash_flexbox is not, id still holds
    // R.id.cash_flexbox here and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
