/*
 * Payload for a successful cart operation: optional updated cart UI state, message, icon, widget
 * and source ids, threshold link and snackbar action flag.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import androidx.annotation.DrawableRes
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The JvmName makes Java callers read the flag as shouldShowSnackBarActionButton() instead of
 * getShouldShowSnackBarActionButton().
 */
class CartOperationSuccessData(
    val cartUiStateVO: ProductUnitCartUiStateVO? = null,
    val message: String? = null,
    @get:JvmName("shouldShowSnackBarActionButton")
    val shouldShowSnackBarActionButton: Boolean = false,
    @DrawableRes val iconRes: Int = 0,
    val productUnitWidgetId: String? = null,
    val sourceType: String? = null,
    val thresholdLink: String? = null
): VO
