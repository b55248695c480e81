/*
 * Pairs the bundle items to show with an optional implicit-log data provider.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewstate

import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class UpdateOptionListViewState(
    val bundleItems: List<Any?>?,
    val implicitLogDataProvider: ImplicitLogDataProvider?
)
