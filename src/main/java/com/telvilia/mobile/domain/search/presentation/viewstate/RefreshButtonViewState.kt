/*
 * Says whether a refresh button is shown and with what text; by default it is hidden and has no
 * text.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.arch.ViewState

data class RefreshButtonViewState @JvmOverloads constructor(
    val isShow: Boolean = false,
    val text: TextAttributeVO? = null
) : ViewState
