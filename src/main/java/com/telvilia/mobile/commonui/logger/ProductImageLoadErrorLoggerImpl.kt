/*
 * Reports image download failures. It pulls the message, an HTTP status code and a truncated cause
 * description out of the exception, then combines them with the page name, network type and caller
 * metadata into an ImageDownloadingFailures schema. The schema is sent as an EventModel through
 * ComponentLogFacade, and nothing is kept between calls.
 */
package com.telvilia.mobile.commonui.logger

import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.internal.schema.ImageDownloadingFailures
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.util.NetworkInfoProvider

class ProductImageLoadErrorLoggerImpl(
    private val pageViewName: PageViewName?,
    private val networkInfoProvider: NetworkInfoProvider?,
): ProductImageLoadErrorLogger {

    override fun logError(
        e: Exception?,
        metadata: ProductImageLoadErrorMetadata,
    ) {
        val errorMessage = e?.message

        // The status code comes either from the first Glide root cause, when it is an
        // HttpException, or from walking the cause chain, with Fallbackable choosing which path
        // runs.
        val statusCode = Fallbackable.callOrFallback(useFallback = true, taskId = "SPE-7898",
            fallback = { findHttpStatusCode(e) }) {
            (e as? GlideException)
                ?.rootCauses
                ?.firstOrNull()
                ?.let { it as? HttpException }
                ?.statusCode
        }

        // Both branches cap the text at 500 characters, and a null exception leaves it null.
        val rootCasusesOrCauses = if (e is GlideException) {
            e.rootCauses.toString().take(500)
        } else {
            e?.cause?.toString()?.take(500)
        }

        val failures = ImageDownloadingFailures.Builder(
            pageViewName?.pageViewName,
            metadata.eventName,
            metadata.failedImageUrl,
            metadata.cacheType
        )
            .setItemIdString(metadata.itemIdString.orEmpty())
            .setPageName(pageViewName?.pageViewName)
            .setVendorItemIdString(metadata.vendorItemIdString.orEmpty())
            .setProductIdString(metadata.productIdString.orEmpty())
            .setSourceType(metadata.sourceType.orEmpty())
            .setQuery(metadata.searchKeyword.orEmpty())
            .setSearchId(metadata.searchId)
            .setRank(metadata.rank)
            .setNetworkType(networkInfoProvider?.getActiveNetworkType())
            .setErrorMessage(errorMessage.orEmpty())
            .setRootCauses(rootCasusesOrCauses)
            .putExtra("statusCode", statusCode?.toString().orEmpty())
            .build()

        ComponentLogFacade.logEvent(
            EventModel(failures)
        )
    }

    // cause 체인을 최대 5단계까지 따라가며 HttpException의 상태 코드를 찾는다.
    private fun findHttpStatusCode(throwable: Throwable?): Int? {
        var exception: Throwable? = throwable
        for (i in 0 until 5) {
            if (exception is HttpException) {
                return exception.statusCode
            }
            // Once a link is null, the remaining iterations keep it null and the search ends with
            // null.
            exception = exception?.cause
        }
        return null
    }

}
