/*
 * Extends the activity intent builder so that a built intent can carry the tracking contribution
 * of the activity that builds it.
 */
package com.telvilia.mobile.payment.internal.utils.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.payment.internal.utils.ActivityUtilKt;

public abstract class ContributionIntentBuilder<T extends ContributionIntentBuilder> extends ActivityIntentBuilder<T> {

    private boolean contributionDisabled = false;

    private Intent attachContribution(Context context, Intent i) {
        Activity activity = ActivityUtilKt.getActivity(context);

        // The extra is added only when contribution is not disabled and the context resolves to an
        // activity implementing ContributionContext; otherwise the intent is returned unchanged.
        if (!contributionDisabled && activity instanceof ContributionContext) {
            i.putExtra(ContributionContext.TRACKING_CONTRIBUTION, (Parcelable) ((ContributionContext) activity).getContribution());
        }

        return i;
    }

    @Override
    public final Intent build(Context context) {
        return attachContribution(context, super.build(context));
    }
}
