/*
 * Downloads templates page by page into the cache service and reports through loadingState whether
 * a download is under way. startDownload asks the provider for the first page with the cache's
 * last-modified value. One shared callback handles every page: it hands the page's template list
 * to the cache, records the new last-modified value once that update succeeds, and requests the
 * next page with itself as the callback while a new page key keeps appearing. loadingState stays
 * true while a further page is pending and turns false on failure or after the last page.
 */
package com.telvilia.mobile.ads.dco.cache.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateData
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.provider.RequestCallback
import com.telvilia.mobile.ads.dco.cache.service.DcoTemplateCacheService
import com.telvilia.mobile.ads.dco.cache.util.UpdateCallback
import com.telvilia.mobile.ads.dco.cache.util.UpdateRequest
import com.telvilia.mobile.ads.dco.cache.util.UpdateResult
import java.util.concurrent.Executor

internal class DcoTemplateDownloader (
    private val cache: DcoTemplateCacheService,
    private val templateProvider: DcoTemplateProvider,
    private val executor: Executor,
) {
    internal val loadingState = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Must be called on the main thread, because LiveData.value may only be set there. A null page
     * asks for the first page.
     */
    internal fun startDownload() {
        loadingState.value = true
        templateProvider.requestAsync(null, cache.getLastModifiedAt(), callback)
    }

    private val callback = object : RequestCallback {
        override fun response(page: String?, result: Result<Any?>) {
            Log.i("dco-cache", "DcoDownloader.response page: $page")
            var requestNext = false
            if (result.isFailure) {
                Log.i("dco-cache", "DcoDownloader.response.failure")
            } else {
                Log.i("dco-cache", "DcoDownloader.response.success")
                // Download completely, update
                val data = result.getOrNull() as DcoTemplateData?
                if (data != null) {
                    // Only the first module's entity is read, and any further modules are ignored.
                    val entity = data.modules?.getOrNull(0)?.entity
                    val lastModifiedAt = entity?.lastModifiedAt
                    entity?.templateList?.let { templateList ->
                        Log.i("dco-cache", "DcoDownloader.response.count:${templateList.size} lastModifiedAt:${lastModifiedAt}")

                        cache.updateTemplates(
                            UpdateRequest(
                                list = templateList,
                                callback = object : UpdateCallback {
                                    override fun onUpdateResult(
                                        pr: UpdateRequest,
                                        r: UpdateResult,
                                    ) {
                                        Log.i("dco-cache", "DcoDownloader.response.updateRequest ${r.result.isSuccess}")
                                        if (r.result.isSuccess) {
                                            // This runs only after the cache update succeeds. An
                                            // absent lastModifiedAt is stored as an empty string.
                                            cache.setLastModifiedAt(lastModifiedAt ?: "")
                                        }
                                    }
                                },
                                null,
                            )
                        )
                    }

                    val nextPageKey = data.commonMeta?.nextPageKey
                    // The next key is followed only when it is non-empty and differs from the page
                    // just fetched. For example, page null with key p2 fetches p2, but a response
                    // for p2 that returns p2 stops the download.
                    if (nextPageKey?.isEmpty() == false && nextPageKey != page) {
                        requestNext = true
                        Log.i("dco-cache", "DcoDownloader.response.requestNext${nextPageKey}")
                        // Later pages pass no lastModifiedAt and reuse this same callback.
                        templateProvider.requestAsync(nextPageKey, null, this)
                    }
                }
            }
            // Stays true only while another page has been requested.
            loadingState.value = requestNext
        }
    }
}
