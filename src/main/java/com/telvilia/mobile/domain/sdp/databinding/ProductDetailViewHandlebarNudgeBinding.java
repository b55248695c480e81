/*
 * Binds the handlebar nudge layout to an icon and a text view. inflate attaches the layout to the
 * given parent and binds that parent as the root. bind throws, naming whichever of the two IDs is
 * missing first.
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

public final class ProductDetailViewHandlebarNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by R.id.handlebar_nudge_icon, and text by R.id.handlebar_nudge_text, not by IDs matching
   * the short field names.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ProductDetailViewHandlebarNudgeBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, since @NonNull is not enforced when the method
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_handlebar_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarNudgeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // The icon is looked up first, so if both views are absent the error names
    // R.id.handlebar_nudge_icon.
    missingId: {
      id = R.id.handlebar_nudge_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.handlebar_nudge_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarNudgeBinding(rootView, icon, text);
    }
    // id holds the ID whose lookup returned null, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
