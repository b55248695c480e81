/*
 * Holds server-driven data for a push opt-in list widget: text, style, end button, three opt-in
 * popups, retention and the status update URL. Diffing uses uniqueId for item identity and
 * data-class equality for content, and impression logging reuses the single logging field.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MlpWidget
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.domain.mlp.dto.MlpPopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

import java.util.UUID

/**
 * uniqueId defaults to a fresh random UUID on each construction, so two instances built from
 * identical data are still different items; copy() keeps the existing id.
 */
data class MlpPushOptInEntity(

        override val type: String? = null,
        override val url: String? = null,
        val uniqueId: String = UUID.randomUUID().toString(),
        val viewType: String? = null,
        val style: StyleVO? = null,

        val textExpression: List<RichTextItemVO<*>>? = null,
        val textAlign: String? = null,
        val endButton: DynamicComponentItemVO<*>? = null,
        val deviceOptInPopup: MlpPopupTemplateVO? = null,
        val theme: String? = null,
        val marketingOptInConfirmPopup: MlpPopupTemplateVO? = null,
        val marketingOptInPopup: MlpPopupTemplateVO? = null,
        val marketingOptIn: String? = null,
        val retention: RetentionVO? = null,
        val optInStatusUpdateUrl: String? = null,
        val leftIcon: ImageVO? = null,
        val source: String? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, MlpWidget, UpdatableItem, IImpressionLoggable, VO {

    /**
     * The raw viewType string, null included, is resolved by CommonViewType.findCommonViewType.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getImpressionLoggingVO(): LoggingVO? {
        return getLoggingVO()
    }

    /**
     * Data-class equality compares every constructor property, uniqueId included; null or another
     * type gives false.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return this == entity
    }

    /**
     * Only uniqueId counts, so an updated copy is still the same item.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is MlpPushOptInEntity && uniqueId == entity.uniqueId
    }

    /**
     * No section-level impression list is provided.
     */
    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? {
        return null
    }
}
