/*
 * Holds typed references to the views of the cart_dialog_benefit_container layout, whose root is a
 * ConstraintLayout holding a radio group, a footer checkbox with its container and flexbox, and a
 * subtitle text. Callers either inflate the layout, which funnels into bind, or call bind on a
 * view they already inflated. bind resolves each child by id and hands every reference to the
 * private constructor, so a binding never exists with a field unset.
 */
package com.telvilia.mobile.domain.cart.databinding;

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

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CartDialogBenefitContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup benefitGroup;

  @NonNull
  public final RdsCheckBoxV2 footerCheckbox;

  @NonNull
  public final LinearLayout footerCheckboxContainer;

  @NonNull
  public final FlexboxLayout footerFlexbox;

  @NonNull
  public final TextView subTitle;

  private CartDialogBenefitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup benefitGroup, @NonNull RdsCheckBoxV2 footerCheckbox,
      @NonNull LinearLayout footerCheckboxContainer, @NonNull FlexboxLayout footerFlexbox,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.benefitGroup = benefitGroup;
    this.footerCheckbox = footerCheckbox;
    this.footerCheckboxContainer = footerCheckboxContainer;
    this.footerFlexbox = footerFlexbox;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogBenefitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogBenefitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs for its ConstraintLayout cast; parent still supplies layout params, and attaching is
    // done by hand just after.
    View root = inflater.inflate(R.layout.cart_dialog_benefit_container, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogBenefitContainerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.benefit_group;
      RadioGroup benefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (benefitGroup == null) {
        break missingId;
      }

      id = R.id.footer_checkbox;
      RdsCheckBoxV2 footerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (footerCheckbox == null) {
        break missingId;
      }

      id = R.id.footer_checkbox_container;
      LinearLayout footerCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.footer_flexbox;
      FlexboxLayout footerFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (footerFlexbox == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the root of this layout, not a parent or a child.
      return new CartDialogBenefitContainerBinding((ConstraintLayout) rootView, benefitGroup,
          footerCheckbox, footerCheckboxContainer, footerFlexbox, subTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name. For example, if benefit_group resolves but footer_checkbox does not, id still holds
    // R.id.footer_checkbox and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
