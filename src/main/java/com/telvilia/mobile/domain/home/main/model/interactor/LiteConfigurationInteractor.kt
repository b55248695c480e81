/*
 * Contract for fetching a lite configuration asynchronously with success and failure callbacks,
 * and for cancelling the fetch.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.domain.home.main.dto.LiteConfigurationVO

interface LiteConfigurationInteractor {
    fun fetch(onSuccess: (liteConfiguration: LiteConfigurationVO) -> Unit, onFail: () -> Unit)
    fun cancel()
}
