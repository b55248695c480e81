/*
 * Holds the settings for a share element: its action, padding, tooltip, icon images, share context
 * and payload, theme, rich text and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Every property defaults to null, so any subset can be given. Only tooltip and theme are var, so
 * they can be reassigned after construction, which also changes what the generated equals and
 * hashCode return.
 */
data class ShareInfo(
        val action: ActionInfo? = null,
        val padding: MarginVO? = null,
        var tooltip: ToolTip? = null,
        // 아이콘 이미지
        val iconImage: ProductDetailImage? = null,
        val iconGifImage: ProductDetailImage? = null,
        val shareContext: ShareContext? = null,
        val sharePayload: Map<String, String>? = null,
        var theme: Theme? = null,
        val text: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null
) : DTO
