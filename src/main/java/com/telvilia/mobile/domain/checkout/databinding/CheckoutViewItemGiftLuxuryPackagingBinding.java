/*
 * Binds a LinearLayout root that contains a FlexboxLayout and a title TextView. inflate creates
 * the layout against parent without attaching it, adds it when attachToParent is true, and hands
 * the root to bind. bind resolves flexbox, then title, and either constructs the binding or throws
 * naming the first absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemGiftLuxuryPackagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView title;

  private CheckoutViewItemGiftLuxuryPackagingBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemGiftLuxuryPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a given parent yields parent-derived layout params; insertion
    // happens in the branch below.
    View root = inflater.inflate(R.layout.checkout_view_item_gift_luxury_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemGiftLuxuryPackagingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      // Order matters for the error: if both children are absent, flexbox is the one reported.
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException before
      // construction.
      return new CheckoutViewItemGiftLuxuryPackagingBinding((LinearLayout) rootView, flexbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
