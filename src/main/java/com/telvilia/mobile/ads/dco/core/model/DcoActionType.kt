/*
 * Defines action type names as string constants, each equal to its own name. It also provides an
 * array listing all thirteen of them.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Keep

@Keep
object DcoActionType {
    const val MOVE_PAGE: String = "MOVE_PAGE"
    const val AD_FEEDBACK: String = "AD_FEEDBACK"
    const val ADD_TO_CART: String = "ADD_TO_CART"
    const val REFRESH_FEED: String = "REFRESH_FEED"
    const val MOVE_GW_MORE_LINK: String = "MOVE_GW_MORE_LINK"
    const val POST_ACTION: String = "POST_ACTION"
    const val AD_POPUP: String = "AD_POPUP"
    const val MOVE_MINI_SDP: String = "MOVE_MINI_SDP"
    const val MOVE_REVIEW: String = "MOVE_REVIEW"
    const val BTC_ADD_MULTI_TO_CART: String = "BTC_ADD_MULTI_TO_CART"
    const val UPDATE_REFERENCE_VALUE: String = "UPDATE_REFERENCE_VALUE"
    const val CBT_CHECK: String = "CBT_CHECK"
    const val CBT_ADD_TO_CART: String = "CBT_ADD_TO_CART"

    /**
     * Lists every constant above in declaration order; a new constant is left out of this array
     * unless it is added here too.
     */
    val values: Array<String> = arrayOf(
        MOVE_PAGE, AD_FEEDBACK, ADD_TO_CART, REFRESH_FEED, MOVE_GW_MORE_LINK, POST_ACTION, AD_POPUP,
        MOVE_MINI_SDP, MOVE_REVIEW, BTC_ADD_MULTI_TO_CART, UPDATE_REFERENCE_VALUE, CBT_CHECK, CBT_ADD_TO_CART
    )
}
