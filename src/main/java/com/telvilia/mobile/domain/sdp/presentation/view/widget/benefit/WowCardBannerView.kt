/*
 * Shows one card banner in a product detail list, only when the entity has banner info and the
 * exposure presenter passes its strategy. adjustStyle and setData receive the same entity. setData
 * either fills the inner banner view and wires its click, or collapses this view to zero height
 * and hides it. Because a view may be rebound, each branch resets the height it needs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailWowCardBannerViewBinding
import com.telvilia.mobile.domain.sdp.dto.WowCardBannerEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_CARD_BANNER")
class WowCardBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<WowCardBannerEntity> {

    private val binding = ProductDetailWowCardBannerViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The exposure presenter comes from the application-level Hilt entry point, so this view needs
     * no injection of its own.
     */
    private val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setPadding(0, dpToPixels(16, context), 0, 0)
    }

    override fun adjustStyle(entity: WowCardBannerEntity?) {
        // Styling is applied only when banner info exists; a null entity or missing info leaves
        // the inner view untouched.
        entity?.entity?.cardBannerInfo?.let {
            binding.cardBannerView.apply {
                applyDisplayOptions(false, true, false)
                applyMargins(bottom = 0)
            }
        }
    }

    override fun setData(entity: WowCardBannerEntity?) {
        val cardBannerInfoVO = entity?.entity?.cardBannerInfo
        if (cardBannerInfoVO != null && exposurePresenter.evaluateVo(cardBannerInfoVO.exposureStrategy)) {
            // Restores wrap-content height, since an earlier bind without a banner may have set it
            // to 0; reassigning layoutParams makes the view pick up the change.
            layoutParams?.let { params ->
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
            setVisible()
            binding.cardBannerView.bindData(cardBannerInfoVO) {
                // On tap the strategy is evaluated again before the visit is recorded, then the
                // link is routed and the click logged.
                exposurePresenter.evaluateVo(cardBannerInfoVO.exposureStrategy)
                exposurePresenter.recordVisitRetainingEvaluatedResult(cardBannerInfoVO.exposureStrategy)
                EventRouter.sendEvent(this.context, cardBannerInfoVO.link?.requestUri, cardBannerInfoVO.logging)
                this.logImplicitClick(emptyArray(), "BUTTON")
            }
        } else {
            // Height 0 together with gone keeps a hidden banner from taking space in the list.
            layoutParams?.let { params ->
                params.height = 0
                layoutParams = params
            }
            setGone()
        }
    }
}
