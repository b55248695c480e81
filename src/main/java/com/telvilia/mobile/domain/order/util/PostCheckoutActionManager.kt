/*
 * Tracks one post-checkout action and how often it has run, with the count stored in
 * CheckoutSharedPref under the action's key; before setAction, url is empty, isUnderLimit is false
 * and incrementCount does nothing.
 */
package com.telvilia.mobile.domain.order.util

class PostCheckoutActionManager {
    private var action: PostCheckoutAction? = null

    val url: String
        get() = action?.url ?: ""

    /**
     * For example, with limitCount 3 and a stored 2 this is true, and after one incrementCount it
     * becomes false.
     */
    val isUnderLimit: Boolean
        get() = action?.let {
            CheckoutSharedPref.getPostCheckoutInt(it.key, 0) < it.limitCount
        } ?: false

    /**
     * Replaces the action but leaves the stored count for its key untouched.
     */
    fun setAction(url: String?, key: String?, limitCount: Int) {
        action = PostCheckoutAction(url, key, limitCount)
    }

    fun incrementCount() {
        action?.let {
            CheckoutSharedPref.setPostCheckoutInt(it.key, CheckoutSharedPref.getPostCheckoutInt(it.key, 0) + 1)
        }
    }

    data class PostCheckoutAction(val url: String?, val key: String?, val limitCount: Int)
}
