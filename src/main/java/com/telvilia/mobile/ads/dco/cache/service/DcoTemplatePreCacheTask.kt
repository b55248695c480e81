/*
 * Copies templates from a disk cache into a soft cache page by page. requestPage asks for one
 * 300-entry page, and the callback stores each successful page and requests the next only when the
 * page came back full.
 */
package com.telvilia.mobile.ads.dco.cache.service

import android.util.Log
import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.storage.DcoTemplateDiskCache
import com.telvilia.mobile.ads.dco.cache.util.PageCallback
import com.telvilia.mobile.ads.dco.cache.util.PageRequest
import com.telvilia.mobile.ads.dco.cache.util.PageResult

internal class DcoTemplatePreCacheTask(
    val softCache: DcoTemplateCache,
    private val diskCache: DcoTemplateDiskCache
) {
    /**
     * A failed or null page ends the walk with nothing stored for it and no retry.
     */
    private val pageCallback = object : PageCallback {
        override fun onPageResult(pr: PageRequest, r: PageResult) {
            @Suppress("UNCHECKED_CAST")
            r.result.onSuccess { list: List<DcoTemplate>? ->
                list?.run {
                    Log.d(TAG, "DcoTemplatePreCacheTask soft cache ${list.size}")
                    softCache.putAll(list)
                    // A short page ends the walk: 650 templates load as 300, 300 and 50, while
                    // exactly 600 needs one more query that returns fewer than 300.
                    if (list.size == pr.pageSize) {
                        requestPage(pr.pageIndex + 1)
                    }
                }
            }
        }
    }

    fun requestPage(pageIndex: Int) {
        diskCache.queryPages(PageRequest(
            pageIndex,
            PRECACHE_PAGE_SIZE,
            pageCallback
        ))
    }

    private companion object {
        private const val TAG = "dco-cache"
        private const val PRECACHE_PAGE_SIZE = 300
    }
}
