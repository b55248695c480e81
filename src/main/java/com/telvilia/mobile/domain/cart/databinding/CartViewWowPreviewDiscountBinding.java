/*
 * Binds the preview-discount view, whose children are inflated straight into a caller-supplied
 * parent. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns that parent rather than a new view. bind then resolves the cashback container, title
 * icon, title text and signup button, and throws if any is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartViewWowPreviewDiscountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cashbackInfoContainer;

  @NonNull
  public final ImageView titleEndIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContainerButton wowSignupButton;

  private CartViewWowPreviewDiscountBinding(@NonNull View rootView,
      @NonNull LinearLayout cashbackInfoContainer, @NonNull ImageView titleEndIcon,
      @NonNull TextView titleText, @NonNull ContainerButton wowSignupButton) {
    this.rootView = rootView;
    this.cashbackInfoContainer = cashbackInfoContainer;
    this.titleEndIcon = titleEndIcon;
    this.titleText = titleText;
    this.wowSignupButton = wowSignupButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewWowPreviewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check rejects a null parent with the message parent, since the annotation alone
    // does not stop one being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why bind is given parent and not the inflate result.
    inflater.inflate(R.layout.cart_view_wow_preview_discount, parent);
    return bind(parent);
  }

  @NonNull
  public static CartViewWowPreviewDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashback_info_container;
      LinearLayout cashbackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoContainer == null) {
        break missingId;
      }

      id = R.id.title_end_icon;
      ImageView titleEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleEndIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wow_signup_button;
      ContainerButton wowSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (wowSignupButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; rootView is stored as given.
      return new CartViewWowPreviewDiscountBinding(rootView, cashbackInfoContainer, titleEndIcon,
          titleText, wowSignupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
