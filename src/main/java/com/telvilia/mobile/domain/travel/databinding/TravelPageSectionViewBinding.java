/*
 * Binds the page-section layout into final fields: a RelativeLayout root holding a badge image, a
 * ripple content container and a title text. inflate creates the tree detached, optionally adds it
 * to the parent and hands it to bind. bind resolves the three children in order and either returns
 * a complete binding or throws, naming the first id it could not find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelPageSectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RippleLinearLayout contentLayout;

  @NonNull
  public final TravelTextView titleText;

  private TravelPageSectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeImage, @NonNull RippleLinearLayout contentLayout,
      @NonNull TravelTextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelPageSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens in the next step and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.travel_page_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelPageSectionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    // Lookups run badge, content, title. If both badge_image and title_text are absent, the
    // exception reports badge_image, because the first failure leaves the block.
    missingId: {
      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RippleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TravelTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new TravelPageSectionViewBinding((RelativeLayout) rootView, badgeImage, contentLayout,
          titleText);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
