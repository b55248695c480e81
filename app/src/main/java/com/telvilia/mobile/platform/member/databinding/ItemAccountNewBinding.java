/*
 * Wraps an inflated account-item layout with a ConstraintLayout root and gives typed access to its
 * two text views, barrier, tag, delete button and end image button. Both inflate overloads end in
 * bind, and callers can also call bind directly with an existing view. bind finds each child by ID
 * and throws before construction if one is absent, so a returned binding never has an empty field.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;

public final class ItemAccountNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountInformation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Tag businessTag;

  @NonNull
  public final ContainerButton deleteButton;

  @NonNull
  public final ImageButton endButton;

  private ItemAccountNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountInformation, @NonNull TextView accountName,
      @NonNull Barrier barrier, @NonNull Tag businessTag, @NonNull ContainerButton deleteButton,
      @NonNull ImageButton endButton) {
    this.rootView = rootView;
    this.accountInformation = accountInformation;
    this.accountName = accountName;
    this.barrier = barrier;
    this.businessTag = businessTag;
    this.deleteButton = deleteButton;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached;
    // the false flag keeps the addView branch from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id keeps the last ID tried, so if account_name and end_button are both absent the exception
    // names only account_name.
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

      id = R.id.business_tag;
      Tag businessTag = ViewBindings.findChildViewById(rootView, id);
      if (businessTag == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ContainerButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.end_button;
      ImageButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here with
      // ClassCastException, after all six lookups have succeeded.
      return new ItemAccountNewBinding((ConstraintLayout) rootView, accountInformation, accountName,
          barrier, businessTag, deleteButton, endButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing delete button yields a
    // message ending in id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
