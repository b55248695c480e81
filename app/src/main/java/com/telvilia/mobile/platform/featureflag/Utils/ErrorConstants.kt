/*
 * Fixed error texts; the client logs DATAMANAGER_NULL as its fallback reason when init leaves no
 * data manager.
 */
package com.telvilia.mobile.platform.featureflag.Utils

object ErrorConstants {
    const val DATAMANAGER_NULL = "dataManager null"
    const val FALLBACK_TIME_EXPIRED = "fallback time expired"
}
