/*
 * Creates user guide handlers for the home screen, pairing an activity supplied on each call with
 * three collaborators fixed when the provider is constructed.
 */
package com.telvilia.mobile.domain.home.di.provider

import android.app.Activity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.guide.UserGuideHandlerImpl

class HomeModelProviderImpl(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val guideSharedPreference: GuideSharedPreference,
    private val permissionDialogProvider: PermissionDialogProvider
): HomeModelProvider {

    /**
     * Each call builds a new UserGuideHandlerImpl, and every handler it returns shares the same
     * crash wrapper, guide preference and permission dialog provider instances.
     */
    override fun newUserGuideHandler(activity: Activity): UserGuideHandler =
        UserGuideHandlerImpl(
            activity,
            crashlyticsWrapper,
            guideSharedPreference,
            permissionDialogProvider
        )
}
