/*
 * Binds the checkout verification item layout, rooted in a LinearLayout, to typed references for
 * its container button, title and description. inflate builds the view detached, attaches it to
 * the parent only when the flag is set, and then calls bind. bind resolves the three children by
 * id in a fixed order. It throws a NullPointerException carrying the resource name of the first id
 * not found, and otherwise casts the root and builds the binding.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewItemRealNameVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton verificationButton;

  @NonNull
  public final TextView verificationDescription;

  @NonNull
  public final TextView verificationTitle;

  private CheckoutViewItemRealNameVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton verificationButton, @NonNull TextView verificationDescription,
      @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.verificationButton = verificationButton;
    this.verificationDescription = verificationDescription;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRealNameVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the view to it depends
    // entirely on attachToParent below.
    View root = inflater.inflate(R.layout.checkout_view_item_real_name_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRealNameVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The button, description and title are checked in that order. The first one not found ends
    // the search, and its id is the one reported in the thrown message.
    missingId: {
      id = R.id.coupang_btn;
      ContainerButton verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.coupang_description;
      TextView verificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (verificationDescription == null) {
        break missingId;
      }

      id = R.id.coupang_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, so a wrong root
      // type surfaces as a ClassCastException here.
      return new CheckoutViewItemRealNameVerificationBinding((LinearLayout) rootView,
          verificationButton, verificationDescription, verificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
