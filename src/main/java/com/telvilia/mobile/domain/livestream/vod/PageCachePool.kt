/*
 * Serves items by index from a small index-keyed cache, fetching uncached stretches through the
 * provider first. loadPages finds runs of missing indices, and requestAndFillPage stores each
 * fetched item at its absolute index. The result is then read back from the cache, and the cache
 * is trimmed.
 */
package com.telvilia.mobile.domain.livestream.vod

import android.util.SparseArray
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.vod.utils.getOrNull

class PageCachePool<T>(private val provider: PageProvider<T>) {

    interface PageProvider<T> {
        suspend fun getPage(coupangNetwork: CoupangNetwork, offset: Int, limit: Int): List<T>?
    }

    companion object {
        const val MAX_PAGE_CACHE = 5
    }

    private val pageCache = SparseArray<T>(MAX_PAGE_CACHE)

    private suspend fun requestAndFillPage(coupangNetwork: CoupangNetwork, fromIndex: Int, toIndex: Int) {
        // A from value of -1 means no run is pending, so nothing is requested.
        if (fromIndex < 0 || fromIndex > toIndex) return

        val pageList = provider.getPage(coupangNetwork, fromIndex, toIndex)
        if (pageList != null) {
            for (i in pageList.indices) {
                // Null items are skipped, so that index stays absent and comes back as null.
                pageList.getOrNull(i)?.let {
                    pageCache.put(fromIndex + i, it)
                }
            }
        }
    }

    suspend fun loadPages(coupangNetwork: CoupangNetwork, fromIndex: Int, toIndex: Int): ArrayList<T?> {
        val resultList = ArrayList<T?>(toIndex - fromIndex + 1)

        var from: Int = -1
        var to: Int = -1

        // Collect runs of uncached indices and request each run once a cached index ends it
        for (i in fromIndex..toIndex) {
            if (pageCache.get(i) == null) {
                if (from == -1) {
                    from = i
                    to = from
                } else {
                    to++
                }
            } else {
                // Example: with only 3 cached, loading 1..5 requests 1..2 here and 4..5 after the
                // loop.
                requestAndFillPage(coupangNetwork, from, to)
                to = -1
                from = -1
            }
        }

        // Requests a run that reaches toIndex.
        requestAndFillPage(coupangNetwork, from, to)

        for (i in fromIndex..toIndex) {
            val item = pageCache.get(i)
            resultList.add(item)
        }

        // Keep at most MAX_PAGE_CACHE entries by dropping the lowest indices
        val count = pageCache.size() - MAX_PAGE_CACHE
        if (count > 0) {
            // SparseArray keeps its keys sorted, so position 0 is the lowest index. Trimming
            // happens after the result is built.
            pageCache.removeAtRange(0, count)
        }

        return resultList
    }

}
