/*
 * Binds the agreement view's content area and title. inflate adds the views of
 * R.layout.view_checkout_fade_in_out_agreement into parent and binds parent itself, so rootView is
 * the parent and not a newly created view. bind requires both content_layout and title among
 * rootView's children and throws a NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class ViewCheckoutFadeInOutAgreementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView title;

  private ViewCheckoutFadeInOutAgreementBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutFadeInOutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to parent,
    // so the children bind searches for are found under parent.
    inflater.inflate(R.layout.view_checkout_fade_in_out_agreement, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutFadeInOutAgreementBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewCheckoutFadeInOutAgreementBinding(rootView, contentLayout, title);
    }
    // content_layout is checked before title, so when both are absent the message names
    // content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
