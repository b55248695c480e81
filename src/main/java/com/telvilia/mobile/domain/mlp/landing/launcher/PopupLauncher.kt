/*
 * Builds and shows an in-page MLP popup fragment on the current FragmentActivity. It applies the
 * same context checks as the full-screen launcher, optionally dispatches a pre-action to the
 * enclosing page container, and then configures WidgetListFragmentPopup from the launch data:
 * style, close icon, margin, dim amount, touch-outside behaviour and a logging listener.
 * Everything from the pre-action to createPopup sits in one try, so any Throwable is reported as a
 * container launch error instead of propagating.
 */
package com.telvilia.mobile.domain.mlp.landing.launcher

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.mlp.common.CloseType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.buildLogParams
import com.telvilia.mobile.domain.mlp.extension.findPageContainer
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.toPopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.MlpMegaPopupLogger
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.WidgetListFragmentPopup
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType

class PopupLauncher : MlpContainerLauncher {

    companion object {
        const val TAG = "MlpPopupSchemeHandler"
        const val DEFAULT_MAX_HEIGHT_RATIO = 1.0f
    }

    override fun onLanding(context: Context?, config: MlpLandingConfig) {
        val activity = ActivityUtil.findActivity(context) as? FragmentActivity
        if (activity == null) {
            config.logRedirect("", RedirectReason.CONTEXT_INVALID)
            return
        }

        val data = (config.pageData as? PopupLaunchData) ?: config.toPopupLaunchData()
        if ((data.mustBeTop && !ActivityUtil.isTopActivity(activity)) ||
            !ActivityUtil.isActivityAlive(activity)
        ) {
            config.logRedirect("", RedirectReason.CONTEXT_INACTIVE)
            return
        }

        try {
            // The pre-action fires before the popup is built, and only when the flag is on,
            // preAction is non-null and the context has a page container; it is sent as an
            // mlpAction URI whose type query is preAction.
            if (MlpConfig.isPreActionEnabled()) {
                data.preAction?.let { preAction ->
                    context?.findPageContainer()?.onMlpAction(
                        Uri.parse("coupang://mlpAction?type=$preAction"),
                    )
                }
            }

            val fragment =
                WidgetListFragmentPopup(
                    url = config.apiUrl,
                    pageInfo = config.buildLogParams(),
                    needKeepAlive = data.keepAlive,
                    initWidgets = data.prefetchedData?.entityList,
                    style =
                        if (MlpConfig.isPopupStyleEnabled()) {
                            // With the flag on, a style from the data wins and background is only
                            // a fallback; with it off, data.style is ignored and only background
                            // is applied.
                            data.style ?: StyleVO().apply {
                                background = data.background
                            }
                        } else {
                            StyleVO().apply {
                                background = data.background
                            }
                        },
                    closeType =
                        when (data.closeType) {
                            // Any closeType other than the White or Black value, including null,
                            // gives no close icon.
                            CloseType.White.value -> CloseIconType.WHITE
                            CloseType.Black.value -> CloseIconType.BLACK
                            else -> CloseIconType.NONE
                        },
                    title = config.title,
                    originUrl = config.uri,
                    popupData = data,
                ).apply {
                    if (!data.dismissOnTouchOutside) {
                        setPopupType("disableTouch")
                    }
                    (if (data.fullscreen) 0 else data.hMargin)?.let {
                        // Fullscreen forces a margin of 0; otherwise a null hMargin leaves
                        // setMargin uncalled.
                        setMargin(it)
                    }
                    // The dim amount is taken from maxHeightRatio, defaulting to 1.0; the
                    // fullscreen check runs after it, so a fullscreen popup always ends at 1f.
                    setDimAmount(data.maxHeightRatio ?: DEFAULT_MAX_HEIGHT_RATIO)

                    if (data.fullscreen) {
                        setDimAmount(1f)
                    }

                    // The mega-popup logger is attached only when the context has no page
                    // container; inside a container the listener is null.
                    setListener(
                        if (context?.findPageContainer() == null) {
                            MlpMegaPopupLogger(config, data)
                        } else {
                            null
                        },
                    )

                    // Only the exact value Y triggers this, and only when the activity implements
                    // MainActivityInterface; it runs during configuration, before createPopup.
                    if (config.uri?.getQueryParameter("dismissOtherNudge") == "Y") {
                        (activity as? MainActivityInterface)?.onCustomizeNudgeShow("MLP_GW_EXCLUSIVE_NUDGE")
                    }
                }

            fragment.createPopup(activity)
        } catch (e: Throwable) {
            config.logRedirect("", RedirectReason.CONTAINER_LAUNCH_ERROR)
            e.printStackTrace()
            L.d(TAG, Unit.toString())
        }
    }
}
