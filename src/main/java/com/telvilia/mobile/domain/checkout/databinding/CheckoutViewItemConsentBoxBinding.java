/*
 * Binds seven child views of the checkout_view_item_consent_box layout: two LinearLayouts, an
 * ImageView, a FlexboxLayout, a ConstraintLayout and two TextViews. inflate places the layout's
 * views directly into a required parent and then binds that parent, so getRoot returns the parent
 * rather than a new view. bind looks up the ids in field order and returns a binding only when
 * each one is found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemConsentBoxBinding implements ViewBinding {
  /**
   * Any View works here because bind never casts it; when created through inflate, it is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final FlexboxLayout errorInfo;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout radioButtonsContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private CheckoutViewItemConsentBoxBinding(@NonNull View rootView,
      @NonNull LinearLayout contents, @NonNull ImageView endIcon,
      @NonNull FlexboxLayout errorInfo, @NonNull ConstraintLayout header,
      @NonNull LinearLayout radioButtonsContainer, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contents = contents;
    this.endIcon = endIcon;
    this.errorInfo = errorInfo;
    this.header = header;
    this.radioButtonsContainer = radioButtonsContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemConsentBoxBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id at
    // its last value.
    missingId: {
      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.error_info;
      FlexboxLayout errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.radio_buttons_container;
      LinearLayout radioButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, which every NonNull field relies on.
      return new CheckoutViewItemConsentBoxBinding(rootView, contents, endIcon, errorInfo, header,
          radioButtonsContainer, subTitle, title);
    }
    // If error_info is missing, contents and end_icon are found and id stays at R.id.error_info.
    // header and the later ids are never searched, and the message ends with error_info's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewItemConsentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejects a null parent before inflating, since both the inflater call and bind need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here is what lets bind(parent) find the new views among its descendants.
    inflater.inflate(R.layout.checkout_view_item_consent_box, parent);
    return bind(parent);
  }
}
