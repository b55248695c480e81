/*
 * Builds an activity intent through the base builder, then adds the current activity's
 * contribution as the "tracking_contribution" extra unless a subclass has switched this off. build
 * is final, so every subclass intent goes through this step, and disableContribution must be
 * called before build to have any effect.
 */
package com.telvilia.mobile.common.landing.intentbuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public abstract class ContributionIntentBuilder<T extends ContributionIntentBuilder> extends ActivityIntentBuilder<T> {
    private boolean contributionDisabled = false;

    @Override
    public final Intent build(final Context context) {
        return attachContribution(context, super.build(context));
    }

    /**
     * The extra is added only when the context resolves to an activity implementing
     * ContributionContext; a null result fails the instanceof test, so nothing is added.
     */
    private Intent attachContribution(final Context context, final Intent intent) {
        Activity activity = ActivityUtil.findActivity(context);
        if (!contributionDisabled && (activity instanceof ContributionContext)) {
            intent.putExtra("tracking_contribution", (Parcelable) ((ContributionContext) activity).getContribution());
        }
        return intent;
    }

    protected final ContributionIntentBuilder disableContribution() {
        contributionDisabled = true;
        return this;
    }
}
