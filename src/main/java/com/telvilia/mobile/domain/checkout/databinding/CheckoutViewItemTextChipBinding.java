/*
 * Binds the checkout text chip layout, with its border, rounded background, thumbnail, top badge
 * and label title, to typed references. inflate adds the layout's views directly into the caller's
 * parent and then binds that parent, so getRoot returns the caller's view rather than a new one.
 * bind resolves six required children in a fixed order. If any is missing, it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class CheckoutViewItemTextChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View borderContainer;

  @NonNull
  public final View radiusBackground;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final ImageView thumbnailTopBadge;

  @NonNull
  public final LabelComponentView title;

  private CheckoutViewItemTextChipBinding(@NonNull View rootView, @NonNull View borderContainer,
      @NonNull View radiusBackground, @NonNull ImageView thumbnail,
      @NonNull FrameLayout thumbnailContainer, @NonNull ImageView thumbnailTopBadge,
      @NonNull LabelComponentView title) {
    this.rootView = rootView;
    this.borderContainer = borderContainer;
    this.radiusBackground = radiusBackground;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailTopBadge = thumbnailTopBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemTextChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because it receives the inflated views and serves as the binding
    // root. This check fails early with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate overload attaches the layout to the parent. Its return value is ignored, since
    // bind works on the parent directly.
    inflater.inflate(R.layout.checkout_view_item_text_chip, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemTextChipBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, with id updated before each one. When a view is missing, control
    // leaves the block and the thrown message uses that id. For example, if the title is the only
    // missing view, every earlier lookup succeeds and the message names the title id.
    missingId: {
      id = R.id.borderContainer;
      View borderContainer = ViewBindings.findChildViewById(rootView, id);
      if (borderContainer == null) {
        break missingId;
      }

      id = R.id.radiusBackground;
      View radiusBackground = ViewBindings.findChildViewById(rootView, id);
      if (radiusBackground == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_top_badge;
      ImageView thumbnailTopBadge = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTopBadge == null) {
        break missingId;
      }

      id = R.id.title;
      LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so binding works for any parent type, as
      // long as all six children are present beneath it.
      return new CheckoutViewItemTextChipBinding(rootView, borderContainer, radiusBackground,
          thumbnail, thumbnailContainer, thumbnailTopBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
