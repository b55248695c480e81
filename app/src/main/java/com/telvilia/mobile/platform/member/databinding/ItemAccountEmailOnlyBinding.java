/*
 * Binds a reduced account card that has an information text, a menu image button and a tag view,
 * but no name text or container. Either inflate overload builds the card from its own layout
 * resource and passes it to bind. bind finds the three children in alphabetical id order and
 * throws for the first absent one.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountEmailOnlyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountInformation;

  @NonNull
  public final Tag businessTag;

  @NonNull
  public final ImageButton menuButton;

  /**
   * Parameters follow bind's lookup order, with menuButton before businessTag, which is not the
   * order the fields are declared in.
   */
  private ItemAccountEmailOnlyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountInformation, @NonNull ImageButton menuButton,
      @NonNull Tag businessTag) {
    this.rootView = rootView;
    this.accountInformation = accountInformation;
    this.menuButton = menuButton;
    this.businessTag = businessTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountEmailOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountEmailOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card view and not the parent.
    View root = inflater.inflate(R.layout.item_account_email_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountEmailOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.account_information;
      TextView accountInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountInformation == null) {
        break missingId;
      }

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

      // The cast requires the root to be a MaterialCardView.
      return new ItemAccountEmailOnlyBinding((MaterialCardView) rootView, accountInformation,
          menuButton, businessTag);
    }
    // id holds the lookup that failed, for example R.id.btn_menu if the menu button is absent, so
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
