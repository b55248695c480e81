/*
 * Creates the real pop-out manager through provider the first time show or bindData runs, keeps it
 * in delegate and forwards later calls to it. Until then, dismiss and the cash-back nudge calls do
 * nothing, dismiss never runs its callback, and isShowing reports false.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.domain.cart.dto.SummarySection

class CartSummaryPopOutManagerProxy(
    private val provider: () -> ICartSummaryPopOutManager
) : ICartSummaryPopOutManager {

    private var delegate: ICartSummaryPopOutManager? = null

    override fun show() {
        (delegate ?: provider().also { delegate = it }).show()
    }

    override fun dismiss(onAnimationEndCallback: () -> Unit) {
        delegate?.dismiss(onAnimationEndCallback)
    }

    override fun isShowing(): Boolean {
        return delegate?.isShowing() ?: false
    }

    override fun bindData(summarySection: SummarySection) {
        (delegate ?: provider().also { delegate = it }).bindData(summarySection)
    }

    override fun collapseCashBackNudge() {
        delegate?.collapseCashBackNudge()
    }

    override fun expandCashBackNudge() {
        delegate?.expandCashBackNudge()
    }
}
