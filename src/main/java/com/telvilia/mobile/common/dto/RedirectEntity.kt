/*
 * A list entry carrying an id, a scheme string and logging data, which getLoggingVO returns as
 * stored.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class RedirectEntity(
        val id: String? = null,
        val scheme: String = "",
        val logging: LoggingVO? = null
) : CommonListEntity {

    /**
     * Constant for every instance, whatever the scheme holds.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.REDIRECT_SCHEME
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
