/*
 * Binds a divider and a flex container of the review_incentivize_banner_view layout. inflate
 * places the layout's views straight into the parent and binds against that parent, so the parent
 * is the binding's root. bind throws with the resource name of whichever of the two children it
 * fails to find first.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewIncentivizeBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout contents;

  @NonNull
  public final Divider divider;

  private ReviewIncentivizeBannerViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout contents, @NonNull Divider divider) {
    this.rootView = rootView;
    this.contents = contents;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewIncentivizeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating because the parent is both where the views go and the view
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_incentivize_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewIncentivizeBannerViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // contents is checked before divider, so a layout missing both reports contents.
    missingId: {
      id = R.id.contents;
      FlexboxLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ReviewIncentivizeBannerViewBinding(rootView, contents, divider);
    }
    // The message holds the resource name of id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
