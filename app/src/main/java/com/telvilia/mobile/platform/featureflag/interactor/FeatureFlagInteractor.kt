/*
 * Callback-based contract for fetching a feature flag list and sending a feature flag tracking
 * event; a null path lets the implementation choose its endpoint.
 */
package com.telvilia.mobile.platform.featureflag.interactor

import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO

interface FeatureFlagInteractor {
    fun getFeatureFlagList(
        requestParams: Map<String, Any?>,
        path: String?,
        onSuccess: (data: FeatureFlagListVO) -> Unit,
        onFailed: (errMessage: String?) -> Unit
    )

    fun trackFeatureFlag(
        requestParams: Map<String, Any>,
        path: String?,
        onSuccess: (data: Boolean) -> Unit,
        onFailed: (errMessage: String?) -> Unit
    )
}
