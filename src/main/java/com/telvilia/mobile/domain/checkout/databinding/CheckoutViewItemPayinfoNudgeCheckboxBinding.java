/*
 * Binds a checkbox nudge layout with a ConstraintLayout top view to four text views and one
 * checkbox. inflate creates the layout detached, adds it to the parent when asked, and passes the
 * new view to bind. bind takes the top view itself as container, then looks up the five children
 * in a fixed order. It throws with the resource name of the first one missing.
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

public final class CheckoutViewItemPayinfoNudgeCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, obtained by casting the bound view rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nudgeCheckboxName;

  @NonNull
  public final TextView nudgeCheckboxNameValue;

  @NonNull
  public final TextView nudgeCheckboxTitle;

  @NonNull
  public final TextView nudgeCheckboxTitleValue;

  @NonNull
  public final RdsCheckBoxV2 nudgeCheckboxView;

  private CheckoutViewItemPayinfoNudgeCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView nudgeCheckboxName,
      @NonNull TextView nudgeCheckboxNameValue, @NonNull TextView nudgeCheckboxTitle,
      @NonNull TextView nudgeCheckboxTitleValue, @NonNull RdsCheckBoxV2 nudgeCheckboxView) {
    this.rootView = rootView;
    this.container = container;
    this.nudgeCheckboxName = nudgeCheckboxName;
    this.nudgeCheckboxNameValue = nudgeCheckboxNameValue;
    this.nudgeCheckboxTitle = nudgeCheckboxTitle;
    this.nudgeCheckboxTitleValue = nudgeCheckboxTitleValue;
    this.nudgeCheckboxView = nudgeCheckboxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPayinfoNudgeCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params suited to parent without
    // adding it.
    View root = inflater.inflate(R.layout.checkout_view_item_payinfo_nudge_checkbox, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPayinfoNudgeCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is first assigned, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than through the missing-view path; every break below happens
      // after id is set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order name, name value, title, title value, checkbox. If, say, only
      // nudge_checkbox_title is absent, the first two succeed and the error names
      // nudge_checkbox_title.
      id = R.id.nudge_checkbox_name;
      TextView nudgeCheckboxName = ViewBindings.findChildViewById(rootView, id);
      if (nudgeCheckboxName == null) {
        break missingId;
      }

      id = R.id.nudge_checkbox_name_value;
      TextView nudgeCheckboxNameValue = ViewBindings.findChildViewById(rootView, id);
      if (nudgeCheckboxNameValue == null) {
        break missingId;
      }

      id = R.id.nudge_checkbox_title;
      TextView nudgeCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (nudgeCheckboxTitle == null) {
        break missingId;
      }

      id = R.id.nudge_checkbox_title_value;
      TextView nudgeCheckboxTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (nudgeCheckboxTitleValue == null) {
        break missingId;
      }

      id = R.id.nudge_checkbox_view;
      RdsCheckBoxV2 nudgeCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (nudgeCheckboxView == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; container and the root are the same
      // object.
      return new CheckoutViewItemPayinfoNudgeCheckboxBinding((ConstraintLayout) rootView, container,
          nudgeCheckboxName, nudgeCheckboxNameValue, nudgeCheckboxTitle, nudgeCheckboxTitleValue,
          nudgeCheckboxView);
    }
    // getResourceName converts the ID left in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
