/*
 * Contract for running or evaluating a feature, identified by a string, with an optional fallback
 * path.
 */
package com.telvilia.mobile.rds.foundation

interface RdsLibraryFeatureControl {
    fun run(featureId: String, feature: Runnable)
    fun run(featureId: String, feature: Runnable, fallback: Runnable)
    fun <T> get(featureId: String, feature: () -> T, fallback: () -> T): T
}
