/*
 * Lists push purposes, each marked hidden or not. Of the five, only PERSONALIZED_COUPON is marked
 * hidden.
 */
package com.telvilia.mobile.domain.notification.common.model

enum class PushPurpose(private val hidden: Boolean) {
    PUSH_ORDER_CONFIRMATION(false),
    PRODUCT_REVIEW(false),
    PERSONALIZED_COUPON(true),
    CS_SURVEY(false),
    RESTOCK_NOTIFICATION(false);
    fun isHidden(): Boolean {
        return hidden
    }
}
