/*
 * Supplies the summary pop-out's callback by splitting events between the fragment and its view
 * model: the fragment hides the pop-out and opens delivery-fee, shipping-link and weight screens,
 * while the view model receives preview-item checks, nudge clicks, sign-up clicks and the
 * impression and close logs. Every method body matches CartSummaryPopOutCallbackAsIs one for one,
 * so a behaviour change made in one class is not picked up by the other.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager

internal class CartSummaryPopOutCallbackToBe constructor(
    private val fragment: CartPaginationFragment
) : ICartSummaryPopOutManager.Callback {

    /**
     * Order matters only in that the pop-out is hidden first and the close log sent second;
     * onClickClose does the same.
     */
    override fun onClickBack() {
        fragment.hideSummaryPopOut()
        fragment.viewModel.sendSummaryPopOutCloseLog()
    }

    override fun onClickClose() {
        fragment.hideSummaryPopOut()
        fragment.viewModel.sendSummaryPopOutCloseLog()
    }

    override fun onShow() {
        fragment.viewModel.sendSummaryPopOutImpressionLog()
    }

    override fun onCheckedChanged(vo: CartPreviewItemVO?, checked: Boolean) {
        fragment.viewModel.onCheckPreviewItem(vo, checked)
    }

    /**
     * Chooses the target by linkUrl: a non-empty value opens the shipping policy link, while null
     * or empty sends the policy to forwardDeliveryFeePolicy instead.
     */
    override fun onClickDeliveryFee(shippingPolicy: DeliveryFeePolicyDTO) {
        if (!shippingPolicy.linkUrl.isNullOrEmpty()) {
            fragment.forwardShippingPolicyLink(shippingPolicy.linkUrl)
        } else {
            fragment.forwardDeliveryFeePolicy(shippingPolicy)
        }
    }

    override fun onClickSummaryWeight(weightShippingPolicy: SummaryWeight) {
        fragment.forwardSummaryWeight(weightShippingPolicy)
    }

    /**
     * Forwards the info together with the checked flag, unlike the checkbox nudge handler below,
     * which sends info only.
     */
    override fun onClickDeliveryBenefitNudge(info: ClickableInfo, checked: Boolean) {
        fragment.viewModel.onClickDeliveryBenefitNudge(info, checked)
    }

    override fun onClickCheckBoxNudge(info: ClickableInfo) {
        fragment.viewModel.onClickCheckBoxNudge(info)
    }

    override fun onBindCashBackNudge() {
        fragment.viewModel.onLogImpressionCashBackNudgeInSummaryPopOut()
    }

    override fun onClickCashBackNudgeExpander() {
        fragment.viewModel.onClickCashBackNudgeExpanderInSummaryPopOut()
    }

    /**
     * A null url is not filtered here; the view model receives whatever the pop-out passes.
     */
    override fun onClickWowSignUp(url: String?) {
        fragment.viewModel.onClickWowSignUpInSummaryPopOut(url)
    }
}
