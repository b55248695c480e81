/*
 * Gathers targets into one overlay view and shows it on a container, tied to a lifecycle owner.
 * addTarget lazily reuses an overlay already among the container's direct children or makes a new
 * one. start does nothing unless addTarget ran first, because only that sets the overlay.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class Guider private constructor(
    private val container: ViewGroup,
    private val owner: LifecycleOwner
) {

    private var guiderView: GuiderViewImpl? = null

    companion object {

        fun forFragment(fragment: Fragment): Guider {
            // requireActivity throws when the fragment is not attached to an activity.
            val decorView: ViewGroup = fragment.requireActivity().window.decorView as ViewGroup
            return create(decorView, fragment)
        }

        private fun create(container: ViewGroup, owner: LifecycleOwner): Guider {
            return Guider(container, owner)
        }
    }

    private fun getOrCreateGuiderView(): GuiderViewImpl {
        if (guiderView == null) {
            guiderView = findGuiderView() ?: GuiderViewImpl(container.context)
        }

        return guiderView!!
    }

    private fun findGuiderView(): GuiderViewImpl? {
        // Only direct children are searched, so an overlay nested deeper is not reused.
        for (i in 0 until container.childCount) {
            if (container.getChildAt(i) is GuiderViewImpl)
                return container.getChildAt(i) as GuiderViewImpl
        }
        return null
    }

    fun addTarget(target: GuiderTarget): Guider {
        getOrCreateGuiderView().addGuider(target)
        return this
    }

    fun target(key: String): GuiderTargetBuilder {
        return GuiderTargetBuilder(this, key)
    }

    fun start(l: GuiderListener) {
        guiderView?.let {
            // A reused overlay that is already attached has a parent, so start is skipped and the
            // listener is not added.
            if (it.parent == null && it.guiderTargetCount > 0) {
                it.addGuiderListener(l)
                it.start(container, owner)
            }
        }
    }
}
