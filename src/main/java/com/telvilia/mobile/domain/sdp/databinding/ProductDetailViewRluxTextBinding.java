/*
 * Binds a divider and a text view from the text layout. inflate attaches the layout into the
 * parent and binds through that parent. bind needs both ids and throws on the first one absent, so
 * a returned instance always holds two non-null views.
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

public final class ProductDetailViewRluxTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider rdsDivider;

  @NonNull
  public final TextView textView;

  private ProductDetailViewRluxTextBinding(@NonNull View rootView, @NonNull Divider rdsDivider,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.rdsDivider = rdsDivider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRluxTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_rlux_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRluxTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are missing the message names rds_divider, not tv.
      id = R.id.rds_divider;
      Divider rdsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rdsDivider == null) {
        break missingId;
      }

      id = R.id.tv;
      // The layout id is tv even though the field is named textView. A renamed id in the layout
      // must be matched here, or the lookup fails.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProductDetailViewRluxTextBinding(rootView, rdsDivider, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
