/*
 * Binds a banner card layout that has no link controls: a banner image, a title, a container and
 * three dividers. inflate places the layout's views into the given parent and binds that parent,
 * so getRoot returns the caller's own view. bind checks six IDs in order and throws a
 * NullPointerException naming the first one that cannot be found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CardBannerSimpleNoLinkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider sectionEndDivider;

  @NonNull
  public final Divider sectionStartDivider;

  @NonNull
  public final Divider tinyDivider;

  @NonNull
  public final TextView titleText;

  private CardBannerSimpleNoLinkViewBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout container, @NonNull Divider sectionEndDivider,
      @NonNull Divider sectionStartDivider, @NonNull Divider tinyDivider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.container = container;
    this.sectionEndDivider = sectionEndDivider;
    this.sectionStartDivider = sectionStartDivider;
    this.tinyDivider = tinyDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerSimpleNoLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so null is rejected here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate call attach the layout's views to parent. The returned
    // view is not needed, because bind searches parent.
    inflater.inflate(R.layout.card_banner_simple_no_link_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardBannerSimpleNoLinkViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which ID the error
      // names.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.section_end_divider;
      Divider sectionEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionEndDivider == null) {
        break missingId;
      }

      id = R.id.section_start_divider;
      Divider sectionStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionStartDivider == null) {
        break missingId;
      }

      id = R.id.tiny_divider;
      Divider tinyDivider = ViewBindings.findChildViewById(rootView, id);
      if (tinyDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No cast is needed, because the root is stored as a plain View.
      return new CardBannerSimpleNoLinkViewBinding(rootView, bannerImage, container,
          sectionEndDivider, sectionStartDivider, tinyDivider, titleText);
    }
    // id still holds the failed lookup's value here. For example, if tiny_divider is absent, it is
    // the fifth check, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
