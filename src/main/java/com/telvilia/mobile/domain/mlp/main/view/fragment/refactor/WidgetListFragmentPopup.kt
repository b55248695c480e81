/*
 * Builds a DefaultWidgetListPopupFragment for a widget-list popup. It starts from the constructor
 * values and then overrides them with the launch data's step2 page info. createFragment runs
 * inside the parent's createDialogFragment, so the margin, dim amount and outside-click values set
 * here are picked up when the parent continues. When the config allows, back presses go to the
 * fragment first.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.common.MlpAlignType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.PopupTouchMode
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.units.popup.CloseIconType
import java.util.HashMap

open class WidgetListFragmentPopup(
    private val popupId: String?,
    private val queryParams: HashMap<*, *>?,
    private val closeOnOutsideTouch: Boolean,
    private val widgetList: List<*>?,
    private val style: StyleVO?,
    private val closeIconType: CloseIconType,
    private val title: String?,
    private val uri: Uri?,
    private val launchData: PopupLaunchData?
) : MlpCustomFragmentPopup<DefaultWidgetListPopupFragment>() {
    companion object {
        const val DEFAULT_CLOSE_TINT_COLOR = "#000000"
    }

    init {
        setMargin(24)
    }

    override fun createFragment(): DefaultWidgetListPopupFragment {
        val fragment = DefaultWidgetListPopupFragment.newInstance(popupId, queryParams, launchData?.step2Data, widgetList)
        fragment.setCloseOnOutsideTouch(closeOnOutsideTouch)
        fragment.setStyle2(style)
        fragment.setCloseIconType(closeIconType)
        fragment.setTitle(title)
        fragment.setTitleEnabled(shouldShowNudgeHeader())
        fragment.setTopDividerHidden(shouldHideHeaderDivider())
        // The fragment gets defaultBackPressed as its callback. That calls the parent's
        // handleBackKey directly rather than this class's override, so it cannot loop back into
        // the fragment.
        if (MlpConfig.isBackPressedHandlingEnabled()) {
            fragment.horizontalWidgetImpressionHandler {
                defaultBackPressed()
            }
        }
        if (MlpConfig.isDimAmountEnabled()) {
            fragment.setDimAmount(launchData?.dimAmount)
        }
        // Gravity is set in layers and the last one wins. First the launch data's align applies,
        // with a missing or unknown value giving CENTER. A non-empty nudgeBottomSpace in the uri
        // then forces BOTTOM, and the page info's align applies after that if present. Example:
        // align TOP plus nudgeBottomSpace ends as BOTTOM unless the page info gives its own align.
        fragment.setGravity(launchData?.align.let {
            when (it) {
                MlpAlignType.TOP.value -> Gravity.TOP
                MlpAlignType.BOTTOM.value -> Gravity.BOTTOM
                MlpAlignType.CENTER.value -> Gravity.CENTER
                else -> Gravity.CENTER
            }
        })
        uri?.getQueryParameter("nudgeBottomSpace")?.nullIfEmpty()?.also {
            fragment.setGravity(Gravity.BOTTOM)
        }
        launchData?.step2Data?.pageInfo?.let {
            // The left margin is converted from dp to pixels and then cleared on the shared style,
            // so a second createFragment with the same launch data finds no margin to apply.
            it.style?.let { style ->
                style.margin?.let { margin ->
                    setMargin(margin.left.dpToPixels(fragment.context))
                    style.margin = null
                }
            }
            // Full screen replaces the margin set above with 0 and resets the dim amount to 1.0f.
            if (it.isFullScreen == true) {
                setMargin(0)
                setDimAmount(1.0f)
            }
            // A null or empty tintColor falls back to DEFAULT_CLOSE_TINT_COLOR. A show value that
            // is false or null hides the icon, replacing the constructor's closeIconType.
            it.closeButton?.let { closeButtonInfo ->
                fragment.setCloseIconColor(closeButtonInfo.tintColor?.nullIfEmpty() ?: DEFAULT_CLOSE_TINT_COLOR)
                fragment.setCloseIconType(
                    if (closeButtonInfo.show == true) {
                        CloseIconType.BLACK
                    } else {
                        CloseIconType.NONE
                    }
                )
            }
            it.dimAmount?.let { dimAmount -> fragment.setDimAmount(dimAmount.toFloat()) }
            it.align?.let { align ->
                fragment.setGravity(when (align) {
                    MlpAlignType.TOP.value -> Gravity.TOP
                    MlpAlignType.BOTTOM.value -> Gravity.BOTTOM
                    MlpAlignType.CENTER.value -> Gravity.CENTER
                    else -> Gravity.CENTER
                })
            }
            // false maps to DISABLED and true to DEFAULT; when null, the popup type keeps its
            // initial "default".
            it.dismissOnTouchOutside?.let { dismissOnTouchOutside ->
                setPopupType(if (!dismissOnTouchOutside) {
                    PopupTouchMode.DISABLED.value
                } else {
                    PopupTouchMode.DEFAULT.value
                })
            }
            if (MlpConfig.isOutsideClickDialogEnabled()) {
                setNeedOutsideClickDialog(it.needOutsideClickDialog)
            }
        }
        return fragment
    }

    override fun createContentView(context: Context): View? {
        return null
    }

    /**
     * If the fragment consumes the press, the parent chain and its listener are skipped.
     */
    override fun handleBackKey(): Boolean {
        if (MlpConfig.isBackPressedHandlingEnabled()) {
            val fragment = popupFragment
            if (fragment is DefaultWidgetListPopupFragment) {
                if (fragment.onBackPressed()) return true
            }
        }
        return super.handleBackKey()
    }

    private fun defaultBackPressed(): Boolean {
        return super.handleBackKey()
    }

    /**
     * A non-null launchData value wins. Otherwise the uri parameter must be exactly "Y", and a
     * missing uri gives false; shouldShowNudgeHeader follows the same rule.
     */
    private fun shouldHideHeaderDivider(): Boolean = launchData?.hideHeaderDivider ?: (uri?.getQueryParameter("hideHeaderDivider") == "Y")

    private fun shouldShowNudgeHeader(): Boolean = launchData?.showNudgeHeader ?: (uri?.getQueryParameter("showNudgeHeader") == "Y")
}
