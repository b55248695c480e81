/*
 * Binds the checkout_view_item_acs_insurance_item layout, whose root must be a LinearLayout, to
 * eight typed child views. These are three TextViews, a CheckBox, an ImageView, a RelativeLayout,
 * a CheckoutToolTipsView and a MessageBox. inflate builds the layout with the parent's layout
 * parameters, adds it to the parent only when asked, and passes the new root to bind. bind looks
 * up the children in a fixed order and stops at the first absent one, reporting its resource name
 * in a NullPointerException; when all are present it casts the root and builds the binding.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutToolTipsView;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CheckoutViewItemAcsInsuranceItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers the layout's own root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acsInsuranceAgreementDesc;

  @NonNull
  public final CheckBox acsInsuranceCheckbox;

  @NonNull
  public final TextView acsInsuranceTitle;

  @NonNull
  public final CheckoutToolTipsView acsInsuranceToolTipsView;

  @NonNull
  public final TextView acsInsuranceWarningMsg;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout selectAgreementLayout;

  @NonNull
  public final MessageBox toolTipsMessageBox;

  private CheckoutViewItemAcsInsuranceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acsInsuranceAgreementDesc, @NonNull CheckBox acsInsuranceCheckbox,
      @NonNull TextView acsInsuranceTitle,
      @NonNull CheckoutToolTipsView acsInsuranceToolTipsView,
      @NonNull TextView acsInsuranceWarningMsg, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout selectAgreementLayout, @NonNull MessageBox toolTipsMessageBox) {
    this.rootView = rootView;
    this.acsInsuranceAgreementDesc = acsInsuranceAgreementDesc;
    this.acsInsuranceCheckbox = acsInsuranceCheckbox;
    this.acsInsuranceTitle = acsInsuranceTitle;
    this.acsInsuranceToolTipsView = acsInsuranceToolTipsView;
    this.acsInsuranceWarningMsg = acsInsuranceWarningMsg;
    this.arrowIcon = arrowIcon;
    this.selectAgreementLayout = selectAgreementLayout;
    this.toolTipsMessageBox = toolTipsMessageBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemAcsInsuranceItemBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.acs_insurance_agreement_desc;
      TextView acsInsuranceAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (acsInsuranceAgreementDesc == null) {
        break missingId;
      }

      id = R.id.acs_insurance_checkbox;
      CheckBox acsInsuranceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acsInsuranceCheckbox == null) {
        break missingId;
      }

      id = R.id.acs_insurance_title;
      TextView acsInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (acsInsuranceTitle == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a CheckoutToolTipsView fails here with ClassCastException rather than
      // returning null.
      id = R.id.acs_insurance_tool_tips_view;
      CheckoutToolTipsView acsInsuranceToolTipsView = ViewBindings.findChildViewById(rootView, id);
      if (acsInsuranceToolTipsView == null) {
        break missingId;
      }

      id = R.id.acs_insurance_warning_msg;
      TextView acsInsuranceWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (acsInsuranceWarningMsg == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.select_agreement_layout;
      RelativeLayout selectAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tool_tips_message_box;
      MessageBox toolTipsMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (toolTipsMessageBox == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-id exception.
      return new CheckoutViewItemAcsInsuranceItemBinding((LinearLayout) rootView,
          acsInsuranceAgreementDesc, acsInsuranceCheckbox, acsInsuranceTitle,
          acsInsuranceToolTipsView, acsInsuranceWarningMsg, arrowIcon, selectAgreementLayout,
          toolTipsMessageBox);
    }
    // For a root that lacks arrow_icon, the five earlier lookups succeed and id is left at
    // R.id.arrow_icon. select_agreement_layout and tool_tips_message_box are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewItemAcsInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false lets the parent supply layout parameters
    // without adding the view. The flag below decides whether the view is added, and parent is
    // dereferenced only when that flag is true.
    View root = inflater.inflate(R.layout.checkout_view_item_acs_insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so getRoot returns the new LinearLayout even when it
    // was also added to parent.
    return bind(root);
  }
}
