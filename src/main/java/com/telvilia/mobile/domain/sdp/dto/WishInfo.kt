/*
 * Holds the settings for a wish toggle: URLs, snackbars for wishing and unwishing, icons and tint
 * colours for the unselected and selected states, plus logging, padding, rich text and share
 * context.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property has a default, so WishInfo() is valid; favorite and shareContext are var, so
 * changing them after construction changes equals and hashCode; withoutPadding is nullable despite
 * defaulting to false.
 */
data class WishInfo(
        val url: String? = null,
        var favorite: Boolean = false,
        val snackBarWish: SnackbarVO? = null,
        val snackBarUnWish: SnackbarVO? = null,
        val urlPostAddToWish: String? = null,
        val logging: LoggingVO? = null,
        val iconImage: ProductDetailImage? = null,
        val iconSelectedImage: ProductDetailImage? = null,
        val withoutPadding: Boolean? = false,
        val padding: MarginVO? = null,
        val tintColor: String? = null,
        val selectedTintColor: String? = null,
        val text: List<RichTextItemVO<*>>? = null,
        var shareContext: ShareContext? = null
) : DTO
