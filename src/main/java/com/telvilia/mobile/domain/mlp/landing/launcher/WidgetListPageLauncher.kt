/*
 * Launches the widget list page by copying the landing config's URL, title, log parameters, page
 * name and auto easy login settings into an MlgwActivity intent builder and starting it. When
 * launch data is enabled, extra data is attached and may switch the enter and exit animations.
 * When pre-actions are enabled, a pre-action from the page data is sent to the page container
 * after start. An exception thrown while starting is logged as a container launch redirect rather
 * than propagated.
 */
package com.telvilia.mobile.domain.mlp.landing.launcher

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.extension.buildLogParams
import com.telvilia.mobile.domain.mlp.extension.findPageContainer
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.landing.dto.WidgetListPageLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.activity.MlgwActivity
import com.telvilia.mobile.foundation.util.L

/** 위젯 리스트 페이지 런치 */
open class WidgetListPageLauncher : MlpContainerLauncher {
    companion object {
        const val TAG = "WidgetListPageLauncher"
    }

    override fun onLanding(
        context: Context?,
        config: MlpLandingConfig
    ) {
        MlgwActivity.createIntentBuilder()
            .setUrl(config.apiUrl)
            .setTitle(config.title)
            .setPageInfo(config.buildLogParams())
            .setPageName(config.pageName ?: "")
            .setAutoEasyLogin(config.isAutoEasyLogin)
            .setAutoEasyLoginV2Result(config.autoEasyLoginV2Result)
            .setEnableAutoEasyLoginFromFailedUser(config.enableAutoEasyLoginFromFailedUser)
            .setAutoEasyLoginMultiAccounts(config.isAutoEasyLoginMultiAccounts)
            .apply {
                if (MlpConfig.isLaunchDataEnabled) {
                    // Typed WidgetListPageLaunchData is used as is; any other page data becomes a
                    // data object holding only the config URI as its page URL, or null when
                    // fallback is off.
                    val data: WidgetListPageLaunchData? =
                        (config.pageData as? WidgetListPageLaunchData)
                            ?: if (MlpConfig.isFallbackDataEnabled) {
                                WidgetListPageLaunchData(pageInfo = PageInfoVO(url = config.uri?.toString()))
                            } else {
                                null
                            }
                    // Null data or any other animation value keeps the default transitions;
                    // slideUp pairs the popup open and close animations with the fake one on the
                    // other side.
                    if (data?.animation == "slideUp") {
                        overridePendingTransition(R.anim.popup_activity_open, R.anim.fake)
                        setFinishAnim(R.anim.fake, R.anim.popup_activity_close)
                    }
                    setExtraData(data)
                }
            }
            .runCatching {
                start(context)
                // Runs only when start returns without throwing, and reads preAction from the
                // config's own page data, never from the fallback object built above.
                if (MlpConfig.isPreActionEnabled) {
                    (config.pageData as? WidgetListPageLaunchData)?.preAction?.let { preAction ->
                        context?.findPageContainer()?.onMlpAction(Uri.parse("shopapp://mlpAction?type=$preAction"))
                    }
                }
            }?.onFailure {
                config.logRedirect("", RedirectReason.CONTAINER_LAUNCH_ERROR, it.message)
                it.printStackTrace()
                L.d(TAG, it.toString())
            }
    }
}
