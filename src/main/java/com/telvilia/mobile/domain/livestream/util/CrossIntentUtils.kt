/*
 * Runs a CrossAction and reports through callbacks whether it succeeded. If the action is already
 * available, the callback fires at once. Otherwise one headless CrossIntentFragment per actionId
 * is attached to the context's activity and kept in pendingFragments, where it collects every
 * callback registered while it is pending. cancelAction drops the map entry and removes the
 * fragment.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction

object CrossIntentUtils {

    private val pendingFragments = mutableMapOf<Int, CrossIntentFragment>()

    private fun invokeCallback(result: ((Boolean) -> Unit), ret: Boolean, data: Bundle) {
        // The Boolean callback fires only on success, and receives whether data is Bundle.EMPTY
        // itself, as the immediate-success path passes.
        if (ret) result(data == Bundle.EMPTY)
    }

    private fun attachFragment(context: Context, action: CrossAction): CrossIntentFragment? {
        val activity = context.fragmentActivity ?: return null
        val fragment = CrossIntentFragment()
        // The tag joins the class's simple name and the actionId, for example
        // CrossIntentFragment#1 for Login.
        val tag = "${CrossIntentFragment::class.java.simpleName}#${action.actionId}"
        fragment.setAction(action)
        try {
            activity.supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .add(fragment, tag).commitNowAllowingStateLoss()
        } catch (e: Exception) {
            // If the immediate commit throws, the same add is retried as a queued commit.
            activity.supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .add(fragment, tag).commitAllowingStateLoss()
        }
        return fragment
    }

    fun performCrossActionWithResult(context: Context, action: CrossAction, callback: ((Boolean, Bundle) -> Unit)? = null) {
        when (action.isAvailable(context)) {
            true -> callback?.invoke(true, Bundle.EMPTY)
            else -> {
                (pendingFragments[action.actionId] ?: attachFragment(context, action)?.also { pendingFragments[action.actionId] = it })?.run {
                    callback?.let { callbacks?.add(it) }
                }
                // No map entry here means attachFragment returned null, so the caller is told of
                // failure right away.
                if (callback != null && pendingFragments[action.actionId] == null) {
                    callback.invoke(false, Bundle.EMPTY)
                }
            }
        }
    }

    fun performCrossActionWithCallback(context: Context, action: CrossAction, callback: ((Boolean) -> Unit)?) {
        when (callback) {
            null -> performCrossActionWithResult(context, action)
            else -> performCrossActionWithResult(context, action, { result, data -> invokeCallback(callback, result, data) })
        }
    }

    fun cancelAction(action: CrossAction) {
        pendingFragments.remove(action.actionId)?.let { fragment ->
            fragment.activity?.run {
                try {
                    supportFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .remove(fragment).commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    supportFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }
}
