/*
 * Binds a layout that is inflated straight into a caller-supplied parent. inflate attaches
 * R.layout.checkout_view_click_button_to_action to parent and then binds parent itself, so getRoot
 * returns that parent rather than a view from the layout. bind needs three children found by id
 * under that root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewClickButtonToActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final TextView slideBottomText;

  @NonNull
  public final FrameLayout slideContainer;

  private CheckoutViewClickButtonToActionBinding(@NonNull View rootView,
      @NonNull ContainerButton actionButton, @NonNull TextView slideBottomText,
      @NonNull FrameLayout slideContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.slideBottomText = slideBottomText;
    this.slideContainer = slideContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewClickButtonToActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it, and a null parent fails fast with a
    // NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views become parent's
    // children and the return value is not needed.
    inflater.inflate(R.layout.checkout_view_click_button_to_action, parent);
    // Binding parent makes the lookups below search it, and it now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewClickButtonToActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.slide_bottom_text;
      TextView slideBottomText = ViewBindings.findChildViewById(rootView, id);
      if (slideBottomText == null) {
        break missingId;
      }

      id = R.id.slide_container;
      FrameLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      // rootView is stored uncast because the root can be any View, such as the parent passed to
      // inflate.
      return new CheckoutViewClickButtonToActionBinding(rootView, actionButton, slideBottomText,
          slideContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
