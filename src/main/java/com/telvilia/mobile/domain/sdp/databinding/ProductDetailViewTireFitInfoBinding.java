/*
 * Gives typed access to the MessageBox view of the tire fit info layout. It has the same structure
 * as ProductDetailViewMessageBoxBinding and looks up the same message_box id, but inflates a
 * different layout. inflate attaches the layout to a parent and binds that parent, and bind throws
 * a NullPointerException naming the id when the view is absent.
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

public final class ProductDetailViewTireFitInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox messageBox;

  /**
   * Only bind calls this private constructor, once the lookup has succeeded.
   */
  private ProductDetailViewTireFitInfoBinding(@NonNull View rootView,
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
   * Precondition: rootView or a descendant has id message_box and is a MessageBox. Otherwise the
   * method throws a NullPointerException or a ClassCastException.
   */
  @NonNull
  public static ProductDetailViewTireFitInfoBinding bind(@NonNull View rootView) {
    int id = R.id.message_box;
    MessageBox messageBox = (MessageBox) rootView.findViewById(id);
    if (messageBox == null) {
      // Names message_box in the error, the one id this method checks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductDetailViewTireFitInfoBinding(rootView, messageBox);
  }

  @NonNull
  public static ProductDetailViewTireFitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.product_detail_view_tire_fit_info, parent);
    // The parent, not the inflated layout, becomes the binding's root.
    return bind(parent);
  }
}
