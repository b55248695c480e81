/*
 * Binds the cart_header_center_rich_text layout to a single TextView reference. inflate adds the
 * layout's views into a given parent and then hands that parent to bind. bind looks up the text
 * view by id and either builds the binding or throws, naming the id it could not find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartHeaderCenterRichTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerRichText;

  private CartHeaderCenterRichTextBinding(@NonNull View rootView,
      @NonNull TextView centerRichText) {
    this.rootView = rootView;
    this.centerRichText = centerRichText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderCenterRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this check rejects a null parent by
    // name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_header_center_rich_text, parent);
    // The layout's views are attached into parent, so parent itself becomes the binding's root and
    // the lookup searches under it.
    return bind(parent);
  }

  @NonNull
  public static CartHeaderCenterRichTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.center_rich_text;
      TextView centerRichText = ViewBindings.findChildViewById(rootView, id);
      if (centerRichText == null) {
        break missingId;
      }

      return new CartHeaderCenterRichTextBinding(rootView, centerRichText);
    }
    // The id held when the block was left is turned into its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
