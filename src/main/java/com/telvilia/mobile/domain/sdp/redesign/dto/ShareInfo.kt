/*
 * Groups a share action, tooltip, two icon images and a ShareContext; all default to null, and
 * only the tooltip can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

data class ShareInfo(
        val action: ActionInfo? = null,
        var tooltip: ToolTip? = null,
        val iconImage: ProductDetailImage? = null,
        val iconGifImage: ProductDetailImage? = null,
        val shareContext: ShareContext? = null,

        ) : DTO
