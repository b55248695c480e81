/*
 * Declares a Hilt module, installed in the activity component, that supplies HomeIntentDispatcher.
 * The module is an interface, so its provider method sits in the companion object. Dagger resolves
 * the activity and the four collaborators from the graph, and the method passes them to the
 * constructor unchanged and in the same order.
 */
package com.telvilia.mobile.domain.home.di.module

import android.app.Activity
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.ProductBannerIntentDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface HomeActivityModule {

    companion object {
        /**
         * This provider has no scope annotation, so each injection request gets a new dispatcher.
         */
        @Provides
        fun createHomeIntentDispatcher(
            activity: Activity,
            productBannerIntentDispatcher: ProductBannerIntentDispatcher,
            schemeHandler: SchemeHandler,
            globalDispatcher: GlobalDispatcher,
            categoryHelper: CategoryHelperV2
        ): HomeIntentDispatcher =
            HomeIntentDispatcher(
                activity,
                productBannerIntentDispatcher,
                schemeHandler,
                globalDispatcher,
                categoryHelper
            )
    }
}
