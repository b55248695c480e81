/*
 * Binds the integrated message box layout, whose only required view is a MessageBoxView found
 * under the root. inflate adds the layout into the given parent and binds that parent, so getRoot
 * is the caller's container rather than a new view. bind throws a NullPointerException naming the
 * id when the box is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.MessageBoxView;

public final class ProductDetailIntegratedMessageBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBoxView messageBoxView;

  private ProductDetailIntegratedMessageBoxBinding(@NonNull View rootView,
      @NonNull MessageBoxView messageBoxView) {
    this.rootView = rootView;
    this.messageBoxView = messageBoxView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailIntegratedMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_integrated_message_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailIntegratedMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block still follows the shared pattern: a break leaves id set
    // to message_box_view's id, which the message below reports.
    missingId: {
      id = R.id.message_box_view;
      MessageBoxView messageBoxView = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxView == null) {
        break missingId;
      }

      return new ProductDetailIntegratedMessageBoxBinding(rootView, messageBoxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
