/*
 * Supplies a ProductUnitUiController to each Hilt activity component; its flag reports whether the
 * hosting activity is one of two search screens, matched by fully qualified class name. The check
 * runs again on every call, using the injected activity context.
 */
package com.telvilia.mobile.commonui

import android.content.Context
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(ActivityComponent::class)
class ActivityLevelUIModule {

    /**
     * Class names are compared as strings, so moving or renaming either activity makes this return
     * false. A context with no resolvable activity or component name also gives false, because `==
     * true` turns null into false.
     */
    private fun isSearchActivity(context: Context): Boolean {
        val activity = ActivityUtil.findActivity(context)
        val activityClassName = activity?.componentName?.className
        val isSearchRedesignActivity = activityClassName?.equals("com.telvilia.mobile.domain.search.presentation.view.search.SearchRedesignActivity") == true
        val isActivityWithRecyclerView = activityClassName?.equals("com.telvilia.mobile.search.snapshot.ActivityWithRecyclerView") == true
        return isSearchRedesignActivity || isActivityWithRecyclerView
    }

    @Provides
    fun provideProductUnitUiController(@ActivityContext activityContext: Context): ProductUnitUiController {
        return object: ProductUnitUiController {
            override fun shouldReduceControlForProductUnitPlatform() =
                isSearchActivity(activityContext)
        }
    }
}
