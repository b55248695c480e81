/*
 * Builds the splash intent parameters by reading the referrer from the given activity through
 * ActivityUtil and the execute-type string from the provider. Each build call reads both values
 * afresh.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view

import android.app.Activity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider

class DefaultSplashIntentParameterBuilder(
    private val activity: Activity,
    private val appExecuteTypeProvider: AppExecuteTypeProvider,
) : SplashIntentParameterBuilder {
    override fun build(): SplashIntentParameterBuilder.SplashIntentParameter =
        SplashIntentParameterBuilder.SplashIntentParameter(
            referrer = ActivityUtil.getReferrer(this.activity),
            appExecuteType = this.appExecuteTypeProvider.getExecuteType().type,
        )
}
