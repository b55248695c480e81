/*
 * Handles a click on an upper funnel list item by choosing an action from the item's type, then
 * records product click tracking. Headers send a move-back event, banners open the banner page,
 * and creatives open their landing URL or product detail. All other items go to product detail,
 * built from the repository's stored upper funnel data. If that data is missing, or the product
 * detail call returns null, an availability event is logged instead.
 */
package com.telvilia.mobile.domain.search.domain.impl.upperfunnel

import android.view.View

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.HeaderSectionOnlyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.UpperFunnelHeaderEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.UpperFunnelProductClickUseCase
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent
import com.telvilia.mobile.domain.search.util.toClickedView
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.Publisher

class UpperFunnelProductClickUseCaseImpl(private val upperFunnelRepository: UpperFunnelRepository,
                                          private val moveToBannerPageUseCase: MoveToBannerPageUseCase,
                                          private val moveToProductDetailActivityUseCase: MoveToProductDetailActivityUseCase,
                                          private val productClickTrackingUseCase: ProductClickTrackingUseCase,
                                          private val searchRouterStream: Publisher<Event<SearchRouterEvent>>,
                                          private val availabilityLogger: AvailabilityLogger)
    : UpperFunnelProductClickUseCase {

    override fun invoke(entity: ListItemEntity?, view: View) {
        // A null item returns before any routing or tracking, so nothing is recorded for it.
        entity ?: return

        // Branches are checked top to bottom, and a type that matches more than one takes the
        // first branch. The else branch catches every type not listed above it.
        when (entity) {
            is UpperFunnelHeaderEntity,
            is HeaderSectionOnlyEntity -> {
                // Header rows act as a back control and never open product detail, but the
                // tracking at the end still runs for them.
                searchRouterStream.invoke(Event(SearchRouterEvent.MoveBack))
            }

            is BannerEntity -> {
                moveToBannerPageUseCase(entity)
            }

            is CreativeEntity -> {
                // A non-product creative with a landing URL opens that URL. A creative of type
                // "PRODUCT", even one with a URL, falls through to product detail, as does any
                // creative whose URL is null or empty.
                if (entity.type != "PRODUCT" && !entity.landingUrl.isNullOrEmpty()) {
                    searchRouterStream.invoke(Event(SearchRouterEvent.HandleUrl(entity.landingUrl)))
                } else {
                    // The result count passed on is the size of the stored product list as a
                    // string. The vehicle id is passed as the landing URL, or an empty string when
                    // it is null.
                    upperFunnelRepository.getExistingUpperFunnelData()?.let { data ->
                        moveToProductDetailActivityUseCase(view = view.toClickedView(),
                            entity = entity,
                            totalResultCount = data.productsList.size.toString(),
                            selectedSearchString = data.getSelectedParamString(),
                            categoryId = data.categoryId,
                            filterKey = data.filterKey,
                            keyword = data.searchKeyword,
                            landingUrl = data.vehicleId.orEmpty(),
                            productList = data.productsList)?: run {
                            // Runs when the product detail use case returns null. It logs the same
                            // values as the missing-data case.
                            availabilityLogger.log("search", "SearchFragment", "srp",
                                CspUnavailableEvent.Source.NATIVE,
                                CspUnavailableEvent.EventType.ACTIONABLE,
                                "productClickDataNotExist",
                                "cannot get existing data", "apiError", null)
                        }

                    } ?: run {
                        // Runs when the let block yields null, which includes the case where no
                        // upper funnel data is stored. No navigation happens.
                        availabilityLogger.log("search", "SearchFragment", "srp",
                            CspUnavailableEvent.Source.NATIVE,
                            CspUnavailableEvent.EventType.ACTIONABLE,
                            "productClickDataNotExist",
                            "cannot get existing data", "apiError", null)
                    }
                }
            }

            else -> {
                // Uses the same product detail path as the creative fallback above, for every item
                // type not matched earlier.
                upperFunnelRepository.getExistingUpperFunnelData()?.let { data ->
                    moveToProductDetailActivityUseCase(view = view.toClickedView(),
                        entity = entity,
                        totalResultCount = data.productsList.size.toString(),
                        selectedSearchString = data.getSelectedParamString(),
                        categoryId = data.categoryId,
                        filterKey = data.filterKey,
                        keyword = data.searchKeyword,
                        landingUrl = data.vehicleId.orEmpty(),
                        productList = data.productsList)?: run {
                        // Runs when the product detail use case returns null.
                        availabilityLogger.log("search", "SearchFragment", "srp",
                            CspUnavailableEvent.Source.NATIVE,
                            CspUnavailableEvent.EventType.ACTIONABLE,
                            "productClickDataNotExist",
                            "cannot get existing data", "apiError", null)
                    }
                } ?: run {
                    // Runs when the let block yields null, for example when no stored data exists.
                    availabilityLogger.log("search", "SearchFragment", "srp",
                        CspUnavailableEvent.Source.NATIVE,
                        CspUnavailableEvent.EventType.ACTIONABLE,
                        "productClickDataNotExist",
                        "cannot get existing data", "apiError", null)
                }
            }
        }


        // Reads the stored data again instead of reusing the value from the branch, and skips
        // tracking entirely when it is null. The list size is passed both as a string result count
        // and as an int list count.
        upperFunnelRepository.getExistingUpperFunnelData()?.let { data ->
            productClickTrackingUseCase(entity = entity,
                                        searchKeyword = data.searchKeyword,
                                        totalResultCount = data.productsList.size.toString(),
                                        selectedParamString = data.selectedFilterString,
                                        productListCount = data.productsList.size,
                                        campaignId = data.campaignId,
                                        isLoyaltyMember = data.isLoyaltyMember)
        }

    }
}
