/*
 * Binds the limit explanation layout: a bottom bar and three text views under a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind. bind checks the four views in
 * order and throws, naming the first one absent, so every constructed binding has all four fields
 * set.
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

import com.telvilia.mobile.commonui.rds.unit.CTABar;
import com.telvilia.mobile.domain.checkout.R;

public final class ActivityCheckoutLimitExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CTABar bottomBar;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final TextView tipContent1;

  @NonNull
  public final TextView tipContent2;

  private ActivityCheckoutLimitExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CTABar bottomBar, @NonNull TextView itemValue, @NonNull TextView tipContent1,
      @NonNull TextView tipContent2) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.itemValue = itemValue;
    this.tipContent1 = tipContent1;
    this.tipContent2 = tipContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutLimitExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutLimitExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root, not parent; parent, if given,
    // only informs the layout params.
    View root = inflater.inflate(R.layout.activity_checkout_limit_explanation, parent, false);
    // addView on a null parent would throw NullPointerException, so passing attachToParent as true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutLimitExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      CTABar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The field itemValue is read from the id item_value_5; the two names differ, so search the
      // layout by this id.
      id = R.id.item_value_5;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.tv_tip_content1;
      TextView tipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tipContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content2;
      TextView tipContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tipContent2 == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityCheckoutLimitExplanationBinding((ConstraintLayout) rootView, bottomBar,
          itemValue, tipContent1, tipContent2);
    }
    // Here id holds the first id whose lookup returned null; for example, a missing
    // tv_tip_content1 yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
