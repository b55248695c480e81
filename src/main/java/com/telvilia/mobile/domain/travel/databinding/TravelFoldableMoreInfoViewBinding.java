/*
 * Binds the foldable more-info layout, exposing the fold arrow image, the RelativeLayout fold
 * button container and the fold button text under a LinearLayout root. inflate inflates
 * unattached, adds the root to the parent when asked and hands it to bind, which looks up the
 * three children by id and throws on the first missing one.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelFoldableMoreInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foldArrowImage;

  @NonNull
  public final RelativeLayout foldButtonLayout;

  @NonNull
  public final TravelTextView foldButtonText;

  /**
   * Private; bind is the only caller, so all three children are non-null.
   */
  private TravelFoldableMoreInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foldArrowImage, @NonNull RelativeLayout foldButtonLayout,
      @NonNull TravelTextView foldButtonText) {
    this.rootView = rootView;
    this.foldArrowImage = foldArrowImage;
    this.foldButtonLayout = foldButtonLayout;
    this.foldButtonText = foldButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFoldableMoreInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's LinearLayout root, which bind casts;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.travel_foldable_more_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFoldableMoreInfoViewBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // Each id is stored before its lookup; when a lookup returns null, breaking here leaves id
    // pointing at that view for the message.
    missingId: {
      id = R.id.fold_arrow_image;
      ImageView foldArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (foldArrowImage == null) {
        break missingId;
      }

      id = R.id.fold_button_layout;
      RelativeLayout foldButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldButtonLayout == null) {
        break missingId;
      }

      id = R.id.fold_button_text;
      TravelTextView foldButtonText = ViewBindings.findChildViewById(rootView, id);
      if (foldButtonText == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is some other view type.
      return new TravelFoldableMoreInfoViewBinding((LinearLayout) rootView, foldArrowImage,
          foldButtonLayout, foldButtonText);
    }
    // For example, with fold_button_text absent, the first two lookups pass, the third breaks out,
    // and this names fold_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
