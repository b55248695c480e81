/*
 * Polls a view tree until no large enough visible ImageView has a running Glide request, or until
 * the timeout or detachment. waitForImagesLoaded converts the dp minimums to pixels once. Each
 * round, collectImageInfos walks the tree, and for each qualifying ImageView it gets the request
 * from findRequest and the model from extractModelUrl. The result depends on each entry's
 * isRunning flag, reported through ImageLoadResult.
 */
package com.telvilia.mobile.common.blankdetection

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.R
import com.bumptech.glide.request.Request
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.monitoring.AmpReporter
import kotlinx.coroutines.delay

class GlideImageLoadingTracker(
    private val minWidth: Int,
    private val minHeight: Int
) {

    companion object {
        /**
         * Glide's id-keyed tag slot for its view targets, which findRequest checks before the
         * plain tag.
         */
        private val VIEW_TAG_KEY = R.id.glide_custom_view_target_tag
    }

    data class ImageLoadResult(
        val allLoaded: Boolean,
        val hasUnloadedImages: Boolean = false
    )

    /**
     * 활성화된 이미지 로딩 요청이 없을 때까지 대기한다.
     * @param view 최상위 뷰
     * @param timeoutMs 최대 대기 시간
     * @param intervalMs 체크 간격
     * @return [ImageLoadResult] - 완료 여부와 미로딩 이미지 존재 여부
     */
    suspend fun waitForImagesLoaded(
        view: View,
        timeoutMs: Long,
        intervalMs: Long
    ): ImageLoadResult {
        val startTime = SystemClock.elapsedRealtime()
        // dp -> px 변환
        val context = view.context
        /**
         * minWidth and minHeight are dp values; converting them once keeps every round comparing
         * against the same pixel thresholds.
         */
        val actualMinWidth = Dp.toPixels(minWidth, context)
        val actualMinHeight = Dp.toPixels(minHeight, context)

        while (true) {
            val imageInfos = collectImageInfos(view, actualMinWidth, actualMinHeight)
            val runningImages = imageInfos.filter { it.isRunning }

            // The list is also empty when no ImageView passes the visibility and size filter, so a
            // tree with no tracked images returns allLoaded = true on the first round.
            if (runningImages.isEmpty()) {
                return ImageLoadResult(allLoaded = true)
            }

            val elapsed = SystemClock.elapsedRealtime() - startTime
            // The timeout is checked only after a round that found running images, so even with
            // timeoutMs 0 one collection runs, then a second one here decides the result.
            if (elapsed >= timeoutMs) {
                // 타임아웃 시 마지막으로 한 번 더 로딩 중인 이미지를 확인
                val finalRunningImages = collectImageInfos(view, actualMinWidth, actualMinHeight)
                    .filter { it.isRunning }
                return ImageLoadResult(
                    allLoaded = finalRunningImages.isEmpty(),
                    hasUnloadedImages = finalRunningImages.isNotEmpty()
                )
            }

            // A detached view stops the wait and is reported as having unloaded images.
            if (!view.isAttachedToWindow) {
                return ImageLoadResult(allLoaded = false, hasUnloadedImages = true)
            }

            // With timeoutMs 1000 and intervalMs 300, rounds run at about 0, 300, 600, 900 and
            // 1200 ms, and the last of these goes to the final recheck.
            delay(intervalMs)
        }
    }

    private fun collectImageInfos(
        view: View,
        actualMinWidth: Int,
        actualMinHeight: Int
    ): List<ImageInfo> {
        val imageInfos = mutableListOf<ImageInfo>()
        val stack = ArrayDeque<View>()
        stack.add(view)

        while (stack.isNotEmpty()) {
            // removeFirst makes this a FIFO queue, so views are visited breadth-first; every
            // matching ImageView is collected either way.
            val current = stack.removeFirst()
            if (current is ImageView &&
                current.visibility == View.VISIBLE &&
                current.width >= actualMinWidth &&
                current.height >= actualMinHeight
            ) {
                val request = findRequest(current)
                val url = extractModelUrl(request)
                // An ImageView without a Request tag counts as not running.
                val isRunning = request != null && request.isRunning
                imageInfos.add(
                    ImageInfo(
                        url = url,
                        width = current.width,
                        height = current.height,
                        isRunning = isRunning
                    )
                )
            }

            if (current is ViewGroup) {
                for (index in 0 until current.childCount) {
                    current.getChildAt(index)?.let { stack.add(it) }
                }
            }
        }

        return imageInfos
    }

    /**
     * Glide Request를 찾는다. id 기반 tag 우선, 없으면 일반 tag에서 탐색.
     */
    private fun findRequest(view: ImageView): Request? {
        return try {
            val tagRequest = view.getTag(VIEW_TAG_KEY)
            if (tagRequest is Request) return tagRequest

            val genericTag = view.tag
            if (genericTag is Request) return genericTag

            null
        } catch (e: Exception) {
            // A failed tag lookup is reported and then treated as no request.
            AmpReporter.reportError(e.message, e)
            null
        }
    }

    /**
     * Glide Request에서 로딩 중인 이미지 URL을 추출한다.
     */
    private fun extractModelUrl(request: Request?): String? {
        if (request == null) return null
        return try {
            // Request 내부의 model 필드에서 URL 추출 시도
            val field = request.javaClass.getDeclaredField("model")
            field.isAccessible = true
            field.get(request)?.toString()
        } catch (e: Exception) {
            try {
                // toString에서 URL 패턴 추출 (fallback)
                val regex = Regex("https?://[^\\s,)]+")
                regex.find(request.toString())?.value
            } catch (e1: Exception) {
                null
            }
        }
    }

    /**
     * One entry per qualifying ImageView, captured in a single collection round.
     */
    private data class ImageInfo(
        val url: String?,
        val width: Int,
        val height: Int,
        val isRunning: Boolean
    )
}
