/*
 * Carries an image-tab component with its tab items, logging map and scroll flags.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only selectedTabPosition is mutable, starting at 0; scrollable defaults to true and
 * disableAutoScrollToCenter to false.
 */
data class DcoRdsImageTab(
    val component: RdsComponent? = null,
    val tabItems: ArrayList<RdsImageTabItem>? = null,
    val logging: HashMap<String, Any>? = null,
    var selectedTabPosition: Int? = 0,
    val scrollable: Boolean = true,
    val disableAutoScrollToCenter: Boolean = false,
) : DTO
