package com.alvotia.internal

import org.json.JSONObject

/**
 * FeatureEnabledCheck : Evaluates to true only when both the owner's state
 * value is true and the [LocationProvider.KEY_ENABLED] config key is true
 * (defaulting to true).
 */
internal class FeatureEnabledCheck(val owner: LocationProvider) : () -> Boolean {

    override fun invoke(): Boolean {
        val isPermissionGranted = owner.permissions.state.value
        val isEnabledInConfig = (owner.settings
            .jsonRef
            .get() as JSONObject)
            .optBoolean(LocationProvider.KEY_ENABLED, true)
        return isPermissionGranted && isEnabledInConfig
    }

}
