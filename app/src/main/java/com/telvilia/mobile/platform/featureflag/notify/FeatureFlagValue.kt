/*
 * Wraps a nullable result string, kept private with no accessor.
 */
package com.telvilia.mobile.platform.featureflag.notify

class FeatureFlagValue(private val result: String?)
