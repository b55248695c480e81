/*
 * Base class for section items that adds optional logging data and three mutable string tags
 * (sectionGroup, viewType and section) to the DTO contract.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

open class BaseItemDTO : DTO {
    val logging: LoggingVO? = null

    var sectionGroup: String? = null
    var viewType: String? = null
    var section: String? = null

    companion object {
        /**
         * These are the values sectionGroup can take, visible only inside this module.
         */
        internal const val SECTION_GROUP_FIXED_TOP = "FIXED_TOP"
        internal const val SECTION_GROUP_SCROLLING = "SCROLLING"
        internal const val SECTION_GROUP_FIXED_BOTTOM = "FIXED_BOTTOM"
        internal const val SECTION_GROUP_FIXED = "FIXED"

        /**
         * These are the values section can take, each naming an ATF region of the page.
         */
        internal const val SECTION_ATF_THUMBNAIL = "SECTION_ATF_THUMBNAIL"
        internal const val SECTION_ATF_PRODUCT_BADGES = "SECTION_ATF_PRODUCT_BADGES"
        internal const val SECTION_ATF_PRODUCT_INFO = "SECTION_ATF_PRODUCT_INFO"
        internal const val SECTION_ATF_PRICE_INFO = "SECTION_ATF_PRICE_INFO"
    }
}
