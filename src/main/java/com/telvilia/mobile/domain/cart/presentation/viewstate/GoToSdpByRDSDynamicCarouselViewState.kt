/*
 * Immutable ViewState that pairs the source View with its ProductVitaminEntity; neither field can
 * be null.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSdpByRDSDynamicCarouselViewState(
    val srcView: View,
    val productVitaminEntity: ProductVitaminEntity,
) : ViewState
