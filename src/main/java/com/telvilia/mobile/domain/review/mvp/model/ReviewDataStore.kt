/*
 * Contract for the two persisted review guide flags.
 */
package com.telvilia.mobile.domain.review.mvp.model

interface ReviewDataStore {
    var isRead: Boolean
    var isShown: Boolean
}
