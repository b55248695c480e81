/*
 * Binds an account card whose root is a material card view, exposing its name text, container and
 * profile image. inflate builds the layout from its resource and hands it to bind. bind looks up
 * three children in order and throws, naming the first absent id, before any binding object
 * exists.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountAddAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ConstraintLayout addAccountContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView profileImage;

  private ItemAccountAddAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountName, @NonNull ConstraintLayout addAccountContainer,
      @NonNull MaterialCardView cardView, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.addAccountContainer = addAccountContainer;
    this.cardView = cardView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card itself; the parent, if any, only
    // supplies layout parameters, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_account_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.add_account_container;
      ConstraintLayout addAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAccountContainer == null) {
        break missingId;
      }

      // The card is the root itself, not a child, so it is taken by cast instead of a lookup and
      // can never be the absent view; cardView and rootView end up as the same object.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.image_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, as does the earlier cast for
      // cardView.
      return new ItemAccountAddAccountBinding((MaterialCardView) rootView, accountName,
          addAccountContainer, cardView, profileImage);
    }
    // id still holds the lookup that failed, for example R.id.image_profile when only the profile
    // image is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
