/*
 * Holds one coupon widget group: a list of coupon entities plus optional header, footer, style,
 * divider and logging data, exposed through list, group, update and impression-logging interfaces.
 * List diffing works on two levels: isItemSameWith matches groups by uniqueId alone, while
 * isContentSameWith needs full data-class equality.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable
import java.util.ArrayList
import java.util.UUID

/**
 * Without an explicit uniqueId each new instance gets a random UUID, so two groups built from the
 * same data count as different items; copy() keeps the existing uniqueId.
 */
data class CouponGroupEntity(
        val uniqueId: String = UUID.randomUUID().toString(),
        val type: String? = null,
        val widgetId: String? = null,
        val couponEntities: List<CouponEntity> = ArrayList(),
        val style: StyleVO? = null,
        val header: HeaderVO? = null,
        val headerSection: HeaderSection<com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO>? = null,
        val footer: HeaderVO? = null,
        val viewType: String? = null,
        val dataType: String? = null,
        val logging: LoggingVO? = null,
        val divider: DividerVO? = null) : Serializable, CommonListEntity, GroupBase, UpdatableItem, IImpressionLoggable, VO {

    override fun getEntityList(): List<CouponEntity> {
        return couponEntities
    }

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        // Data-class equals compares every constructor property, uniqueId included, and returns
        // false for any entity that is not a CouponGroupEntity.
        return equals(entity)
    }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is CouponGroupEntity && uniqueId == entity.uniqueId
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getImpressionLoggingVO(): LoggingVO? {
        // The same logging object serves both general and impression logging.
        return logging
    }

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? {
        // No per-section impression logging is supplied.
        return null
    }

    override fun getGroupStyle(): StyleVO? {
        return style
    }

    override fun getGroupHeader(): HeaderVO? {
        return header
    }

    override fun getGroupFooter(): HeaderVO? {
        return footer
    }
}
