/*
 * Binds the checkout_view_item_kyc_info_text_item layout, whose title and content TextViews are
 * inflated into a non-null parent. That parent then becomes the root. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class CheckoutViewItemKycInfoTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private CheckoutViewItemKycInfoTextItemBinding(@NonNull View rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemKycInfoTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the content to parent, which is why bind
    // receives parent instead of a returned view.
    inflater.inflate(R.layout.checkout_view_item_kyc_info_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemKycInfoTextItemBinding bind(@NonNull View rootView) {
    int id;
    // content is searched before title, so when both are absent the reported id is content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutViewItemKycInfoTextItemBinding(rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
