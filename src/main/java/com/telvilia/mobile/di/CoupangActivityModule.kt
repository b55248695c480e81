/*
 * Provides an activity-scoped binding for the splash screen's intent parameter builder. It
 * combines the current Activity, which Hilt supplies in ActivityComponent, with the app execute
 * type provider.
 */
package com.telvilia.mobile.di

import android.app.Activity

import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.DefaultSplashIntentParameterBuilder
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.SplashIntentParameterBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface CoupangActivityModule {

    @Module
    @InstallIn(ActivityComponent::class)
    companion object {
        /**
         * The builder is unscoped, so each injection within the activity builds a new one tied to
         * that same Activity instance.
         */
        @Provides
        fun createSplashIntentParameterBuilder(
            activity: Activity,
            appExecuteTypeProvider: AppExecuteTypeProvider,
        ): SplashIntentParameterBuilder {
            return DefaultSplashIntentParameterBuilder(activity, appExecuteTypeProvider)
        }
    }
}
