/*
 * Binds a ConstraintLayout root that holds a FlexboxLayout, a WowCardFixedAmountTooltipView and a
 * plain View. Both inflate overloads funnel into the three-argument form. That form inflates
 * unattached, adds the root to parent only on request, and passes the root to bind. bind resolves
 * flexbox, lyt_smartBubble and view_line in that order, then either returns the binding or throws
 * naming the first absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.WowCardFixedAmountTooltipView;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemFlexboxV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final WowCardFixedAmountTooltipView smartBubble;

  /**
   * This is typed as plain View, so any view class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CheckoutViewItemFlexboxV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull WowCardFixedAmountTooltipView smartBubble,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.smartBubble = smartBubble;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemFlexboxV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewItemFlexboxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_view_item_flexbox_v2, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemFlexboxV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // The resource id lyt_smartBubble maps to the field smartBubble; the layout must keep this
      // exact mixed-case id.
      id = R.id.lyt_smartBubble;
      WowCardFixedAmountTooltipView smartBubble = ViewBindings.findChildViewById(rootView, id);
      if (smartBubble == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CheckoutViewItemFlexboxV2Binding((ConstraintLayout) rootView, flexbox, smartBubble,
          viewLine);
    }
    // Example: with flexbox present but lyt_smartBubble absent, view_line is never checked and the
    // message names lyt_smartBubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
