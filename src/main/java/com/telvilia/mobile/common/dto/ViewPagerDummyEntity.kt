/*
 * Holds per-page state for a pager list item: each page has a lazily filled entity list and a
 * loading flag, and the item also tracks which pages are visible. Page slots are sized from the
 * footers count on first access through prepareDefaultPageItem, so footers must be set before any
 * page accessor runs. Page data and visibility are pushed into MixedProductGroupEntity items. A
 * dirty flag lets callers poll for changes and then mark them read.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.util.CollectionUtil

class ViewPagerDummyEntity : ListItemEntity {
    private val visiblePages: HashSet<Int> by lazy { HashSet<Int>() }
    var footers: List<HeaderVO>? = null
    /**
     * The value -1 means the page slots have not been created yet; it is replaced once by the
     * footers size.
     */
    private var totalPages: Int = -1
    private val loadingIndicators: ArrayList<Boolean> by lazy { ArrayList<Boolean>() }
    private val pageListItems: ArrayList<List<CommonListEntity>?> by lazy { ArrayList<List<CommonListEntity>?>() }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.THEME_WIDGET_VIEW_PAGER
    }

    override val groupType: Nothing?
        get() = null

    override val groupId: Nothing?
        get() = null

    override val groupName: Nothing?
        get() = null

    var divider: DividerVO? = null
    var noItemPlaceholder: List<TextAttributeVO>? = null

    @Transient
    override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    var currentPage = 0
    var asyncUrlKey: String? = null

    private var loggingVO: LoggingVO? = null

    override fun getLoggingVO(): LoggingVO? {
        return loggingVO
    }

    /**
     * The outer check skips the lock once sizing is done, and the inner check keeps a second
     * caller from filling the lists again; with three footers this creates three null pages and
     * three false loading flags.
     */
    private fun prepareDefaultPageItem() {
        if (totalPages != -1) {
            return
        }
        synchronized(this) {
            if (totalPages == -1) {
                totalPages = footers?.size ?: 0
                pageListItems.clear()
                if (totalPages > 0) {
                    for (i in 0 until totalPages) {
                        pageListItems.add(null)
                        loadingIndicators.add(false)
                    }
                }
                isDataUpdated = true
            }
        }
    }

    fun getIsPageLoading(pageIndex: Int): Boolean {
        prepareDefaultPageItem()
        if (!CollectionUtil.w(loadingIndicators, pageIndex)) {
            return false
        }

        return loadingIndicators[pageIndex]
    }

    fun setIsPageLoading(pageIndex: Int, value: Boolean = true) {
        prepareDefaultPageItem()
        if (!CollectionUtil.w(loadingIndicators, pageIndex)) {
            return
        }
        loadingIndicators[pageIndex] = value
    }

    fun setPageEntityList(pageData: List<CommonListEntity>, pageIndex: Int) {
        prepareDefaultPageItem()
        if (!CollectionUtil.w(pageListItems, pageIndex)) {
            return
        }

        // Storing data for a page ends that page's loading state.
        loadingIndicators[pageIndex] = false

        // pageData의 항목에 visible 상태 알려주기
        val isVisible = visiblePages.contains(pageIndex)
        // New items stay hidden unless setVisiblePage already recorded this page, so data that
        // arrives after the page is shown is not left invisible.
        for (data in pageData) {
            (data as? MixedProductGroupEntity)?.let {
                it.setInvisible(!isVisible)
            }
        }
        pageListItems[pageIndex] = pageData
        isDataUpdated = true
    }

    fun getPageEntityList(pageIndex: Int): List<CommonListEntity>? {
        prepareDefaultPageItem()
        return pageListItems.getOrNull(pageIndex)
    }

    fun getPageItems(): List<List<CommonListEntity>?>? {
        prepareDefaultPageItem()
        return pageListItems
    }

    /**
     * The index is recorded even before the page has data, so setPageEntityList can show items
     * that arrive later.
     */
    fun setVisiblePage(index: Int) {
        visiblePages.add(index)
        pageListItems.getOrNull(index)?.let {
            for (pageData in it) {
                (pageData as? MixedProductGroupEntity)?.let { entity ->
                    entity.setInvisible(false)
                }
            }
        }
    }

    /**
     * Hides every loaded item and resets its log-sent flag to false, so the sent state starts
     * over.
     */
    fun clearVisiblePage() {
        visiblePages.clear()
        for (pager in pageListItems) {
            pager?.let {
                for (list in it) {
                    list.loggingVO?.setLogSent(false)
                    (list as? MixedProductGroupEntity)?.let { entity ->
                        entity.setInvisible(true)
                    }
                }
            }
        }
    }

    /**
     * Set when page slots are created or a page's data is stored; only markDataRead clears it.
     */
    private var isDataUpdated = false

    fun isDataUpdatedSinceLastRead() = isDataUpdated

    fun markDataRead() {
        isDataUpdated = false
    }
}
