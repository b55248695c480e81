/*
 * Binder that ButterKnife.bind in onCreateView uses to fill MyCoupangReviewMvpFragment's five view
 * fields from the inflated layout. unbind clears those fields again.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyCoupangReviewMvpFragment_ViewBinding implements Unbinder {
    private MyCoupangReviewMvpFragment target;

    @UiThread
    public MyCoupangReviewMvpFragment_ViewBinding(MyCoupangReviewMvpFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the layout or the
        // view has another type, so dropping one of these ids fails at bind time.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.review_parent_layout, "field 'rootLayout'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.reviewerProfileContainer = Utils.findRequiredViewAsType(source, R.id.header_fragment_container, "field 'reviewerProfileContainer'", ViewGroup.class);
        target.profileTab = Utils.findRequiredViewAsType(source, R.id.reviewer_page_tab_layout, "field 'profileTab'", TabLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.body_fragment_container, "field 'fragmentContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCoupangReviewMvpFragment target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // this binder no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.appBarLayout = null;
        target.reviewerProfileContainer = null;
        target.profileTab = null;
        target.fragmentContainer = null;
    }
}
