/*
 * Binds the checkout radio item layout with a description to typed references for its children.
 * The one-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates detached, adds the view to the parent only when the flag is set, then calls bind. bind
 * finds the four required children in a fixed order, stops at the first one missing and throws a
 * NullPointerException with that id's resource name. Otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemRadioWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final FlexboxLayout description;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final TextView title;

  private CheckoutViewItemRadioWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contents, @NonNull FlexboxLayout description,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.contents = contents;
    this.description = description;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRadioWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params. A
    // container that adds the view later gives it default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewItemRadioWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_view_item_radio_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRadioWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the view it sought. The
    // constructor runs only once all four children have been found.
    missingId: {
      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.description;
      FlexboxLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, not the missing-view error.
      return new CheckoutViewItemRadioWithDescriptionBinding((ConstraintLayout) rootView, contents,
          description, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
