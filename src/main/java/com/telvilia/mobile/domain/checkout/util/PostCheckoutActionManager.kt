/*
 * Keeps one pending post-checkout action in memory and limits how often it runs with a per-key
 * counter in CheckoutSharedPreference. Callers set the action, check canPerformAction, then call
 * incrementPerformCount after performing it.
 */
package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference

class PostCheckoutActionManager(
        private val sharedPref: CheckoutSharedPreference
) {

    /**
     * Exists only in this instance; each setPendingAction replaces it.
     */
    private var pendingAction: PostCheckoutAction? = null

    fun getActionUrl(): String {
        return pendingAction?.url ?: ""
    }

    /**
     * With limitCount 2 and a stored count of 2, this gives false. With no pending action it also
     * gives false.
     */
    fun canPerformAction(): Boolean {
        return pendingAction?.let { action ->
            sharedPref.getPostCheckoutPerformCount(
                    action.key,
                    0
            ) < action.limitCount
        } ?: false
    }

    /**
     * Replacing the action keeps stored counts, because they are kept per key in shared
     * preferences.
     */
    fun setPendingAction(url: String?, key: String?, limitCount: Int) {
        pendingAction = PostCheckoutAction(
                url = url,
                key = key,
                limitCount = limitCount
        )
    }

    /**
     * Does nothing when no action is pending. Otherwise it reads the stored count, defaulting to
     * 0, and writes that count plus one.
     */
    fun incrementPerformCount() {
        pendingAction?.let { action ->
            val count = sharedPref.getPostCheckoutPerformCount(action.key, 0)
            sharedPref.setPostCheckoutPerformCount(action.key, count + 1)
        }
    }

    data class PostCheckoutAction(
            val url: String?,
            val key: String?,
            val limitCount: Int
    )
}
