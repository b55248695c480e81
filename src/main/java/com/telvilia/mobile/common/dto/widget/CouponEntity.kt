/*
 * Holds one coupon row for a common list: text parts, colours, buttons, logging and a countdown,
 * with a default for every field. Rows are matched by uniqueId, and their content is compared by
 * data-class equality. The row type comes from viewType, or falls back to the coupon type.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class CouponEntity(
        val viewType: String? = null,
        val createTime: Long = SystemClockProvider.now(),
        val uniqueId: String = UUID.randomUUID().toString(),
        val promotionId: String? = null,
        val promotionUrl: String? = null,
        val promotionEndDateText: String? = null,
        val countDownMillis: Long = 0,
        val periodTitle: List<TextAttributeVO>? = null,
        val discount: List<TextAttributeVO>? = null,
        val title: List<TextAttributeVO>? = null,
        val budget: List<TextAttributeVO>? = null,
        val backgroundColor: String? = null,
        val bottomButton: ContainerButtonVO? = null,
        val logging: LoggingVO? = null,
        val style: StyleVO? = null,
        val endButton: List<RichTextItemVO<*>>? = null,
        val hidden: Boolean = false
): CommonListEntity, UpdatableItem, VO {
    override val commonViewType: CommonViewType
        get() {
            var commonViewType = CommonViewType.MLGW_ITEM_COUPON

            // A null or empty viewType keeps the coupon default.
            if (viewType?.isNotEmpty() == true) {
                commonViewType = CommonViewType.findCommonViewType(viewType)
            }

            return commonViewType
        }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return if (entity is CouponEntity) uniqueId == entity.uniqueId else false
    }

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        // The generated equals covers every constructor field, including createTime and uniqueId.
        return this.equals(entity)
    }

    override fun getLoggingVO(): LoggingVO? = logging
}
