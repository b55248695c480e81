/*
 * Wraps one notification content object; every derived value falls back to a default while it is
 * null.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewNotificationContentVO

class SellerReviewNotificationDetailModel {

    private var notification:SellerReviewNotificationContentVO? = null

    fun getAttachments(): List<ImageVO>? = notification?.attachments

    fun getNotification() = notification

    /**
     * With no notification, or a null productId, this yields "0"; an id of 42 yields "42".
     */
    fun getProductIdText() = (notification?.productId ?: 0L).toString()

    fun getSellerReviewIdText() = (notification?.sellerReviewId ?: 0L).toString()

    fun hasNotification() = notification != null

    fun isBlinded(): Boolean = notification?.blinded ?: false

    fun getMyReview(): Boolean = notification?.myReview ?: false
    /**
     * Only a blinded review that is not the user's own counts; myReview true with blinded true
     * gives false.
     */
    fun isBlindedForOthers() = !getMyReview() && isBlinded()

    fun setNotification(key: SellerReviewNotificationContentVO?) {
        this.notification = key
    }
}
