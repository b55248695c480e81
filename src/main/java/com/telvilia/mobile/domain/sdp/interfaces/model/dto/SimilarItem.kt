/*
 * Models the variants of a similar-item entry as a sealed hierarchy, where each variant sets its
 * ItemType tag through the superclass constructor. Because all subclasses are declared here, a
 * `when` over SimilarItem can be exhaustive.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * type defaults to null, so only subclasses that pass an ItemType carry a tag.
 */
sealed class SimilarItem(val type: ItemType? = null) : VO {


    /**
     * Singleton with no fields, and the only variant whose type stays null.
     */
    object FallbackVO : SimilarItem()

    /**
     * sduiDeliveryBadge is a var and can be replaced after construction, while every other field
     * is fixed.
     */
    data class SingleSimilarItemVO(
            val imageInfo: ImageVO? = null,
            val priceInfo: List<RichTextItemVO<*>>? = null,
            val priceDifferenceInfo: List<RichTextItemVO<*>>? = null,
            val shippingFeeInfo: List<RichTextItemVO<*>>? = null,
            val deliveryInfo: List<RichTextItemVO<*>>? = null,
            val sduiPrice: UWidgetVO? = null,
            val action: ActionVO<*>? = null,
            val logging: LoggingVO? = null,
            var sduiDeliveryBadge: UWidgetVO? = null
    ) : SimilarItem(ItemType.SINGLE), VO

    /**
     * Has the same fields as SingleSimilarItemVO but is tagged NORMAL rather than SINGLE, so the
     * class and tag, not the fields, tell the two apart.
     */
    data class MultiSimilarItemVO(
            val imageInfo: ImageVO? = null,
            val priceInfo: List<RichTextItemVO<*>>? = null,
            val priceDifferenceInfo: List<RichTextItemVO<*>>? = null,
            val shippingFeeInfo: List<RichTextItemVO<*>>? = null,
            val deliveryInfo: List<RichTextItemVO<*>>? = null,
            val sduiPrice: UWidgetVO? = null,
            val action: ActionVO<*>? = null,
            val logging: LoggingVO? = null,
            var sduiDeliveryBadge: UWidgetVO? = null
    ) : SimilarItem(ItemType.NORMAL), VO

    /**
     * Wraps one FlexBoxVO under the FLEXBOX tag.
     */
    data class FlexboxSimilarItemVO(
            val data: FlexBoxVO? = null
    ): SimilarItem(ItemType.FLEXBOX), VO

    /**
     * Each constant carries an Int code: NORMAL is 0, SINGLE is 1 and FLEXBOX is 2.
     */
    enum class ItemType(val type: Int) {
        NORMAL(0),
        SINGLE(1),
        FLEXBOX(2)
    }
}
