/*
 * Describes a web link shown in a list at a given height, always using the web view link type
 * whatever viewType holds, and reporting no logging.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class LiveWebEntity(
    val viewType: String?,
    val link: String,
    val height: Long,
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.LIVE_WEBVIEW_LINK

    override fun getLoggingVO(): LoggingVO? = null
}
