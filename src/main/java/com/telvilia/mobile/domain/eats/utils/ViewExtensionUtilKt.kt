/*
 * Guards UI work against finished screens. It offers liveness checks for an activity and a
 * fragment, and delayed posts that either swallow any throwable or skip the action once the
 * fragment's activity is finishing or the fragment is detached. It also has a popup show that
 * ignores exceptions.
 */
@file:JvmName("ViewExtensionUtilKt")

package com.telvilia.mobile.domain.eats.utils

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher

internal fun isActivityAlive(activity: Activity?): Boolean {
    return if (activity == null) false else !activity.isFinishing
}

internal fun Fragment.isFragmentAlive(): Boolean {
    val activity = this.activity
    return if (activity == null) false else !activity.isFinishing && isAdded
}

internal fun View.postDelayedSafely(
    delayInMillis: Long,
    action: () -> Unit
) {
    postDelayed({ runSafely(action) }, delayInMillis)
}

internal fun View.postDelayedForFragment(
    fragment: Fragment,
    delayInMillis: Long,
    action: () -> Unit
) {
    // Liveness is checked when the delayed action runs, not when it is posted, because the
    // fragment may detach during the delay.
    postDelayed({ fragment.runIfFragmentAlive(this, action) }, delayInMillis)
}

@Suppress("SwallowedException")
private fun View.runSafely(action: () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        // Failures of the delayed action are ignored
    }
}

private fun Fragment.runIfFragmentAlive(view: View, function: () -> Unit) {
    // If there is no activity, the action is dropped without running.
    val activity = this.activity ?: return
    try {
        if (!activity.isFinishing && isAdded) {
            function.invoke()
        }
    } catch (ignored: Throwable) {
    }
}

internal fun PopupWindow.showPopupSafely(anchor: View, xOff: Int = 0, yOff: Int = 0) {
    try {
        TouchHookDispatcher.showPopupWindowAsDropDown2(this, anchor, xOff, yOff)
    } catch (e: Exception) {
    }
}
