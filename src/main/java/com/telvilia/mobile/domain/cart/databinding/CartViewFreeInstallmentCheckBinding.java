/*
 * Binds the free-installment check layout, whose root is a LinearLayout, to four typed child
 * fields: a checkbox, two FlexboxLayouts and an inner LinearLayout. inflate builds the layout
 * detached, adds it to the parent only on request, then delegates to bind, which looks up the four
 * views in order and fails on the first one missing.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewFreeInstallmentCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 freeInstallmentCheckBox;

  @NonNull
  public final FlexboxLayout freeInstallmentCheckContents;

  /**
   * A child found by ID under the root, distinct from rootView even though both are LinearLayouts,
   * because the lookup never matches the root itself.
   */
  @NonNull
  public final LinearLayout freeInstallmentCheckLayout;

  @NonNull
  public final FlexboxLayout freeInstallmentCheckTitle;

  private CartViewFreeInstallmentCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RdsCheckBoxV2 freeInstallmentCheckBox,
      @NonNull FlexboxLayout freeInstallmentCheckContents,
      @NonNull LinearLayout freeInstallmentCheckLayout,
      @NonNull FlexboxLayout freeInstallmentCheckTitle) {
    this.rootView = rootView;
    this.freeInstallmentCheckBox = freeInstallmentCheckBox;
    this.freeInstallmentCheckContents = freeInstallmentCheckContents;
    this.freeInstallmentCheckLayout = freeInstallmentCheckLayout;
    this.freeInstallmentCheckTitle = freeInstallmentCheckTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewFreeInstallmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.cart_view_free_installment_check, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass no parent must pass
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartViewFreeInstallmentCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that breaking out leaves id on the view that
    // was not found; the checks run in declaration order, so with several views absent only the
    // earliest is named.
    missingId: {
      id = R.id.free_installment_check_box;
      RdsCheckBoxV2 freeInstallmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (freeInstallmentCheckBox == null) {
        break missingId;
      }

      id = R.id.free_installment_check_contents;
      FlexboxLayout freeInstallmentCheckContents = ViewBindings.findChildViewById(rootView, id);
      if (freeInstallmentCheckContents == null) {
        break missingId;
      }

      id = R.id.free_installment_check_layout;
      LinearLayout freeInstallmentCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeInstallmentCheckLayout == null) {
        break missingId;
      }

      id = R.id.free_installment_check_title;
      FlexboxLayout freeInstallmentCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeInstallmentCheckTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all four children were found.
      return new CartViewFreeInstallmentCheckBinding((LinearLayout) rootView, freeInstallmentCheckBox, freeInstallmentCheckContents, freeInstallmentCheckLayout, freeInstallmentCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
