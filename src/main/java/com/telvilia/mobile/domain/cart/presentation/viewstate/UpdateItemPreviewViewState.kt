/*
 * Carries an optional selected-item preview and an optional delay; both are var, so holders can
 * change them after creation.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.SelectedItemPreviewVO
import com.telvilia.mobile.foundation.arch.ViewState

data class UpdateItemPreviewViewState(
    var selectedItemPreviewVO: SelectedItemPreviewVO?,
    var delay: Long?
) : ViewState
