/*
 * Generated view binding that assigns the fragment's profile view from the inflated root and
 * clears it on unbind; the constructor must run before anything in the fragment reads profileView.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;

public class ReviewerNewProfileFragment_ViewBinding implements Unbinder {
    private ReviewerNewProfileFragment target;

    @UiThread
    public ReviewerNewProfileFragment_ViewBinding(ReviewerNewProfileFragment target, View source) {
        this.target = target;
        // Throws if reviewer_profile is missing or is not a ReviewerProfileView, so the layout
        // must contain it.
        target.profileView = Utils.findRequiredViewAsType(source, R.id.reviewer_profile, "field 'profileView'", ReviewerProfileView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewerNewProfileFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.profileView = null;
    }
}
