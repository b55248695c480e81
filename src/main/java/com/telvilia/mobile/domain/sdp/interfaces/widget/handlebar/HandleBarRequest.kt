/*
 * Mutable handle bar request: URL and metadata plus optional parameters, retry and landing flags,
 * and a retry observer.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar

import io.reactivex.rxjava3.core.SingleObserver

data class HandleBarRequest(
    var url: String,
    var metaData: String,
    var param: Map<*, *>? = null,
    var requestParam: HandleBarRequestParam? = null,
    var retryRequest: Boolean = false,
    var isLanding: Boolean = false,
    var retryObserver: SingleObserver<*>? = null
)
