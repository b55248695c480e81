/*
 * Handles the size review section of the product page: opening review details, showing rating rows
 * and driving a tooltip through bus actions. Review data comes from an explicitly set value,
 * falling back to the product VO. The tooltip is capped by a persisted count. showTooltip only
 * checks this count, so callers must call incrementTooltipVisibleCount after each real display for
 * the cap of three to take effect.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.view.Gravity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SizeReviewInterface
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.UrlUtil

class SizeReviewPresenter(instanceId: Int) : SdpPresenter<SizeReviewInterface, SdpModel>(instanceId) {

    companion object {
        private const val KEY_SIZE_REVIEW_TOOLTIP_VISIBLE = "SDP_SIZE_REVIEW_TOOLTIP_VISIBLE_COUNT"
        private const val MAX_TOOLTIP_VISIBLE_COUNT = 3
    }

    /**
     * When non-null, overrides the product VO's size review in getSizeReview.
     */
    private var sizeReview: SizeReviewVO? = null

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {}

    fun openSizeReview() {
        val vo = ReviewProductIdInfoVO()
        vo.productId = model.productId
        vo.vendorId = model.vendorId

        vo.setSurveyAvailable(true)
        vo.setRatingAvailable(true)
        vo.setReviewAvailable(true)
        vo.setSizeReviewShown(getSizeReview() != null)

        val sellerInfo = model.selectedVendorItem.sellerInfo
        val helpUrl = sellerInfo?.sellerRatingScore?.getOrNull(0)?.helpUrl
        // Opens review detail in-app whenever the first seller rating score or its helpUrl is
        // absent or empty.
        if(sellerInfo == null || sellerInfo.sellerRatingScore.isNullOrEmpty() || sellerInfo.sellerRatingScore?.get(0) == null || helpUrl.isNullOrEmpty()) {
            view.openReviewDetail(vo)
        } else {
            if(model.selectedVendorItem.deliveryType.opensReviewDetailInApp()) {
                view.openReviewDetail(vo)
            } else {
                // Example: a decoded help URL "x?tab={tab}" with productId 42 becomes
                // "x?tab=product&productId=42".
                val detailEntryUrl = UrlUtil.decodeURL(helpUrl).replace("{tab}", "product") + "&productId=" + model.productId

                rxBus.post(logTag, Action.REDIRECT_BY_SCHEME, detailEntryUrl)
            }
        }

        // The click log is sent after every branch, passing null logging when no size review
        // exists.
        sendBypassClickLog(getSizeReview()?.ratingLogging)
    }

    fun setSizeReview(sizeReview: SizeReviewVO?) {
        this.sizeReview = sizeReview
    }

    fun initTooltip(tooltipParams: TooltipParams.Display) {
        rxBus.post(logTag, Action.INIT_RDS_TOOLTIP, tooltipParams)
    }

    fun showRatings() {
        val review = getSizeReview() ?: return

        // When titles exist, a combined list is built with title items first and rating items
        // after. Otherwise only the rating list, possibly null, is passed.
        if (CollectionUtil.isNotEmpty(review.ratingTitle)) {
            val ratingList: MutableList<TextAttributeVO> = ArrayList()
            review.ratingTitle?.forEach { item ->  ratingList.add(item)}
            review.rating?.forEach { item ->  ratingList.add(item)}
            view.showSizeReview(ratingList, review.ratingImage)
        } else {
            view.showSizeReview(review.rating, review.ratingImage)
        }

        sendBypassImpressionLog(review.ratingLogging)
    }

    fun updateTooltipPosition(x: Int, y: Int, isTooltipAlignRight: Boolean) {
        // The tooltip is always bottom-anchored. The flag only chooses right or left alignment.
        val gravity = if(isTooltipAlignRight) Gravity.RIGHT or Gravity.BOTTOM else Gravity.LEFT or Gravity.BOTTOM
        val position = TooltipParams.Position("SIZE_REVIEW", x, y, gravity)
        rxBus.post(logTag, Action.UPDATE_RDS_TOOLTIP, position)
    }

    fun trackTooltipLogging() {
        val tooltip: SizeReviewVO? = getSizeReview()
        sendBypassClickLog(tooltip?.tooltipLogging)
    }

    fun showTooltip(needPadding: Boolean) {
        if (!shouldShowTooltip()) {
            return
        }

        // The count is checked before the review, so no preference write or read order depends on
        // review data.
        val tooltip: SizeReviewVO = getSizeReview() ?: return

        // Both the tooltip and its impression log are skipped when the tooltip is null or empty.
        if (!tooltip.tooltip.isNullOrEmpty()) {
            view.showSizeReviewTooltip(getSizeReview()?.tooltip, needPadding)
            sendBypassImpressionLog(getSizeReview()?.tooltipLogging)
        }
    }

    fun getSizeReview(): SizeReviewVO? {
        // Calling setSizeReview(null) restores the fallback to the product VO.
        return sizeReview ?: model.productVO.sizeReview
    }

    fun hideTooltip(tooltipParams: TooltipParams.Display) {
        rxBus.post(logTag, Action.HIDE_RDS_TOOLTIP, tooltipParams)
    }

    private fun shouldShowTooltip() : Boolean {
        // With a maximum of 3, the stored counts 0, 1 and 2 allow the tooltip, and 3 or more block
        // it.
        return SdpSharedPref.getInt(KEY_SIZE_REVIEW_TOOLTIP_VISIBLE, 0) < MAX_TOOLTIP_VISIBLE_COUNT
    }

    fun incrementTooltipVisibleCount() {
        // Read-then-write of the stored count, starting from 0 when absent.
        SdpSharedPref.putInt(KEY_SIZE_REVIEW_TOOLTIP_VISIBLE, SdpSharedPref.getInt(KEY_SIZE_REVIEW_TOOLTIP_VISIBLE, 0) + 1)
    }
}
