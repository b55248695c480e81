/*
 * The two kinds of benefit-usage title: TEXT or RDS_TAG.
 */
package com.telvilia.mobile.common.dto.widget

enum class BenefitUsageTitleType {
    TEXT, RDS_TAG
}
