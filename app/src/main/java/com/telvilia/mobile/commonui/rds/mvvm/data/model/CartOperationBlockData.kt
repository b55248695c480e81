/*
 * Payload for a blocked cart operation: optional message, drawable icon, source type and a flag
 * for the snackbar action button.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import androidx.annotation.DrawableRes
import com.telvilia.mobile.foundation.dto.VO

class CartOperationBlockData (
    val message: String? = null,
    @get:JvmName("shouldShowSnackBarActionButton")
    val shouldShowSnackBarActionButton: Boolean = false,
    @DrawableRes val iconRes: Int = 0,
    val sourceType: String? = null
): VO
