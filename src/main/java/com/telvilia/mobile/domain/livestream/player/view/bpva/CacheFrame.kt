/*
 * Wraps one frame bitmap together with its index, position and a use count. acquireBitmap counts a
 * use, and callers decrement the count when they are done; tryRecycle recycles the bitmap only
 * when the count is zero or less.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.graphics.Bitmap

class CacheFrame(
    private val bitmap: Bitmap,
    val index: Int,
    val position: Long,
    private val createdAt: Long
) {
    private var refCount = 0

    /**
     * Returns null once the bitmap is recycled, so acquireBitmap never counts a use of it.
     */
    fun getBitmap(): Bitmap? = if (bitmap.isRecycled) null else bitmap

    fun acquireBitmap(): Bitmap? {
        return getBitmap().also { bitmap ->
            bitmap?.let { updateRefCount(increase = true) }
        }
    }

    fun updateRefCount(increase: Boolean) {
        if (increase) refCount++ else refCount--
    }

    fun isSameBitmap(other: Bitmap): Boolean {
        return bitmap == other
    }

    fun tryRecycle(): Boolean {
        return (refCount <= 0).also { canRecycle ->
            // ref count가 0이라면 이 CacheFrame을 참조하는 곳이 없다는 의미이므로 메모리 해제 가능
            if (canRecycle) bitmap.recycle()
        }
    }
}
