/*
 * Chooses the entity class for each autocomplete type by the enum constant's ordinal, so
 * reordering or inserting constants in AutoComplete.Type changes the class a type decodes to.
 */
package com.telvilia.mobile.domain.search.data.extractor.autocomplete

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteRecentKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteSectionHeaderVO
import com.telvilia.mobile.domain.search.dto.ModularAutoComplete
import com.telvilia.mobile.domain.search.util.Mapper

class AutoCompleteTypeToEntityTypeMapper : Mapper<AutoComplete.Type, Class<out AutoCompleteVO>> {
    // Type 선언 순서(ordinal) 기준으로 entity 클래스 결정
    override fun map(source: AutoComplete.Type): Class<out AutoCompleteVO>? = when (source.ordinal) {
        1, 2, 5 -> { AutoCompleteKeywordVO::class.java }
        0, 11, 17, 4 -> { AutoCompleteAttributeKeywordVO::class.java }
        7, 8, 9 -> { AutoCompleteBrandShopVO::class.java }
        6 -> { AutoCompleteSectionHeaderVO::class.java }
        3 -> { AutoCompleteRecentKeywordVO::class.java }
        // The when result is a Class<out AutoCompleteVO>, so PickUpWhereYouLeftData must extend
        // AutoCompleteVO for this branch to compile.
        13 -> { PickUpWhereYouLeftData::class.java }
        14 -> { ModularAutoComplete::class.java }
        else -> {
            // Unlisted ordinals, such as 10, 12, 15, 16 and 18 or above, map to null, which
            // AutoCompleteTypeAdapter turns into a plain AutoCompleteVO with Type.UNKNOWN.
            null
        }
    }
}
