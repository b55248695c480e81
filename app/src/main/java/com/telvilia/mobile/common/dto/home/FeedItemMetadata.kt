/*
 * Holds an optional feed type for a feed item, null by default.
 */
package com.telvilia.mobile.common.dto.home

import com.telvilia.mobile.foundation.dto.VO

data class FeedItemMetadata(
        val feedType: String? = null
): VO
