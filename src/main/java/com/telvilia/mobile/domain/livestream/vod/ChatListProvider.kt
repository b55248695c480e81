/*
 * Fetches a room's chat history over HTTP in ten-minute pages, keeps a window of the current page
 * and the page before it, and answers time-range queries from that window. getChatListAtTime maps
 * the range end to a page index, then either reuses the cached window or rebuilds it through the
 * page pool built with this provider. It then walks a list iterator that persists between calls,
 * moving backward and then forward to collect messages. getPage is the pool's fetch callback;
 * after each failure it doubles errorGap and returns null. The lookups assume each page lists its
 * messages in ascending pubTime order.
 */
package com.telvilia.mobile.domain.livestream.vod

import android.os.SystemClock
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * This class is responsible for window cache and query of chat messages.
 */
class ChatListProvider(private val roomId: String) : PageCachePool.PageProvider<ChatPageDTO> {
    companion object {
        /**
         * Page length in milliseconds (600,000), so a time of 1,250,000 falls in page 2.
         */
        const val PageDuration = 10 * 60 * 1000

        /**
         * Back-off window in milliseconds after the first failed fetch.
         */
        const val DEFAULT_ERROR_GAP = 2_000
    }
    class ChatListResponse : NestedJsonResponse<ChatPageDTO>()

    private var hasHostReply = false

    fun hasHostReply() = hasHostReply

    private var cacheContext: CacheContext? = null

    private val pageCachePool = PageCachePool(this)


    override suspend fun getPage(network: CoupangNetwork, pageStart: Int, pageEnd: Int): List<ChatPageDTO>? {
        val currentTime = SystemClock.elapsedRealtime()

        // While inside the back-off window, no request is sent and null is returned.
        if (currentTime - lastErrorTime < errorGap) {
            return null
        }


        return suspendCoroutine {
            val url = buildUrl("/modular/v1/endpoints/10117/api/v1/live/chatList")
            network.get(url, ChatListResponse::class.java)
                .addParam("roomId", roomId)
                .addParam("startTime", (pageStart * PageDuration).toString())
                .addParam("endTime", ((pageEnd + 1) * PageDuration - 1).toString())
                .addParam("loadByPage", "0")
                .addParam("backTrack", "0")
                .build()
                .execute(object : HttpResponseCallback<ChatListResponse>() {
                    override fun onResponse(response: ChatListResponse?) {

                        var rdata = response?.rdata
                        hasHostReply = rdata?.hasHostReply ?: false
                        // A successful response resets the back-off to its starting values.
                        errorGap = DEFAULT_ERROR_GAP
                        lastErrorTime = 0
                        // A missing payload becomes an empty page, so every slice still gets an
                        // entry.
                        if (rdata == null)
                            rdata = ChatPageDTO(roomId, null)

                        // A single-page request returns the response as is; a multi-page request
                        // is cut into one DTO per page.
                        if (pageStart == pageEnd) {
                            it.resume(mutableListOf(rdata))
                        } else {
                            it.resume(splitIntoPages(rdata, pageStart, pageEnd))
                        }
                    }

                    override fun onError(networkError: HttpNetworkError?) {
                        // Each failure doubles the window (2,000, then 4,000, then 8,000 ms),
                        // timed from now.
                        errorGap += errorGap
                        lastErrorTime = SystemClock.elapsedRealtime()
                        it.resume(null)
                    }
                })
        }
    }


    private fun splitIntoPages(response: ChatPageDTO, pageStart: Int, pageEnd: Int): ArrayList<ChatPageDTO> {
        hasHostReply = response.hasHostReply ?: false

        var messages = response.chatMsgList
        // One iterator is shared by all slices, so each message lands in at most one page.
        var iterator = messages?.listIterator()

        // Inclusive count: pages 2 to 3 give 2 slices.
        val sliceCount = pageEnd - pageStart + 1

        val pageList = ArrayList<ChatPageDTO>(sliceCount)
        for (offset in 0 until sliceCount) {

            val pageIndex = pageStart + offset


            // Last millisecond of this page; for page 2 this is 1,799,999.
            val nextPageTime = PageDuration * (pageIndex.toLong() + 1) - 1


            val pageMessages = ArrayList<ChatMessageDTO>()

            while (iterator != null && iterator.hasNext()) {
                val chatMsg = iterator.next()
                if (chatMsg.pubTime < nextPageTime) {
                    pageMessages.add(chatMsg)
                } else {
                    // Steps back so the message that crossed the boundary starts the next slice.
                    iterator.previous()
                    break
                }
            }

            pageList.add(offset, ChatPageDTO(response.roomId, response.hasHostReply, pageMessages))
        }

        return pageList
    }

