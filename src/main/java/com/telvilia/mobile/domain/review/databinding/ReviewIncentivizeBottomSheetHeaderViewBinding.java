/*
 * Binds the contents flex container and the divider of the
 * review_incentivize_bottom_sheet_header_view layout, following the same steps as the banner
 * binding but with its own layout resource. inflate puts the layout's views directly into the
 * parent and then binds against that parent, which becomes the root that getRoot returns.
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

public final class ReviewIncentivizeBottomSheetHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout contents;

  @NonNull
  public final Divider divider;

  private ReviewIncentivizeBottomSheetHeaderViewBinding(@NonNull View rootView,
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
  public static ReviewIncentivizeBottomSheetHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Failing here with the name parent gives a clearer error than a failure later inside the
    // inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_incentivize_bottom_sheet_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewIncentivizeBottomSheetHeaderViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step records id before the lookup, so a break leaves id pointing at the missing view,
    // checking contents first and then divider.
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

      return new ReviewIncentivizeBottomSheetHeaderViewBinding(rootView, contents, divider);
    }
    // getResourceName maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
