/*
 * View binding for the one-touch purchase better-offer checkbox layout, a LinearLayout root
 * holding an RdsCheckBoxV2 and a FlexboxLayout. inflate builds the view tree and hands it to bind,
 * which looks up each required child by ID and throws if one is absent. container is the root
 * itself, cast rather than looked up.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final LinearLayout container;

  private CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding(@NonNull LinearLayout rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull FlexboxLayout flexContainer,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flexContainer = flexContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the root passed to bind
    // is the inflated layout and not the parent. The parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_better_offer_checkbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the child that was not found. For example, if the checkbox is present but flex_container is
    // missing, the message names flex_container.
    int id;
    missingId: {
      id = R.id.checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new CheckoutOneTouchPurchaseBetterOfferCheckboxViewBinding((LinearLayout) rootView,
          checkbox, flexContainer, container);
    }
    // getResourceName turns the numeric ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
