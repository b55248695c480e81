/*
 * Exposes two review values as properties backed by shared preferences, each under its own
 * constant key. Every read goes to the preferences and gets 0 or "" when nothing has been saved.
 */
package com.telvilia.mobile.domain.review.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class ReviewSharedPreferenceImpl(private val pref: CoupangSharedPref) : ReviewSharedPreference {

    companion object {
        const val REVIEW_BOTTOM_SHEET_FIRST_VIEW_TIME: String = "REVIEW_BOTTOM_SHEET_FIRST_VIEW_TIME"
        const val REVIEW_MEDIA_VIEWER_GUIDE_PRODUCT_IDS: String = "REVIEW_MEDIA_VIEWER_GUIDE_PRODUCT_IDS"
    }

    override var bottomSheetFirstViewTime: Long
        set(value) {
            pref.commitLong(REVIEW_BOTTOM_SHEET_FIRST_VIEW_TIME, value)
        }
        get() = pref.getLong(REVIEW_BOTTOM_SHEET_FIRST_VIEW_TIME, 0)

    override var reviewMediaViewerGuideProductIds: String
        set(value) {
            pref.commitString(REVIEW_MEDIA_VIEWER_GUIDE_PRODUCT_IDS, value)
        }
        get() = pref.getSharedPreferences(REVIEW_MEDIA_VIEWER_GUIDE_PRODUCT_IDS, "")
}
