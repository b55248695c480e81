/*
 * Binds ReviewerProfileMvpFragment's profileView to the reviewer_profile view in the inflated
 * layout, and clears it again on unbind, for the ButterKnife.bind call in onCreateView.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;

public class ReviewerProfileMvpFragment_ViewBinding implements Unbinder {
  private ReviewerProfileMvpFragment target;

  @UiThread
  public ReviewerProfileMvpFragment_ViewBinding(ReviewerProfileMvpFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a ReviewerProfileView.
    target.profileView = Utils.findRequiredViewAsType(source, R.id.reviewer_profile, "field 'profileView'", ReviewerProfileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewerProfileMvpFragment target = this.target;
    // A second unbind throws; clearing the field lets the fragment's null checks skip work after
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
  }
}
