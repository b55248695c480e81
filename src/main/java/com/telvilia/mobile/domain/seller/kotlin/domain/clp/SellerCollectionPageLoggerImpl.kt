/*
 * Keeps the deepest position reached in three page sections (top carousel, middle curation items
 * and bottom list items) and turns them into exposure logs. It also forwards click logs with extra
 * fields added. The update methods and updatePageInfo store, for each section, the highest index
 * seen and that element's logging data. logImpression later writes each stored index into its
 * logging data and passes it to logExposureOnPause, so impressions reflect whatever updates ran
 * before them.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl

open class SellerCollectionPageLoggerImpl(
    private val logHandler: LogHandlerInterface
) : SellerCollectionPageLogger {
    /**
     * Each section starts at index -1 with no logging data, so the first update at index 0 or
     * above replaces it, and a section that was never updated is skipped when impressions are
     * logged.
     */
    private var topCurationSearchIndexLog = SearchIndexLog(-1, null)

    private var middleCurationSearchIndexLog = SearchIndexLog(-1, null)

    private var bottomListSearchIndexLog = SearchIndexLog(-1, null)

    override val topCurationSearchIndex: SearchIndexLog
        get() = topCurationSearchIndexLog

    override val middleCurationSearchIndex: SearchIndexLog
        get() = middleCurationSearchIndexLog

    override val bottomListSearchIndex: SearchIndexLog
        get() = bottomListSearchIndexLog

    override fun logClickSellerCollectionEntity(entity: SellerCollectionEntity) {
        logHandler.logClick(entity.logging)
    }

    override fun logClickSellerCollectionEntityInCurationWidget(entity: SellerCollectionEntity) {
        // The whole top carousel SearchIndexLog, not just its index, is put under "searchIndex" in
        // the exposure schema before the click is sent; any missing nested part skips the put.
        entity.logging?.let { loggingVO ->
            loggingVO.loggingBypass?.exposureSchema?.mandatory?.put("searchIndex", topCurationSearchIndexLog)
        }
        logHandler.logClick(entity.logging)
    }

    override fun logClickSellerListHeaderEntity(entity: SellerListHeaderEntity) {
        // Adds whether the rocket filter is displayed to the first click schema's mandatory map;
        // with no click schemas nothing is added.
        entity.logging?.let { loggingVO ->
            loggingVO.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.put("checkedRocket", entity.isDisplayRocketFilter)
        }
        logHandler.logClick(entity.logging)
    }

    override fun logImpression() {
        // Sections are logged in the fixed order top, middle, bottom, and each is skipped on its
        // own when it has no logging data.
        logImpressionWithSearchIndex(topCurationSearchIndexLog)
        logImpressionWithSearchIndex(middleCurationSearchIndexLog)
        logImpressionWithSearchIndex(bottomListSearchIndexLog)
    }

    override fun logImpressionWithSearchIndex(searchIndexLog: SearchIndexLog?) {
        if (searchIndexLog == null) return
        val loggingVO = searchIndexLog.logging ?: return
        if (loggingVO.loggingBypass == null) return

        // A bypass without an exposure mandatory map is reported as an internal exception instead
        // of being logged.
        if (loggingVO.loggingBypass?.exposureSchema?.mandatory == null) {
            InternalLogImpl().log(javaClass, Exception("Impression log : searchIndexLog is null"))
            return
        }

        @Suppress("unused")
        var searchIndex = searchIndexLog.index
        loggingVO.loggingBypass?.exposureSchema?.mandatory?.put("searchIndex", searchIndexLog.index)
        logHandler.logExposureOnPause(loggingVO)
    }

    override fun updateCarouselSearchIndex(collection: SellerCollectionEntity, index: Int) {
        // Only a deeper position replaces the stored one: with 3 stored, index 2 is ignored, while
        // index 5 stores 5 with this collection's logging data.
        topCurationSearchIndexLog.takeIf {
            it.index < index
        }?.let {
            topCurationSearchIndexLog = SearchIndexLog(index, collection.loggingVO)
        }
    }

    override fun updateItemSearchIndex(entity: SellerCollectionEntity, index: Int) {
        // Curation items feed the middle section and list items the bottom one, under the same
        // keep-the-highest rule; other view types are ignored.
        when (entity.commonViewType) {
            CommonViewType.SELLER_COLLECTION_CURATION_ITEM -> {
                middleCurationSearchIndexLog.takeIf {
                    it.index < index
                }?.let {
                    middleCurationSearchIndexLog = SearchIndexLog(index, entity.loggingVO)
                }
            }

            CommonViewType.SELLER_COLLECTION_LIST_ITEM -> {
                bottomListSearchIndexLog.takeIf {
                    it.index < index
                }?.let {
                    bottomListSearchIndexLog = SearchIndexLog(index, entity.loggingVO)
                }
            }

            else -> {

            }
        }
    }

    override fun updatePageInfo(page: CollectionListPage) {
        var lastCarouselEntityIndex = -1

        page.collectionList.firstOrNull()?.let {
            if (it.commonViewType == CommonViewType.SELLER_COLLECTION_WIDE_CAROUSEL ) {
                (it as? SellerCollectionGroupEntity)?.entityList?.firstOrNull()?.let { carouselEntity ->
                    updateCarouselSearchIndex(carouselEntity, 0)
                    lastCarouselEntityIndex = 0
                }

            }
        }

        // For [wide carousel, curation item, ...] the carousel's first entity is stored at index 0
        // and the element at 1 is checked. Without a leading carousel that has entities, the
        // element at 0 is checked instead, and only a SellerCollectionEntity is passed on.
        page.collectionList.getOrNull(lastCarouselEntityIndex + 1)?.let {
            if (it is SellerCollectionEntity) {
                updateItemSearchIndex(it, lastCarouselEntityIndex + 1)
            }
        }
    }

}