    private suspend fun buildCacheContext(network: CoupangNetwork, pageIndex: Int): CacheContext {

        val context = CacheContext(pageIndex)

        // Page 0 has no predecessor, so only the page itself is loaded.
        val pageStart = if (pageIndex >= 1) pageIndex - 1 else pageIndex

        val pages = pageCachePool.loadPages(network, pageStart, pageIndex)
        // With two pages loaded, index 0 is the previous page and index 1 is the current one.
        if (pageStart == pageIndex - 1) {
            context.previousPage = pages[0]
            context.currentPage = pages[1]
        } else {
            context.currentPage = pages[0]
        }
        // The iterator starts at the beginning of the current page; later queries move it from
        // wherever the last query left it.
        context.pageIterator = context.currentPage?.chatMsgList?.listIterator()
        return context

    }

    private fun toPageIndex(time: Long): Int {
        return (time / PageDuration).toInt()
    }

    // when need take from previous page
    private fun collectCachedMessages(
        context: CacheContext,
        startTime: Long,
        endTime: Long,
        result: LinkedList<ChatMessageDTO>
    ) {
        // Walks the previous page from its last message backward, prepending each one in range; it
        // stops at the first message out of range, and works only when the list is an ArrayList.
        val previousMessages =
            context.previousPage?.chatMsgList as? ArrayList<ChatMessageDTO>
        previousMessages?.let { prevMessages ->
            for (messageIndex in prevMessages.size - 1 downTo 0) {
                val message = prevMessages[messageIndex]
                val msgTime = message.pubTime
                if (startTime <= msgTime && msgTime < endTime) {
                    result.addFirst(message)
                } else {
                    break
                }
            }
        }
    }


    private var lastErrorTime = 0L

    private var errorGap = DEFAULT_ERROR_GAP


    /**
     * The next query will rebuild the window.
     */
    fun clearCache() {
        cacheContext = null
    }

    /**
     * get the chat messages published in [startTime, endTime)
     */
    suspend fun getChatListAtTime(network: CoupangNetwork, startTime: Long, endTime: Long): List<ChatMessageDTO>? {
        val currentIndex = toPageIndex(endTime)
        val context = cacheContext
        // The window is reused only while the range end stays in the same page and that page
        // loaded.
        val cacheContext = if (context != null && context.capacity == currentIndex && context.currentPage != null) {
            context
        } else {
            buildCacheContext(network, currentIndex).also {
                this.cacheContext = it
            }
        }


        // Returns null when the current page has no message list.
        val iterator = cacheContext.pageIterator ?: return null

        val result = LinkedList<ChatMessageDTO>()

        // Rewinds until it consumes the first message earlier than startTime, or reaches the
        // start; the forward pass re-reads that message and filters it out.
        while (iterator.hasPrevious()) {
            val chatMessage = iterator.previous()
            if (chatMessage.pubTime < startTime) {
                break
            }
        }

        // Stops just past the first message at or after endTime, which leaves the iterator there
        // for the next call.
        while (iterator.hasNext()) {
            val chatMessage = iterator.next()
            if (chatMessage.pubTime >= endTime) {
                break
            }
            if (startTime <= chatMessage.pubTime && chatMessage.pubTime < endTime) {
                result.add(chatMessage)
            }
        }


        // The range reaches into the previous page; for example, startTime 1,190,000 and endTime
        // 1,250,000 give page 1, which is below page 2.
        if (toPageIndex(startTime) < currentIndex) {
            collectCachedMessages(cacheContext, startTime, endTime, result)
        }


        return result
    }
}
