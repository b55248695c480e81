/*
 * Shows the business-user benefit block from each vendor item update and adjusts its layout to the
 * reported line count. VI_UPDATED passes the item's bizBenefit and sold-out flag to applyBenefit,
 * which hides the block or fills in the badge, label, list and style. RESET_STATUS clears and
 * hides the block. Line counts pushed through setLineCount are reduced to a multi-line flag that
 * tells the view whether to fit the list to its parent.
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
import com.telvilia.mobile.domain.sdp.interstellar.view.BizUserBenefitsConsolidationSubViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

class BizUserBenefitsConsolidationSubPresenter(instanceId: Int) : SdpPresenter<BizUserBenefitsConsolidationSubViewInterface, SdpModel>(instanceId) {
    /**
     * A PublishProcessor drops values that arrive before bindActions subscribes.
     */
    private val lineCountProcessor: PublishProcessor<Int> = PublishProcessor.create()
    private var disposable: Disposable? = null

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(o: EmptyData) {
                view.hideContent()
                view.hide()
            }
        })

        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(sdpVendorItemVO: SdpVendorItemVO) {
                val benefit: SdpWowBenefit? = sdpVendorItemVO.bizBenefit
                val isOutOfStock: Boolean = sdpVendorItemVO.isSoldOut
                applyBenefit(benefit, isOutOfStock)
            }
        })

        // The distinct check runs on the raw counts, not on the flag. For example, 1, 1, 2, 3
        // emits false, true, true.
        disposable = lineCountProcessor.distinctUntilChanged()
                .map { isMultiLine(it) }
                .subscribe { onFitToParentChanged(it) }
    }

    // benefitList의 라인이 두줄 이상일때 widthFitToParent를 적용하기 위해 lineCountProcessor에서
    // 각 line count값을 받아 distinct로 여러 라인시에만 적용되도록 적용해준다.
    private val isMultiLine: (Int) -> Boolean = {
        it >= 2
    }

    private val onFitToParentChanged: (Boolean) -> Unit = {
        view.setBizBenefitsFitToParent(it)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun setLineCount(lineCount: Int) {
        // Has an effect only after bindActions has created the subscription and before onDestroy
        // disposes it.
        lineCountProcessor.onNext(lineCount)
    }

    private fun applyBenefit(bizUserBenefit: SdpWowBenefit?, isOutOfStock: Boolean) {
        // A null bizUserBenefit also takes this branch, so the else branch can use it without null
        // checks.
        if (isOutOfStock || bizUserBenefit?.benefitInfo == null) {
            view.hide()
        } else {
            // The block is shown even if the label and list below both end up hidden.
            view.show()
            bindBadgeAndLabel(bizUserBenefit.badge, bizUserBenefit.label)
            showBenefitInfo(bizUserBenefit.benefitInfo, bizUserBenefit.benefitInfoStyle)
        }
    }

    private fun bindBadgeAndLabel(badge: ImageVO?, label: List<TextAttributeVO>?) {
        if (label == null || label.isEmpty()) {
            view.hideLabel()
        } else {
            // The badge is set only when there is a label. A null badge leaves whatever badge was
            // set before.
            if (badge != null) {
                view.setBizBenefitBadge(badge)
            }
            view.showLabel()
            view.setBizBenefitLabel(label)
        }
    }

    private fun showBenefitInfo(benefits: List<SdpImageDescription?>?, styleVO: StyleVO?) {
        if (benefits == null || benefits.isEmpty()) {
            view.hideList()
        } else {
            view.showList()
            view.setBizBenefitList(benefits)
            // Missing style values fall back to a fixed default color string and a radius of 4.
            view.setBackgroundStyle(styleVO?.background ?: "#00000000", styleVO?.border?.radius ?: 4)
            // Without a style, the padding is left as it was.
            if (styleVO != null) view.setContentPadding(styleVO.leftSpace, styleVO.topSpace, styleVO.rightSpace, styleVO.bottomSpace)
        }
    }
}
