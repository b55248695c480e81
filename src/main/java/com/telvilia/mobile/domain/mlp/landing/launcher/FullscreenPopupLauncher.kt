/*
 * Starts the full-screen MLP popup activity after checking that the calling screen can still host
 * it. The context must resolve to a live FragmentActivity, and also to the top activity when the
 * launch data requires that; otherwise a redirect reason is logged and nothing starts. Prefetched
 * widgets are stored in the shared MlpContext, then the V1 or V2 popup activity, picked by a
 * config flag, is started with no URL and the config's log parameters.
 */
package com.telvilia.mobile.domain.mlp.landing.launcher

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.buildLogParams
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.toPopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.activity.MlpPopupActivity
import com.telvilia.mobile.domain.mlp.main.activity.MlpPopupActivityV2
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class FullscreenPopupLauncher : MlpContainerLauncher {

    companion object {
        const val TAG = "FullscreenPopupLauncher"
    }

    override fun onLanding(context: Context?, config: MlpLandingConfig) {
        val activity = ActivityUtil.findActivity(context) as? FragmentActivity
        if (activity == null) {
            config.logRedirect("", RedirectReason.CONTEXT_INVALID)
            return
        }

        val data = (config.pageData as? PopupLaunchData) ?: config.toPopupLaunchData()
        // Example: mustBeTop true while another activity is on top gives CONTEXT_INACTIVE, and an
        // activity that is no longer alive gives it whatever mustBeTop is.
        if ((data.mustBeTop && !ActivityUtil.isTopActivity(activity)) || !ActivityUtil.isActivityAlive(activity)) {
            config.logRedirect("", RedirectReason.CONTEXT_INACTIVE)
            return
        }

        // Runs before the try, so the list is stored even if the start below fails; null is passed
        // through when nothing was prefetched.
        MlpContext.setItemList(data.prefetchedData?.entityList)

        try {
            if (MlpConfig.isPopupActivityV2Enabled()) {
                MlpPopupActivityV2.IntentBuilder()
                    .setUrl(null)
                    .setEnterAnim("slideUp")
                    .setPageInfo(config.buildLogParams())
                    .start(context)
            } else {
                MlpPopupActivity.createIntentBuilder()
                    .setUrl(null)
                    .setEnterAnim("slideUp")
                    .setPageInfo(config.buildLogParams())
                    .start(context)
            }
        } catch (e: Throwable) {
            config.logRedirect("", RedirectReason.CONTAINER_LAUNCH_ERROR)
            e.printStackTrace()
            L.d(TAG, Unit.toString())
        }
    }
}
