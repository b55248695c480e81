/*
 * Opens the widget-list bottom sheet for a landing config, choosing between the V2 fragment and
 * the older fragment. Launch data comes from the config's page data when it already has the right
 * type; otherwise it is converted from the config. The chosen fragment is shown on the host
 * FragmentActivity's fragment manager under one shared tag, and any launch failure is caught and
 * reported as a container launch error.
 */
package com.telvilia.mobile.domain.mlp.landing.launcher

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.findPageContainer
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.toBottomSheetLaunchData
import com.telvilia.mobile.domain.mlp.landing.dto.BottomSheetLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.view.fragment.WidgetListBottomSheetFragment
import com.telvilia.mobile.domain.mlp.main.view.fragment.WidgetListBottomSheetFragmentV2
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class BottomSheetLauncher : MlpContainerLauncher {
    companion object {
        const val MLP_BOTTOM_SHEET_FRAGMENT_TAG = "mlp.bottom_sheet"
    }

    override fun onLanding(context: Context?, config: MlpLandingConfig) {
        val launchData = (config.pageData as? BottomSheetLaunchData) ?: config.toBottomSheetLaunchData()
        // Without a FragmentActivity behind the context this returns silently, with no redirect
        // reason logged, unlike the popup launchers.
        val activity = ActivityUtil.findActivity(context) as? FragmentActivity ?: return
        try {
            // V2 needs both the feature flag and a non-null pageInfo, so the older fragment is
            // used whenever either is missing, even with the flag on.
            if (MlpConfig.isBottomSheetV2Enabled() && launchData.pageInfo != null) {
                val fragment =
                    WidgetListBottomSheetFragmentV2.newInstance(
                        config.apiUrl,
                        config.title,
                        launchData,
                    )
                launchData.initWidgets?.let {
                    fragment.setInitWidgets(it)
                }

                fragment.show(activity.supportFragmentManager, MLP_BOTTOM_SHEET_FRAGMENT_TAG)
            } else {
                // The older fragment gets only apiUrl, title and a height ratio that falls back to
                // 0.0f when unset, plus the page container's view state holder, which is null when
                // the context is null or has no container.
                val fragment =
                    WidgetListBottomSheetFragment.newInstance(
                        config.apiUrl,
                        config.title,
                        launchData.maxHeightRatio ?: 0.0f,
                    ).apply {
                        setViewStateHolder(
                            context?.let {
                                context.findPageContainer()?.viewStateHolder
                            },
                        )
                    }
                fragment.show(activity.supportFragmentManager, MLP_BOTTOM_SHEET_FRAGMENT_TAG)
            }
        } catch (e: Throwable) {
            // Any Throwable from building or showing either fragment ends here, so a failed launch
            // is logged and never rethrown.
            config.logRedirect("", RedirectReason.CONTAINER_LAUNCH_ERROR)
            e.printStackTrace()
            L.d("BottomSheetLauncher", Unit.toString())
        }
    }
}
