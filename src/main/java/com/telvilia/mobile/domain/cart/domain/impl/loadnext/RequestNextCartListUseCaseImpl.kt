/*
 * Loads the next page of the cart list and, on success, folds its layout and delivery data into
 * shared repository state before returning the page. The fetched response goes through
 * handleResponse, which merges the page's layout map into paginationRepository and applies
 * pddRepository's shipping info to the planned-delivery and bundle maps of both the new page and
 * pddRepository. It then updates free-shipping logging for the product sections of both the new
 * page and the cached cart page. A non-success response becomes AlreadyLoadedOrEndOfPage and any
 * error becomes Fail. FreeShippingPddUpdater calls are delegated to the injected pddUpdater.
 */
package com.telvilia.mobile.domain.cart.domain.impl.loadnext

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.NextCartListRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.loadnext.RequestNextCartListUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper

import io.reactivex.rxjava3.core.Single

class RequestNextCartListUseCaseImpl(
    private val nextCartListRepository: NextCartListRepository,
    private val paginationRepository: ICartUseCaseRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository
) : RequestNextCartListUseCase, FreeShippingPddUpdater by pddUpdater {
    override fun invoke(helper: CartCountdownHelper?): Single<RequestNextCartListUseCase.Response> {
        // Errors from the fetch or from handleResponse are turned into Fail here, so subscribers
        // never receive onError from this use case.
        return nextCartListRepository()
            .flatMap {
                it.handleResponse()
            }.onErrorResumeNext {
                Single.just(RequestNextCartListUseCase.Response.Fail)
            }
    }

    /**
     * The updates run inside apply on the page data, so the Success built at the end carries the
     * same data object these steps updated.
     */
    private fun NextCartListRepository.Response.handleResponse(): Single<RequestNextCartListUseCase.Response> {
        return when(this) {
            is NextCartListRepository.Response.Success -> {
                this.data.apply {
                    // The layout map is merged first, so paginationRepository holds the new page's
                    // layouts before the shipping updates run.
                    paginationRepository.mergeLayoutMap(this.layoutMap)
                    this@RequestNextCartListUseCaseImpl.updateShippingInfoToPddItem(this@apply.plannedDeliveryDateMap, this@RequestNextCartListUseCaseImpl.pddRepository.shippingInfo)
                    // This repeats the update on the map held by pddRepository, so both the new
                    // page's map and that map receive the same shippingInfo.
                    this@RequestNextCartListUseCaseImpl.updateShippingInfoToPddItem(this@RequestNextCartListUseCaseImpl.pddRepository.plannedDeliveryDateMap, this@RequestNextCartListUseCaseImpl.pddRepository.shippingInfo)
                    // Bundle updates are limited to the ids in localSelectedCartItemIdList and run
                    // for the new page's bundle map, then for pddRepository's.
                    updateShippingInfoToBundlePddItem(
                        bundleDeliveryMap = this@apply.bundleDeliveryMap,
                        bundleShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.bundleItemsShippingInfo,
                        targetItemIds = this@RequestNextCartListUseCaseImpl.paginationRepository.localSelectedCartItemIdList
                    )

                    updateShippingInfoToBundlePddItem(
                        bundleDeliveryMap = this@RequestNextCartListUseCaseImpl.pddRepository.bundleDeliveryMap,
                        bundleShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.bundleItemsShippingInfo,
                        targetItemIds = this@RequestNextCartListUseCaseImpl.paginationRepository.localSelectedCartItemIdList
                    )

                    // Non-product sections are passed on with a null item list
                    this@apply.sections.forEach {
                        updateFreeShippingToLogging(
                            products = (it as? ProductSection)?.cartItemList,
                            nextShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.shippingInfo,
                            nextBundleShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.bundleItemsShippingInfo,
                            targetCartItemIdList = this@RequestNextCartListUseCaseImpl.paginationRepository.localSelectedCartItemIdList
                        )
                    }
                    // If getCartPageVO returns null, or its sections are null, this step is
                    // skipped.
                    this@RequestNextCartListUseCaseImpl.paginationRepository.getCartPageVO()?.sections?.forEach {
                        updateFreeShippingToLogging(
                            products = (it as? ProductSection)?.cartItemList,
                            nextShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.shippingInfo,
                            nextBundleShippingInfo = this@RequestNextCartListUseCaseImpl.pddRepository.bundleItemsShippingInfo,
                            targetCartItemIdList = this@RequestNextCartListUseCaseImpl.paginationRepository.localSelectedCartItemIdList
                        )
                    }
                }.let {
                    Single.just(RequestNextCartListUseCase.Response.Success(it))
                }
            }
            else -> {
                // Every response type other than Success ends up here.
                Single.just(RequestNextCartListUseCase.Response.AlreadyLoadedOrEndOfPage)
            }
        }
    }
}
