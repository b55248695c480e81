/*
 * Backs Fallbackable with shared preferences: each feature id is a key holding its failure count
 * and last failure time, and errors go to the monitoring reporter. Exclude lists for version codes
 * and feature ids are fetched from a feature flag JSON and cached locally. Preference failures
 * while reading or writing fail counts, and reporter failures, are swallowed so that bookkeeping
 * does not break the caller's fallback path.
 */
package com.telvilia.mobile.common.module

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.foundation.cache.SharedPref
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.monitoring.data.AMPExceptionCategory
import com.telvilia.mobile.platform.monitoring.reportCategorizedError

class FallbackableDataSourceImpl(private val context: Context, private val rethrowError: Boolean) : FallbackableDataSource {
    /**
     * Null when the preference instance cannot be created; every read then returns null and every
     * write does nothing.
     */
    private val sharedPref: SharedPref? = try {
        CoupangSharedPref.getInstance(context)
    } catch (e: Exception) {
        null
    }
    /**
     * Set only as a side effect of the remote fetch, so clearLocalFallbackFeatureIds does nothing
     * until getExcludeVersionCodesAndFeatureIdsFromRemote has found the flag.
     */
    private var pendingClearIds: String? = null

    // Stored as "failCount:lastFailedAt".
    override fun readInfo(featureId: String) = try {
        // For "2:5000" the split gives ["2", "5000"], which is read as count 2 and time 5000.
        sharedPref?.getString(featureId, null)?.split(":")
    } catch (e: Exception) {
        null
    }?.let { info ->
        FallbackableDataSource.parseVersionCode(info) to FallbackableDataSource.parseTimestamp(info)
    }

    override fun getAppVersionCode() = AppInfoSharedPref.getAppCurrentVersionCode().toString()

    override fun getExcludeVersionCodesFromLocal(): String? = sharedPref?.getString("excludeVersionCodes", null)

    override val shouldRethrowError: Boolean
        get() = rethrowError

    override fun getExcludeFeatureIdsFromLocal(): String? = sharedPref?.getString("excludeFeatureIds", null)

    override fun writeInfo(featureId: String, failCount: Int, lastFailedAt: Long) {
        try {
            // A zero count deletes the key instead of storing "0:...", so readInfo then returns
            // null and the feature is no longer blocked.
            if (failCount == 0) {
                sharedPref?.remove(featureId)
            } else {
                sharedPref?.setString(featureId, "${failCount}:${lastFailedAt}")
            }
        } catch (e: Exception) {
        }
    }

    override fun notifyError(featureId: String, error: Throwable) {
        try {
            AmpReporter.reportCategorizedError(
                "Fallbackable - $featureId",
                error,
                AMPExceptionCategory.FEATURE_CONTROL
            )
        } catch (e: Exception) {
        }
    }

    override fun getExcludeVersionCodesAndFeatureIdsFromRemote(): Pair<String?, String?> {
        var excludeVersion: String? = null
        var excludeFeatureIds: String? = null
        // If the flag is absent, both results stay null and pendingClearIds keeps its old value;
        // if the flag is present, any missing key reads as an empty string.
        FeatureFlagClient.getInstance().getJson("MobileStability-AOS-Core-FeatureControl", FeatureFlagLifecycle.NON_APPLICATION)?.let {
            excludeVersion = it.getString("excludeVersionCodes", "")
            excludeFeatureIds = it.getString("excludeFeatureIds", "")

            pendingClearIds = it.getString("clearLocalFallbackFeatureIds", "")
        }

        return excludeVersion to excludeFeatureIds
    }

    override fun setExcludeVersionCodesAndFeatureIdsToLocal(
        excludeVersionCodes: String?,
        excludeFeatureIds: String?
    ) {
        // A null argument leaves the stored value unchanged.
        excludeVersionCodes?.let {
            sharedPref?.commitString("excludeVersionCodes", it)
        }
        excludeFeatureIds?.let {
            sharedPref?.commitString("excludeFeatureIds", it)
        }
    }

    override fun clearLocalFallbackFeatureIds() {
        // Ids are separated by single spaces, so "a b" removes the stored records for a and b.
        pendingClearIds?.split(" ")?.forEach { writeInfo(it, 0, 0L) }
    }

    companion object
}
