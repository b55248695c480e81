/*
 * Path constants for the flag list and tracking calls; JvmName fixes the Java class name.
 */
@file:JvmName("FeatureFlagAPIKt")

package com.telvilia.mobile.platform.featureflag.network.api

const val FEATUREFLAG_LIST_API = "/modular/v1/endpoints/12531/ff/v1/featureFlagList"
const val LOGGING_API = "/modular/v1/endpoints/12530/ff/v1/featureFlag/tracking"
