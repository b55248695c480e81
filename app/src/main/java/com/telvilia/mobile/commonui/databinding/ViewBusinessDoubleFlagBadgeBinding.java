/*
 * Binds a two-part badge layout: an AppCompatTextView on the left, and on the right a LinearLayout
 * container with an end ImageView and a TextView. inflate fills a non-null parent and returns
 * bind(parent), so the parent becomes the root. bind resolves the four ids one by one. It either
 * returns a holder with every field set or throws an exception that names the absent id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBusinessDoubleFlagBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView leftBadgeText;

  @NonNull
  public final LinearLayout rightBadgeContainer;

  @NonNull
  public final ImageView rightBadgeEndImage;

  @NonNull
  public final TextView rightBadgeText;

  private ViewBusinessDoubleFlagBadgeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView leftBadgeText, @NonNull LinearLayout rightBadgeContainer,
      @NonNull ImageView rightBadgeEndImage, @NonNull TextView rightBadgeText) {
    this.rootView = rootView;
    this.leftBadgeText = leftBadgeText;
    this.rightBadgeContainer = rightBadgeContainer;
    this.rightBadgeEndImage = rightBadgeEndImage;
    this.rightBadgeText = rightBadgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessDoubleFlagBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_business_double_flag_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBusinessDoubleFlagBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: left badge text, then container, end image and text. If two ids
    // are absent, only the first of them in this order is reported.
    missingId: {
      id = R.id.left_badge_text;
      AppCompatTextView leftBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (leftBadgeText == null) {
        break missingId;
      }

      id = R.id.right_badge_container;
      LinearLayout rightBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightBadgeContainer == null) {
        break missingId;
      }

      id = R.id.right_badge_end_image;
      ImageView rightBadgeEndImage = ViewBindings.findChildViewById(rootView, id);
      if (rightBadgeEndImage == null) {
        break missingId;
      }

      id = R.id.right_badge_text;
      TextView rightBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (rightBadgeText == null) {
        break missingId;
      }

      return new ViewBusinessDoubleFlagBadgeBinding(rootView, leftBadgeText, rightBadgeContainer,
          rightBadgeEndImage, rightBadgeText);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws its own Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
