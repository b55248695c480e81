/*
 * Holds the data for a cart banner and its optional floating nudge, and decides whether that nudge
 * may be shown. shouldShowCarrotBannerNudge combines three checks: that a nudge is present, the
 * presenter's exposure check on the banner-level strategy, and, for bottom-sheet nudges only, a
 * dismissed flag kept by the nudge view. Background and FloatNudge are nested value holders, and
 * Background is used by both the banner and the nudge.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitExposureStrategyVO
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.foundation.dto.VO

data class CartCarrotBannerVO(
    val background: Background? = null,
    val flexBox: FlexBoxVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val action: ActionVO<*>? = null,
    val carrotBannerPlace: String? = CARROT_BANNER_PLACE_ALL,
    val floatNudge: FloatNudge? = null,
    val logging: LoggingVO? = null,
) : VO {

    /**
     * Returns false when floatNudge or presenter is null, and checks the banner's own
     * exposureStrategy rather than the nudge's. With floatType "TYPE_SHOW_BOTTOM_SHEET" and an
     * exposable strategy, the result is true only until the view reports a dismissal. Any other
     * floatType, including null, skips the dismissal check.
     */
    fun shouldShowCarrotBannerNudge(presenter: ExposurePresenter?): Boolean {
        val nudge = floatNudge ?: return false

        // A bottom-sheet nudge is hidden once the nudge view reports it as dismissed
        return presenter != null && presenter.isExposable(exposureStrategy) &&
            (nudge.floatType != "TYPE_SHOW_BOTTOM_SHEET" || !CartCarrotBannerNudgeView.isBottomSheetDismissed())
    }

    data class Background(
        val radius: Int? = null,
        val startColor: String? = null,
        val endColor: String? = null,
        val angle: Int? = null,
    ) : VO

    /**
     * The nudge's own exposureStrategy is not consulted by shouldShowCarrotBannerNudge.
     */
    data class FloatNudge(
        val floatType: String? = null,
        val floatFlexBox: FlexBoxVO? = null,
        val background: Background? = null,
        val action: ActionVO<*>? = null,
        val closeLogging: LoggingVO? = null,
        val logging: LoggingVO? = null,
        val exposureStrategy: ExposureStrategyVO? = null,
        val relevantViewExposureStrategy: CartWowBenefitExposureStrategyVO? = null,
        val closeFloatingNudgeAfterVisit: Boolean = false,
        val animation: AnimationVO? = null,
    ) : VO

    /**
     * Known values for carrotBannerPlace, whose default is CARROT_BANNER_PLACE_ALL.
     */
    companion object {
        const val CARROT_BANNER_PLACE_ALL = "all"
        const val CARROT_BANNER_PLACE_SUBTOTAL = "subTotal"
        const val CARROT_BANNER_PLACE_BOTTOM_SHEET = "bottomSheet"
    }
}
