/*
 * Refreshes the feed sections of the shared home list in place. It reads the current common list,
 * takes the request URL of a feed-position link near the top, fetches a feed list from it, and
 * swaps each returned feed item into the slot whose feed type matches. Blocked calls and "unused"
 * A/B-test states return a fixed status without any request. Replaced items go to the home
 * impression logger, whose horizontal item list is cleared before each merge.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.feedTypeOf
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.advertising.dto.BrandAdGroupEntity
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.data.repository.FeedListRepository
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import io.reactivex.rxjava3.core.Single

internal class UpdateFeedListUseCaseImpl(
    private val feedListRepository: FeedListRepository,
    private val commonListRepository: CommonListRepository,
    private val homeLogger: HomeSectionLogger,
    private val linkParser: LinkParser,
) : UpdateFeedListUseCase {

    // blocked 이면 피드를 MERGE하지 않는다.
    override operator fun invoke(blocked: Boolean, feedTypes: List<String>?): Single<FeedListUpdateStatus> {
        if (blocked) {
            return Single.just(FeedListUpdateStatus.Blocked)
        }
        HomeABTestMap.checkFeedUpdateTest()
        HomeABTestMap.checkFeedMergeTest()
        return when {
            // If either test reports unused, UnUsed is returned without reading the list or
            // calling the network.
            HomeABTestMap.isFeedUpdateUnused() || HomeABTestMap.isFeedMergeUnused() -> Single.just(FeedListUpdateStatus.UnUsed)
            else -> commonListRepository.observeCommonListChange()
                .y()
                .flatMap { commonList ->
                    val requestUrl =
                        findFeedPositionEntity(commonList)?.let { it as? LinkEntity }?.requestUrl?.let { requestUrl ->
                            if (!feedTypes.isNullOrEmpty() && requestUrl.isNotEmpty()) {
                                // For example, feedTypes ["A","B"] is added as the parameter
                                // feedTypes=A|B; null or empty feedTypes, or an empty URL, leaves
                                // the URL unchanged.
                                linkParser.appendQueryParameter(requestUrl, "feedTypes", feedTypes.joinToString("|"))
                            } else {
                                requestUrl
                            }
                        }

                    // requestUrl is null here when no feed-position link was found, and
                    // getFeedList is still called with it.
                    feedListRepository.getFeedList(requestUrl)
                }
                .flatMap { result ->
                    var updateStatus: FeedListUpdateStatus = FeedListUpdateStatus.Not
                    // The logger's horizontal item list is cleared before the merge below logs
                    // impressions for the new items.
                    clearHorizontalItems()
                    // The lambda returns the merged list, or the untouched commonList when
                    // mergeFeedStates returns null, and in that case the status stays Not.
                    commonListRepository.updateItems { commonList ->
                        mergeFeedStates(result.data, commonList)?.toMutableList()?.apply {
                            updateStatus = FeedListUpdateStatus.Changed
                        } ?: commonList
                    }.d(Single.fromCallable {
                        // fromCallable reads updateStatus only when subscribed, not as the Not
                        // value it held when the chain was built.
                        updateStatus
                    })
                }
        }
    }

    /**
     * Returns null when there is nothing to merge, so the caller keeps its list. Feed items are
     * only replaced in place: source items with no matching slot are dropped and nothing is
     * appended. For example, with dest [X, feed a at 1, Y, feed b at 3] and source [feed b, feed
     * c], only index 3 is replaced and feed c is ignored.
     */
    private fun mergeFeedStates(
        stateSource: List<CommonListEntity>?,
        destList: List<CommonListEntity>,
    ): List<CommonListEntity>? {
        if (stateSource.isNullOrEmpty()) return null

        // Maps feed key to position in destList; when a key repeats, the later index overwrites
        // the earlier one.
        val destFeedIndexMap = destList.foldIndexed(LinkedHashMap<String, Int>()) { index, acc, curr ->
            getFeedItemKey(curr)?.let { acc[it] = index }
            acc
        }

        // A list with no keyed feed slots has no target for any source item.
        if (destFeedIndexMap.isEmpty()) {
            return null
        }

        val mergedList = destList.toMutableList()
        for (newFeed in stateSource) {
            val key = getFeedItemKey(newFeed)
            val destIndex = key?.let { destFeedIndexMap[key] }
            if (destIndex != null) {
                if (CommonABTestMap.isFeedExpandedStateKeepEnabled()) {
                    // The new item's IS_EXPANDED state is overwritten with the current slot's
                    // value, or false if unset, so the expansion stays the same across a refresh.
                    // This mutates newFeed itself.
                    if (newFeed is EntityState && mergedList[destIndex] is EntityState) {
                        val destFeedState = mergedList[destIndex] as EntityState
                        val destIsExpanded: Boolean =
                            (destFeedState.getState<Any>(StateKey.IS_EXPANDED) as Boolean?) ?: false
                        // Keep requested isExpanded flag from the mergedList item
                        (newFeed as EntityState).addState(StateKey.IS_EXPANDED, destIsExpanded)
                    }
                }
                mergedList[destIndex] = newFeed
                logEntityImpression(newFeed)
            }
        }
        return mergedList
    }

    /**
     * Only FeedItemEntity instances get a key, and an empty feed type is turned into null so it
     * can never match a slot.
     */
    private fun getFeedItemKey(item: CommonListEntity): String? {
        val key = if (item is FeedItemEntity) {
            feedTypeOf(item)
        } else {
            null
        }
        return if (key.isNullOrEmpty()) null else key
    }

    /**
     * The group checks come before the view-type check. Mixed groups log their children only when
     * non-empty, template and brand ad groups log their children, the five listed carousel and
     * video types log the entity itself, and anything else is not logged.
     */
    private fun logEntityImpression(entity: CommonListEntity) {
        when {
            entity is MixedProductGroupEntity -> {
                if (!entity.entityList.isEmpty()) {
                    logAdzerkImpressions(entity.entityList)
                }
            }
            entity is DynamicTemplateEntity || entity is BrandAdGroupEntity -> {
                val groupItems = (entity as GroupBase).entityList
                logAdzerkImpressions(groupItems)
            }
            entity.commonViewType == CommonViewType.FEED_BANNER_CAROUSEL
                    || entity.commonViewType == CommonViewType.L_BANNER_CAROUSEL
                    || entity.commonViewType == CommonViewType.M_BANNER_CAROUSEL
                    || entity.commonViewType == CommonViewType.GW_MID_VIDEO_ADS_GROUP
                    || entity.commonViewType == CommonViewType.GW_MID_MULTI_VIDEO_ADS_GROUP -> {
                logAdzerkImpressions(listOf(entity))
            }
        }
    }

    private fun logAdzerkImpressions(impressions: List<CommonListEntity>) {
        homeLogger.logAdzerkImpression(impressions)
    }

    private fun clearHorizontalItems() {
        homeLogger.clearHorizontalItemList()
    }


    /*
     * 리스트 앞쪽의 20개 아이템에서만 피드 위치 엔트리를 찾는다.
     */
    private fun findFeedPositionEntity(itemList: List<CommonListEntity>): CommonListEntity? {
        // At most the first 20 items are scanned, and the first FEED_POSITION LinkEntity wins.
        val length = Integer.min(itemList.size, 20)
        for (i in 0 until length) {
            val item = itemList[i]
            if (item is LinkEntity && item.commonViewType == CommonViewType.FEED_POSITION) {
                return item
            }
        }
        return null
    }

    companion object

}
