/*
 * Gives typed access to a paragraph block's icon, title and description. bind looks up those three
 * ids beneath the root in a fixed order and throws a NullPointerException naming the first one
 * absent. inflate requires a parent, inflates into it and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewParaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView paraIcon;

  @NonNull
  public final TextView paraTitle;

  private ProductDetailViewParaBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull ImageView paraIcon, @NonNull TextView paraTitle) {
    this.rootView = rootView;
    this.description = description;
    this.paraIcon = paraIcon;
    this.paraTitle = paraTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewParaBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that failed.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.para_icon;
      ImageView paraIcon = ViewBindings.findChildViewById(rootView, id);
      if (paraIcon == null) {
        break missingId;
      }

      id = R.id.para_title;
      TextView paraTitle = ViewBindings.findChildViewById(rootView, id);
      if (paraTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so no field of the binding is null.
      return new ProductDetailViewParaBinding(rootView, description, paraIcon, paraTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // inflate's root is the parent itself, so without one there is nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_para, parent);
    return bind(parent);
  }
}
