/*
 * Forwards requests to show the compare bottom sheet for a product group straight to the callback
 * given at construction.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity

class ShowCompareBottomSheetsDialogProxyImpl(
    private val callback: (MixedProductGroupEntity) -> Unit,
) : ShowCompareBottomSheetsDialogProxy {

    override fun showCompareBottomSheetDialog(compareBottomSheetEntity: MixedProductGroupEntity) {
        callback(compareBottomSheetEntity)
    }
}
