/*
 * Wraps a section header and a header value as a list entity whose view type is resolved from the
 * viewType string. It reports the same logging value for both general and impression logging, and
 * has no per-section impression logs.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

data class HeaderWrapperEntity(
    val type: String? = null,
    val viewType: String? = null,
    val sectionHeader: HeaderSection<*>? = null,
    val header: HeaderVO? = null,
    val logging: LoggingVO? = null,
) : CommonListEntity, IImpressionLoggable, Widget, VO {
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)
    override val impressionSectionsLoggingVO: MutableList<LoggingVO>?
        get() = null
    override val loggingVO: LoggingVO?
        get() = logging
    override val impressionLoggingVO: LoggingVO?
        get() = logging

    /**
     * The name comes from the type field, not from viewType.
     */
    override val name: String?
        get() = type
}
