/*
 * Binds a layout rooted in a ConstraintLayout made of a title, an addition TextView, a RadioGroup,
 * two RightFadingRecyclerView lists (top and bottom), and content and button LinearLayouts. The
 * inflate overloads inflate the layout resource and hand its root to bind. bind resolves all seven
 * children by id, in alphabetical id order, and then builds an immutable binding. The first
 * missing child aborts binding with a NullPointerException that names its id.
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
import com.telvilia.mobile.domain.cart.business.threshold.presentation.view.RightFadingRecyclerView;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class CartCheckoutThresholdBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionText;

  /**
   * This field and topRecyclerView have the same type, so only the ids bottom_recycler_view and
   * top_recycler_view in bind tell them apart; swapping those ids would swap the lists without any
   * error.
   */
  @NonNull
  public final RightFadingRecyclerView bottomRecyclerView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the RadioGroup from the project's own rds.parts package, so the layout must declare
   * that class at radio_group, or findChildViewById's typed result fails with ClassCastException.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RightFadingRecyclerView topRecyclerView;

  private CartCheckoutThresholdBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionText, @NonNull RightFadingRecyclerView bottomRecyclerView,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout contentLayout,
      @NonNull RadioGroup radioGroup, @NonNull TextView titleText,
      @NonNull RightFadingRecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.additionText = additionText;
    this.bottomRecyclerView = bottomRecyclerView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given container layout params nor
   * attached.
   */
  @NonNull
  public static CartCheckoutThresholdBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCheckoutThresholdBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's ConstraintLayout root;
    // attaching is done separately by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_checkout_threshold_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCheckoutThresholdBottomSheetBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step first stores the id and then looks it up, so at any break id names the view that
    // was just missing; for example, a missing radio_group leaves four views found and reports
    // radio_group.
    missingId: {
      id = R.id.addition;
      TextView additionText = ViewBindings.findChildViewById(rootView, id);
      if (additionText == null) {
        break missingId;
      }

      id = R.id.bottom_recycler_view;
      RightFadingRecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_recycler_view;
      RightFadingRecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      // The casted root becomes rootView, so getRoot() returns a ConstraintLayout and the layout's
      // root must be of that type.
      return new CartCheckoutThresholdBottomSheetBinding((ConstraintLayout) rootView, additionText,
          bottomRecyclerView, buttonLayout, contentLayout, radioGroup, titleText, topRecyclerView);
    }
    // Only a missing child reaches this point; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
