/*
 * Maps each SearchRouterEvent onto one SearchRouter call, copying the event's fields into the call
 * arguments in the order the router method takes them. Events that carry a callback (HandleUrl,
 * MoveToEngineerMode, MoveWithScheme) get the router's return value passed back. The class holds
 * no state, so one instance can serve any router, and each invoke call performs at most one router
 * action.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing

import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent

/**
 * The handler is a function object: callers invoke it with the event and the router that should
 * act on it.
 */
class SearchRouterEventHandlerImpl : SearchRouterEventHandler {
    override fun invoke(event: SearchRouterEvent, searchRouter: SearchRouter) {
        // Events without a payload are objects and are matched by equality; events with data use
        // `is` so that their fields are smart-cast.
        when (event) {
            is SearchRouterEvent.HandleUrl -> {
                // handleUrl reports whether the URL was handled; for example, a false result
                // reaches onCompletion as false.
                val handled = searchRouter.handleUrl(event.url)
                // onCompletion is optional; when it is null the result is dropped and nothing else
                // happens.
                event.onCompletion?.invoke(handled)
            }
            // Back navigation goes through the router, so the router decides what back means on
            // the current screen.
            SearchRouterEvent.MoveBack -> searchRouter.onBackPressed()
            // MoveToCartActivity and NavigateToCart call different router methods, so they are not
            // interchangeable.
            SearchRouterEvent.MoveToCartActivity -> searchRouter.moveToCartActivity()
            is SearchRouterEvent.MoveToCategoriesPage -> searchRouter.moveToCategoriesPage(event.linkVO)
            SearchRouterEvent.MoveToCoupangMobileWeb -> searchRouter.moveToCoupangMobileWeb()
            is SearchRouterEvent.MoveToDealDetailActivityWithKeywordType ->
                searchRouter.moveToDealDetailActivityWithKeywordType(
                    event.dealItem,
                    event.keyword,
                    event.searchCount,
                    event.keywordType,
                    event.categoryId
                )
            is SearchRouterEvent.MoveToEngineerMode -> event.doOnSuccess(searchRouter.moveToEngineerMode(event.keyword))
            is SearchRouterEvent.MoveToEventBannerPage -> searchRouter.moveToEventBannerPage(event.url, event.bannerId)
            // Login takes no arguments here; any return target is left to the router.
            SearchRouterEvent.MoveToLogin -> searchRouter.moveToLoginScreen()
            is SearchRouterEvent.MoveToProductDetailActivity ->
                searchRouter.moveToProductDetailActivity(
                    event.productItem,
                    event.keyword,
                    event.searchCount,
                    event.view,
                    event.selectedFilterString,
                    event.categoryId,
                    event.blockContribution,
                    event.filterKey,
                    event.vehicleId,
                    event.subSourceType,
                    event.toggleViewType,
                    event.sourceType
                )
            is SearchRouterEvent.MoveToProductDetailByDivisionType ->
                searchRouter.moveToProductDetailByDivisionType(
                    event.entity,
                    event.keyword,
                    event.searchCount,
                    event.view,
                    event.selectedFilterString,
                    event.categoryId,
                    event.blockContribution,
                    event.filterKey,
                    event.vehicleId,
                    event.keywordType,
                    event.subSourceType,
                    event.toggleViewType,
                    event.imageScaleTypeForSDP,
                    event.imageNavArgs,
                    event.widgetPosition,
                    event.sdpRequestParams
                )
            is SearchRouterEvent.MoveToProductDetailsByActionData ->
                searchRouter.moveToProductDetailByActionData(
                    event.actionData,
                    event.extraData
                )
            // The event name is singular but it calls moveToShoppingPages.
            SearchRouterEvent.MoveToShoppingPage -> searchRouter.moveToShoppingPages()
            is SearchRouterEvent.MoveWithScheme -> {
                // moveWithScheme's result is captured before the callback so that doOnSuccess sees
                // whether the scheme was handled.
                val moved = searchRouter.moveWithScheme(event.scheme)
                // As with HandleUrl, a null doOnSuccess silently ignores the result.
                event.doOnSuccess?.invoke(moved)
            }
            // Cart navigation without a payload, handled separately from MoveToCartActivity.
            SearchRouterEvent.NavigateToCart -> searchRouter.navigateToCart()
            is SearchRouterEvent.StartPreSelectedSearchActivity ->
                searchRouter.startPreSelectedSearchActivity(
                    event.guidedSearchVO,
                    event.preSearch,
                    event.preSelectedFilterList,
                    event.categoryId
                )
            is SearchRouterEvent.NavigateToPickUpWhereYouLeft -> searchRouter.moveToPickUpWhereYouLeftPage(event.url)
            is SearchRouterEvent.HandleAction -> searchRouter.handleAction(event.action)
        }
    }
}
