/*
 * Maps a FeatureFlags3 entry to JSON by handing it to ConsentJson.toJson and returning that result
 * typed as Any.
 */
package com.alvotia.internal

internal object FeatureFlagsJsonMapper : Function1<FeatureFlags3, Any> {
    override fun invoke(entry: FeatureFlags3): Any = ConsentJson.toJson(entry)
}
