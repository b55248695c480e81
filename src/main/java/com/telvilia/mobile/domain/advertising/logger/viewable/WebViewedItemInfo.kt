/*
 * Holds the mutable exposed and viewed times of a web impression.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import com.telvilia.mobile.foundation.dto.VO

data class WebViewedItemInfo(
    var exposedTime: Long,
    var viewedTime: Long
) : VO {
}
