/*
 * A carousel widget entity whose items list can be unwrapped in place through reInit.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.MlpBaseWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.ReInitEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCommonListEntity

data class MlpCarouseDataEntity(
    override var items: List<CommonListEntity>? = null,
    override val listFooter: HeaderVO?
) : MlpBaseWidgetEntity(), MlpCarouselEntity, ReInitEntity {

    override fun reInit() {
        // Builds a new list where each WrappedCommonListEntity becomes its realEntity; other
        // items, and wrappers whose realEntity is null, stay as they are, and a null list stays
        // null.
        items = items?.map { item ->
            (item as? WrappedCommonListEntity)?.realEntity ?: item
        }
    }
}
