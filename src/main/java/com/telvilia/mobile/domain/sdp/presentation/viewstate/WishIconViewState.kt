/*
 * View state for a wish icon: three required Int values for icon, colour and content description,
 * with image, theme, tint, padding and text defaulting to null and withoutPadding to false.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.platform.rds.theme.Theme

data class WishIconViewState(
    val iconRes: Int,
    val iconColor: Int,
    val iconContentDescription: Int,
    val iconImage: ProductDetailImage? = null,
    val theme: Theme? = null,
    val withoutPadding: Boolean? = false,
    val tintColor: String? = null,
    val padding: MarginVO? = null,
    val text: List<*>? = null,
) : ViewState
