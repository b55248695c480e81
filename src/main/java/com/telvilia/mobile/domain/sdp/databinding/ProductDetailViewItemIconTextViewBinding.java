/*
 * Binds a small layout of two image views and a title. inflate adds the layout's children to the
 * given parent, and bind collects end_icon, icon and title from that parent, throwing if any of
 * them is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemIconTextViewBinding implements ViewBinding {
  /**
   * The root is the parent supplied to inflate, so it is shared with whatever other views that
   * parent already holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ProductDetailViewItemIconTextViewBinding(@NonNull View rootView,
      @NonNull ImageView endIcon, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemIconTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nowhere to attach the layout, so it is rejected up front with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_icon_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemIconTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // endIcon and icon are both ImageView, so swapping these two arguments would still compile
      // but bind each field to the other's view.
      return new ProductDetailViewItemIconTextViewBinding(rootView, endIcon, icon, title);
    }
    // Reached only after a break, with id naming the view that was not found; for example, the
    // message ends in ":id/icon" when end_icon exists but icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
