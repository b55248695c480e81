/*
 * Stores review nudge state in shared preferences: per-category expiry timestamps, JSON lists of
 * shown nudge items, and a one-click review request expiry. Expiries are epoch millis set one day
 * after the moment of writing. A long that was never written reads as 0, which counts as already
 * expired.
 */
package com.telvilia.mobile.domain.review.data.sharedpref

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class ReviewBottomDialogSharedPrefImpl(context: Context) : ReviewBottomDialogSharedPref {

    private val pref: CoupangSharedPref = CoupangSharedPref.getInstance(context)

    // Returns true once the stored expiry has passed, then pushes the expiry one day ahead.
    override fun getCategoryCache(categoryId: Long): Boolean {
        // One key per category, e.g. categoryId 42 gives "categoryKey42".
        val key = "categoryKey$categoryId"
        // With the 0 default, the first call for a category always returns true.
        val expiredDate = pref.getLong(key, 0L)
        val calendar = Calendar.getInstance()
        return if (calendar.timeInMillis > expiredDate) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            saveTimestamp(key, calendar.timeInMillis)
            true
        } else {
            false
        }
    }

    override fun getShowedItemCache(key: String): List<ReviewNudgeItemCache>? {
        val json = pref.getSharedPreferences(key, null)
        if (json == null) {
            return null
        } else {
            // An anonymous TypeToken keeps the generic element type, so Gson builds
            // ReviewNudgeItemCache elements rather than untyped maps.
            val type = object: TypeToken<List<ReviewNudgeItemCache>>() {}.type
            return Gson().fromJson<List<ReviewNudgeItemCache>>(json, type)
        }
    }

    /**
     * Returns 0 when nothing has been saved under the key.
     */
    override fun getReviewRequestExpiredDate(key: String): Long {
        return pref.getLong(key, 0L)
    }

    override fun saveShowedItemCache(key: String, list: List<ReviewNudgeItemCache>) {
        val json = Gson().toJson(list)
        pref.setString(key, json)
    }

    override fun saveReviewRequestExpiredDate(type: ReviewConstants.ReviewNudgeType?) {
        // Only ONE_CLICK_NUDGE records an expiry; other types and null leave the stored value
        // unchanged.
        if (type == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // The key is fixed, so getReviewRequestExpiredDate must be given this same string to
            // read the value back.
            pref.setLong("oneClickReviewRequestExpiredDate", calendar.timeInMillis)
        }
    }

    private fun saveTimestamp(key: String, timeInMillis: Long) {
        pref.setLong(key, timeInMillis)
    }
}
