/*
 * Persists review-request timing and shown-item caches in shared preferences. Times are epoch
 * milliseconds stored as longs, and a missing value reads as 0. Item caches are lists serialized
 * to JSON with Gson under keys chosen by the caller.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.files.preference.BaseSharedPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class ReviewBottomDialogSharedPref : BaseSharedPref() {

    companion object {
        const val ONE_CLICK_REVIEW_REQUEST_EXPIRED_DATE = "oneClickReviewRequestExpiredDate"
        const val ONE_CLICK_REVIEW_SHOWED_ITEM_ONCE = "oneClickReviewShowedItemOnce"
        const val ONE_CLICK_REVIEW_SHOWED_ITEM_TWICE = "oneClickReviewShowedItemTwice"

        const val SIZE_FIT_REVIEW_REQUEST_EXPIRED_DATE = "sizeFitReviewRequestExpiredDate"
        const val SIZE_FIT_REVIEW_SHOWED_ITEM = "sizeFitReviewShowedItem"
        const val CATEGORY_KEY = "categoryKey"
    }

    private fun saveTime(
        key: String,
        time: Long
    ) {
        sharedPref.putLong(key, time)
    }

    /**
     * Once-per-24-hours gate kept separately for each category: it returns true and stores now
     * plus one day only when the stored time has passed. Example: a first call at 10:00 returns
     * true and stores 10:00 of the next day, so calls until then return false.
     */
    fun isFirstShowToday(firstDepthInternalCategoryId: Long): Boolean {
        val key = "${CATEGORY_KEY}$firstDepthInternalCategoryId"
        val cachedTime = sharedPref.getLong(key, 0L)
        var isFirstShow = false
        val currentCalendar = Calendar.getInstance()
        if (currentCalendar.timeInMillis > cachedTime) {
            currentCalendar.add(Calendar.DATE, 1)
            saveTime(key, currentCalendar.timeInMillis)
            isFirstShow = true
        }
        return isFirstShow
    }

    fun getExpiryTime(key: String): Long {
        return sharedPref.getLong(key, 0L)
    }

    fun getShowedItemCache(key: String): List<FirstReviewNudgeItemCache>? {
        val json: String? = sharedPref.getString(key, null)

        return if (json != null) {
            // The TypeToken keeps the element type so Gson builds FirstReviewNudgeItemCache
            // objects; malformed JSON makes Gson throw.
            val mapType = object : TypeToken<List<FirstReviewNudgeItemCache>>() {
            }.type
            Gson().fromJson<List<FirstReviewNudgeItemCache>>(json, mapType)
        } else {
            null
        }
    }

    /**
     * Size-fit expiry is local midnight at the start of the next day, while other types expire 24
     * hours from now. Example: at 15:30, size-fit stores 00:00 of the next day and any other type
     * stores 15:30 of the next day.
     */
    fun saveExpiryDate(nudgeType: String) {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.add(Calendar.DATE, 1)
        val key = if (nudgeType == "sizeFitNudge") {
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
            currentCalendar.set(Calendar.MINUTE, 0)
            currentCalendar.set(Calendar.SECOND, 0)
            currentCalendar.set(Calendar.MILLISECOND, 0)
            SIZE_FIT_REVIEW_REQUEST_EXPIRED_DATE
        } else {
            ONE_CLICK_REVIEW_REQUEST_EXPIRED_DATE
        }
        sharedPref.putLong(key, currentCalendar.timeInMillis)
    }

    /**
     * Replaces any list already stored under the key.
     */
    fun saveShowedItemCache(key: String, list: List<FirstReviewNudgeItemCache>) {
        val json: String = Gson().toJson(list)
        sharedPref.putString(key, json)
    }
}
