/*
 * Defines the open base type for these item DTOs: mutable, nullable view type, section, divider,
 * logging, theme and implicit-log fields, plus string constants for section and section-group
 * values.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.implicitlogging.ImplicitLogData

open class BaseItemDTO : DTO {
    var viewType: String? = null
    var section: String? = null
    var divider: DividerVO? = null
        /**
         * The private setter lets only code inside BaseItemDTO assign divider; subclasses and
         * callers can only read it.
         */
        private set
    var logging: LoggingVO? = null
    var theme: String? = null
    var implicitLog: ImplicitLogData? = null
    var sectionGroup: String? = null
    /**
     * section and sectionGroup are plain nullable strings, so nothing forces them to match these
     * constants and any other string is accepted.
     */
    companion object {
        const val SECTION_ATF_TOP_BANNER = "SECTION_ATF_TOP_BANNER"
        const val SECTION_ATF_THUMBNAIL = "SECTION_ATF_THUMBNAIL"
        const val SECTION_ATF_PRODUCT_BADGES = "SECTION_ATF_PRODUCT_BADGES"
        const val SECTION_ATF_PRODUCT_INFO = "SECTION_ATF_PRODUCT_INFO"
        const val SECTION_ATF_PRICE_INFO = "SECTION_ATF_PRICE_INFO"
        const val SECTION_ATF_BOTTOM_BUTTONS = "SECTION_ATF_BOTTOM_BUTTONS"

        const val SECTION_GROUP_FIXED_TOP = "FIXED_TOP"
        const val SECTION_GROUP_FIXED = "FIXED"
        const val SECTION_GROUP_SCROLLING = "SCROLLING"
        const val SECTION_GROUP_FIXED_BOTTOM = "FIXED_BOTTOM"
    }
}
