/*
 * Binds a simple text item made of a Divider and a TextView. inflate attaches the layout's views
 * to a parent and binds that parent, and bind returns a holder only when both are found, otherwise
 * throwing a NullPointerException that names the missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider rdsDivider;

  /**
   * Found under R.id.tv, not an ID named text.
   */
  @NonNull
  public final TextView text;

  private ProductDetailViewTextBinding(@NonNull View rootView, @NonNull Divider rdsDivider,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.rdsDivider = rdsDivider;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rds_divider;
      Divider rdsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rdsDivider == null) {
        break missingId;
      }

      // Only reached once rdsDivider is found, so a layout missing both views reports rds_divider.
      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProductDetailViewTextBinding((View) rootView, rdsDivider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent here, so the lookup in bind runs over all of parent's children,
    // including any added before this call.
    inflater.inflate(R.layout.product_detail_view_text, parent);
    return bind(parent);
  }
}
