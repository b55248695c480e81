/*
 * Adapts a lego carousel widget into a dynamic list entity that supports horizontal impression
 * logging. Scroll and visibility counters are not stored here: each getter and setter looks up the
 * child registered under PRODUCT_LIST_SECTION and forwards to it when that child is a
 * HorizontalImpressionable, or uses a fallback value otherwise. onWidgetSet parses the widget
 * data's logging and divider maps into cached fields that later getters read, and updateLogging
 * can replace the cached logging afterwards. The companion constants are child keys, of which only
 * PRODUCT_LIST_SECTION is read in this class.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.CarouselDataVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.IImpressionLoggable

import java.io.Serializable

public open class DynamicCarouselWidgetEntity<T: CarouselDataVO>: LegoWidgetAsDynamicCommonListEntity<T>(), DynamicLayoutEntity, HorizontalImpressionable, IImpressionLoggable, Serializable {
    /**
     * Exposes a child's widget only when the child under the key is a DefaultLegoWidgetEntity; any
     * other child type or a missing key gives null.
     */
    override fun getDynamicViewItem(dataKey: String): DynamicViewItemVO<*>? {
        return (getChild(dataKey) as? DefaultLegoWidgetEntity)?.widget
    }

    /**
     * Returns the strategy only when its id equals the requested id, so a foreign or stale id, or
     * a null widget, gets null.
     */
    fun getExposureStrategy(id: String): CommonExposureVO? {
        return  if (id == widget?.exposureStrategy?.id) {
            widget?.exposureStrategy
        } else null
    }

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null

    override fun getImpressionLoggingVO(): LoggingVO? {
        return loggingVO
    }


    /**
     * Falls back to -1 when the product list child is missing or not horizontally impressionable,
     * whereas the other counters below fall back to 0.
     */
    override fun getLastSentNumScrolledToItems(): Int {
        return (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let { it.getLastSentNumScrolledToItems() } ?: -1
    }

    /**
     * With no matching child the value is dropped, so a later get reports the fallback rather than
     * what was set.
     */
    override fun setLastSentNumScrolledToItems(lastSentNumScrolledToItems: Int) {
        (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let {
            it.setLastSentNumScrolledToItems(lastSentNumScrolledToItems)
        }
    }

    override fun getLegoPiece(): LegoPieceVO<*>? {
       return widget?.layout
    }

    /**
     * The id is the decimal hashCode as a string, for example a hash of 12345 gives "12345".
     */
    override fun getLoggingUniqueId(): String? {
        return "" + this.hashCode()
    }
    /**
     * Returns the value cached by onWidgetSet or updateLogging, which is null until one of them
     * runs.
     */
    override fun getLoggingVO(): LoggingVO? {
        return _loggingVO
    }
    override fun getNumScrolledToItems(): Int {
        return (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let { it.getNumScrolledToItems() } ?: 0
    }

    override fun setNumScrolledToItems(numScrolledToItems: Int) {
        (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let {
            it.setNumScrolledToItems(numScrolledToItems)
        }
    }

    override fun getNumVisibleItems(): Int {
        return (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let { it.getNumVisibleItems() } ?: 0
    }

    override fun setNumVisibleItems(numVisibleItems: Int) {
       (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let {
            it.setNumVisibleItems(numVisibleItems)
        }
    }

    /**
     * The elvis applies to the whole let result, so an empty set comes back both when the child is
     * missing and when the child itself returns null.
     */
    override fun getViewabilityLoggingItems(): Set<Int?>? {
        return (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let {
            it.getViewabilityLoggingItems()
        } ?: emptySet()
    }

    override fun setViewabilityLoggingItems(viewabilityLoggingItems: Set<Int?>?) {
        (getChild(PRODUCT_LIST_SECTION) as? HorizontalImpressionable)?.let {
            it.setViewabilityLoggingItems(viewabilityLoggingItems)
        }
    }

    override fun isUsingLoggingManager(): Boolean {
        return useLoggingManager
    }

    override fun setUsingLoggingManager(usingLoggingManager: Boolean) {
        useLoggingManager = usingLoggingManager
    }

    /**
     * Holds the divider parsed from widget data; when it is null, getDividerVO falls back to the
     * fixed divider below, so callers always get a non-null value.
     */
    private var _dividerVO: DividerVO? = null
    private val divider: DividerVO = DividerVO(bottom = DividerType.MEDIUM)
    override fun getDividerVO(): DividerVO {
        return _dividerVO ?: divider
    }


    private var _loggingVO: LoggingVO? = null

    /**
     * Set and read only through the two logging-manager accessors above.
     */
    private var useLoggingManager: Boolean = false

    /**
     * The parent handler runs first, and data is read afterwards. Each field is parsed only when
     * the raw value is a Map; a null or any other type sets the field to null, which also clears a
     * value left from an earlier widget.
     */
    override fun onWidgetSet(widget: LegoWidgetVO<T>?) {
        super.onWidgetSet(widget)

        this._loggingVO = (data?.logging as? Map<String?, Any?>)?.let {
            DisplayItemExtractUtil.toLogging(it)
        }
        this._dividerVO = (data?.divider as? Map<String?, Any?>)?.let {
            DisplayItemExtractUtil.toDivider(it)
        }
    }

    /**
     * Replaces the logging parsed from widget data until the next onWidgetSet overwrites it.
     */
    fun updateLogging(loggingVO: LoggingVO?) {
        this._loggingVO = loggingVO
    }

    companion object {
        const val HEADER_SECTION = "headerSection"
        const val TAB_SECTION = "tabSection"
        const val PRODUCT_LIST_SECTION = "productListSection"
        const val FOOTER_SECTION = "footerSection"
        const val DYNAMIC_SECTION="dynamicSection"
    }
}
