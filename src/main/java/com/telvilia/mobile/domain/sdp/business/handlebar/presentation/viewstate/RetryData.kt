/*
 * Pairs a nullable URL with the HandleBarInitParam used to reload.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewstate

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam

class RetryData(
    val url: String?,
    val reloadParam: HandleBarInitParam
)
