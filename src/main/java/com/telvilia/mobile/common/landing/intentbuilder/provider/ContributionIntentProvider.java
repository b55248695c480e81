/*
 * Provider form of the contribution step. When not disabled and the context resolves to a
 * ContributionContext activity, it puts that activity's contribution into the intent as the
 * "tracking_contribution" Parcelable extra. The flag is fixed at construction, and the same intent
 * object is returned.
 */
package com.telvilia.mobile.common.landing.intentbuilder.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class ContributionIntentProvider implements IntentProvider {
    private boolean disabled;

    public ContributionIntentProvider(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public Intent setIntent(Context context, @NonNull Intent intent) {
        Activity activity = ActivityUtil.findActivity(context);
        if (!disabled && (activity instanceof ContributionContext)) {
            intent.putExtra("tracking_contribution", (Parcelable) ((ContributionContext) activity).getContribution());
        }
        return intent;
    }
}
