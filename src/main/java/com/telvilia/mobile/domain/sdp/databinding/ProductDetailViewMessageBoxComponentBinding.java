/*
 * Binds the message box component layout, exposing a message box component view, the flexbox
 * around it and a divider above it. inflate attaches the layout to a parent and binds that parent.
 * bind looks up the three views beneath the given root in a fixed order and throws at the first
 * one missing, so every returned binding has all three fields set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewMessageBoxComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built by inflate, this is the parent passed in, because the inflated
   * views are attached to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBoxComponentView messageBoxComponent;

  @NonNull
  public final FlexboxLayout messageBoxFlexbox;

  @NonNull
  public final Divider topDivider;

  /**
   * Private, so bind is the only caller, and only after all three lookups have succeeded.
   */
  private ProductDetailViewMessageBoxComponentBinding(@NonNull View rootView,
      @NonNull MessageBoxComponentView messageBoxComponent,
      @NonNull FlexboxLayout messageBoxFlexbox, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.messageBoxComponent = messageBoxComponent;
    this.messageBoxFlexbox = messageBoxFlexbox;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewMessageBoxComponentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, hence this explicit guard that fails
    // before inflation and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_message_box_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewMessageBoxComponentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.message_box_component;
      // The generic lookup is cast to MessageBoxComponentView on assignment. A view with this id
      // but of another class raises a cast error instead of the missing-view message.
      MessageBoxComponentView messageBoxComponent = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxComponent == null) {
        break missingId;
      }

      id = R.id.message_box_flexbox;
      FlexboxLayout messageBoxFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxFlexbox == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewMessageBoxComponentBinding(rootView, messageBoxComponent,
          messageBoxFlexbox, topDivider);
    }
    // Reports only the first gap. For example, with message_box_flexbox and top_divider both
    // absent, the message names message_box_flexbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
