/*
 * Shows one store benefit as a card: a plain-text title, a rich-text discount amount and an
 * optional minimum-order line, over a background drawable chosen from the data and two flags. bind
 * stores the data and renders it right away, and rendering reads only that stored field. A
 * non-null orderPriceMin selects the "big" drawable family and shows the description line.
 * Otherwise the "small" family is used and the line is hidden. Within each family the drawable
 * depends on gradientLayoutEnabled, receiveStatus and benefitsType.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.entity.BenefitsType
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewNewSellerInfoStoreBenefitsBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitData
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class BenefitsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {
    /**
     * The layout is inflated and attached to this view at construction, so every child view exists
     * before the first bind.
     */
    private val binding: ProductDetailViewNewSellerInfoStoreBenefitsBinding =
        ProductDetailViewNewSellerInfoStoreBenefitsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the data from the latest bind; when it is null, rendering does nothing.
     */
    private var benefitData: BenefitData? = null

    /**
     * Passing null stores null but leaves the visibility, texts and background from any earlier
     * bind in place, because renderBenefits skips all work in that case.
     */
    fun bind(benefitData: BenefitData?, gradientLayoutEnabled: Boolean, benefitsType: BenefitsType?) {
        this.benefitData = benefitData
        renderBenefits(gradientLayoutEnabled, benefitsType)
    }

    private fun renderBenefits(gradientLayoutEnabled: Boolean, benefitsType: BenefitsType?) {
        // Inside run, this is the BenefitData, so title, discountAmount and orderPriceMin are its
        // properties; the view itself must be named as this@BenefitsInfoView.
        benefitData?.run {
            setVisible(this@BenefitsInfoView)
            SdpTextUtil.setPlainText(binding.benefitsName, title)
            renderRichTextWithFlag(binding.benefitsPrice, discountAmount)

            if (benefitData?.orderPriceMin != null) {
                SdpTextUtil.setPlainText(binding.tvBenefitsPriceDesc, orderPriceMin)
                val benefitsLayout: View = binding.benefitsLayout

                // With the gradient on, some cases assign no background and keep whatever the
                // layout already had: received with SUBSCRIBE, or not received with any type other
                // than SUBSCRIBE or ALL, including null.
                if (gradientLayoutEnabled) {
                    // 그라데이션 활성화
                    if (benefitData?.receiveStatus == true) {
                        if (benefitsType != BenefitsType.SUBSCRIBE) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_big_true) }
                        }
                    } else {
                        // A null receiveStatus lands here with false, since only an exact true
                        // takes the received branch.
                        if (benefitsType == BenefitsType.SUBSCRIBE) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_big) }
                        }

                        if (benefitsType == BenefitsType.ALL) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_big_false) }
                        }
                    }
                } else {
                    // 그라데이션 비활성화
                    if (benefitData?.receiveStatus == true) {
                        // With the gradient off, benefitsType is ignored: received gives the true
                        // variant and anything else gives the with_download variant.
                        benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_big_true) }
                    } else {
                        benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_big_with_download) }
                    }
                }
                setVisible(binding.tvBenefitsPriceDesc)
            } else {
                val benefitsLayout: View = binding.benefitsLayout
                // Uses the same decision table as the big branch, with the small drawables.
                if (gradientLayoutEnabled) {
                    // 그라데이션 활성화
                    if (benefitData?.receiveStatus == true) {
                        if (benefitsType != BenefitsType.SUBSCRIBE) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_small_true) }
                        }
                    } else {
                        if (benefitsType == BenefitsType.SUBSCRIBE) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_small) }
                        }

                        if (benefitsType == BenefitsType.ALL) {
                            benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_small_false) }
                        }
                    }
                } else {
                    // 그라데이션 비활성화
                    if (benefitData?.receiveStatus == true) {
                        benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_small_true) }
                    } else {
                        benefitsLayout.background = benefitsLayout.context?.let { getDrawableSafely(it, R.drawable.store_benefits_small_with_download) }
                    }
                }
                // The line is removed from layout with gone, but its earlier text is not cleared.
                setGone(binding.tvBenefitsPriceDesc)
            }
        }
    }
}
