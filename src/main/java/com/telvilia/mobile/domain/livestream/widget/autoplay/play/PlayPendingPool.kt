/*
 * Holds per-target pending autoplay work: scheduled play entries, scheduled item entries, and the
 * controller/video pair assigned to each target, plus the latest pair set through setLast. Each
 * entry's elapsedMillis is a due time on the uptime clock. getPlayDelay and getItemDelay turn the
 * earliest due time into a wait, recomputing only after a put, remove or clear has marked the map
 * dirty. Removed or replaced entries pass through recycle, which detaches them with the empty
 * target and keeps some for obtainItem. None of the state is synchronised.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

import android.os.SystemClock
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import java.util.LinkedList

/**
 * target 별로 대기 중인 재생 항목(play, item)과 controller/영상 pair를 보관하고,
 * 해제된 AutoPlayItem은 capacity 개까지 재사용합니다.
 */
class PlayPendingPool(private val capacity: Int = 16) {
    /**
     * Fallback for getPair when its target has no usable entry; putPair also reuses this instance
     * instead of allocating an equal pair.
     */
    private var lastPair: Pair<AutoPlayController, VideoSource>? = null
    private var lastTarget: AutoPlayTarget? = null
    private val collectedTargets = mutableSetOf<AutoPlayTarget>() // 겹치는 targets 수집용
    private val recycledItems: LinkedList<AutoPlayItem> = LinkedList()
    private val playsByTarget: MutableMap<AutoPlayTarget, AutoPlayItem> = mutableMapOf()
    private val itemsByTarget: MutableMap<AutoPlayTarget, AutoPlayItem> = mutableMapOf()
    private val pairsByTarget: MutableMap<AutoPlayTarget, Pair<AutoPlayController, VideoSource>?> = mutableMapOf()
    private var playsDirty = false
    private var itemsDirty = false
    /**
     * A value of -1 means no pending entries; the cache is valid only while the matching dirty
     * flag is false.
     */
    private var cachedPlayDelay: Long = -1L
    private var cachedItemDelay: Long = -1L

    fun itemCount(): Int = itemsByTarget.size
    fun playCount(): Int = playsByTarget.size
    fun pairCount(): Int = pairsByTarget.size

    fun getItem(target: AutoPlayTarget): AutoPlayItem? = itemsByTarget.get(target)
    fun getPlay(target: AutoPlayTarget): AutoPlayItem? = playsByTarget.get(target)
    /**
     * A target mapped to a null pair also falls through to the last pair because of the elvis
     * operator.
     */
    fun getPair(target: AutoPlayTarget) = pairsByTarget.get(target) ?: if (target == lastTarget) lastPair else null

    fun setLast(target: AutoPlayTarget, controller: AutoPlayController, video: VideoSource) {
        lastTarget = target
        lastPair = Pair<AutoPlayController, VideoSource>(controller, video)
    }

    fun hasPlay(t: AutoPlayTarget) = playsByTarget.containsKey(t)
    fun hasPair(t: AutoPlayTarget) = pairsByTarget.containsKey(t)

    fun itemTargets(): Set<AutoPlayTarget> = collectTargets(false, false, true)
    fun playTargets(): Set<AutoPlayTarget> = collectTargets(true, false, false)

    fun removeItem(target: AutoPlayTarget, recycle: Boolean): AutoPlayItem? {
        val removed = itemsByTarget.remove(target)
        if (removed != null) {
            // The map is marked dirty only when something was removed, so a miss keeps the cached
            // delay.
            itemsDirty = true
            if (recycle) {
                recycle(removed)
            }
        }
        return removed
    }

    fun removePlay(target: AutoPlayTarget, recycle: Boolean): AutoPlayItem? {
        val removed = playsByTarget.remove(target)
        if (removed != null) {
            playsDirty = true
            if (recycle) {
                recycle(removed)
            }
        }
        return removed
    }

    fun removePair(t: AutoPlayTarget) = pairsByTarget.remove(t)

    fun putItem(item: AutoPlayItem, delay: Long = 16L) {
        val replaced = itemsByTarget.put(item.target, item)
        // A different entry already stored for the target is recycled; putting the same instance
        // again leaves the dirty flag and the pool untouched.
        if (replaced != item) {
            itemsDirty = true
            if (replaced != null) {
                recycle(replaced)
            }
        }
        item.order = 0
        // This stores a due time: with the default 16 ms delay at uptime 1000, the item is due at
        // 1016.
        item.elapsedMillis = SystemClock.uptimeMillis() + delay
    }

    fun putPlay(item: AutoPlayItem, delay: Long) {
        val replaced = playsByTarget.put(item.target, item)
        if (replaced != item) {
            playsDirty = true
            if (replaced != null) {
                recycle(replaced)
            }
        }
        item.order = 0
        item.elapsedMillis = SystemClock.uptimeMillis() + delay
    }

    /**
     * Stores lastPair itself when both controller and video match it, otherwise a new pair;
     * returns the previous mapping.
     */
    fun putPair(target: AutoPlayTarget, controller: AutoPlayController, video: VideoSource) = pairsByTarget.put(
        target,
        if (controller != lastPair?.first
            || video != lastPair?.second
        ) Pair(controller, video) else lastPair
    )

