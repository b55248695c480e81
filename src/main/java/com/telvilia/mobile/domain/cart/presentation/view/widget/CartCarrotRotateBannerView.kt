/*
 * Binds a rotating banner whose content is a server-driven flex box, gated by an exposure
 * strategy. bindBanner asks the injected ExposurePresenter whether an impression may be recorded;
 * if not, the banner is hidden and nothing is logged. Otherwise it adds the cart id to the logging
 * data, shows the banner and applies optional padding. It then binds the flex box with an action
 * callback that records a visit and sends click logs, and sends exposure logs once per bind.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.databinding.CartViewCarrotRotateBannerBinding
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 장바구니 > 롤링 배너
 */
@AndroidEntryPoint
class CartCarrotRotateBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_CartCarrotRotateBannerView(context, attrs, defStyleAttr) {

    /**
     * Injected by Hilt as lateinit; bindBanner reads it, so injection must have happened before
     * the first bind.
     */
    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    private val binding: CartViewCarrotRotateBannerBinding =
        CartViewCarrotRotateBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindBanner(vo: CartCarrotRotateBannerVO?) {
        // A null model returns early and leaves visibility as it was.
        vo ?: return

        // 노출 대상이 아니면 View를 GONE 처리
        if (!exposurePresenter.recordImpression(vo.exposureStrategy)) {
            setGone(binding.root)
            return
        }

        // Called before any log below is sent.
        vo.logging?.addCartIdFromSharedPref()

        setVisible(binding.root)

        // Each missing side falls back to 0 px; with no padding object the current padding is
        // kept.
        vo.style?.padding?.let { padding ->
            binding.root.setPadding(
                padding.left?.let { Dp.toPixels(it, context) } ?: 0,
                padding.top?.let { Dp.toPixels(it, context) } ?: 0,
                padding.right?.let { Dp.toPixels(it, context) } ?: 0,
                padding.bottom?.let { Dp.toPixels(it, context) } ?: 0
            )
        }

        binding.flexbox.bindDataModelWithOptions(
            dataModel = vo.flexBoxComponent,
            onActionVOBind = { _, _ ->
                exposurePresenter.recordVisit(vo.exposureStrategy)

                // Banner click
                ComponentLogFacade.sendClickLogs(vo.logging)
                false
            }
        )

        // Banner impression
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }
}
