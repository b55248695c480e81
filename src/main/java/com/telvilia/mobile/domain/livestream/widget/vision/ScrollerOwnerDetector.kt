/*
 * Contract for a detector tied to one scroll container: it counts registered bounds owners, passes
 * scroll and interaction events down a tree of child detectors, and is released once it is no
 * longer used.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.ViewGroup

interface ScrollerOwnerDetector<SCROLLVIEW: ViewGroup> {

    fun addChildDetector(child: ScrollerOwnerDetector<*>)
    fun addOwner(owner: ViewBoundsOwner)
    fun dispatchScroll(recycler: ViewGroup, scrolling: Boolean, flying: Boolean, byNestParent: Boolean)
    fun removeOwner(owner: ViewBoundsOwner)
    fun dispatchInteraction(interaction: Boolean, byNestParent: Boolean): Boolean
    fun getSize(): Int
    fun removeChildDetector(child: ScrollerOwnerDetector<*>)
    fun isEnabled(): Boolean
    fun notifyDataSetChanged()

    fun release()
}
