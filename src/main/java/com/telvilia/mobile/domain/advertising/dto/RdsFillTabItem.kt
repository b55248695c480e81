/*
 * Pairs a type string with RdsFillTabData; both default to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class RdsFillTabItem(val type: String? = null,
                          val data: RdsFillTabData? = null): VO
