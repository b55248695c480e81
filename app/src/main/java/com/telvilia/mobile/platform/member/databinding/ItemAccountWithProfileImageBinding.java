/*
 * Wraps a profile-image account-item layout with a MaterialCardView root and gives typed access to
 * its text views, barrier, images and two container buttons. It has only the three-argument
 * inflate, and that method finishes in bind. bind resolves each child by ID and throws rather than
 * return a partly filled binding. The root is exposed twice, through getRoot and as the cardView
 * field, and both hold the same object.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountWithProfileImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountInformation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView businessTagImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ContainerButton deleteButton;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ContainerButton loginButton;

  private ItemAccountWithProfileImageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountInformation, @NonNull TextView accountName,
      @NonNull Barrier barrier, @NonNull ImageView businessTagImage,
      @NonNull MaterialCardView cardView, @NonNull ContainerButton deleteButton,
      @NonNull ImageView imageArrow, @NonNull ImageView imageCheck,
      @NonNull ContainerButton loginButton) {
    this.rootView = rootView;
    this.accountInformation = accountInformation;
    this.accountName = accountName;
    this.barrier = barrier;
    this.businessTagImage = businessTagImage;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.imageArrow = imageArrow;
    this.imageCheck = imageCheck;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountWithProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // then adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_with_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountWithProfileImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If image_arrow and login_button are both absent, the search stops at image_arrow and
    // login_button is never looked up.
    missingId: {
      id = R.id.account_information;
      TextView accountInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountInformation == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The businessTagImage field is filled from the business_tag ID; the view under that ID must
      // be an ImageView or a subclass, or the assignment throws ClassCastException.
      id = R.id.business_tag;
      ImageView businessTagImage = ViewBindings.findChildViewById(rootView, id);
      if (businessTagImage == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, because the child lookup searches only
      // beneath the root. A root that is not a MaterialCardView fails this cast after the first
      // four lookups succeed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.delete_button;
      ContainerButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.login_button;
      ContainerButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // rootView and cardView receive the same MaterialCardView instance.
      return new ItemAccountWithProfileImageBinding((MaterialCardView) rootView, accountInformation,
          accountName, barrier, businessTagImage, cardView, deleteButton, imageArrow, imageCheck,
          loginButton);
    }
    // The message carries the full resource name, such as one ending in id/login_button, rather
    // than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
