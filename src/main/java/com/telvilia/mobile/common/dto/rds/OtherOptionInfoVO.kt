package com.telvilia.mobile.common.dto.rds

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Product 옵션영역, 자기를 제외한 다른 옵션부분에 해당하는 정보 표현
 */
data class OtherOptionInfoVO(
    val optionInfo: RdsTextViewVO? = null,                  // 표현하려는 옵션정보
    val productInfoVo: OptionTableProductInfoVO? = null,    // Product Table에 업데이트 되서 사용되어야 하는 데이터,
    val position: Position? = null,              // 표현하는 위치
    val optionMeta: OtherOptionMeta? = null
) : Serializable, VO {
    enum class Position {
        // Option Table의 상품리스트중에 선택한 Product아래에 위치
        DYNAMIC_GROUP,
        // 메인 썸네일의 아래에 위치
        UNDER_THUMBNAIL;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name. A null or unknown name gives null
             * instead of throwing as valueOf does.
             */
            fun findByName(name: String?): Position? =
                    values().firstOrNull { it.name == name }

            /**
             * Lets Java callers write Position.valueOrNullOf without going through Companion.
             */
            @JvmStatic
            fun valueOrNullOf(name: String?): Position? {
                return findByName(name)
            }
        }
    }
}
