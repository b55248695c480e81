/*
 * Describes one coupon ticket row in a common list, reporting the MLP_COUPON_TICKET view type and
 * returning the same logging object for impression and general logging. List diffing uses uniqueId
 * for identity and full data-class equality for content.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class CouponTicketEntity(
    val type: String? = null,
    // 고유 아이디
    val uniqueId: String = UUID.randomUUID().toString(),

    // 다운로드 여부
    val downloaded: Boolean = false,

    // 유효 일시
    val expiryDate: List<TextAttributeVO>? = null,

    // 와우 전용 뱃지
    val wowOnlyBadge: List<RichTextItemVO<*>>? = null,

    // 할인 문구
    val discountPrice: List<TextAttributeVO>? = null,

    // 쿠폰 약관
    val disclaimer: List<TextAttributeVO>? = null,

    // 쿠폰 다운로드 버튼 정보
    val downloadButton: CouponDownloadButton? = null,

    val logging: LoggingVO? = null
) : CommonListEntity,
    UpdatableItem,
    IImpressionLoggable,
    VO {
    override fun getCommonViewType(): CommonViewType = CommonViewType.MLP_COUPON_TICKET

    /**
     * Data-class equality compares every constructor property, including uniqueId and logging, so
     * any changed field counts as changed content; null or another type gives false.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity

    /**
     * Identity rests on uniqueId alone; because its default is a fresh random UUID, two entities
     * built without an explicit id never match, even when every other field is equal.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean =
        entity is CouponTicketEntity && this.uniqueId == entity.uniqueId

    override fun getImpressionLoggingVO(): LoggingVO? = this.logging

    override fun getLoggingVO(): LoggingVO? = this.logging

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null
}
