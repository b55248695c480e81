/*
 * The three initial actions a benefit-usage entity can declare.
 */
package com.telvilia.mobile.common.dto.widget

enum class BenefitUsageInitialAction {
    EXPAND, SHRINK, HIDE
}
