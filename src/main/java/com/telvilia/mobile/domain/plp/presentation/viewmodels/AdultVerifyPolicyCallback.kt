/*
 * Policy-acceptance callback: success asks the view model to run updateIndex, while failure leaves
 * everything unchanged.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback

class AdultVerifyPolicyCallback(private val model: ProductListViewModel) : AcceptPolicyCallback {
    override fun onSuccess() {
        model.updateIndex()
    }

    override fun onFailed() {
        // no-op
    }
}
