/*
 * Binds the layout R.layout.sdp_atf_review. inflate builds it and optionally adds it to a parent,
 * then bind looks up four child views by id under the root and casts the root to LinearLayout. A
 * missing id stops bind with a NullPointerException naming that id, so callers get either a full
 * binding or an exception.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class SdpAtfReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton moreReviews;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout reviewListHeader;

  @NonNull
  public final TextView reviewListTitle;

  private SdpAtfReviewBinding(@NonNull LinearLayout rootView, @NonNull TextButton moreReviews,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout reviewListHeader,
      @NonNull TextView reviewListTitle) {
    this.rootView = rootView;
    this.moreReviews = moreReviews;
    this.recyclerView = recyclerView;
    this.reviewListHeader = reviewListHeader;
    this.reviewListTitle = reviewListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpAtfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching; a
    // null parent is allowed here.
    View root = inflater.inflate(R.layout.sdp_atf_review, parent, false);
    // Attaching by hand keeps root as the inflated view; parent must be non-null when
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpAtfReviewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a miss can report it.
    int id;
    // Lookups run in the order more_reviews, recycler_view, reviewListHeader, reviewListTitle, and
    // the first missing one is the one reported.
    missingId: {
      id = R.id.more_reviews;
      TextButton moreReviews = (TextButton) rootView.findViewById(id);
      if (moreReviews == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewListHeader;
      RelativeLayout reviewListHeader = (RelativeLayout) rootView.findViewById(id);
      if (reviewListHeader == null) {
        break missingId;
      }

      id = R.id.reviewListTitle;
      TextView reviewListTitle = (TextView) rootView.findViewById(id);
      if (reviewListTitle == null) {
        break missingId;
      }

      // The root itself is cast only after all four lookups pass, so a root that is not a
      // LinearLayout but has every child present fails here with ClassCastException.
      return new SdpAtfReviewBinding((LinearLayout) rootView, moreReviews, recyclerView,
          reviewListHeader, reviewListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
