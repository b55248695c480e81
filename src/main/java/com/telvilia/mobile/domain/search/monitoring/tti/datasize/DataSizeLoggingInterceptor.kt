/*
 * Records the byte length of each parsed deal-list response body as the "dataSize" extra on the
 * shared TtiLogger.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.datasize

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class DataSizeLoggingInterceptor (
    private val ttiLogger: TtiLogger
) : Interceptor<JsonDealList>() {

    override fun onParse(statusCode: Int, headers: MutableMap<Any?, Any?>?, bData: ByteArray?, parseDuration: Long, request: HttpRequestVO?) {
        // A null body is logged as 0, so the extra is written on every parse.
        val dataSize = bData?.size ?: 0
        ttiLogger.putExtra("dataSize", "$dataSize")
    }
}
