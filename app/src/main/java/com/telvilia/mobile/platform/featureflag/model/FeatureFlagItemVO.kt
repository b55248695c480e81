/*
 * Holds one flag's key, result, default result and timestamp as values.
 */
package com.telvilia.mobile.platform.featureflag.model

import java.io.Serializable

data class FeatureFlagItemVO(
    val key: String,
    val result: String?,
    val defaultResult: String?,
    val timeStamp: Long?
): Serializable
