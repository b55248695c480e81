/*
 * Lifecycle scope passed with each flag read; client getters default to APPLICATION and tracking
 * logs to NON_APPLICATION.
 */
package com.telvilia.mobile.platform.featureflag.Utils

enum class FeatureFlagLifecycle {
    APPLICATION,
    NON_APPLICATION
}
