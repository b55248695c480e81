/*
 * Remembers the last visited second-depth category together with an optional expiry time, and
 * reports no category once that time has passed.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.dto.SecondDepthCategory

class SecondDepthCategoryDataSharedPrefImpl(private val pref: CoupangSharedPref) :
    SecondDepthCategoryDataSharedPref {
    override fun getLastVisitedSecondDepthCategory(): String? {
        val category = pref.getString(KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY, "")
        if (category.isEmpty()) {
            return null
        }

        val expiredDate = pref.getLong(KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY_EXPIRED_DATE, 0)
        // An expiry of 0 means none: with expiredDate 1000 and current time 2000 the category
        // reads as null, while 0 keeps it indefinitely; expired values stay stored.
        if (expiredDate > 0L && expiredDate < System.currentTimeMillis()) {
            return null
        }
        return category
    }

    override fun setLastVisitedSecondDepthCategory(category: SecondDepthCategory?) {
        // A null category writes nothing, so the previous category and expiry remain.
        if (category != null) {
            pref.setString(KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY, category.category)
            // A null expiredDate is stored as 0, replacing any earlier expiry so the new category
            // never expires.
            pref.setLong(KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY_EXPIRED_DATE, category.expiredDate ?: 0L)
        }
    }

    companion object {
        private const val KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY =
            "last_visited_second_depth_category"
        private const val KEY_LAST_VISITED_SECOND_DEPTH_CATEGORY_EXPIRED_DATE =
            "last_visited_second_depth_category_expired_date"
    }
}
