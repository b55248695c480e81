/*
 * Carries a fill-tab component with its tab items, logging map, item style and optional paddings.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only selectedTabPosition is a var, starting at 0, so the selection can change after
 * construction; itemStyle defaults to CIRCULAR.
 */
data class DcoRdsFillTab(
    val component: RdsComponent? = null,
    val tabItems: ArrayList<RdsFillTabItem>? = null,
    val logging: HashMap<String, Any>? = null,
    var selectedTabPosition: Int? = 0,
    val itemStyle: String? = "CIRCULAR",
    val paddingStart: Int? = null,
    val paddingEnd: Int? = null,
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
) : DTO
