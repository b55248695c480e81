/*
 * Turns a stored size-review payload into text for a summary row and decides where a tap on that
 * row leads. setSizeReview must come before updateView, since updateView and onReviewClick both
 * read the stored value. Product, vendor, seller and delivery data come from the shared SdpModel.
 * A tap either calls back to the view's openReview or posts a scheme redirect on the rx bus.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpPresenter
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.Network

class SurveyReviewSummaryItemPresenter(instanceId: Int) :
    SdpPresenter<SurveyReviewSummaryItemInterface, SdpModel>(instanceId) {
    private var sizeReview: SizeReviewVO? = null

    @Override
    override fun bindActions() {}

    @Override
    protected override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    fun setSizeReview(value: SizeReviewVO?) {
        sizeReview = value
    }

    /**
     * Does nothing when no payload is stored. With rating titles, the titles come first and the
     * ratings follow in one list, so ratingTitle [A] and rating [B] become [A, B], which the view
     * splits into title A and content B. Without titles, the rating list passes through unchanged,
     * possibly null. The impression log fires in both branches.
     */
    fun updateView() {
        sizeReview?.let { safeSizeReview->
            if (CollectionUtil.isNotEmpty(safeSizeReview.getRatingTitle())) {
                val textAttributes: MutableList<TextAttributeVO> = ArrayList<TextAttributeVO>()
                safeSizeReview.getRatingTitle()?.let {
                    for (titleRating in it) {
                        textAttributes.add(titleRating)
                    }
                }
                safeSizeReview.getRating()?.let {
                    for (rating in it) {
                        textAttributes.add(rating)
                    }
                }
                view.showSizeReview(textAttributes)
            } else {
                view.showSizeReview(safeSizeReview.getRating())
            }
            sendBypassImpressionLog(safeSizeReview.getRatingLogging())
        }
    }

    fun onReviewClick() {
        val vo: ReviewProductIdInfoVO = ReviewProductIdInfoVO()
        vo.productId = model.getProductId()
        vo.setVendorId(model.getVendorId())
        vo.setSurveyAvailable(true)
        vo.setRatingAvailable(true)
        vo.setReviewAvailable(true)
        vo.setSizeReviewShown(sizeReview != null)
        val sellerInfo: SdpSellerInfoVO? = model.getProductDetail().getSellerInfo()
        // The seller's help URL is used only when isOutOfRange reports index 0 as in range; every
        // other path falls back to the in-app review screen.
        if (sellerInfo != null && sellerInfo.getSellerRatingScore() != null && !CollectionUtil.isOutOfRange(
                sellerInfo.getSellerRatingScore(),
                0
            )
        ) {
            val helpUrl: String? = sellerInfo.getSellerRatingScore()?.get(0)?.getHelpUrl()
            if (!helpUrl.isNullOrEmpty()) {
                // For non-rocket delivery the help URL is normalized, its {tab} placeholder is set
                // to product, and productId is appended as a query parameter before it is posted
                // as a scheme redirect.
                if (model.getProductDetail().getDeliveryType().isRocketDelivery()) {
                    view.openReview(vo)
                } else {
                    val param: MutableMap<String, String> = HashMap<String, String>()
                    param.put("productId", model.getProductId().toString())
                    rxBus.post(
                        this@SurveyReviewSummaryItemPresenter.getLogTag(),
                        Action.REDIRECT_BY_SCHEME,
                        UrlUtil.appendQueryParams(
                            Network.replacePlaceholders(
                                UrlUtil.normalizeUrl(helpUrl), mapOf(kotlin.Pair("{tab}", "product"))
                            ), param)
                    )
                }
            } else {
                view.openReview(vo)
            }
        } else {
            view.openReview(vo)
        }
        // Sent after either navigation path; passes null when no size review is stored.
        sendBypassClickLog(sizeReview?.getRatingLogging())
    }
}
