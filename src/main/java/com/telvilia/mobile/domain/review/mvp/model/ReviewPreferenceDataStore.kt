/*
 * Implements the review guide flags on top of `ReviewSharedPref`, so each property read or write
 * goes to stored preferences instead of holding in-memory state.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref

class ReviewPreferenceDataStore : ReviewDataStore {
    override var isRead: Boolean
        get() = ReviewSharedPref.isSwipeAnimationGuide()
        set(isRead) = ReviewSharedPref.setWriteGuide(isRead)

    override var isShown: Boolean
        get() = ReviewSharedPref.isWriteGuide()
        set(isShown) = ReviewSharedPref.setSwipeAnimationGuide(isShown)
}
