/*
 * Declares the storage and reporting hooks Fallbackable relies on, plus helpers that turn a split
 * "count:time" record into numbers.
 */
package com.telvilia.mobile.common.module

interface FallbackableDataSource {
    val shouldRethrowError: Boolean

    fun readInfo(featureId: String): Pair<Int, Long>?
    fun writeInfo(featureId: String, failCount: Int, lastFailedAt: Long)

    fun notifyError(featureId: String, exception: Throwable)

    fun getExcludeVersionCodesAndFeatureIdsFromRemote(): Pair<String?, String?>

    fun getExcludeVersionCodesFromLocal(): String?

    fun getExcludeFeatureIdsFromLocal(): String?

    fun getAppVersionCode(): String?

    fun clearLocalFallbackFeatureIds()

    fun setExcludeVersionCodesAndFeatureIdsToLocal(excludeVersionCodes: String?, excludeFeatures: String?)

    companion object {
        // Reads element 0 as an Int; a missing or non-numeric element gives 0, so ["x", "5000"]
        // yields 0.
        fun parseVersionCode(info: List<String>) = try {
            info.getOrNull(0)?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }

        // Reads element 1 as a Long, with the same zero default for a missing or non-numeric
        // element.
        fun parseTimestamp(info: List<String>) = try {
            info.getOrNull(1)?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            0L
        }
    }
}
