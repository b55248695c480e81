/*
 * Represents a feed widget template whose products and nested grouped templates sit in nullable
 * lists. It meets the style, feed-item and impression-logging interfaces by mapping its own fields
 * onto their members, and takes EntityState from a new EntityStateImpl for each instance. Scroll
 * and visibility counters are mutable body fields, so data-class equals, hashCode and copy ignore
 * them.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.IImpressionLoggable

import java.io.Serializable

data class WidgetTemplateEntity(
    val type: String? = null,
    val viewType: String? = null,
    val header: HeaderVO? = null,
    val footer: TemplateFooterVO? = null,
    val divider: DividerVO? = null,
    override val style: StyleVO? = null,
    override val metadata: FeedItemMetadata? = null,
    val logging: LoggingVO? = null,
    val productEntities: List<ProductVitaminEntity>? = null,
    val groupedProductEntities: List<WidgetTemplateEntity>? = null,
) : Serializable, StyledWidgetEntity, FeedItemEntity, HorizontalImpressionable,
    IImpressionLoggable,
    EntityState by EntityStateImpl() {
    override var numScrolledToItems: Int = 0
    override var numVisibleItems: Int = 0
    override var viewabilityLoggingItems: Set<Int>? = null
    /**
     * Starts at -1, below numScrolledToItems' starting 0, so the two differ on a fresh instance.
     */
    override var lastSentNumScrolledToItems: Int = -1

    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    override val dividerVO: DividerVO?
        get() = divider

    override val impressionLoggingVO: LoggingVO?
        get() = logging
    override val loggingVO: LoggingVO?
        get() = logging
    override val impressionSectionsLoggingVO: List<LoggingVO>?
        get() = null
    /**
     * Created on first access; as a body property it is not compared in equals or carried over by
     * copy().
     */
    val localUiState by lazy { WidgetTemplateEntityLocalUiStateVO() }

    override fun shouldLogImpression(): Boolean {
        // Any non-empty group list forces impression logging; otherwise the
        // HorizontalImpressionable default decides.
        return if (!groupedProductEntities.isNullOrEmpty()) {
            return true
        } else {
            super<HorizontalImpressionable>.shouldLogImpression()
        }
    }
}
