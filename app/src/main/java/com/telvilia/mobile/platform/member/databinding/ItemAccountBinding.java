/*
 * Binds an account row card rooted at a material card view, holding a container, name and
 * information texts, a menu image button and a tag view. Both inflate overloads end in bind. bind
 * checks five children in alphabetical id order and throws for the first absent one, so the
 * constructor only ever receives views that were found.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final TextView accountInformation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final Tag businessTag;

  @NonNull
  public final ImageButton menuButton;

  /**
   * menuButton comes before businessTag here, though the fields are declared the other way round;
   * bind's argument list matches this order.
   */
  private ItemAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout accountContainer, @NonNull TextView accountInformation,
      @NonNull TextView accountName, @NonNull ImageButton menuButton, @NonNull Tag businessTag) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountInformation = accountInformation;
    this.accountName = accountName;
    this.menuButton = menuButton;
    this.businessTag = businessTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout parameters; this suits
    // callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.account_container;
      ConstraintLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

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

      // The menu button is found under btn_menu, the same id the email-only item binding uses for
      // its menu button.
      id = R.id.btn_menu;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.business_tag;
      Tag businessTag = ViewBindings.findChildViewById(rootView, id);
      if (businessTag == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root fails with a
      // ClassCastException.
      return new ItemAccountBinding((MaterialCardView) rootView, accountContainer,
          accountInformation, accountName, menuButton, businessTag);
    }
    // Example: a layout without business_tag passes the first four checks, then breaks with id
    // equal to R.id.business_tag, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
