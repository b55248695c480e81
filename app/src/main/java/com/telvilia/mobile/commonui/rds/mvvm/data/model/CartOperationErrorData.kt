/*
 * Payload for a failed cart operation: optional message and icon, icon kind, an overwrite-error
 * flag, and the product, item and vendor item ids involved.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import androidx.annotation.DrawableRes
import com.telvilia.mobile.foundation.dto.VO

class CartOperationErrorData(
    val message: String? = null,
    val isOverwriteError: Boolean = false,
    @DrawableRes val iconRes: Int = 0,
    val iconResType: IconResType = IconResType.NONE,
    val productId: String? = null,
    val itemId: String? = null,
    val vendorItemId: String? = null
) : VO {
    enum class IconResType {
        NONE, ATTENTION_FILLED_RED
    }
}
