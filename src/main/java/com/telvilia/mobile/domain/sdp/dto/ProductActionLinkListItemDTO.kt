/*
 * Carries a list item's wish, share, e-gift and style data, all optional and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO

data class ProductActionLinkListItemDTO(
        val wishInfo: WishInfo? = null,
        val shareInfo: ShareInfo? = null,
        val egiftInfo: EGiftInfo? = null,
        val style: StyleVO? = null
) : BaseItemDTO()
