/*
 * Returns null unless productBaseEntity is a ProductVitaminEntity whose displayItem holds a
 * RichTextGroupDataVO under DeliveryInfoView.DATA_KEY.
 */
@file:JvmName("DeliveryInfoViewKt")

package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.RichTextGroupDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO

fun ProductUnitDataVO.findFreeShippingInfo(): RichTextGroupDataVO? {
    return (productBaseEntity as? ProductVitaminEntity)?.displayItem?.get(DeliveryInfoView.DATA_KEY) as? RichTextGroupDataVO
}
