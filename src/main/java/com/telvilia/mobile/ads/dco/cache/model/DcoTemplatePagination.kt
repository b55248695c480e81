/*
 * Holds paging values offsite, limit and totalCount, each 0 by default.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoTemplatePagination (
    val offsite: Int = 0,
    val limit: Int = 0,
    val totalCount: Int = 0,
): VO
