/*
 * A titled, serializable group of links with a mutable selected flag that exposes its logging
 * data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class LinkGroupVO(
    val title: String = "",
    var selected: Boolean = false,
    val links: List<LinkVO> = emptyList(),
    val logging: LoggingVO? = null
) : Serializable, ILogging, VO {
    /**
     * Returns logging, possibly null, to satisfy ILogging.
     */
    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
