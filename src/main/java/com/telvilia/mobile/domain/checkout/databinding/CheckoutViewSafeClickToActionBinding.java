/*
 * Binds a merge-style action layout holding a button component and a container frame. inflate adds
 * the layout's children to the given parent, then bind resolves both views by ID against that
 * parent. The action button is checked before the slide container, and the first one missing ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class CheckoutViewSafeClickToActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView actionButton;

  @NonNull
  public final FrameLayout slideContainer;

  private CheckoutViewSafeClickToActionBinding(@NonNull View rootView,
      @NonNull ButtonComponentView actionButton, @NonNull FrameLayout slideContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.slideContainer = slideContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewSafeClickToActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the children are attached to parent, bind receives parent as root, and getRoot later
    // returns the caller's own view group.
    inflater.inflate(R.layout.checkout_view_safe_click_to_action, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewSafeClickToActionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ButtonComponentView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        id = R.id.action_button;
        break missingId;
      }

      FrameLayout slideContainer = ViewBindings.findChildViewById(rootView, R.id.slide_container);
      if (slideContainer == null) {
        id = R.id.slide_container;
        break missingId;
      }

      // Construction happens only once both views are found, so neither public field can be null.
      return new CheckoutViewSafeClickToActionBinding(rootView, actionButton, slideContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
