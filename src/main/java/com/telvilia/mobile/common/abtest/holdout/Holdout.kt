/*
 * Pairs a holdout status with an optional A/B test map key.
 */
package com.telvilia.mobile.common.abtest.holdout

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey

data class Holdout(
    val holdoutStatus: HoldoutStatus,
    val holdoutMapKey: ABTestMapKey?
)
