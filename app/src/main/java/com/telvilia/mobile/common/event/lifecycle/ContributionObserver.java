/*
 * Captures a tracking value from the activity's launch intent when it is constructed. It hands
 * that value to a shared ContributionContext once the observed lifecycle reports ON_CREATE.
 */
package com.telvilia.mobile.common.event.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;

public class ContributionObserver implements LifecycleObserver {
    private final Object contribution; // For Tracking Contribution
    private final ContributionContext contributionContext;

    public ContributionObserver(Activity activity, final ContributionContext contributionContext) {
        this.contributionContext = contributionContext;

        if(activity.getIntent() != null) {
            // The extra is read only once, here, so a later setIntent on the activity is not seen;
            // a missing extra leaves the value null.
            this.contribution = activity.getIntent().getParcelableExtra("tracking_contribution");
        } else {
            this.contribution = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        this.contributionContext.setContribution(contribution);
    }
}
