/*
 * Extends the checkout builder so that a repayment Intent carries both the repayment DTO and the
 * checkout DTO derived from it.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.domain.checkout.common.deeplink.RepaymentRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.RepaymentLandingDTO

class RepaymentRemoteIntentBuilderImpl:
        CheckoutRemoteIntentBuilderImpl(RepaymentRemoteIntentBuilder.intentLink().deepLink),
        RepaymentRemoteIntentBuilder {

    private var repaymentLandingDTO: RepaymentLandingDTO? = null

    /**
     * Passing null clears both the repayment DTO and, via the safe call, the checkout DTO handed
     * to the parent.
     */
    override fun setRepaymentLandingDTO(dto: RepaymentLandingDTO?) = apply {
        repaymentLandingDTO = dto
        setCheckoutLandingDTO(dto?.toCheckoutLandingDTO())
    }

    override fun setRepaymentLandingDTO(func: RepaymentLandingDTO.Builder.() -> Unit) = apply {
        repaymentLandingDTO = RepaymentLandingDTO.Builder().apply(func).build()
        setCheckoutLandingDTO(repaymentLandingDTO?.toCheckoutLandingDTO())
    }

    override fun configureIntent(intent: Intent) {
        // Calling super first keeps the parent's extras; the repayment DTO is then added alongside
        // them.
        super.configureIntent(intent)
        intent.putExtra("repaymentLandingDTO", repaymentLandingDTO)
    }

}
