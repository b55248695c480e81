/*
 * Turns one raw data item into a list entity for the given group, or returns null when the item
 * has no entity form.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.mlp.interfaces.module.CommonListEntityFactory

class CommonListEntityFactoryImpl : CommonListEntityFactory {

    override fun createEntity(groupType: CommonViewType, type: CommonViewType?, data: Any): CommonListEntity? {
        // Choice follows data's runtime type: a LinkVO outside the MLP_SEARCH_KEYWORD group gives
        // null, and an existing entity is returned unchanged.
        return when (data) {
            is LinkVO -> if (groupType == CommonViewType.MLP_SEARCH_KEYWORD) SearchKeywordWrapperEntity(data) else null
            is TextTabItemVO -> TextTabItemWrapperEntity(groupType, data)
            is CommonListEntity -> data
            else -> null
        }
    }

}
