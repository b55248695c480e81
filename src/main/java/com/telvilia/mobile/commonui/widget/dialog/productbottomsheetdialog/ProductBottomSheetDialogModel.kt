/*
 * Mutable pair of a ProductVitaminEntity and its HandleBarInfoVO. Both start null and can be
 * reassigned.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.HandleBarInfoVO

data class ProductBottomSheetDialogModel(
    var entity: ProductVitaminEntity? = null,
    var handleBarInfoVO: HandleBarInfoVO? = null
)
