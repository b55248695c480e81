/*
 * Pairs a type string with RdsImageTabData; both default to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class RdsImageTabItem(val type: String? = null,
                           val data: RdsImageTabData? = null): VO
