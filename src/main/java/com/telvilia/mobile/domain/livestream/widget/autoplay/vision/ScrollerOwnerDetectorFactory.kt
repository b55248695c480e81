/*
 * Keeps one shared scroll detector per scrolling ancestor view. Owners register through their
 * ancestor scroll view. The detector is built on the first registration, either by a passed
 * factory or by a choice based on the scroller's type. It is released and dropped once its last
 * owner unregisters. findDetector can climb the parent chain to find a RecyclerView ancestor's
 * detector, and notifyDataSetChangedOnLayout defers a data-change notice to the next global layout
 * pass.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.abtest.LiveABTestMap
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.google.android.material.appbar.AppBarLayout
import java.util.WeakHashMap

/**
 * ViewBody's ancestor ScrollerView에 대한 bounds 정보를 알기위한 ScrollerOwnerDetector를 생성하기 위한 factory class
 */
interface ScrollerOwnerDetectorFactory {
    fun isScrollView(viewGroup: ViewGroup): Boolean
    fun createScrollBoundsDetector(scroller: ViewGroup, viewBoundsOwner: ViewBoundsOwner): ScrollerOwnerDetector<*>?

    companion object {
        // Keys are held weakly, so a scroller that is garbage collected while owners are still
        // registered no longer keeps its detector in the map.
        private val detectorsByView = WeakHashMap<ViewGroup, ScrollerOwnerDetector<*>>()

        // A RecyclerView gets a detector from AutoPlayManager's factory when the experiment flag
        // is on, and falls back to RecyclerScrollerDetector if that returns null. An AppBarLayout
        // gets one only when the owner's attached view is a RecyclerView. Any other type yields
        // null.
        private fun createDetector(scroller: ViewGroup, viewBoundsOwner: ViewBoundsOwner): ScrollerOwnerDetector<*>? {
            return when (scroller) {
                is RecyclerView -> {
                    if (LiveABTestMap.isAutoPlayScrollDetectorEnabled()) {
                        AutoPlayManager.scrollerOwnerDetectorFactory()
                            .createScrollBoundsDetector(scroller, viewBoundsOwner)
                            ?: RecyclerScrollerDetector(scroller)
                    } else {
                        RecyclerScrollerDetector(scroller)
                    }
                }
                is AppBarLayout -> {
                    viewBoundsOwner.attachedView?.let { body ->
                        if (body is RecyclerView) {
                            AppBarScrollerDetector(scroller, body)
                        } else {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }

        private fun resolveDetector(
            scroller: ViewGroup,
            viewBoundsOwner: ViewBoundsOwner,
            factory: ScrollerOwnerDetectorFactory?
        ): ScrollerOwnerDetector<*>? {
            // A given factory acts as a filter: if it rejects the scroller, no detector is made at
            // all, not even the type-based default.
            if (factory != null && !factory.isScrollView(scroller)) {
                // not target detect
                return null
            }
            // If the factory accepts the scroller but returns null, the type-based default from
            // createDetector is used.
            return (factory?.createScrollBoundsDetector(scroller, viewBoundsOwner) ?: createDetector(scroller, viewBoundsOwner))
        }

        fun registerOwner(owner: ViewBoundsOwner, factory: ScrollerOwnerDetectorFactory?) {
            val scroller = owner.ancestorScrollView ?: return
            // An existing detector is reused, so a second owner under the same scroller joins it.
            // Only a non-null result is cached, so an unsupported scroller is resolved again on
            // every registration.
            val detector = detectorsByView[scroller] ?: resolveDetector(scroller, owner, factory)?.also { detectorsByView[scroller] = it }
            detector?.registerViewBoundsOwner(owner)
        }

        fun unregisterOwner(owner: ViewBoundsOwner) {
            val scroller = owner.ancestorScrollView ?: return
            detectorsByView[scroller]?.let { detector ->
                detector.unregisterViewBoundsOwner(owner)
                // Once the last owner leaves, the detector is released and its entry removed, so
                // the next registration builds a fresh detector.
                if (detector.size == 0) {
                    detector.release()
                    detectorsByView.remove(scroller)
                }
            }
        }

        // Checks the scroller itself first, then climbs up to depth ancestors and looks up only
        // those that are RecyclerViews. Non-RecyclerView parents still use up depth. For example,
        // with depth 2 and a FrameLayout parent, only the grandparent can match.
        fun findDetector(scroller: ViewGroup?, depth: Int = 0): ScrollerOwnerDetector<*>? {
            var maxDepth = depth
            var detector = scroller?.let { detectorsByView[it] }
            if (detector == null && maxDepth > 0) {
                var parent = scroller?.parent
                while (detector == null && parent != null && maxDepth > 0) {
                    if (parent is RecyclerView) {
                        detector = detectorsByView[parent]
                    }
                    parent = parent.parent
                    --maxDepth
                }
            }
            return detector
        }

        fun notifyDataSetChangedOnLayout(scroller: ViewGroup, depth: Int = 0) {
            scroller.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing a listener through an observer that is no longer alive throws, so
                    // removal and the notice happen only while it is alive.
                    if (scroller.viewTreeObserver.isAlive) {
                        // The listener removes itself first, so it fires for a single layout pass
                        // only.
                        scroller.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        findDetector(scroller, depth)?.notifyDataSetChanged()
                    }
                }
            })
        }
    }
}
