/*
 * Holds one chunk of items with counts of total, succeeded and failed requests.
 */
package com.telvilia.mobile.domain.eng.common.interactor

data class ABOverrideProgress(
    val chunk: List<*>,
    val totalRequestCount: Int,
    val requestSuccessCount: Int,
    val requestFailCount: Int,
) {

    companion object {
    }

    class Builder
}
