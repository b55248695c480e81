/*
 * Chooses a LifecycleOwner for a view. When asked, it looks for a fragment whose view contains a
 * view with the same id, searching depth-first with children before parents. Otherwise, or when no
 * fragment matches, it returns the hosting FragmentActivity. Without a FragmentActivity in the
 * context chain the result is null.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.domain.livestream.util.findFragmentActivity

class ViewLifecycleOwnerFinderDefault : ViewLifecycleOwnerFinder {
    private fun findLifecycleOwnerInFragment(fragment: Fragment, id: Int): LifecycleOwner? {
        var find = false
        // childFragmentManager throws on a fragment that is not attached, so fragments without a
        // host are treated as having no children.
        val childFragmentManager = if (fragment.host != null) fragment.childFragmentManager else null
        val childFragments = childFragmentManager?.fragments
        val size = childFragments?.size ?: 0
        if (size > 0) {
            var i = 0
            while (true) {
                val childFragment = childFragments?.get(i)
                // Children are searched first, so the innermost fragment holding the id wins over
                // its parent.
                val owner = childFragment?.let { findLifecycleOwnerInFragment(it, id) }
                if (owner != null) return owner
                if (++i >= size) break
            }
        }
        if (fragment.view?.findViewById<View>(id) != null) {
            find = true
        }
        if (find) {
            return fragment
        } else {
            return null
        }
    }

    override fun findLifecycleOwner(view: View, priorityFragmentLifecycle: Boolean): LifecycleOwner? {
        val context = view.context?.findFragmentActivity() ?: return null
        // The fragment search runs only when requested and only for a positive id; a view without
        // an id goes straight to the activity.
        if (priorityFragmentLifecycle && view.id > 0) {
            (context.supportFragmentManager.fragments)?.let { fragments ->
                val size = fragments.size
                if (size > 0) {
                    var i = 0
                    while (true) {
                        val fragment = fragments[i]
                        val owner = findLifecycleOwnerInFragment(fragment, view.id)
                        if (owner != null) {
                            return owner
                        }
                        i += 1
                        // No fragment matched, so the activity becomes the owner.
                        if (i >= size) return context
                    }
                }
            }
        }
        return context
    }
}
