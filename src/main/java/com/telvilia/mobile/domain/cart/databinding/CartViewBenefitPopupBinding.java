/*
 * Binds the benefit popup's views: a close icon, a title, and a contents container inside a scroll
 * view. inflate adds the layout's views straight into the caller's parent and then binds that
 * parent, so getRoot returns the parent rather than a newly created view. bind looks up each
 * required child in a fixed order, stops at the first one missing, and reports it by resource
 * name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewBenefitPopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ScrollView contentsScrollView;

  @NonNull
  public final TextView title;

  private CartViewBenefitPopupBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull LinearLayout contents, @NonNull ScrollView contentsScrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contents = contents;
    this.contentsScrollView = contentsScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewBenefitPopupBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // not found; for example, if close and contents exist but the scroll view does not, the
    // message names contents_scroll_view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contents_scroll_view;
      ScrollView contentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentsScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CartViewBenefitPopupBinding(rootView, close, contents, contentsScrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartViewBenefitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is checked explicitly because the layout is attached to it and parent itself is what
    // gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given parent, so the layout's views join parent's
    // existing children and bind(parent) finds them among its descendants.
    inflater.inflate(R.layout.cart_view_benefit_popup, parent);
    return bind(parent);
  }
}
