/*
 * Gives typed access to the single MessageBox view of the message box layout. inflate attaches the
 * layout to a parent and binds that parent. bind either finds the view with id message_box or
 * throws a NullPointerException naming that id. With only one lookup, no labeled block is needed.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.Objects;

public final class ProductDetailViewMessageBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox messageBox;

  /**
   * Only bind calls this private constructor, after the lookup has succeeded.
   */
  private ProductDetailViewMessageBoxBinding(@NonNull View rootView,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView or a descendant has id message_box with class MessageBox. Any other
   * class makes the cast throw ClassCastException.
   */
  @NonNull
  public static ProductDetailViewMessageBoxBinding bind(@NonNull View rootView) {
    int id = R.id.message_box;
    MessageBox messageBox = (MessageBox) rootView.findViewById(id);
    if (messageBox == null) {
      // The message names message_box, the only id this method checks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductDetailViewMessageBoxBinding(rootView, messageBox);
  }

  @NonNull
  public static ProductDetailViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.product_detail_view_message_box, parent);
    // Binds the parent the layout was attached to, so getRoot returns parent.
    return bind(parent);
  }
}
