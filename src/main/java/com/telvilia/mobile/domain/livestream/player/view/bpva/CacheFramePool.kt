package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.livestream.internal.LimitLruMap
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Bitmap cache keyed by frame index; observers receive the index of each frame that is put.
 */
class CacheFramePool(
    private val capacity: Int
) : MutableLiveData<Int>() {
    private val frameMap = LimitLruMap<Int, CacheFrame>(capacity).apply {
        setExceedCallback(::onCacheExceed)
    }

    /**
     * Frames evicted or replaced while still bound to a view; held weakly so they can be collected
     * once no view uses them.
     */
    private val weakFrames = mutableListOf<WeakReference<CacheFrame>>()

    private fun onCacheExceed(index: Int, frame: CacheFrame) {
        // CacheFrame을 참조하는 곳이 0개라면 메모리 해제
        if (!frame.tryRecycle()) {
            // 아직 사용되는 곳이 있다면 WeakReference로 관리
            weakFrames.add(WeakReference(frame))
        }
    }

    fun putFrame(bitmap: Bitmap, index: Int, time: Long) {
        // A null callback means clear() has run, so late frames are recycled instead of cached; a
        // negative time is rejected the same way.
        if (frameMap.getExceedCallback() == null || time < 0) {
            bitmap.recycle()
            return
        }

        val newFrame = CacheFrame(
            bitmap = bitmap,
            index = index,
            position = time,
            createdAt = System.currentTimeMillis()
        )

        val prevFrame = frameMap.put(index, newFrame)

        // Replacing an index with a new frame recycles the old one, or keeps it weakly if it is
        // still shown.
        if (prevFrame != null && prevFrame != newFrame) {
            // 아직 사용되는 곳이 없다면 메모리 해제
            if (!prevFrame.tryRecycle()) {
                // 아직 사용되는 곳이 있다면 WeakReference로 관리
                weakFrames.add(WeakReference(prevFrame))
            }
        }
        postOrSetValue(index, notify = true)
    }

    fun clear() {
        // Marks the pool cleared so putFrame rejects later frames.
        frameMap.setExceedCallback(null)

        // 캐시 맵 Frame 해제
        frameMap.values.forEach { it.tryRecycle() }

        // Weak Reference 해제
        weakFrames.forEach { it.get()?.tryRecycle() }

        frameMap.clear()
        weakFrames.clear()
    }

    fun hasFrameNear(index: Int, position: Long, tolerance: Long?): Boolean {
        return findFrame(index)?.let { frame ->
            tolerance == null || tolerance < 0L || abs(frame.position - position) <= tolerance
        } ?: false
    }

    fun findFrame(index: Int): CacheFrame? {
        // 우선 캐시 맵에서 검색
        return (frameMap[index] ?: weakFrames.firstOrNull {
            // Weak entries whose frame was collected or recycled are skipped.
            it.get()?.index == index && it.get()?.getBitmap() != null
        }?.get())?.takeIf { it.getBitmap() != null }
    }

    fun bindFrame(index: Int, imageView: ImageView): Long {
        val demandFrameIndex = index

        val isCachedInframeMap = frameMap.containsKey(demandFrameIndex)

        var frame = if (isCachedInframeMap) {
            frameMap[demandFrameIndex]
        } else {
            findFrame(demandFrameIndex)
        }

        // Raises the frame's count; one count per ImageView showing it.
        val bitmap = frame?.acquireBitmap()
        val hasFrame = bitmap != null
        val oldFrame = (imageView.drawable as? BitmapDrawable)?.bitmap

        // Giving up an old bitmap lowers its frame's count before the new one is shown.
        if (oldFrame != null && bitmap != oldFrame) { // 최초 호출이 아닌 경우(이미 프레임과 바인딩 된 imageView를 새 프레임으로 변경하는 경우)
            releaseFrame(imageView)
        }
        if (hasFrame) {
            if (bitmap != oldFrame) {
                imageView.setImageBitmap(bitmap)
            } else {
                // 기존 참조는 다시 참조하지 않으므로 refCount 감소
                frame?.updateRefCount(false)
            }

            // CacheFrame이 weakFrames에 있는 경우 frameMap으로 이동
            if (!isCachedInframeMap && frame != null) {
                // Moving back into the map may evict another frame through onCacheExceed.
                frameMap.put(demandFrameIndex, frame)

                for (weakFrameRef in weakFrames) {
                    if (weakFrameRef.get() === frame) {
                        weakFrames.remove(weakFrameRef)
                        // Stop right after removing, so the list is not iterated after being
                        // changed.
                        break
                    }
                }
            }
        }
        // Returns the frame position, or -1 when no usable bitmap was found.
        return if (hasFrame && frame != null) frame.position else -1
    }

    fun releaseFrame(
        imageView: ImageView,
        removeFromCache: Boolean = false
    ) {
        val bitmap = (imageView.drawable as? BitmapDrawable)?.bitmap ?: return
        // The view is detached first so it never draws a bitmap that is recycled below.
        imageView.setImageDrawable(null)
        val frame = frameMap.values.find { it.isSameBitmap(bitmap) } ?: run {
            // 캐시 맵에 이 bitmap가 참조되어있는 frame이 없다면 WeakReference에서 검색
            val weakFrameRef = weakFrames.find {
                // WeakReference가 이미 해제되었을 수 있으므로 null check 필요
                it.get()?.isSameBitmap(bitmap) ?: false
            }
            val weakFrame = weakFrameRef?.get() ?: return
            weakFrame.updateRefCount(increase = false)
            // 아직 사용하는 곳이 있다면 메모리 해제할 수 없음
            if (weakFrame.tryRecycle() || removeFromCache) {
                weakFrames.remove(weakFrameRef)
            }
            return
        }
        // 캐시 맵에 이 bitmap가 참조되어있는 frame이 있는 경우
        frame.updateRefCount(increase = false)
        // A frame in the map is recycled only on request and when unused; otherwise it stays
        // cached with a lower count.
        if (removeFromCache && frame.tryRecycle()) {
            frameMap.remove(frame.index)
        }
    }
}
