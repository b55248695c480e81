/*
 * Contract for finding the LifecycleOwner of a view, optionally preferring a fragment over the
 * activity.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.View

import androidx.lifecycle.LifecycleOwner

interface ViewLifecycleOwnerFinder {
    fun findLifecycleOwner(view: View, priorityFragmentLifecycle: Boolean): LifecycleOwner?
}
