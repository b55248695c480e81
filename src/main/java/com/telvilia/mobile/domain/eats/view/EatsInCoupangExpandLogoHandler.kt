/*
 * Drives the expand logo in the top navigation area. showExpandLogo either hands the containers to
 * the family-app selector handler or hides the image. That handler calls back here to load the
 * logo image and to react when a family app is picked. The last page name and flag pair is
 * remembered, so the selector is told whether this call repeats the previous one. Depending on the
 * item type, picking an item finishes the current activity, does nothing, or opens another app or
 * a URL.
 */
package com.telvilia.mobile.domain.eats.view

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat

import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.util.FamilyAppUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class EatsInCoupangExpandLogoHandler(
    private val familyAppSelectorHandler: FamilyAppSelectorHandler,
    private val schemeHandler: SchemeHandler,
) {
    /**
     * This is null until the first showExpandLogo call, so that first call always passes
     * shouldUpdate as false.
     */
    private var lastNavParams: CenterNavParams? = null

    internal fun dismissPopup() {
        familyAppSelectorHandler.dismissPopup()
    }

    @Suppress("CyclomaticComplexMethod")
    private fun handleFamilyAppClick(activity: Activity?, familyAppItemVO: FamilyAppItemVO) {
        when(familyAppItemVO.type) {
            "COUPANG" -> {
                // Closes the current screen instead of launching anything.
                activity?.finish()
            }
            "EATS" -> {
            }
            "RLUX" -> {
                // With the gateway feature on, an installed package is launched directly;
                // otherwise the item's URL goes to the scheme handler. The fallback always uses
                // the URL.
                runIfFallbackNeeded(
                    FeatureControl.createFeature(CommonFeatureControl.COUPANG_GATEWAY_AND_LINK_TO_RPLUS.featureId) {
                        if (FamilyAppUtil.isRluxInstalled(activity)) {
                            val packageManager = activity?.packageManager
                            val intent = packageManager?.getLaunchIntentForPackage("com.telvilia.rlux")
                            activity?.startActivity(intent)
                        } else {
                            schemeHandler.handleUrl(activity, familyAppItemVO.url)
                        }
                    },
                    fallback = {
                        schemeHandler.handleUrl(activity, familyAppItemVO.url)
                    }
                )
            }
        }
    }

    /**
     * Loads the image into the view and makes it visible. The feature path also sizes it from dp
     * and applies tint and padding. The fallback loads it at its natural size with no tint or
     * padding.
     */
    private fun loadExpandLogo(view: ImageView?, imageVO: ImageVO) {
        view?.let { imageView: ImageView ->
            FeatureControl.runFeature("ECFS-87747", onRun = {
                ImageLoader.requesterFromContext(imageView.context)
                    .load(imageVO.url)
                    .size(
                        width = Dp.dpToPixel(imageView, imageVO.width),
                        height = Dp.dpToPixel(imageView, imageVO.height)
                    )
                    .into(imageView)

                if (CommonABTestMap.isExpandLogoTintColorChangeEnabled() && imageVO.tintColor == "#FFFFFF") {
                    // This writes to the VO itself, so the changed tint stays on the object for
                    // any later reads.
                    imageVO.tintColor = "#5582FF"
                }
                imageVO.tintColor?.let { tintColor ->
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(WidgetUtil.parseColor(tintColor)))
                }
                WidgetUtil.setPaddingFromVo(imageView, imageVO.imageMargin)
                imageView.visibility = View.VISIBLE
            }, onFallback = {
                ImageLoader.requesterFromContext(imageView.context)
                    .load(imageVO.url)
                    .into(imageView)

                imageView.visibility = View.VISIBLE
            })
        }
    }

    internal fun showExpandLogo(activity: Activity?, topContainer: View?, bottomContainer: View?,
                       imageView: ImageView?, currentUrl: String,
                       currentPageName: String?, showExpandLogoForAppSwitch: Boolean?) {
        val currentParams = CenterNavParams(currentPageName, showExpandLogoForAppSwitch)
        // This is true only when both the page name and the flag equal the previous call's, using
        // the data class's generated equals. For example, showing the same page twice in a row
        // gives true on the second call.
        val shouldExpandLogoUpdate = lastNavParams == currentParams
        lastNavParams = currentParams

        // A null flag is treated like false and hides the logo.
        if (showExpandLogoForAppSwitch == true) {
            familyAppSelectorHandler.handleByEic(
                activity = activity, topContainer = topContainer, bottomContainer = bottomContainer, dimView = imageView,
                currentUrl = currentUrl, shouldUpdate = shouldExpandLogoUpdate,
                onLoad = { imageVO ->
                    loadExpandLogo(imageView, imageVO)
                },
                onFamilyAppClick = { familyAppItemVO ->
                    handleFamilyAppClick(activity, familyAppItemVO)
                }
            )
        } else {
            imageView?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * A data class, so equality compares both fields; the fields are private because only equality
     * is used.
     */
    private data class CenterNavParams (
        private val currentPageName: String?,
        private val showExpandLogoForAppSwitch: Boolean?
    )
}
