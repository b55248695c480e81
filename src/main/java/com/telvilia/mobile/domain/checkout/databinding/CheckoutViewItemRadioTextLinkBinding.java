/*
 * Binds the checkout radio item layout with a text link to typed references for its child views.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and then
 * hands the root to bind. bind looks up each required child by id in a fixed order, and either
 * builds the binding or throws naming the first id it could not find. The root ConstraintLayout is
 * stored twice, as the private root and as the public contentLayout, so both fields refer to the
 * same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemRadioTextLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endButton;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TooltipV2 tooltip;

  private CheckoutViewItemRadioTextLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endButton, @NonNull View placeHolder,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView, @NonNull TooltipV2 tooltip) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.placeHolder = placeHolder;
    this.radioButton = radioButton;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRadioTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the parent supply layout params for
    // the root. Attaching is left to the flag below, so the returned root is the same view whether
    // or not it was added.
    View root = inflater.inflate(R.layout.checkout_view_item_radio_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRadioTextLinkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labeled block is exited it
    // still holds the id that was sought, and the error can name it.
    int id;
    missingId: {
      id = R.id.end_btn;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself, cast to ConstraintLayout. A
      // root of another type fails here with ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new CheckoutViewItemRadioTextLinkBinding((ConstraintLayout) rootView, endButton,
          placeHolder, radioButton, contentLayout, textView, tooltip);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tooltip yields a message ending in the tooltip's package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
