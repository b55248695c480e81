/*
 * Opens the similar-products bottom sheet by unwrapping the entry's action and passing the sheet
 * data, the entry's logging and the product unit data to the callback given at construction.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ViewSimilarProductsVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO

/**
 * "비슷한 상품보러가기" Proxy Impl
 */
class ViewSimilarProductsProxyImpl(private val openBottomSheetAction: (OpenBottomSheetVO, LoggingVO?, ProductUnitDataVO) -> Unit)
  : ViewSimilarProductsProxy {

  override fun openImmersiveBottomSheet(vo: ViewSimilarProductsVO?, productUnitDataVO: ProductUnitDataVO) {
    // This returns early when vo is null or its action is not an OpenBottomSheetActionVO.
    val action = vo?.action as? OpenBottomSheetActionVO ?: return
    if (action.data == null) return
    openBottomSheetAction.invoke(action.data as OpenBottomSheetVO, vo.logging, productUnitDataVO)
  }
}
