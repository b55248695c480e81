/*
 * Renders a promotion nudge row for the product detail page from a WowCardPromotionNudgeDTO. bind
 * first gates display on exposurePresenter.recordImpression, then shows either the structured
 * content-info block or a single flex box, and both click paths record a visit against the same
 * exposure strategy. The bubble drawable is created lazily and shared between bindContentInfo and
 * onLayout, where each layout pass re-aims its pointer at the right price. The logging object
 * stored by bind is sent later by sendLoggingIfNotSent, so bind must run first for anything to be
 * sent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWowCardPromotionNudgeBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemDTO
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class WowCardPromotionNudgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttrs), ContextEventHelper {
    /**
     * Inflating with this as the parent attaches the layout's views directly into this
     * LinearLayout.
     */
    private val binding = ProductDetailViewWowCardPromotionNudgeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved once from the application-level Hilt entry point; it both gates display in bind and
     * records visits when an action runs.
     */
    private val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter
    /**
     * Kept apart from bubbleBackground because the delegate declared further down needs this Lazy
     * to exist already, and class-body initialisers run top to bottom.
     */
    private val bubbleBackgroundLazy = lazy { createBubbleBackground(context) }
    /**
     * Set only by a bind that passes the impression check; read by sendLoggingIfNotSent.
     */
    private var logging: LoggingVO? = null

    /**
     * Scratch arrays for getLocationOnScreen, reused on every layout pass instead of allocating
     * new ones.
     */
    private val rightPriceFlexBoxLocation = IntArray(2)
    private val bubbleBackgroundLocation = IntArray(2)

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * Flex-box variant: shows contentFlexbox, hides contentInfo, and wires actions so any executed
     * action records a visit for the strategy before returning false to the callback.
     */
    private fun bindContentFlexBox(flexBoxVO: FlexBoxVO?, exposureStrategy: ExposureStrategyVO?) {
        binding.contentFlexbox.setVisible()
        binding.contentInfo.setGone()
        binding.contentFlexbox.applyDataModel(
            flexBoxVO,
            onActionExecuted = { _, _ ->
                exposurePresenter.recordVisitRetainingEvaluatedResult(exposureStrategy)
                false
            }
        )
    }

    /**
     * Structured variant: fills the title, both price and bubble flex boxes from contentInfo,
     * styles the container and binds one click action whose execution also records a visit.
     */
    private fun bindContentInfo(contentInfo: BenefitItemDTO.ContentInfo, exposureStrategy: ExposureStrategyVO?) {
        binding.contentFlexbox.setGone()
        binding.contentInfo.setVisible()
        binding.titleFlexbox.applyDataModel(contentInfo.titleFlexBox)
        binding.leftPriceFlexbox.applyDataModel(contentInfo.leftPriceFlexBox)
        binding.rightPriceFlexbox.applyDataModel(contentInfo.rightPriceFlexBox)
        binding.bubbleFlexbox.applyDataModel(contentInfo.bubbleFlexBox)
        // Reading the property creates the drawable on first use; onLayout later adjusts this same
        // instance.
        binding.bubbleFlexbox.background = bubbleBackground

        binding.contentInfo.setBackgroundStyle(contentInfo.background)
        binding.contentInfo.bindClickAction(
            action = contentInfo.action,
            logging = contentInfo.logging,
            onActionExecuted = { _, _ ->
                exposurePresenter.recordVisitRetainingEvaluatedResult(exposureStrategy)
                false
            },
            serviceProvider = RdsExtensionServiceProvider.getInstance()
        )
    }

    private val bubbleBackground by bubbleBackgroundLazy

    /**
     * Builds a left-to-right two-colour gradient, with three dp sizes converted to pixels for the
     * current display density.
     */
    private fun createBubbleBackground(context: Context): TopPointerGradientDrawable {
        return TopPointerGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xffe5f2ff.toInt(), 0xfffff8dd.toInt()),
            context.dpToPxFloat(12),
            context.dpToPxFloat(8),
            context.dpToPxFloat(6),
        )
    }

    /**
     * A null DTO hides the whole view. Otherwise the divider follows showBottomDivider, and
     * content is bound only if recordImpression accepts the strategy.
     */
    fun bind(wowCardPromotionNudge: BenefitItemDTO.WowCardPromotionNudgeDTO?) {
        if (wowCardPromotionNudge == null) {
            setGone()
            return
        }
        setVisible()
        if (wowCardPromotionNudge.showBottomDivider) {
            binding.bottomDivider.setVisible()
        } else {
            binding.bottomDivider.setGone()
        }
        // When the impression is rejected, both content variants are hidden and logging keeps
        // whatever value it had before.
        if (!exposurePresenter.recordImpression(wowCardPromotionNudge.exposureStrategy)) {
            binding.contentInfo.setGone()
            binding.contentFlexbox.setGone()
            return
        }
        val contentInfo = wowCardPromotionNudge.contentInfo
        val contentFlexBox = wowCardPromotionNudge.contentFlexBox

        // contentInfo wins when both are present; when both are null, neither branch runs and the
        // content views keep their previous visibility.
        when {
            contentInfo != null -> {
                bindContentInfo(contentInfo, wowCardPromotionNudge.exposureStrategy)
            }

            contentFlexBox != null -> {
                bindContentFlexBox(contentFlexBox, wowCardPromotionNudge.exposureStrategy)
            }
        }

        logging = wowCardPromotionNudge.logging
    }

    /**
     * Sends exposure logs only when a LoggingVO is stored and its isLogSent flag is false.
     */
    fun sendLoggingIfNotSent() {
        logging?.takeIf { !it.isLogSent }?.let {
            ComponentLogFacade.sendExposureLogs(it)
        }
    }

    /**
     * Runs after children are positioned, which getLocationOnScreen needs; it also creates the
     * bubble drawable if no bind has done so.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Both positions are on-screen coordinates, so their difference is the right price's
        // offset inside the bubble whatever the parents are. Example: right price at x=300 with
        // width 80 and bubble at x=100 give 300 + 40 - 100 = 240 px.
        binding.bubbleFlexbox.getLocationOnScreen(bubbleBackgroundLocation)
        binding.rightPriceFlexbox.getLocationOnScreen(rightPriceFlexBoxLocation)
        // Points the bubble at the horizontal center of the right price
        bubbleBackground.setPointerOffset(
            rightPriceFlexBoxLocation[0] + binding.rightPriceFlexbox.width / 2f - bubbleBackgroundLocation[0]
        )
    }
}
