/*
 * Base for entities that carry a payload of any type with its group and view type.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

abstract class CommonListWrapperEntity<T>(
    val groupType: CommonViewType,
    val viewType: CommonViewType?,
    val data: T
) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        // A null viewType falls back to NONE.
        return viewType ?: CommonViewType.NONE
    }

}
