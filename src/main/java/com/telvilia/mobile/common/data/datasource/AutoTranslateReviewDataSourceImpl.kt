/*
 * Passes the auto-translate review flag straight through to its shared-preferences holder, reading
 * and writing it with no caching or checks of its own.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.data.sharedpref.AutoTranslateReviewSharedPref

class AutoTranslateReviewDataSourceImpl (
    private val sharedPref: AutoTranslateReviewSharedPref
): AutoTranslateReviewDataSource {
    override fun isAutoTranslateReviewEnabled(): Boolean {
        return sharedPref.isAutoTranslateReviewEnabled
    }

    override fun setAutoTranslateReviewEnabled(enabled: Boolean) {
        sharedPref.setAutoTranslateReviewEnabled(enabled)
    }
}
