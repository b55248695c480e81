/*
 * Binds the better-offer radio layout to typed fields; its LinearLayout root holds a flex
 * container, a message box and a radio button. inflate creates the layout under an optional parent
 * and passes the root to bind. bind resolves the three children in order and returns a binding
 * whose fields stay fixed after construction.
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
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutOneTouchPurchaseBetterOfferRadioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: the layout root itself, exposed under a public name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final MessageBoxComponentView personalCbBox;

  @NonNull
  public final RdsRadioButtonV2 radioIcon;

  private CheckoutOneTouchPurchaseBetterOfferRadioViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FlexboxLayout flexContainer,
      @NonNull MessageBoxComponentView personalCbBox, @NonNull RdsRadioButtonV2 radioIcon) {
    this.rootView = rootView;
    this.container = container;
    this.flexContainer = flexContainer;
    this.personalCbBox = personalCbBox;
    this.radioIcon = radioIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseBetterOfferRadioViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means parent only shapes the layout params. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_better_offer_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseBetterOfferRadioViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in the order flex_container, personal_cb_box, radio_icon. If the first and
      // last are both absent, the message names flex_container, because the block exits at the
      // first miss.
      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.personal_cb_box;
      MessageBoxComponentView personalCbBox = ViewBindings.findChildViewById(rootView, id);
      if (personalCbBox == null) {
        break missingId;
      }

      id = R.id.radio_icon;
      RdsRadioButtonV2 radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      // container is not a child lookup but the root cast to LinearLayout, so it cannot be
      // missing. A root of another type throws ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      return new CheckoutOneTouchPurchaseBetterOfferRadioViewBinding((LinearLayout) rootView,
          container, flexContainer, personalCbBox, radioIcon);
    }
    // The last assigned id becomes its full resource name, in package:type/entry form, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
