/*
 * Binds the V2 divider item layout, a LinearLayout root with one required child, divider_line.
 * container is not looked up: bind reuses the root itself for it, so the container field and
 * getRoot return the same object.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutItemDividerV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout container;

  private CheckoutItemDividerV2Binding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemDividerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; when attachToParent is true,
    // addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.checkout_item_divider_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemDividerV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // No lookup happens here; the cast root doubles as container. Because this comes after the
      // divider_line check, a missing child is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      return new CheckoutItemDividerV2Binding((LinearLayout) rootView, dividerLine, container);
    }
    // Reachable only when divider_line is missing, since it is the sole ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
