/*
 * Supplies each activity component with a page widget impression tracker. A feature flag decides
 * between a tracker tied to the activity's lifecycle and class name and a no-op implementation.
 */
package com.telvilia.mobile.commonui.rds

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.metrics.CommonListPageWidgetInfoAdapter
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTrackerImpl
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTrackerNoOpImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class ActivityRdsModule {

    companion object {
        @Provides
        fun providesPageWidgetImpressionTracker(
            activity: Activity,
            crashlytics: CrashlyticsWrapper
        ): PageWidgetImpressionTracker {
            // The flag is read each time this binding is resolved, not once for the app.
            return if (CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) {
                // The cast yields null when the activity is not a LifecycleOwner, and the tracker
                // still gets the activity class name.
                PageWidgetImpressionTrackerImpl(
                    activity as? LifecycleOwner,
                    activity.javaClass.name,
                    CommonListPageWidgetInfoAdapter(),
                    crashlytics,
                )
            } else {
                PageWidgetImpressionTrackerNoOpImpl()
            }
        }
    }
}
