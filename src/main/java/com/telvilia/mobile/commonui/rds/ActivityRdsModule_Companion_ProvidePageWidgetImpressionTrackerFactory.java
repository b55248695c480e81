/*
 * Dagger factory that builds a page widget impression tracker from an Activity and a
 * CrashlyticsWrapper. get() pulls both values from their providers and hands them to
 * provideTracker. That method delegates to ActivityRdsModule.Companion.createTracker and passes
 * the result through Preconditions.d before returning it.
 */
package com.telvilia.mobile.commonui.rds;

import android.app.Activity;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityRdsModule_Companion_ProvidePageWidgetImpressionTrackerFactory implements Factory<PageWidgetImpressionTracker<CommonListEntity>> {
    /**
     * Supplies the Activity. It is read and cast on every get call.
     */
    private Provider activityProvider;
    private Provider wrapperProvider;

    public static PageWidgetImpressionTracker provideTracker(Activity activity, CrashlyticsWrapper wrapper) {
        return (PageWidgetImpressionTracker) Preconditions.d(ActivityRdsModule.Companion.createTracker(activity, wrapper));
    }

    @Override
    public PageWidgetImpressionTracker get() {
        // Each call asks both providers again. The activity scope appears only in the
        // ScopeMetadata annotation, not in this method.
        return provideTracker((Activity) this.activityProvider.get(), (CrashlyticsWrapper) this.wrapperProvider.get());
    }
}
