/*
 * Converts a mixed product group into the UI data that the one-touch purchase section displays.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity

/**
 * Each call attaches a fresh UI state, so curDisplayingIndex starts at 0.
 */
internal fun MixedProductGroupEntity.toUIData(): OneTouchPurchaseProductUIData =
        OneTouchPurchaseProductUIData(title = header?.nameAttr,
                titleImage = header?.image,
                entityList = productEntities,
                uiState = OneTouchPurchaseProductUIState(),
                logging = loggingVO)
