/*
 * Inflates the checkout rich text layout straight into a caller-supplied parent and binds that
 * parent. The binding's root is therefore the caller's own view, not a new one. bind needs one
 * text view child and throws naming its id if it is absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemRichTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private CheckoutViewItemRichTextBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, because the parent becomes the binding root
    // and the layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate adds the layout's views to the parent, and its return value is
    // ignored. bind then searches the parent, so getRoot returns the parent itself.
    inflater.inflate(R.layout.checkout_view_item_rich_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemRichTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CheckoutViewItemRichTextBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
