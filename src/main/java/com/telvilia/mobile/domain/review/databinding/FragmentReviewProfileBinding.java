/*
 * Binds the reviewer profile layout, a LinearLayout root holding two required views,
 * ReviewerProfileView and ReviewerProfileViewV2; bind finds both by id and throws if either is
 * absent.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileViewV2;

public final class FragmentReviewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReviewerProfileView reviewerProfile;

  @NonNull
  public final ReviewerProfileViewV2 reviewerProfileV2;

  private FragmentReviewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ReviewerProfileView reviewerProfile,
      @NonNull ReviewerProfileViewV2 reviewerProfileV2) {
    this.rootView = rootView;
    this.reviewerProfile = reviewerProfile;
    this.reviewerProfileV2 = reviewerProfileV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no parent-derived layout params
    // and the attach branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root to parent, which must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_review_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the missing view; reviewer_profile
    // is checked first, so if both views are absent only reviewer_profile is reported.
    missingId: {
      id = R.id.reviewer_profile;
      ReviewerProfileView reviewerProfile = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfile == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_v2;
      ReviewerProfileViewV2 reviewerProfileV2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileV2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentReviewProfileBinding((LinearLayout) rootView, reviewerProfile,
          reviewerProfileV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
