/*
 * Binds a FrameLayout root that wraps one FlexboxLayout. The one-argument inflate delegates with
 * no parent and no attaching. The three-argument form inflates against parent, optionally adds the
 * root, then calls bind. bind looks up the flexbox child and builds the binding, or throws naming
 * its id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemFlexboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private CheckoutViewItemFlexboxBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutViewItemFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_view_item_flexbox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemFlexboxBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the error.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new CheckoutViewItemFlexboxBinding((FrameLayout) rootView, flexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
