/*
 * Binds the three required child views of the product_detail_view_wish_info layout, namely a
 * button component, a divider and a title text view, to public fields. inflate adds the layout to
 * a given parent and binds that parent, and bind accepts any existing view. bind looks up
 * btn_wish, top_divider and tv_wish_title in that order and throws a NullPointerException naming
 * the first one it cannot find.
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
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewWishInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView btnWish;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TextView tvWishTitle;

  /**
   * Called only by bind, once all three views have been confirmed non-null.
   */
  private ProductDetailViewWishInfoBinding(@NonNull View rootView,
      @NonNull ButtonComponentView btnWish, @NonNull Divider topDivider,
      @NonNull TextView tvWishTitle) {
    this.rootView = rootView;
    this.btnWish = btnWish;
    this.topDivider = topDivider;
    this.tvWishTitle = tvWishTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at run time, so this check fails early with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_wish_info, parent);
    // After the two-argument inflate has attached the content to parent, parent becomes the root
    // of this binding.
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWishInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Every missing view breaks out here with id set to its ID; only a complete set of three
    // reaches the constructor.
    missingId: {
      id = R.id.btn_wish;
      ButtonComponentView btnWish = ViewBindings.findChildViewById(rootView, id);
      if (btnWish == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_wish_title;
      TextView tvWishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWishTitle == null) {
        break missingId;
      }

      return new ProductDetailViewWishInfoBinding(rootView, btnWish, topDivider, tvWishTitle);
    }
    // If btn_wish is missing, the other two IDs are never looked up and the message names
    // btn_wish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
