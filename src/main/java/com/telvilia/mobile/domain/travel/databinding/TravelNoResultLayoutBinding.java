/*
 * Binds the no-result layout, a LinearLayout root with an image, headline and sub text, a
 * TravelMultiTextAttributeListView description and a link button. inflate creates the tree and
 * passes it to bind, which finds six children by id and builds the binding only when all exist,
 * otherwise throwing with the first absent id's resource name. The root is exposed twice, through
 * getRoot and through noResultLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;

public final class TravelNoResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultNoResultTextLayout;

  /**
   * Same object as the root, set in bind without any id lookup.
   */
  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final TravelMultiTextAttributeListView noResultDescriptionText;

  @NonNull
  public final ImageView noResultImage;

  @NonNull
  public final TextView noResultSubText;

  @NonNull
  public final TextView noResultText;

  private TravelNoResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultNoResultTextLayout, @NonNull LinearLayout noResultLayout,
      @NonNull Button linkButton, @NonNull TravelMultiTextAttributeListView noResultDescriptionText,
      @NonNull ImageView noResultImage, @NonNull TextView noResultSubText,
      @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.defaultNoResultTextLayout = defaultNoResultTextLayout;
    this.noResultLayout = noResultLayout;
    this.linkButton = linkButton;
    this.noResultDescriptionText = noResultDescriptionText;
    this.noResultImage = noResultImage;
    this.noResultSubText = noResultSubText;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.travel_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelNoResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the absent view.
      id = R.id.default_no_result_text_layout;
      LinearLayout defaultNoResultTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultNoResultTextLayout == null) {
        break missingId;
      }

      // The root itself serves as noResultLayout, so no lookup or missing-id check is needed; id
      // is left unchanged because this step cannot take the break path.
      LinearLayout noResultLayout = (LinearLayout) rootView;

      id = R.id.link_button;
      Button linkButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.no_result_description_text;
      // A view with this id that is not a TravelMultiTextAttributeListView throws
      // ClassCastException here instead of the missing-view error.
      TravelMultiTextAttributeListView noResultDescriptionText = (TravelMultiTextAttributeListView) ViewBindings.findChildViewById(rootView, id);
      if (noResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.no_result_image;
      ImageView noResultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      id = R.id.no_result_sub_text;
      TextView noResultSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultSubText == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextView noResultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // rootView is cast twice, once above and once here, yielding the same LinearLayout for both
      // the root and noResultLayout.
      return new TravelNoResultLayoutBinding((LinearLayout) rootView, defaultNoResultTextLayout,
          noResultLayout, linkButton, noResultDescriptionText, noResultImage, noResultSubText,
          noResultText);
    }
    // Example: without R.id.link_button, id still holds that value and the message ends with
    // package:id/link_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
