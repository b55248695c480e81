/*
 * Records M1 banner display state for the home list inside a deferred Completable. It picks a
 * list, then finds the first displayable CCM banner and the first carousel M1 banner in it. For
 * each one, it swaps the list item back to its cached copy when the landing session is unchanged,
 * or updates the displayed-banner set and the cache when the session is new. It then stores the
 * last session id and member value under rules tied to the A/B flag, and saves the list's view
 * types. The swaps run as separate subscriptions to updateItems, and their errors are dropped.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DisplayM1BannerUseCaseImpl(
        private val displayM1BannerRepository: DisplayM1BannerRepository,
        private val commonListRepository: CommonListRepository) : DisplayM1BannerUseCase {

    override fun invoke(params: DisplayM1BannerUseCase.Param): Completable {
        return Completable.fromAction {
            // Nothing happens when the selected list is null; an empty list still reaches the
            // view-type save below.
            selectItemList(params)?.let { itemList ->
                // ccmBanner 이미 노출된 list 에 배너가 있는지 확인
                val ccmBannerItem = itemList.filterIsInstance<BannerEntity>()
                        .firstOrNull { it.isCcmDisplayable() }

                ccmBannerItem?.let {
                    // The position comes from indexOf on the selected list, and the swap runs
                    // asynchronously without blocking this action.
                    when {
                        // 동일 랜딩 session id 일 때는 캐시된 배너 아이템으로 표시
                        displayM1BannerRepository.isSameSessionId() -> replaceToCachedBanner(itemList.indexOf(it))
                        // 다른 랜딩 session id 일 때는 배너 저장
                        else -> {
                            // needClean takes precedence: a cleaning banner empties the displayed
                            // set without being added. Otherwise the banner's id is added when
                            // rotateSwitch is null or true. Either way the banner becomes the
                            // cached item.
                            if (it.needClean == true) {
                                displayM1BannerRepository.removeDisplayedM1Banners()
                            } else if (it.rotateSwitch == null || it.rotateSwitch == true) {
                                it.displayId?.let { bannerId -> displayM1BannerRepository.addDisplayedM1Banners(bannerId) }
                            }
                            displayM1BannerRepository.setCachedBannerItem(it)
                        }
                    }

                    // With the flag on, the session values are stored here only because a CCM
                    // banner was found.
                    if (CommonABTestMap.isCommonListRepositoryEnabled()) {
                        displayM1BannerRepository.storeLastSessionId()
                        displayM1BannerRepository.storeLastRequestM1BannerMemberSrl()
                    }
                }

                val carouselM1BannerItem = itemList.filterIsInstance<LinkGroupEntity>()
                        .find { it.isCarouselM1Banner() }

                carouselM1BannerItem?.let {
                    when {
                        // 동일 랜딩 session id 일 때는 캐시된 배너 아이템으로 표시
                        displayM1BannerRepository.isSameSessionId() -> replaceToCachedMultiM1Banner(itemList.indexOf(it))
                        // 다른 랜딩 session id 일 때는 배너 저장
                        else -> {
                            // Unlike the CCM path, a carousel banner is never added to the
                            // displayed set. It may only clear that set before being cached in the
                            // V2 slot.
                            if (it.needCleanCache == true) {
                                displayM1BannerRepository.removeDisplayedM1Banners()
                            }

                            displayM1BannerRepository.setCachedBannerItemV2(it)
                        }
                    }

                    // These values are stored whenever a carousel banner exists, whatever the
                    // flag, so they may be stored twice in one call.
                    displayM1BannerRepository.storeLastSessionId()
                    displayM1BannerRepository.storeLastRequestM1BannerMemberSrl()
                }

                // With the flag off, the values are stored once per call even when neither banner
                // is present.
                if (!CommonABTestMap.isCommonListRepositoryEnabled()) {
                    displayM1BannerRepository.storeLastSessionId()
                    displayM1BannerRepository.storeLastRequestM1BannerMemberSrl()
                }

                // Two items whose view types print as A and B give "A,B"; an empty list gives an
                // empty string.
                val commonLisTypeNames = itemList.joinToString(",") {
                    it.commonViewType.toString()
                }

                displayM1BannerRepository.saveLastViewTypes(commonLisTypeNames)
            }
        }
    }

    /**
     * The A/B flag picks the source: the repository's shared list when on, otherwise the list
     * passed in.
     */
    private fun selectItemList(param: DisplayM1BannerUseCase.Param): List<CommonListEntity>? {
        return if (CommonABTestMap.isCommonListRepositoryEnabled()) {
            commonListRepository.commonList
        } else {
            param.itemList
        }
    }

    /**
     * Puts the cached banner at the index inside updateItems and leaves the list unchanged when no
     * banner is cached. The caller ignores the returned Disposable.
     */
    private fun replaceToCachedBanner(index: Int): Disposable {
        return commonListRepository.updateItems {
            it.apply {
                displayM1BannerRepository.getCachedBannerItem()?.let { cachedBannerItem ->
                    set(index, cachedBannerItem)
                }
            }
        }.subscribe({ }, ReplaceToCachedBannerErrorConsumer)
    }

    /**
     * Consumes swap errors so they never reach RxJava's global error handler.
     */
    private object ReplaceToCachedBannerErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) { }
    }

    /**
     * Works like replaceToCachedBanner but reads the V2 slot that the carousel path fills.
     */
    private fun replaceToCachedMultiM1Banner(index: Int): Disposable {
        return commonListRepository.updateItems {
            it.apply {
                displayM1BannerRepository.getCachedBannerItemV2()?.let { cachedBannerItem ->
                    set(index, cachedBannerItem)
                }
            }
        }.subscribe({ }, ReplaceToCachedMultiM1BannerErrorConsumer)
    }

    private object ReplaceToCachedMultiM1BannerErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) { }
    }

}

/**
 * Qualifies only when ccmBanner is exactly true, so null counts as false, and a displayId is
 * present.
 */
private fun BannerEntity.isCcmDisplayable(): Boolean {
    return ccmBanner == true && displayId != null
}

/**
 * A carousel M1 banner is recognised by its view type alone.
 */
private fun LinkGroupEntity.isCarouselM1Banner(): Boolean {
    return commonViewType == CommonViewType.CAROUSEL_M1_BANNER
}
