/*
 * Renders the user-benefit section for the selected vendor item: a label with an optional badge
 * and a styled benefit list, each shown or hidden on its own. A vendor-item update hides the whole
 * section when the benefit is missing, its benefitInfo is null or the item is sold out, and a
 * reset clears and hides it. Line counts passed to emitLineCount go to lineCountProcessor. The
 * subscription on that processor is made in bindActions and ended in dispose.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WowUserBenefitsConsolidationSubViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

class WowUserBenefitsConsolidationSubPresenter(instanceId: Int) : SdpPresenter<WowUserBenefitsConsolidationSubViewInterface, SdpModel>(instanceId) {

    private var lineDisposable: Disposable? = null
    /**
     * A PublishProcessor keeps no values, so only counts that arrive after bindActions has
     * subscribed reach the view.
     */
    private var lineCountProcessor = PublishProcessor.create<Int>()

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.reset()
                view.hide()
            }
        })

        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(vendorItem: SdpVendorItemVO) {
                val userBenefit = vendorItem.wowUserBenefit
                val isSoldOut = vendorItem.isSoldOut
                renderUserBenefit(userBenefit, isSoldOut)
            }
        })

        // Fit the benefit list to its parent when the reported line count is two or more.
        lineDisposable = lineCountProcessor.d()
                .map { it.isMultiLine() }
                .subscribe { view.setWowBenefitsFitToParent(it) }
    }

    private fun renderUserBenefit(wowUserBenefit: SdpWowBenefit?, isSoldOut: Boolean) {
        // The section is shown whenever benefitInfo is non-null, even if that list is empty; in
        // that case renderBenefitList hides only the list.
        if (wowUserBenefit == null || isSoldOut || wowUserBenefit.benefitInfo == null) {
            view.hide()
        } else {
            view.show()
            renderBenefitLabel(wowUserBenefit.badge, wowUserBenefit.label)
            renderBenefitList(wowUserBenefit.benefitInfo, wowUserBenefit.benefitInfoStyle)
        }
    }

    private fun renderBenefitList(benefits: List<SdpImageDescription>?, styleVO: StyleVO?) {
        if (benefits == null || benefits.isEmpty()) {
            view.hideWowBenefitList()
        } else {
            view.showWowBenefitList()
            view.setWowBenefitList(benefits)

            // Without a style, a fixed default background string and DEFAULT_RADIUS of 4 are used,
            // and padding is not set at all.
            view.setBackgroundStyle(styleVO?.background ?: "#00000000", styleVO?.border?.radius ?: DEFAULT_RADIUS)
            styleVO?.let {
                view.setBenefitPadding(it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace)
            }
        }
    }

    private fun renderBenefitLabel(badge: ImageVO?, label: List<TextAttributeVO>?) {
        if (label == null || label.isEmpty()) {
            view.hideWowBenefitLabel()
        } else {
            // The badge is set only when it is present and the label is non-empty; with no label,
            // the badge is never set.
            badge?.let {
                view.setWowBenefitBadge(it)
            }
            view.showWowBenefitLabel()
            view.setWowBenefitLabel(label)
        }
    }

    /**
     * Two or more lines counts as multi-line: 1 gives false and 2 gives true.
     */
    private fun Int.isMultiLine(): Boolean = this >= 2

    fun emitLineCount(lineCount: Int) {
        lineCountProcessor.e(lineCount)
    }

    override fun dispose() {
        super.dispose()
        // The line-count subscription was made directly rather than through subscribeAction, so it
        // is disposed here; the ?. handles a dispose that comes before bindActions has run.
        lineDisposable?.dispose()
    }

    companion object {
        private const val DEFAULT_RADIUS = 4
    }
}
