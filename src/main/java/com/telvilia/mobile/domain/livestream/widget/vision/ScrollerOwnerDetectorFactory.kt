/*
 * Keeps one detector per ancestor scroll container in a process-wide map. attachOwner creates the
 * detector the first time an owner under that container appears and registers the owner.
 * detachOwner unregisters the owner, and when no owners remain it releases the detector and
 * removes it from the map. Creation asks the supplied factory first and falls back to the built-in
 * RecyclerView and AppBarLayout detectors.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

interface ScrollerOwnerDetectorFactory : ViewLifecycleOwnerFinder {

    fun createDetector(scroller: ViewGroup, owner: ViewBoundsOwner): ScrollerOwnerDetector<*>?

    fun isSupported(scroller: ViewGroup): Boolean

    companion object {
        /**
         * Keyed by the container view itself, and holds it strongly until its last owner detaches.
         */
        private val detectors = hashMapOf<ViewGroup, ScrollerOwnerDetector<*>>()

        private fun createDefaultDetector(scroller: ViewGroup, owner: ViewBoundsOwner): ScrollerOwnerDetector<*>? {
            return when {
                scroller is RecyclerView -> RecyclerScrollerDetector(scroller)
                // An AppBarLayout only gets a detector when the owner's attached view is a
                // RecyclerView, which is passed in alongside it.
                scroller is AppBarLayout && owner.getAttachedView() is RecyclerView -> AppBarScrollerDetector(scroller, owner.getAttachedView() as RecyclerView)
                else -> null
            }
        }

        private fun createDetectorWith(scroller: ViewGroup,
                                       owner: ViewBoundsOwner,
                                       factory: ScrollerOwnerDetectorFactory?): ScrollerOwnerDetector<*>? {
            return when {
                // A factory that reports the container as unsupported also blocks the default; a
                // null factory, or one whose createDetector returns null, falls back to
                // createDefaultDetector.
                factory?.isSupported(scroller) == false -> null
                else -> factory?.createDetector(scroller, owner) ?: createDefaultDetector(scroller, owner)
            }
        }

        fun attachOwner(owner: ViewBoundsOwner, factory: ScrollerOwnerDetectorFactory?) {
            owner.getAncestorScrollView()?.let { scroller ->
                var detector = detectors[scroller]
                // Only the first owner for a container creates the detector and later owners reuse
                // it; if none can be made, nothing is stored and the owner is not registered.
                if (detector == null) {
                    detector = createDetectorWith(scroller, owner, factory)
                    if (detector != null) {
                        detectors[scroller] = detector
                    }
                }
                detector?.addOwner(owner)
            }
        }

        fun detachOwner(owner: ViewBoundsOwner) {
            owner.getAncestorScrollView()?.let { scroller ->
                detectors[scroller]?.let { detector ->
                    detector.removeOwner(owner)
                    // Example: with two owners attached, the first detach leaves a size of 1 and
                    // the detector stays; the second leaves 0, so the detector is released and
                    // removed.
                    if (detector.getSize() == 0) {
                        detector.release()
                        detectors.remove(scroller)
                    }
                }
            }
        }

        fun findDetector(scroller: ViewGroup?): ScrollerOwnerDetector<*>? {
            return scroller?.let {
                detectors[it]
            }
        }
    }
}
