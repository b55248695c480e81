/*
 * Holds a flag's previous and new value as one comparable pair.
 */
package com.telvilia.mobile.platform.featureflag.notify

data class FeatureFlagChangedData(val oldValue: FeatureFlagValue, val newValue: FeatureFlagValue)
