/*
 * Binds the cart_header_container_button layout to its tooltip and container button. inflate
 * attaches the layout's views into the given parent and binds that parent. bind looks up the
 * tooltip first and the button second, returning a binding with both or throwing for the first one
 * absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CartHeaderContainerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipV2 aboveTooltip;

  @NonNull
  public final ContainerButton button;

  private CartHeaderContainerButtonBinding(@NonNull View rootView,
      @NonNull TooltipV2 aboveTooltip, @NonNull ContainerButton button) {
    this.rootView = rootView;
    this.aboveTooltip = aboveTooltip;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderContainerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null parent at run time; the
    // throw comes before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_container_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CartHeaderContainerButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed; if both
    // views are absent, the message names above_tooltip because it is looked up first.
    missingId: {
      id = R.id.above_tooltip;
      TooltipV2 aboveTooltip = ViewBindings.findChildViewById(rootView, id);
      if (aboveTooltip == null) {
        break missingId;
      }

      id = R.id.button;
      ContainerButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new CartHeaderContainerButtonBinding(rootView, aboveTooltip, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
