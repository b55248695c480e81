/*
 * Binds a LinearLayout-rooted layout to typed fields. The fields are nested containers (a
 * FrameLayout, a LinearLayout, two RelativeLayouts and a ConstraintLayout), a FlexboxLayout, two
 * ImageViews, a TextView and a TooltipV2. inflate builds the layout with parent's layout params
 * but unattached, adds it to parent only when asked, and passes the new root to bind. bind fetches
 * ten children by id in one fixed order. It either returns a fully populated binding or throws for
 * the first id not found.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemEventBtnContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final FrameLayout leftFlexboxContainer;

  @NonNull
  public final FlexboxLayout leftFlexboxLayout;

  @NonNull
  public final ImageView preIcon;

  /**
   * Although it is named as a button, this field is typed TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView purchaseBtn;

  @NonNull
  public final LinearLayout purchaseBtnContainer;

  @NonNull
  public final RelativeLayout purchaseBtnContainerAll;

  @NonNull
  public final ConstraintLayout purchaseCtaContainer;

  @NonNull
  public final RelativeLayout purchaseTextContainer;

  @NonNull
  public final TooltipV2 tooltip;

  private CheckoutViewItemEventBtnContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull FrameLayout leftFlexboxContainer,
      @NonNull FlexboxLayout leftFlexboxLayout, @NonNull ImageView preIcon,
      @NonNull TextView purchaseBtn, @NonNull LinearLayout purchaseBtnContainer,
      @NonNull RelativeLayout purchaseBtnContainerAll,
      @NonNull ConstraintLayout purchaseCtaContainer,
      @NonNull RelativeLayout purchaseTextContainer, @NonNull TooltipV2 tooltip) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.leftFlexboxContainer = leftFlexboxContainer;
    this.leftFlexboxLayout = leftFlexboxLayout;
    this.preIcon = preIcon;
    this.purchaseBtn = purchaseBtn;
    this.purchaseBtnContainer = purchaseBtnContainer;
    this.purchaseBtnContainerAll = purchaseBtnContainerAll;
    this.purchaseCtaContainer = purchaseCtaContainer;
    this.purchaseTextContainer = purchaseTextContainer;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemEventBtnContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params while
    // deferring insertion to the attachToParent branch.
    View root = inflater.inflate(R.layout.checkout_view_item_event_btn_content, parent, false);
    if (attachToParent) {
      // parent must be non-null here because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemEventBtnContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      // This is checked first, so if arrow_icon and any later id are both absent, the error names
      // arrow_icon.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.left_flexbox_container;
      FrameLayout leftFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.left_flexbox_layout;
      FlexboxLayout leftFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.pre_icon;
      ImageView preIcon = ViewBindings.findChildViewById(rootView, id);
      if (preIcon == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      TextView purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.purchase_btn_container;
      LinearLayout purchaseBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtnContainer == null) {
        break missingId;
      }

      // The resource id is purchase_btn_containerall, all lower case, while the field is
      // purchaseBtnContainerAll.
      id = R.id.purchase_btn_containerall;
      RelativeLayout purchaseBtnContainerAll = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtnContainerAll == null) {
        break missingId;
      }

      id = R.id.purchase_cta_container;
      ConstraintLayout purchaseCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCtaContainer == null) {
        break missingId;
      }

      id = R.id.purchase_text_container;
      RelativeLayout purchaseTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextContainer == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor below requires all ten ids, from
      // arrow_icon through tooltip, to resolve.
      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new CheckoutViewItemEventBtnContentBinding((LinearLayout) rootView, arrowIcon,
          leftFlexboxContainer, leftFlexboxLayout, preIcon, purchaseBtn, purchaseBtnContainer,
          purchaseBtnContainerAll, purchaseCtaContainer, purchaseTextContainer, tooltip);
    }
    // The failing id is turned into its package:type/entry resource name for the message. For
    // example, it ends in id/tooltip when only the tooltip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
