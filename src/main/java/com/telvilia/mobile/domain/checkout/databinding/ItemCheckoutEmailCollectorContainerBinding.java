/*
 * Inflates the item_checkout_email_collector_container layout and wraps its LinearLayout root. The
 * same object is handed out through getRoot and the container field, without searching for
 * children.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemCheckoutEmailCollectorContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ItemCheckoutEmailCollectorContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutEmailCollectorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and only then added when attachToParent is set. A true flag paired with a
    // null parent ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_checkout_email_collector_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutEmailCollectorContainerBinding bind(@NonNull View rootView) {
    // Null input fails immediately with NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the only check on its type; anything but a LinearLayout throws
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemCheckoutEmailCollectorContainerBinding((LinearLayout) rootView, container);
  }
}
