/*
 * Pairs a region code with whether member info marks a duplicate account.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.i18n.region.RegionCode

internal data class MarketInfo(val regionCode: RegionCode, val isDuplicationAccount: Boolean = false): VO
