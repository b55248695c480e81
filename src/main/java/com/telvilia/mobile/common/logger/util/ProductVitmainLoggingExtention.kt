package com.telvilia.mobile.common.logger.util

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.RdsGroupType

/**
 * Null when resource, the group map or the entry for the current view type is missing.
 */
fun ProductVitaminEntity.findDynamicGroupList(): List<RdsGroupType>? = resource
    ?.dynamicGroupList
    ?.get(commonViewType?.value())

/**
 * PDD 상품 여부,PDD 그룹을 가지고 있다면 PDD 상품임을 판단
 * [com.telvilia.mobile.common.dto.rds.RdsGroupType]
 */
fun List<RdsGroupType>.isPddGroup(): Boolean = contains(RdsGroupType.PDD)

/**
 * 상품 품절임박 출력 위치 여부
 * 상품 타이틀 그룹을 가지고 있으며, 품절임박 위치가 TOP 에 있다면 품절임박 문구가 가장 상단에 있음을 판단
 * [com.telvilia.mobile.common.dto.rds.RdsGroupType],[com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO.stockRemainingPosition]
 * @param [visibleRdsGroupTypes] [com.telvilia.mobile.common.dto.rds.RdsGroupType]
 */
fun ProductVitaminEntity.isStockRemainingTop(visibleRdsGroupTypes: List<RdsGroupType>): Boolean =
    if (visibleRdsGroupTypes.contains(RdsGroupType.TITLE)) {
        // Case-sensitive exact match, so a null position or "top" gives false.
        productUnitData?.data?.displayItemVO?.stockRemainingPosition == "TOP"
    } else {
        // Without a TITLE group the position value is ignored.
        false
    }

/**
 * 상품 월회비 멤버 혜택 자격 그룹 여부
 * 와우 멤버을 가지고 있으면 월회비 멤버 혜택 자격을 가지고 있음을 판단
 * [com.telvilia.mobile.common.dto.rds.RdsGroupType]
 */
fun List<RdsGroupType>.isWowMemberBenefitsGroup(): Boolean = contains(RdsGroupType.WOW_MEMBER_BENEFITS)
