/*
 * Persists one on/off flag for automatic review translation in the supplied CoupangSharedPref
 * under AUTO_TRANSLATE_REVIEW.
 */
package com.telvilia.mobile.common.data.sharedpref

class AutoTranslateReviewSharedPrefImpl(private val sharedPref: CoupangSharedPref) :
    AutoTranslateReviewSharedPref {
    override fun isAutoTranslateReviewEnabled(): Boolean {
        // An unset key reads as true, so the feature counts as on until something stores false.
        return sharedPref.getBoolean(AUTO_TRANSLATE_REVIEW, true)
    }

    override fun setAutoTranslateReviewEnabled(isEnabled: Boolean) {
        sharedPref.commitBoolean(AUTO_TRANSLATE_REVIEW, isEnabled)
    }

    companion object {
        const val AUTO_TRANSLATE_REVIEW = "AUTO_TRANSLATE_REVIEW"
    }
}
