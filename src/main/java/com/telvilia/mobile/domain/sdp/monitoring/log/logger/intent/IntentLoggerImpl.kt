/*
 * Sends intent debugging events through FluentLogger, each wrapped in a FeatureTracking record.
 * logIntentData copies every non-null bundle extra as a string into one record under the caller's
 * feature name. logIntentDiff compares two bundles and emits up to three events: keys found only
 * in the second bundle, keys found only in the first, and shared keys whose values differ. No
 * state is kept between calls.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent

import android.os.Bundle
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger

class IntentLoggerImpl : IntentLogger {

    override fun logIntentData(intentKey: String?, extraParams: Bundle, featureName: String) {
        val featureTracking = FeatureTracking.Builder()
            .setFeatureName(featureName)
            .let { builder -> addBundleToBuilder(builder, extraParams) }
            .build()

        FluentLogger.createEventBuilder()
            .withFeatureTracking(featureTracking)
            .log()
    }

    private fun addBundleToBuilder(builder: FeatureTracking.Builder, bundle: Bundle): FeatureTracking.Builder {
        // Entries with a null value are skipped, and every other value is stored through toString,
        // so nested bundles or arrays are logged as their text form.
        bundle.keySet()?.forEach { key: String? ->
            bundle.get(key)?.let { bundleValue ->
                builder.putExtra(key!!, bundleValue.toString())
            }
        }

        return builder
    }

    override fun logIntentDiff(bundle: Bundle?, otherBundle: Bundle?) {
        // Bundle does not override equals, so this returns early only for the same instance or
        // when both are null.
        if (bundle == otherBundle) {
            return
        }

        // If exactly one side is null, nothing is logged.
        if (bundle == null || otherBundle == null) {
            return
        }

        val bundleKeys = bundle.keySet()
        val otherBundleKeys = otherBundle.keySet()
        // Example: first bundle {a, b} and other {b, c} give missing [c], extra [a] and common
        // [b].
        val missingKeys = otherBundleKeys - bundleKeys
        val extraKeys = bundleKeys - otherBundleKeys
        val commonKeys = bundleKeys intersect otherBundleKeys

        // A null value in the first bundle always counts as a difference, even when the other
        // value is also null.
        val diffKeys = commonKeys.filter {
            val bundleValue = bundle.get(it)
            if (bundleValue != null) {
                bundleValue != otherBundle.get(it)
            } else {
                true
            }
        }

        if (missingKeys.isNotEmpty()) {
            logKeyValue(MISSING_KEY, missingKeys.toString())
        }

        if (extraKeys.isNotEmpty()) {
            logKeyValue(EXTRA_KEY, extraKeys.toString())
        }

        if (diffKeys.isNotEmpty()) {
            logKeyValue(DIFF_KEY, diffKeys.toString())
        }
    }

    /**
     * Each event uses the fixed debug feature name, with the category as schema name and the key
     * list as comment.
     */
    private fun logKeyValue(schemaName: String, comment: String) {
        val featureTracking = FeatureTracking.Builder()
            .setFeatureName(DEBUG_FEATURE_NAME)
            .setSchemaName(schemaName)
            .setAdditionalComment(comment)
            .build()

        FluentLogger.createEventBuilder()
            .withFeatureTracking(featureTracking)
            .log()
    }

    companion object {
        const val DEBUG_FEATURE_NAME = "MoveToProductDetailIntent"
        const val MYCOUPANG_FBI = "mycoupang_fbi"
        const val MISSING_KEY = "missing_key"
        const val EXTRA_KEY = "extra_key"
        const val DIFF_KEY = "diff_key"
    }
}
