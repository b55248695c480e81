/*
 * Immutable value pairing an optional page key and URL with an integer request position.
 */
package com.telvilia.mobile.domain.home.dto.homelist

import com.telvilia.mobile.foundation.dto.VO

data class NextPageInfo(val nextPageKey: String?,
                        val nextPageUrl: String?,
                        val requestPosition: Int) : VO
