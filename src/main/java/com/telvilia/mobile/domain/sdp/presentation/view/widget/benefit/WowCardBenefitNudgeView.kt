/*
 * Shows a horizontal benefit nudge row with a description and end icon taken from a benefit list.
 * setData first makes the row visible at wrap-content height, then walks the list. Each item whose
 * exposure strategy passes overwrites the same text, icon and row click handler and sends its
 * exposure log, so the last passing item is the one shown and tapped. If no item passes, including
 * a null entity or list, the row collapses to zero height and is hidden.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailWowCardBenefitViewBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_CARD_BENEFIT_NUDGE")
class WowCardBenefitNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BenefitEntity> {

    private val binding = ProductDetailWowCardBenefitViewBinding.inflate(LayoutInflater.from(context), this)
    private val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(dpToPixels(16, context), dpToPixels(8, context), dpToPixels(16, context), 0)
        orientation = HORIZONTAL
    }

    /**
     * Nothing to adjust here; all binding and visibility work happens in setData.
     */
    override fun adjustStyle(entity: BenefitEntity?) {
    }

    override fun setData(entity: BenefitEntity?) {
        // Starts visible, since a previous bind may have collapsed the row; the check after the
        // loop undoes this when nothing passed.
        layoutParams?.let { params ->
            params.height = LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        setVisible()
        // Counts passing items: for a list of three where only the second passes, itemCount ends
        // at 1 and the row shows that item.
        var itemCount = 0
        entity?.entity?.benefitList?.forEach { benefitItemInfo ->
            if (exposurePresenter.evaluateVo(benefitItemInfo?.exposureStrategy)) {
                itemCount++
                binding.descriptionView.apply {
                    SdpTextUtil.setPlainText(this, benefitItemInfo?.description?.description)
                }
                binding.endIcon.apply {
                    ProductDetailUtil.loadImage(this, benefitItemInfo?.rightButton?.image, null)
                }
                // The listener goes on the whole row, not the icon, and replaces any listener set
                // for an earlier item in the loop.
                ClickHookDispatcher.setOnClickListener(this) { view ->
                    exposurePresenter.evaluateVo(benefitItemInfo?.exposureStrategy)
                    exposurePresenter.recordVisitRetainingEvaluatedResult(benefitItemInfo?.exposureStrategy)
                    EventRouter.routeAction(context, benefitItemInfo?.action)
                    view.logImplicitClick(emptyArray(), "BUTTON")
                }
                // Exposure logs are sent during binding for each passing item, not on tap.
                ComponentLogFacade.sendExposureLogs(benefitItemInfo?.action?.logging)
            }
        }
        if (itemCount == 0) {
            layoutParams?.let { params ->
                params.height = 0
                layoutParams = params
            }
            setGone()
        }
    }
}
