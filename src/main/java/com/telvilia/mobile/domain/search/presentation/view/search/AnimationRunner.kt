/*
 * Plays thumbnail animations for a list of items, either all at once or one after another in an
 * endless cycle. In sequential mode each item plays for config.duration before the next one
 * starts. The loop ends only when the calling coroutine is cancelled.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import com.telvilia.mobile.foundation.util.L

import kotlinx.coroutines.delay

/**
 * 애니메이션 실행 로직만 담당한다.
 */
class AnimationRunner(
    private val config: ProductImageAnimationConfig,
) {
    suspend fun runAnimation(visibleItems: List<AnimatableItem>, pausedItems: List<AnimatableItem>, mode: ThumbnailAnimationMode) {
        L.debug("AnimRunner", "Starting animation loop with ${visibleItems.size} items in $mode mode")
        if (mode == ThumbnailAnimationMode.SIMULTANEOUS) {
            visibleItems.forEach { it.startAnimation() }
            return
        }

        // Everything is stopped first so the sequence starts from a quiet state and only one item
        // plays at a time.
        stopAllAnimations(pausedItems, visibleItems)
        if (visibleItems.isEmpty()) {
            L.debug("AnimRunner", "No items to animate")
            return
        }

        try {
            while (true) {
                for (item in visibleItems) {
                    item.startAnimation()
                    delay(config.duration)
                    item.stopAnimation()
                }
            }
        } finally {
            // This runs on cancellation, which delay raises, so no item is left playing.
            stopAllAnimations(pausedItems, visibleItems)
        }
    }

    private fun stopAllAnimations(pausedItems: List<AnimatableItem>, visibleItems: List<AnimatableItem>) {
        pausedItems.forEach { it.stopAnimation() }
        visibleItems.forEach { it.stopAnimation() }
    }

    companion object
}