    fun obtainItem(target: AutoPlayTarget, reason: Reason, action: Action): AutoPlayItem {
        // Reuses the most recently recycled item first, since push and poll both act on the list
        // head; order and elapsedMillis are set later by putItem or putPlay.
        val item = recycledItems.poll() ?: AutoPlayItem()
        item.target = target
        item.reason = reason
        item.action = action
        return item
    }

    fun getPlayDelay(): Long {
        if (playsDirty) {
            if (playsByTarget.isEmpty()) {
                cachedPlayDelay = -1L
            } else {
                // maxElapsed moves only when a new minimum appears, taking the previous minimum.
                // For due times 100, 90, 120 in insertion order at uptime 80: min 90, maxElapsed
                // 100, gap 10 (capped at 16), result 90+10-80 = 20. An overdue minimum yields 0.
                var minElapsed = playsByTarget.values.first().elapsedMillis
                var maxElapsed = playsByTarget.values.first().elapsedMillis
                for ((_, play) in playsByTarget) {
                    val elapsedMs = play.elapsedMillis
                    if (elapsedMs < minElapsed) {
                        maxElapsed = minElapsed
                        minElapsed = elapsedMs
                    }
                }
                cachedPlayDelay = minElapsed + (maxElapsed - minElapsed).coerceAtMost(16L) - SystemClock.uptimeMillis()
                cachedPlayDelay = cachedPlayDelay.coerceAtLeast(0L)
            }
            playsDirty = false
        }
        return cachedPlayDelay
    }

    fun getItemDelay(): Long {
        if (itemsDirty) {
            if (itemsByTarget.isEmpty()) {
                cachedItemDelay = -1L
            } else {
                var minElapsed = itemsByTarget.values.first().elapsedMillis
                var maxElapsed = itemsByTarget.values.first().elapsedMillis
                for ((_, play) in itemsByTarget) {
                    val elapsedMs = play.elapsedMillis
                    if (elapsedMs < minElapsed) {
                        maxElapsed = minElapsed
                        minElapsed = elapsedMs
                    }
                }
                // Same computation as getPlayDelay, but the gap is capped at 8 ms.
                cachedItemDelay = minElapsed + (maxElapsed - minElapsed).coerceAtMost(8L) - SystemClock.uptimeMillis()
                cachedItemDelay = cachedItemDelay.coerceAtLeast(0L)
            }
            itemsDirty = false
        }
        return cachedItemDelay
    }

    /**
     * The returned set is the shared collectedTargets, cleared on the next call here or through
     * itemTargets or playTargets, so callers must copy it to keep it.
     */
    fun collectTargets(plays: Boolean = true, pairs: Boolean = true, items: Boolean = false): Set<AutoPlayTarget> {
        collectedTargets.clear()
        if (plays) {
            playsByTarget.keys.forEach { collectedTargets.add(it) }
        }
        if (pairs) {
            pairsByTarget.keys.forEach { collectedTargets.add(it) }
        }
        if (items) {
            itemsByTarget.keys.forEach { collectedTargets.add(it) }
        }
        return collectedTargets
    }

    /**
     * pair가 등록된 target 중 가시성이 size 이하이면서 가장 낮은 target을 찾음.
     * @param size 비교 기준이 되는 최대 가시성
     */
    fun lowestVisibleTarget(size: Float): AutoPlayTarget? {
        var min = size
        var target: AutoPlayTarget? = null
        // Uses <=, so among equal fractions the last key in iteration order wins. With size 0.5
        // and fractions 0.7, 0.3, 0.3, it returns the second 0.3 target; if every fraction exceeds
        // size, it returns null.
        pairsByTarget.keys.forEach {
            val fraction = it.viewVisibleFraction
            if (fraction <= min) {
                min = fraction
                target = it
            }
        }
        return target
    }

    fun clearLast(met: AutoPlayTarget?) {
        // A null argument clears the last pair unconditionally.
        if (met == null || met == lastTarget) {
            lastTarget = null
            lastPair = null
        }
    }

    fun clear(clearPlays: Boolean, clearItems: Boolean, clearPairs: Boolean) {
        if (clearPlays) {
            val itr = playsByTarget.iterator()
            while (itr.hasNext()) {
                val item = itr.next()
                // Cleared items receive the empty target, so a later recycle call on them is
                // ignored and they never return to the pool.
                item.value.target = AutoPlayTarget.empty()
                itr.remove()
            }
            playsDirty = true
        }

        if (clearItems) {
            val itr = itemsByTarget.iterator()
            while (itr.hasNext()) {
                val item = itr.next()
                item.value.target = AutoPlayTarget.empty()
                itr.remove()
            }
            itemsDirty = true
        }

        if (clearPairs) {
            pairsByTarget.clear()
        }

        // The recycle pool is dropped only on a full clear.
        if (clearPlays && clearItems && clearPairs) {
            collectedTargets.clear()
            recycledItems.clear()
        }

        // Passing lastTarget always matches, so every clear drops the last pair.
        clearLast(lastTarget)
    }

    fun recycle(item: AutoPlayItem) {
        val t = item.target
        // Items already carrying the empty target are skipped, so no item is pooled twice; once
        // capacity is reached, released items are discarded.
        if (t != AutoPlayTarget.empty()) {
            item.target = AutoPlayTarget.empty()
            item.elapsedMillis = -1L
            if (recycledItems.size < capacity) {
                recycledItems.push(item)
            }
        }
    }
}
