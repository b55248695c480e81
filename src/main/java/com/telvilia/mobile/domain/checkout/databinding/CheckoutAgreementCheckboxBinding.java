/*
 * Binds an agreement row: a check box plus two text views inside a ConstraintLayout root that
 * doubles as contentLayout. The only inflate overload takes three arguments; it inflates,
 * optionally attaches the result, and calls bind. bind checks checkbox, dummy_label and label in
 * that order and throws, naming the first missing id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutAgreementCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dummyLabel;

  @NonNull
  public final TextView label;

  private CheckoutAgreementCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView dummyLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.dummyLabel = dummyLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's root rather than parent; parent, if non-null,
    // only sets its layout params.
    View root = inflater.inflate(R.layout.checkout_agreement_checkbox, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAgreementCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup is needed because the root is the content layout. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dummy_label;
      TextView dummyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dummyLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckoutAgreementCheckboxBinding((ConstraintLayout) rootView, checkbox,
          contentLayout, dummyLabel, label);
    }
    // id holds the first id whose lookup returned null; for example, a missing dummy_label
    // produces a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
