/*
 * Runs the wish list screen: it loads pages of wish items, ranks them, caches them per tab and
 * hands them to the view, and it also handles deletion, pinning, sharing, the discount banner and
 * the similar-items check. All shared state lives in the model, including the current tab id, the
 * cache of tab models, the paging fields (autoRefresh, totalCount, lastSeenId, isRefreshing,
 * scrollPosition), the selected share entities and the pending affiliate marketing data. The first
 * load goes through loadContents, then renderDealList, then refreshDiscountBanner. Scrolling goes
 * through loadNextContents, which only pages the default tab. Tab switches and filter changes go
 * through loadTabContent. Deletions go through the use case or the legacy handler, and their
 * results come back through handleRemoveResult.
 */
package com.telvilia.mobile.domain.wish.presenter

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWish
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.WishListShareItemListActionDataVO
import com.telvilia.mobile.common.dto.rds.action.WishListShareItemListActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDiscountBannerVO
import com.telvilia.mobile.domain.wish.common.dto.JsonWishPinItemResponseDTO
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams
import com.telvilia.mobile.domain.wish.common.dto.WishDeletePayload
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishHandler
import com.telvilia.mobile.domain.wish.domain.DeleteWishItemUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareWithOptionUseCase
import com.telvilia.mobile.domain.wish.domain.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.wish.interactor.ProductWishListInteractor
import com.telvilia.mobile.domain.wish.interactor.WishDiscountBannerInteractor
import com.telvilia.mobile.domain.wish.interfaces.ClickedView
import com.telvilia.mobile.domain.wish.interfaces.ProductWishListContract
import com.telvilia.mobile.domain.wish.log.ProductWishListLogger
import com.telvilia.mobile.domain.wish.model.ProductTabWishModel
import com.telvilia.mobile.domain.wish.model.ProductWishListModel
import com.telvilia.mobile.domain.wish.util.vendorItemIdOf
import com.telvilia.mobile.domain.wish.util.wishItemIdOf
import com.telvilia.mobile.domain.wish.util.WishRxEvent
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO
import com.telvilia.mobile.domain.wish.vo.WishListParamsDTO
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.extension.getSelectedTabItem
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.internal.toLongOrDefault
import java.security.InvalidParameterException

/**
 * addToCartUseCase is not kept as a field; only its result channel is used, once, to build
 * liveData. Every network result is routed to view(), so the view must be attached while requests
 * are in flight; onDestroy stops the handler and disposes the Rx subscriptions.
 */
class ProductWishListPresenter(
    private val wishListInteractor: ProductWishListInteractor,
    private val wishDiscountBannerInteractor: WishDiscountBannerInteractor,
    private val wishHandler: WishHandler,
    private val wishDataStore: WishDataStore,
    private val ttiLogger: TtiLogger,
    private val loggingInteractor: WishListLogging,
    private val productWishListLogger: ProductWishListLogger,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val deleteWishItemUseCase: DeleteWishItemUseCase,
    private val requestMarketingShareUseCase: RequestMarketingShareUseCase,
    private val openShareUseCase: OpenShareUseCase,
    private val openShareWithOptionUseCase: OpenShareWithOptionUseCase,
    private val progressHandler: NetworkProgressHandler,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    addToCartUseCase: AddToCartUseCase,
    private val wishListSharedPref: WishListSharedPref
) : MvpBasePresenterModel<ProductWishListContract.View, ProductWishListModel>(), ProductWishListContract.Presenter {
    /**
     * Built once, at construction, from the add-to-cart result channel. getLiveData returns this
     * same instance, so every observer sees the same stream.
     */
    private val liveData: LiveData<*> = addToCartUseCase.resultChannel.toLiveData()

    /**
     * Only a non-null, successful response updates the visible count. Errors and unsuccessful
     * responses leave the count the view already shows.
     */
    private val wishCountCallback: HttpResponseCallback<WishCountVO> = object : HttpResponseCallback<WishCountVO>() {
        override fun onResponse(response: WishCountVO?) {
            if (response == null || !response.isSuccess) {
                return
            }
            view().updateWishCount(response.count)
        }

        override fun onError(error: HttpNetworkError) {
            // nothing needs to do
        }
    }

    /**
     * Used only by the legacy deletion path, when model().hasMore is false. A null or unsuccessful
     * response counts as a failure, exactly like a network error. On success the success-message
     * flag is always true, and the similar-widget flag falls back to false when there are no
     * extras.
     */
    private val wishItemDeleteCallback: HttpResponseCallback<WishUnitVO> = object : HttpResponseCallback<WishUnitVO>() {
        override fun onResponse(response: WishUnitVO?) {
            if (response == null || !response.isSuccess) {
                view().displayDeleteErrorMessage()
                return
            }
            view().removeFromWishList(response, true, model().dealListExtra?.showSimilarWidget ?: false)
        }

        override fun onError(error: HttpNetworkError) {
            view().displayDeleteErrorMessage()
        }
    }

    /**
     * Has three outcomes. Success reloads the list and shows the snack bar carried in rdata.
     * isMaximum is checked only when the response is not successful, and it opens the pin-limit
     * popup. Anything else, including a null response, reuses the delete error message.
     */
    private val wishItemPinnedCallback: HttpResponseCallback<JsonWishPinItemResponseDTO> = object : HttpResponseCallback<JsonWishPinItemResponseDTO>() {
        override fun onResponse(response: JsonWishPinItemResponseDTO?) {
            if (response != null && response.isSuccess) {
                view().apply {
                    updateWishList()
                    showSnackBar(response.rdata?.snackBarInfo)
                }
            } else if (response != null && response.isMaximum) {
                view().showPinMaximumPopup()
            } else {
                view().displayDeleteErrorMessage()
            }
        }

        override fun onError(error: HttpNetworkError) {
            view().displayDeleteErrorMessage()
        }
    }

    /**
     * Each request kind keeps its own Disposable, so a repeated call can dispose the earlier
     * subscription before starting a new one. onDestroy disposes all seven of these.
     */
    private var contentDisposable: Disposable? = null
    private var nextPageDisposable: Disposable? = null
    private var bannerDisposable: Disposable? = null
    private var marketingShareDisposable: Disposable? = null
    private var removeItemDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null
    /**
     * Despite its name, this holds the subscription started by openShareWithOptionDialog.
     */
    private var restoreFirstTabDisposable: Disposable? = null

    /**
     * Set by subscribeRxEvent and released only by unsubscribeRxRemove; onDestroy does not dispose
     * it.
     */
    private var rxEventDisposable: Disposable? = null

    /**
     * When the banner info is null or has no dataUrl, the banner is hidden by passing null, and no
     * request is made. A failed request also hides it. The disposable is captured in
     * doOnSubscribe, so loadContents and loadTabContent can cancel an in-flight banner request.
     */
    private fun loadDiscountBanner(discountBannerInfoVO: WishDiscountBannerInfoVO?) {
        if (discountBannerInfoVO == null || discountBannerInfoVO.dataUrl.isNullOrEmpty()) {
            view().showWishDiscountBanner(null)
            return
        }
        wishDiscountBannerInteractor.getWishDiscountBanner(discountBannerInfoVO)
            .doOnSubscribe { disposable: Disposable -> bannerDisposable = disposable }
            .subscribe({ response: JsonWishDiscountBannerVO -> view().showWishDiscountBanner(response.rData) }, { throwable: Throwable ->
                view().showWishDiscountBanner(null)
            })
    }

    /**
     * Pending list logs are flushed before the failure view is shown.
     */
    private fun showLoadFailView() {
        loggingInteractor.flush()
        view().loadFailView()
    }

    /**
     * Shared by the first load (isShareHeader true) and by paging (false). defaultTabEmpty
     * defaults to false, so only loadContents can make loadView show the default tab's empty
     * state. Ranks start at requestCount. assignRanks writes the rank into each entity, so calling
     * it twice with the same offset gives the same numbers.
     */
    private fun renderDealList(dealListVO: DealListVO, requestCount: Int, isShareHeader: Boolean, defaultTabEmpty: Boolean = false) {
        ComponentLogFacade.sendExposureLogs(dealListVO.loggingVO)
        model().dealListExtra = dealListVO.extras
        // Example: with requestCount 20 and three deals, the entities get ranks 20, 21 and 22, and
        // rankedItems.firstOrNull() is the one ranked 20.
        val rankedItems = assignRanks(dealListVO.dealList, requestCount)
        view().loadModel(assignRanks(dealListVO.dealList, requestCount))
        view().updateNextPageInfo(dealListVO.nextPageKey)
        if (model().dealListExtra?.showSimilarWidget == true && model().similarInfo == null) { // 유사도 Bar 유무 값 API 콜을 처음 한번만 하기 위함
            requestWishSimilarData(rankedItems.firstOrNull())
        }
        // hasMore takes the isUseNewDeletionApi flag. requestRemoveWishItem reads it to choose
        // between DeleteWishItemUseCase and the legacy handler.
        model().hasMore = dealListVO.isUseNewDeletionApi
        model().headerView = dealListVO.headerView
        model().bottomButtonList = dealListVO.bottomButtonList

        // The empty-list popup and the empty page both come from this response, so they change
        // with every page rendered.
        view().loadView(dealListVO.extras?.emptyListPopup, dealListVO.emptyPage, defaultTabEmpty)

        if (isShareHeader) {
            view().showShareHeader(model().headerView)
        }
    }

    /**
     * Any earlier share subscription is disposed first, so only the latest dialog request can
     * open. The error handler is empty, so a failure leaves the view unchanged.
     */
    private fun openShareDialog(param: OpenShareUseCase.Param) {
        shareDisposable?.dispose()
        shareDisposable = openShareUseCase(param)
            .subscribe(
                { shareVO: ShareVO -> view().showShareDialog(shareVO) },
                { }
            )
    }

    /**
     * The request sends the action's url and params (both possibly null), the progress handler,
     * and the vendor item ids of the selected entities. The result decides what is kept in
     * model().affiliateMarketing for a later popup result.
     */
    private fun requestMarketingShare(wishListShareItemListActionDataVO: WishListShareItemListActionDataVO?) {
        marketingShareDisposable?.dispose()
        marketingShareDisposable = requestMarketingShareUseCase(
            RequestMarketingShareUseCase.Param(
                wishListShareItemListActionDataVO?.url,
                wishListShareItemListActionDataVO?.params,
                listOf(progressHandler),
                selectedEntities()
            )
        ).subscribe(
            { result: RequestMarketingShareUseCase.Result ->
                val affiliateMarketing = when (result) {
                    // Both failure results show the share-link snack bar and clear the stored
                    // affiliate marketing to null.
                    RequestMarketingShareUseCase.Result.UrlIsEmpty,
                    RequestMarketingShareUseCase.Result.RequestFailed -> {
                        view().showShareLinkFailedSnackBar()
                        null
                    }
                    is RequestMarketingShareUseCase.Result.OpenShare -> {
                        // The plain share dialog receives the selected entities themselves, not
                        // the vendor item ids sent with the request.
                        result.affiliateMarketingVO.also {
                            OpenShareUseCase.Param(
                                landingUrl = result.landingUrl,
                                message = result.message,
                                noticeMessage = result.noticeMessage,
                                landingType = result.landingType,
                                shareSource = result.shareSource,
                                traceId = result.traceId,
                                selectedEntities = model().selectedKeys
                            ).run(this::openShareDialog)
                        }
                    }
                    is RequestMarketingShareUseCase.Result.OpenShareWithOption -> {
                        // The affiliate marketing object travels into the option dialog and is
                        // also stored below.
                        result.affiliateMarketingVO.also {
                            OpenShareWithOptionUseCase.Param(
                                affiliateMarketingVO = it,
                                defaultMessage = result.message,
                                isAccept = result.isAccept,
                                landingType = result.landingType,
                                shareSource = result.shareSource,
                                traceId = result.traceId,
                                selectedEntities = model().selectedKeys
                            ).run(this::openShareWithOptionDialog)
                        }
                    }
                    is RequestMarketingShareUseCase.Result.UnAccepted -> {
                        // The popup web view is opened and the affiliate data is kept. Its outcome
                        // later arrives through onPopupWebViewShareWithOptionResult, which reads
                        // the stored value.
                        result.affiliateMarketingVO.also {
                            view().startPopupWebViewWithRequestCode(result.popupUrl)
                        }
                    }
                }
                // Runs for every result, so the stored value always matches the latest share
                // attempt.
                model().affiliateMarketing = affiliateMarketing
            },
            { }
        )
    }

    /**
     * Disposes the previous option-dialog subscription first. Errors are ignored, as in
     * openShareDialog.
     */
    private fun openShareWithOptionDialog(param: OpenShareWithOptionUseCase.Param) {
        restoreFirstTabDisposable?.dispose()
        restoreFirstTabDisposable = openShareWithOptionUseCase(param)
            .subscribe({ shareVO: ShareVO ->
                view().showShareDialog(shareVO)}, { })
    }

    /**
     * Only a MixedProductGroupEntity as the first similar entity produces images. Up to maxCount
     * images are read from the "image" display item of each ProductVitaminEntity child and stored
     * under "wishSimilarImages" in the parent's display item. The result is true when at least
     * resultCount images were found. Example: maxCount 3, resultCount 2, and five children with
     * images gives three images and true. With any other first entity nothing is stored, and the
     * result is true only when resultCount is zero or less.
     */
    private fun attachSimilarImages(
        parentEntity: ProductVitaminEntity,
        wishSimilarVO: WishSimilarVO,
        maxCount: Int,
        resultCount: Int
    ): Boolean {
        val images = mutableListOf<ImageVO>()

        when (val entity = wishSimilarVO.entityList?.firstOrNull()) {
            is MixedProductGroupEntity -> {
                val entityList = entity.entityList
                // When entityList is null the range is 0..0, so the loop runs once, gets null, and
                // adds nothing.
                for (i: Int in 0..(entityList?.lastIndex ?: 0)) {
                    val entityItem = entityList?.get(i) as? ProductVitaminEntity
                    DisplayItemExtractUtil.toImage(entityItem?.displayItem?.get("image"))?.let(images::add)
                    if (images.size == maxCount) break // 최대 이미지 갯수까지 채웠으면 break
                }
                parentEntity.displayItem?.put("wishSimilarImages", images)
            }
        }

        return images.size >= resultCount
    }

    /**
     * Builds one WishItemIdDTO per entity and appends it only when its itemId, productId and
     * wishItemId are all non-null. dto.lastItemId is overwritten on every pass, so it ends up as
     * the wish id of the last entity. Example: entities with favorite ids 11 and 12 followed by an
     * unrecognised entity leave lastItemId at 0, which trips the guard in loadContents.
     */
    private fun fillWishItemIds(
        dto: WishListParamsDTO,
        itemList: List<CommonListEntity?>
    ) {
        for (entity in itemList) {
            var itemDTO = WishItemIdDTO()
            val wishItemId: Long

            when (entity) {
                is WishEntityBaseEntity -> {
                    // The entity's own DTO object is reused rather than a fresh one, so setting
                    // wishItemId here also changes the DTO the entity holds.
                    itemDTO = entity.wishItemIdDTO
                    itemDTO.wishItemId = entity.wishItemId
                    wishItemId = entity.wishItemId
                }
                is ProductEntity -> {
                    // A null product gives a null productId. A non-numeric id gives 0 through
                    // toLongOrZero.
                    itemDTO.productId = entity.product?.id?.toLongOrZero()
                    itemDTO.itemType = WishProductType.DDP
                    itemDTO.wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0L
                    wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0L
                }
                is ProductVitaminEntity -> {
                    // The SDP path sets itemId, productId from itemProductId, and the favorite id.
                    // A favorite id that is missing or not numeric becomes 0.
                    itemDTO.itemId = entity.product?.itemId?.toLongOrZero()
                    itemDTO.productId = entity.product?.itemProductId?.toLongOrZero()
                    itemDTO.itemType = WishProductType.SDP
                    itemDTO.wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0L
                    wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0L
                }
                is UWidgetEntity -> {
                    // Each metadata value falls back to 0 when absent. A positive packageId makes
                    // the entry DDP and puts the package id in productId, with no itemId set.
                    // Otherwise the entry is SDP with both the product and the item id.
                    val itemId: Long = UWidgetEntityExtension.getLongMetadata(entity, "itemId", 0L)
                    val productId: Long = UWidgetEntityExtension.getLongMetadata(entity, "productId", 0L)
                    val packageId: Long = UWidgetEntityExtension.getLongMetadata(entity, "packageId", 0L)
                    wishItemId = UWidgetEntityExtension.getLongMetadata(entity, "favoriteId", 0L)

                    if (packageId > 0L) {
                        itemDTO.itemType = WishProductType.DDP
                        itemDTO.productId = packageId
                    } else {
                        itemDTO.itemType = WishProductType.SDP
                        itemDTO.productId = productId
                        itemDTO.itemId = itemId
                    }
                    itemDTO.wishItemId = wishItemId
                }
                else -> {
                    // An unrecognised or null entity contributes no DTO, and it resets lastItemId
                    // to 0 if it is the last in the list.
                    wishItemId = 0L
                }
            }

            // WishItemIdDTO에 null이 들어가지 않도록 보장 (상품 id, 아이템 id null 처리, 상품의 찜 아이디)
            if (itemDTO.itemId != null && itemDTO.productId != null && itemDTO.wishItemId != null) {
                dto.wishItems.add(itemDTO)
            }

            // Only the final iteration's value survives; this is the cursor the server receives.
            dto.lastItemId = wishItemId
        }
    }

    /**
     * Used only where a null result should become 0 instead of failing the parse.
     */
    private fun String.toLongOrZero(): Long {
        return toLongOrNull() ?: 0L
    }

    /**
     * Full reload of the current list. It cancels earlier loads and the banner, rebuilds the
     * filter parameters, and caches the result as the model of whatever tab the server marks as
     * selected.
     */
    override fun loadContents(
        itemList: List<CommonListEntity?>,
        fromPage: String
    ) {
        // Cleared before the filter checks below, so filterPriceDrop, if it is sent, is false for
        // this load.
        wishListSharedPref.wishApplyPriceDropFilter = false

        contentDisposable?.dispose()
        bannerDisposable?.dispose()

        view().hideEmptyView()

        // scrollPosition counts consecutive empty filtered pages in loadNextContents, so a fresh
        // load restarts that count.
        model().scrollPosition = 0

        val dto = WishListParamsDTO().apply {
            sourceType = fromPage
        }
        if (wishListSharedPref.containsApplyOosFilter()) {
            dto.filterOos = wishListSharedPref.wishApplyOosFilter
        }
        if (wishListSharedPref.containsApplyPriceDropFilter()) {
            dto.filterPriceDrop = wishListSharedPref.wishApplyPriceDropFilter
        }

        // fromPage is kept in searchKeyword; bindTabItems later reuses it as the source when it
        // reloads the default tab.
        model().searchKeyword = fromPage
        // autoRefresh is non-null only after updateNextPageInfo saw more pages; item ids are
        // collected only then.
        model().autoRefresh?.let {
            if (itemList.isNotEmpty()) {
                fillWishItemIds(dto, itemList)
            }
        }

        // A non-empty list that yields no usable last id makes no request at all. The non-fatal
        // exception is logged and the screen stays as it is. An empty itemList always skips this
        // guard.
        if (itemList.isNotEmpty() && (dto.lastItemId == null || dto.lastItemId == 0L)) {
            crashlyticsWrapper.logException(Exception("MyCoupang wish loadContents() lastItemId is 0"))
            return
        }

        contentDisposable = wishListInteractor.loadData(model().requestUrl, ttiLogger, dto)
            .subscribe({ response: JsonDealList ->
                if (response.isSuccess.not()) {
                    showLoadFailView()
                    return@subscribe
                }

                // A response with no rdata shows the failure view, the same as an unsuccessful
                // one.
                response.rdata ?: return@subscribe showLoadFailView()

                val dealListVO = response.rdata as DealListVO
                // Kept as the preferred paging cursor for loadNextContents.
                model().lastSeenId = dealListVO.lastItemId

                // Message-box and checkbox widgets are left out only for the empty check; the full
                // dealList is still ranked and rendered. Example: a response holding only a
                // WISH_CHECKBOX widget counts as empty.
                val filteredItemList = dealListVO.dealList
                    .filter {
                        when (it) {
                            is UWidgetEntity -> {
                                (it.widget?.currentTemplate != "WISH_MESSAGEBOX") &&
                                        (it.widget?.currentTemplate != "WISH_CHECKBOX")
                            }
                            else -> true
                        }
                    }

                val showEmptyView = filteredItemList.isEmpty()

                novaUpdateLayoutMapConfigurationStoreUseCase(dealListVO.layoutMap, false)

                model().fillTab = dealListVO.fillTab

                // Falls back to the default "ALL" tab when no fill tab item is selected.
                val tabId = dealListVO.fillTab?.getSelectedTabItem()?.id ?: TAB_ID_DEFAULT

                // title holds the next page key, which onTabClick and restoreFirstTab later replay
                // into the view. message holds the request url. totalCount and the rank offset
                // both come from the size of the list on screen before this load.
                val tabModel = ProductTabWishModel().apply {
                    this.tabId = tabId
                    this.title = dealListVO.nextPageKey
                    this.totalCount = itemList.size
                    this.dealListExtra = dealListVO.extras
                    this.sourceType = model().sourceType
                    this.discountBannerInfo =
                        dealListVO.extras?.wishlistDiscountBanner
                    this.hasMore = dealListVO.isUseNewDeletionApi
                    this.headerView = dealListVO.headerView
                    this.bottomButtonList = dealListVO.bottomButtonList
                    this.message = model().requestUrl
                    this.emptyPage = dealListVO.emptyPage
                    this.items = assignRanks(dealListVO.dealList, itemList.size)
                }

                view().bindFillTab(dealListVO.fillTab)

                // The tab's cache entry is replaced and the tab becomes current before rendering,
                // so paging and deletion see the new state.
                model().tabModels[tabId] = tabModel
                model().currentTabId = tabId

                renderDealList(dealListVO, itemList.size, true, showEmptyView)

                model().discountBannerInfo =
                    dealListVO.extras?.wishlistDiscountBanner
                // Runs only after the list is rendered, using the banner info from this response's
                // extras.
                refreshDiscountBanner() // 찜 전체 조회 후 찜 할인 배너 노출

                loggingInteractor.notifyItemCountWithServerLogging(dealListVO.totalCount, dealListVO.firstVisitLogging)
            }, { throwable: Throwable ->
                showLoadFailView()
            })
    }

    /**
     * Paging works only on the default tab and only when no page request is already running. A
     * request is made when autoRefresh is set and firstVisibleItemPosition plus totalItemCount
     * goes past model().totalCount. Example: with totalCount 40, 25 + 15 = 40 does nothing, while
     * 26 + 15 = 41 starts a request.
     */
    override fun loadNextContents(
        itemList: List<CommonListEntity?>,
        firstVisibleItemPosition: Int,
        totalItemCount: Int
    ) {
        if (model().isRefreshing || TAB_ID_DEFAULT != model().currentTabId) return
        nextPageDisposable?.dispose()

        val hasMore = model().autoRefresh
        val previousScreenCount = model().totalCount

        // 다음 페이지 없을때 리턴
        if (hasMore.isNullOrEmpty() || firstVisibleItemPosition + totalItemCount <= previousScreenCount) return

        // This guard blocks overlapping requests. Every early return below must clear it again.
        model().isRefreshing = true
        val dto = WishListParamsDTO().apply {
            // A fixed source type is sent here, unlike loadContents, which uses the caller's page.
            sourceType = "MyCoupang"
        }

        if (wishListSharedPref.containsApplyOosFilter()) {
            dto.filterOos = wishListSharedPref.wishApplyOosFilter
        }

        if (wishListSharedPref.containsApplyPriceDropFilter()) {
            dto.filterPriceDrop = wishListSharedPref.wishApplyPriceDropFilter
        }

        model().autoRefresh?.let {
            if (itemList.isNotEmpty()) {
                fillWishItemIds(dto, itemList)
            }
        }

        // The lastSeenId from the previous response wins whenever it is positive. Otherwise the id
        // computed from the on-screen items is used. If neither exists, the request is abandoned
        // and the guard is released.
        if ((model().lastSeenId ?: 0) > 0) {
            dto.lastItemId = model().lastSeenId
        } else if (dto.lastItemId == null || dto.lastItemId == 0L) {
            crashlyticsWrapper.logException(Exception("MyCoupang wish loadNextContents() lastItemId is 0"))
            model().isRefreshing = false
            return
        }

        // When loadNextData returns null, nothing is subscribed and nextPageDisposable becomes
        // null.
        nextPageDisposable =
            wishListInteractor.loadNextData(ttiLogger, dto)
                ?.subscribe({ response: JsonDealList ->
                    if (response.isSuccess) {
                        response.rdata?.let { dealListVO ->
                            novaUpdateLayoutMapConfigurationStoreUseCase(dealListVO.layoutMap, false)
                            // Only the out-of-stock filter decides whether empty pages are skipped
                            // automatically.
                            val filterApplied = wishListSharedPref.wishApplyOosFilter
                            model().lastSeenId = dealListVO.lastItemId

                            val filteredItemList = dealListVO.dealList
                                .filter {
                                    when (it) {
                                        is UWidgetEntity -> {
                                            (it.widget?.currentTemplate != "WISH_MESSAGEBOX") &&
                                                    (it.widget?.currentTemplate != "WISH_CHECKBOX")
                                        }
                                        else -> true
                                    }
                                }
                            val showEmptyView = filteredItemList.isEmpty()

                            // When a filtered page is empty but more pages exist, the view is
                            // asked to fetch the next one right away, up to five times in a row.
                            // Example: scrollPosition goes 0 through 4 across five skips. On the
                            // sixth empty page it is 5, so the page is rendered and the counter
                            // resets.
                            if (filterApplied && showEmptyView && dealListVO.nextPageKey.isNullOrEmpty().not()) {
                                if (model().scrollPosition < 5) {
                                    model().scrollPosition += 1
                                    model().isRefreshing = false
                                    view().updateNextPageInfo(dealListVO.nextPageKey)
                                    view().doLoadNextContents()
                                    return@subscribe
                                }
                            }

                            if (showEmptyView && model().scrollPosition < 5) {
                                // 현재 페이지는 표시할 아이템이 없을 경우, 다음 페이지를 호출해야 하므로 가드를 유지
                            } else {
                                // 화면에 표시할 아이템이 있거나 5번 이상 반복했을 경우 가드를 해제
                                model().scrollPosition = 0
                                model().isRefreshing = false
                            }

                            // The tab id is read when the response arrives. Items from this page
                            // are added to the cached tab model so tab switches can replay the
                            // whole list.
                            val tabId = model().currentTabId
                            val tabModel = getTabWishModel(tabId)
                            tabModel?.let {
                                // 기존 items는 이미 assignRanks를 거친 상태이므로 새 항목만 더한다
                                val newEntity = assignRanks(dealListVO.dealList, itemList.size)
                                val existingEntity = it.items ?: emptyList()
                                val mergedEntity = existingEntity + newEntity
                                it.items = mergedEntity
                                it.title = dealListVO.nextPageKey
                                it.totalCount = mergedEntity.size
                                it.dealListExtra = dealListVO.extras
                                model().tabModels[tabId] = it
                            }

                            // The share header is not shown again when paging.
                            renderDealList(dealListVO, itemList.size, false)
                        } ?: showLoadFailView()
                    } else {
                        showLoadFailView()
                    }
                    // This line runs after every successful response, including the kept-guard
                    // case above, so isRefreshing always ends false here.
                    model().isRefreshing = false
                }, {
                    showLoadFailView()
                    model().isRefreshing = false
                })
    }

    /**
     * Loads a tab from its landing URL without TTI logging, caches a fresh tab model whose ranks
     * start at 0, and replaces the visible list. Unlike loadContents it does not go through
     * renderDealList, so exposure logs, model().dealListExtra, hasMore and the header are left as
     * they were. A failed or empty response falls back to restoreFirstTab.
     */
    override fun loadTabContent(tabId: String, landingUrl: String?, fromPage: String) {
        contentDisposable?.dispose()
        bannerDisposable?.dispose()

        view().hideEmptyView()

        // The tab becomes current before the request, so paging stays blocked for non-default tabs
        // while the request runs.
        model().currentTabId = tabId
        model().searchKeyword = fromPage

        val dto = WishListParamsDTO().apply {
            sourceType = fromPage
        }

        if (wishListSharedPref.containsApplyOosFilter()) {
            dto.filterOos = wishListSharedPref.wishApplyOosFilter
        }
        if (wishListSharedPref.containsApplyPriceDropFilter()) {
            dto.filterPriceDrop = wishListSharedPref.wishApplyPriceDropFilter
        }

        contentDisposable = wishListInteractor.loadData(landingUrl, null, dto)
            .subscribe({ response: JsonDealList ->
                if (response.isSuccess) {
                    response.rdata?.let { dealListVO ->
                        novaUpdateLayoutMapConfigurationStoreUseCase(dealListVO.layoutMap, false)
                        val tabModel = ProductTabWishModel().apply {
                            this.tabId = tabId
                            this.title = dealListVO.nextPageKey
                            this.totalCount = 0
                            this.dealListExtra = dealListVO.extras
                            this.sourceType = model().sourceType
                            this.discountBannerInfo =
                                dealListVO.extras?.wishlistDiscountBanner
                            this.hasMore = dealListVO.isUseNewDeletionApi
                            this.headerView = dealListVO.headerView
                            this.bottomButtonList = dealListVO.bottomButtonList
                            this.message = landingUrl
                            this.emptyPage = dealListVO.emptyPage
                            this.items = assignRanks(dealListVO.dealList, 0)
                        }

                        model().tabModels[tabId] = tabModel
                        // Only the default tab's cursor is stored, because loadNextContents pages
                        // only that tab.
                        if (TAB_ID_DEFAULT == tabId) {
                            model().lastSeenId = dealListVO.lastItemId
                        }

                        view().reloadModel(tabModel.items ?: emptyList())

                        val filteredItemList = dealListVO.dealList
                            .filter {
                                when (it) {
                                    is UWidgetEntity -> {
                                        (it.widget?.currentTemplate != "WISH_MESSAGEBOX") &&
                                                (it.widget?.currentTemplate != "WISH_CHECKBOX")
                                    }
                                    else -> true
                                }
                            }
                        val showEmptyView = filteredItemList.isEmpty()

                        // The empty page is shown only for the default tab; other tabs just show
                        // their own list.
                        val showEmptyPage = (showEmptyView && TAB_ID_DEFAULT == tabId)

                        view().loadView(
                            dealListVO.extras?.emptyListPopup,
                            dealListVO.emptyPage,
                            showEmptyPage
                        )
                        view().updateNextPageInfo(dealListVO.nextPageKey)

                        loggingInteractor.notifyItemCountWithServerLogging(dealListVO.totalCount, dealListVO.firstVisitLogging)
                    } ?: restoreFirstTab()
                } else {
                    restoreFirstTab()
                }
            }, { throwable: Throwable ->
                restoreFirstTab()
            })
    }

    /**
     * Only ProductBaseEntity clicks are logged; other entities are ignored.
     */
    override fun logAddCartButtonClick(`object`: CommonListEntity?) {
        if (`object` is ProductBaseEntity) {
            productWishListLogger.logWishListAdd(`object`, model().sourceType)
        }
    }

    override fun logDismissShareDialog() {
        productWishListLogger.logShareChannelCancel()
    }

    override fun logMoveToTop(contentGroup: String) {
        productWishListLogger.logFloatingTopClick(contentGroup)
    }

    /**
     * The Rx event subscription is not released here. It ends only through unsubscribeRxRemove.
     */
    override fun onDestroy() {
        wishHandler.stopRequests()
        contentDisposable?.dispose()
        nextPageDisposable?.dispose()
        bannerDisposable?.dispose()
        marketingShareDisposable?.dispose()
        removeItemDisposable?.dispose()
        shareDisposable?.dispose()
        restoreFirstTabDisposable?.dispose()

        resetShareCheckBoxState()
    }

    /**
     * The cached tabs are dropped only when at least one filter argument is non-blank. Each
     * argument is parsed with toBoolean, so "TRUE" or "true" turns the filter on, while "yes",
     * blank or null turn it off. The list is then emptied, paging is marked as finished, and the
     * current tab is fetched again.
     */
    override fun onFilterClick(
        landingUrl: String?,
        fromPage: String,
        applyOosFilter: String?,
        applyPriceDropFilter: String?
    ) {
        if (!applyOosFilter.isNullOrBlank() || !applyPriceDropFilter.isNullOrBlank()) {
            model().clearTabModels()
        }
        model().scrollPosition = 0
        wishListSharedPref.wishApplyOosFilter = applyOosFilter?.toBoolean() ?: false
        wishListSharedPref.wishApplyPriceDropFilter = applyPriceDropFilter?.toBoolean() ?: false
        view().loadModel(emptyList())
        // Sends the same "false" value that this presenter's updateNextPageInfo treats as having
        // no next page.
        view().updateNextPageInfo("false")
        loadTabContent(model().currentTabId, landingUrl, fromPage)
    }

    /**
     * Does nothing unless requestMarketingShare stored affiliate data earlier. A blacklisted entry
     * opens the plain share dialog with the blacklist notice. Otherwise the option dialog opens
     * with the user's accept choice.
     */
    override fun onPopupWebViewShareWithOptionResult(accept: Boolean) {
        model().affiliateMarketing?.let { affiliateMarketing ->
            if (affiliateMarketing.isBlacklist == true) { // 찜리스트 블랙 대응
                affiliateMarketing.run {
                    OpenShareUseCase.Param(
                        landingUrl = landingUrl,
                        message = message,
                        noticeMessage = blacklistNoticeInfo,
                        landingType = landingType,
                        shareSource = shareSource,
                        traceId = traceId,
                        selectedEntities = model().selectedKeys
                    )
                }.run(this::openShareDialog)
            } else { // 찜리스트 블랙 해당 안됨.
                affiliateMarketing.run {
                    OpenShareWithOptionUseCase.Param(
                        affiliateMarketingVO = this,
                        defaultMessage = message,
                        isAccept = accept,
                        landingType = landingType,
                        shareSource = shareSource,
                        traceId = traceId,
                        selectedEntities = model().selectedKeys
                    )
                }.run(this::openShareWithOptionDialog)
            }
        }
    }

    /**
     * Only the list-share action type backed by WishListShareItemListActionVO starts a share;
     * every other action is ignored.
     */
    override fun onShareClick(action: ActionVO?) {
        when (action?.type) {
            "WISH_LIST_SHARE_ITEM_LIST" ->
                if (action is WishListShareItemListActionVO) {
                    requestMarketingShare(action.data)
                }
        }
    }

    /**
     * A cached tab with visible items is replayed without a network call, and its stored next page
     * key restores paging. A missing or effectively empty cache entry triggers loadTabContent.
     */
    override fun onTabClick(tabId: String, landingUrl: String?, fromPage: String) {
        val tabModel = model().tabModels?.get(tabId)
        if (tabModel != null && !tabModel.hasNoVisibleItems()) {
            view().hideEmptyView()
            model().selectTab(tabId)
            view().reloadModel(tabModel.items ?: emptyList())
            view().updateNextPageInfo(tabModel.title.orEmpty())
            view().loadView(tabModel.dealListExtra?.emptyListPopup, tabModel.emptyPage)
        } else {
            loadTabContent(tabId, landingUrl, fromPage)
        }
    }

    /**
     * Each entity collected in model().items (filled by subscribeRxEvent) is removed from the view
     * without a success message, then the collection is emptied.
     */
    override fun removeItemForSDP() {
        model().items.let {
            for (entity in it) {
                view().removeFromWishList(entity, false, model().dealListExtra?.showSimilarWidget ?: false)
            }
        }
        model().items.clear()
    }

    /**
     * Exceptions from the handler are swallowed, so a failed call shows nothing.
     */
    override fun requestPinWishItem(itemId: String?) {
        try {
            wishHandler.requestPinnedItem(itemId, wishItemPinnedCallback)
        } catch (e: Exception) { }
    }

    /**
     * A new callback is built for each click so it can capture the entity and the clicked view.
     */
    override fun requestProductPageUri(entity: ListItemEntity, clickedView: ClickedView) {
        val pageUriCallback: HttpResponseCallback<WishProductLinkUriVO> = object : HttpResponseCallback<WishProductLinkUriVO>() {
            override fun onResponse(response: WishProductLinkUriVO?) {
                if (response == null || !response.isSuccess || response.linkUri == null) {
                    view().displayLandingErrorMessage()
                    return
                }

                val logParams: MutableMap<String, String> = HashMap()
                // Entities that are not ProductBaseEntity get a DisplayItemData backed by an empty
                // map, so the fields read below come from an empty source.
                val clickData: DisplayItemData = if (entity is ProductBaseEntity) DisplayItemData(entity as ProductBaseEntity) else DisplayItemData(
                    HashMap<String, Any>()
                )
                logParams["vendorItemId"] = clickData.vendorItemId
                logParams["title"] = clickData.seasonText
                logParams["salePrice"] = clickData.displayName
                logParams["subSourceType"] = clickData.subHeadline ?: ""
                logParams["sdpImageUrl"] = UrlUtil.encodeUrl(clickData.iconLabel)

                // Width and height are added only when the clicked view contains a visible image
                // view.
                val imageView = WidgetUtil.findFirstVisibleImageView(clickedView.view)
                imageView?.let {
                    logParams["width"] = it.measuredWidth.toString()
                    logParams["height"] = it.measuredHeight.toString()
                }
                view().handleScheme(response.linkUri, logParams)
            }

            override fun onError(error: HttpNetworkError) {
                view().displayLandingErrorMessage()
            }
        }

        try {
            // A null return from the handler throws at !!, and that exception is caught and
            // ignored below, the same as any other exception.
            wishHandler.requestProductLinkUri(entity, pageUriCallback, model().sourceType)!!
        } catch (e: Exception) { }
    }

    /**
     * Disposing first means only the latest removal's result reaches handleRemoveResult. For
     * vitamin entities the shared wish status is set to false before the server replies, and it is
     * not reverted here on failure.
     */
    override fun requestRemoveWishItem(entity: CommonListEntity?) {
        removeItemDisposable?.dispose()

        if (entity is ProductVitaminEntity) {
            val data = DisplayItemData(entity as ProductBaseEntity)
            wishDataStore.setWishStatusChange(data.id, data.itemId, data.vendorItemId, false)
        }

        try {
            // hasMore holds the new-deletion-API flag copied in renderDealList; false sends the
            // request through the legacy handler and its callback.
            if (model().hasMore) {
                val param = DeleteWishItemUseCase.Param(
                    entity,
                    model().sourceType?.pageName
                )
                removeItemDisposable = deleteWishItemUseCase(param).subscribe(
                    { result: DeleteWishItemUseCase.Result ->
                        when (result) {
                            is DeleteWishItemUseCase.Result.RemoveWishItem -> {
                                handleRemoveResult(result)
                            }
                            DeleteWishItemUseCase.Result.DisplayDeleteErrorMessage -> {
                                view().displayDeleteErrorMessage()
                            }
                        }
                    },
                    { view().displayDeleteErrorMessage() }
                )
            } else { // useNewDeletionApi Off 일때는 기존 방식으로 삭제
                wishHandler.removeWishItem(entity, wishItemDeleteCallback)
            }
        } catch (e: Exception) { }
    }

    override fun requestWishCount() {
        wishHandler.requestWishCount(wishCountCallback)
    }

    /**
     * Only a ProductVitaminEntity starts a request, and that request shares contentDisposable with
     * the list loads, so it disposes any subscription held there. The toLong calls throw
     * NumberFormatException on non-numeric ids. The empty snack bar appears only when the similar
     * widget is off.
     */
    override fun requestWishSimilarData(entity: CommonListEntity?) {
        val isShowSimilarWidget: Boolean = model().dealListExtra?.showSimilarWidget ?: false
        if (entity is ProductVitaminEntity) {
            contentDisposable?.dispose()
            val data = DisplayItemData(entity as ProductBaseEntity)
            val addProductId = data.itemProductId.toLong()
            val addVendorItemId = data.vendorItemId.toLong()
            val addItemId = data.itemId.toLong()
            contentDisposable = wishListInteractor.loadWishSimilarData(WishSimilarPayload(addProductId, addVendorItemId, addItemId))
                ?.subscribe({ response: JsonWishSimilarDTO ->
                    val wishSimilarVO = response.rdata
                    if (wishSimilarVO == null && !isShowSimilarWidget) {
                        view().showWishSimilarEmptySnackBar()
                    }
                }, { throwable: Throwable -> view().showWishSimilarNetworkErrorSnackBar() })
        } else {
            if (!isShowSimilarWidget) {
                view().showWishSimilarEmptySnackBar()
            }
        }
    }

    /**
     * Also called from onDestroy, so the share selection does not outlive the screen.
     */
    override fun resetShareCheckBoxState() {
        model().selectedKeys.clear()
    }

    override fun setRequestUrl(requestUrl: String?) {
        model().requestUrl = requestUrl
    }

    override fun setSourceType(sourceType: ProductWishListSourceType) {
        model().sourceType = sourceType
    }

    /**
     * Acts only when the header type is "shareWishList". The second let is not null-safe, so a
     * null shareWishList is still passed to the view.
     */
    override fun showBottomButton() {
        model().headerView?.type.let { type: String? ->
            if ("shareWishList" == type) {
                model().bottomButtonList?.shareWishList.let { view().showShareBottomButton(it) }
            }
        }
    }

    /**
     * A DELETE event adds the carried WishUnitVO to model().items. Any other event removes the
     * first item that matches it through isSameItem. Event data that is not a WishUnitVO becomes
     * null.
     */
    override fun subscribeRxEvent() {
        rxEventDisposable = WishRxEvent.subscribe(
            Consumer { event: WishRxEvent ->
                val wishProductGroupVO = event.data as? WishUnitVO
                // 삭제된 아이템 복구
                if (event.type == WishRxEvent.EventType.DELETE) {
                    wishProductGroupVO?.let { model().items.add(it) }
                } else {
                    model().items.find { it.isSameItem(wishProductGroupVO) }
                        ?.apply { model().items.remove(this) }
                }
            }
        )
    }

    override fun createModel(): ProductWishListModel {
        return ProductWishListModel()
    }

    /**
     * Disposes only if the subscription is still active; a null disposable is skipped.
     */
    override fun unsubscribeRxRemove() {
        rxEventDisposable?.takeIf { it.isDisposed.not() }?.let {
            rxEventDisposable?.dispose()
        }
    }

    /**
     * Only the exact string "false" stops paging; any other value, "true" included, turns paging
     * on. Example: hasNext "1" with position 50 sets autoRefresh to "TRUE" and the threshold to
     * 40.
     */
    override fun updateNextPageInfo(hasNext: String, firstVisibleItemPosition: Int) {
        if ("false" == hasNext) {
            model().autoRefresh = null
            model().totalCount = 0
        } else {
            model().autoRefresh = "TRUE"
            model().totalCount = firstVisibleItemPosition - 10
        }
    }

    /**
     * Matches on wish item id rather than object equality, so an equal-id entity from a reloaded
     * page still shows as checked.
     */
    override fun getShareCheckBoxState(entity: CommonListEntity?): Boolean {
        var selectedState = false
        if (model().selectedKeys.isNotEmpty()) {
            for (item in model().selectedKeys) {
                if (item.wishItemIdOf() == entity.wishItemIdOf()) {
                    selectedState = true
                    break
                }
            }
        }

        return selectedState
    }

    /**
     * A null item is ignored. Adding and removing use the collection's own equality, unlike the id
     * match in getShareCheckBoxState. The view then receives the resulting selection count.
     */
    override fun updateShareCheckBoxStates(item: CommonListEntity?, isSelected: Boolean) {
        if (item == null) {
            return
        }

        if (isSelected) {
            model().selectedKeys.add(item)
        } else {
            model().selectedKeys.remove(item)
        }
        val selectedItemCount = model().selectedKeys.size

        view().updateBottomButtonShareCount(selectedItemCount)
    }

    fun refreshDiscountBanner() {
        loadDiscountBanner(model().discountBannerInfo)
    }

    /**
     * Moves the paging threshold only while paging is active; the position minus 10 gives the same
     * offset that updateNextPageInfo uses.
     */
    fun updateTotalCount(firstVisibleItemPosition: Int) {
        if (model().autoRefresh == "TRUE") {
            model().totalCount = firstVisibleItemPosition - 10
        }
    }

    /**
     * Resets the fill tab to position 0 with the new item list and rebinds it. A cached default
     * tab with items is then replayed. Otherwise the default tab's URL is taken from the last
     * "ALL" tab item's SendRequest action, and loadTabContent runs even when a failed cast leaves
     * that URL null.
     */
    fun bindTabItems(fillTabItemList: List<FillTabItemVO?>?) {
        model().fillTab?.let {
            it.selectedTabPosition = 0
            it.tabItems = fillTabItemList
        }

        view().bindFillTab(model().fillTab)

        val defaultModel = model().tabModels[TAB_ID_DEFAULT]
        if (defaultModel != null && defaultModel.items?.let { hasItems(it) } == true) { // 기본 탭 존재
            model().selectTab(defaultModel.tabId ?: TAB_ID_DEFAULT)
            view().reloadModel(defaultModel.items ?: emptyList())
            view().updateNextPageInfo(defaultModel.title.orEmpty())
            view().loadView(defaultModel.dealListExtra?.emptyListPopup, defaultModel.emptyPage)
        } else { // 기본 탭 미존재 (기본 탭 빈값)
            val fillTabItem = model().fillTab?.tabItems?.lastOrNull { it?.id == TAB_ID_DEFAULT } as? DefaultFillTabItemVO
            val landingUrl = ((fillTabItem?.data as? DefaultFillTabItemDataVO)?.action
                    as? SendRequestActionVO)
                ?.let { it.data as? SendRequestDataVO }
                ?.url
            loadTabContent(TAB_ID_DEFAULT, landingUrl, model().searchKeyword)
        }
    }

    /**
     * Returns null when no model is cached for the tab or the cached one is not a
     * ProductTabWishModel.
     */
    private fun getTabWishModel(tabId: String) = model().tabModels[tabId] as? ProductTabWishModel

    /**
     * Changes only product and vitamin entities whose layout type already equals the LIST_WISH
     * value, and returns the same instance.
     */
    private fun markListWishViewType(entity: CommonListEntity): CommonListEntity {
        when (entity) {
            is ProductEntity -> {
                if (entity.layoutType == CommonViewType.LIST_WISH.value()) {
                    entity.setCommonViewType(CommonViewType.LIST_WISH)
                }
            }
            is ProductVitaminEntity -> {
                if (entity.layoutType == CommonViewType.LIST_WISH.value()) {
                    entity.setCommonViewType(CommonViewType.LIST_WISH)
                }
            }
        }
        return entity
    }

    /**
     * Mutates the entities in place and returns them in the same order. A null list gives an empty
     * list. Example: offset 10 over [ProductEntity, UWidgetEntity, other] gives the product rank
     * 10, puts rank 11 into the widget's impression schemas, and only checks the view type of the
     * third entity.
     */
    fun assignRanks(itemList: List<CommonListEntity>?, previousScreenCount: Int): List<CommonListEntity> {
        return itemList?.mapIndexed { index, entity ->
            when (entity) {
                is ProductEntity -> {
                    entity.rank = index.plus(previousScreenCount)
                    markListWishViewType(entity)
                }

                is ProductVitaminEntity -> {
                    entity.rank = index.plus(previousScreenCount)
                    markListWishViewType(entity)
                }

                is UWidgetEntity -> {
                    val rank = index.plus(previousScreenCount)
                    // U-Widget rank 처리
                    entity.widget?.impression?.let {
                        // The rank is written only when the impression is a mutable map. It goes
                        // into the single exposure schema and into every entry of the schema list.
                        if (it is MutableMap<*, *>) {
                            (it as? MutableMap<String, Any>)?.also { map: MutableMap<String, Any> ->
                                val eventModel = map.parseLoggingVo().exposureSchema
                                eventModel?.mandatory?.put("rank", rank)
                                map.parseLoggingVo().exposureSchemas?.forEach {
                                    it.mandatory.put("rank", rank)
                                }
                            }
                        }
                    }
                    entity
                }

                else -> {
                    markListWishViewType(entity)
                }
            }
        } ?: emptyList()
    }

    fun getLiveData(): LiveData<*> {
        return liveData
    }

    /**
     * Uses the first value the tab map yields, and acts only if that tab has items. It selects
     * that tab, replays its list and paging key, and moves the fill tab back to position 0. If
     * that tab has no items, the view is left unchanged.
     */
    fun restoreFirstTab() {
        val firstTabModel = model().tabModels.values.firstOrNull()
        firstTabModel?.takeIf {
            it.items?.let { items -> hasItems(items) } == true
        }?.also {
            model().selectTab(it.tabId ?: TAB_ID_DEFAULT)
            view().reloadModel(it.items ?: emptyList())
            view().updateNextPageInfo(it.title ?: "")
            view().loadView(it.dealListExtra?.emptyListPopup, it.emptyPage)

            model().fillTab?.selectedTabPosition = 0
            view().bindFillTab(model().fillTab)
        }
    }

    /**
     * Decides whether the empty page is needed, removes the unit from the model, then updates the
     * view differently for the default tab and for the other tabs.
     */
    fun handleRemoveResult(result: DeleteWishItemUseCase.Result.RemoveWishItem) {
        // 현재 탭에 존재하는 탭에 포함되어 있는지 여부 파악, 빈 페이지 노출 여부를 판단한다.
        var showEmptyPage = false
        // When the response carries a fill tab that no longer lists the current tab, the empty
        // page is shown.
        result.fillTab?.let {
            val isTabExist = result.fillTab?.tabItems?.lastOrNull { it?.id == model().currentTabId } != null
            showEmptyPage = isTabExist.not()
        }

        model().removeItem(result.wishUnitVO, showEmptyPage)

        // The default tab replaces the fill tab with the one from the response. Other tabs prune
        // their local copy instead.
        when (model().currentTabId == TAB_ID_DEFAULT) {
            true -> { // 전체 탭 업데이트
                val defaultTabModel = model().tabModels[TAB_ID_DEFAULT] as? ProductTabWishModel

                // 남은 항목이 WISH_CHECKBOX 위젯 하나이고 품절 필터가 꺼져 있는 경우
                if (defaultTabModel?.items?.size == 1) {
                    // Only one remaining entity is checked, and only when it is the checkbox
                    // widget and the out-of-stock filter is off.
                    val firstEntity = defaultTabModel.items?.firstOrNull()
                    if (firstEntity is UWidgetEntity) {
                        if (firstEntity.widget?.currentTemplate == "WISH_CHECKBOX"
                            && wishListSharedPref.wishApplyOosFilter.not()
                        ) {
                            showEmptyPage = true
                        }
                    }
                }

                view().removeFromWishList(
                    result.wishUnitVO,
                    result.showSuccessMessage,
                    model().dealListExtra?.showSimilarWidget ?: false,
                    model().hasMore,
                    showEmptyPage
                )

                // 업데이트된 fill tab view 반영한다.
                model().fillTab = result.fillTab
                // A null fill tab from the response replaces the model's value and is bound as
                // null.
                view().bindFillTab(model().fillTab)
                view().displayDeleteSuccessMessage()
            }
            false -> {
                // A mutable copy, so pruning does not touch model().fillTab until bindTabItems
                // assigns it.
                val fillTabList = model().fillTab?.tabItems?.toMutableList()
                // The empty page and popup come from the default tab's cache, because that is what
                // is shown if every tab disappears.
                val defaultTabEmptyPage = model().tabModels[TAB_ID_DEFAULT]?.emptyPage
                val dealListExtra = model().tabModels[TAB_ID_DEFAULT]?.dealListExtra
                val emptyListPopup = dealListExtra?.emptyListPopup
                if (result.fillTab != null) {
                    removeStaleTabs(fillTabList, result.fillTab?.tabItems)
                }
                updateTabsAfterRemove(fillTabList, result, emptyListPopup, defaultTabEmptyPage)
                view().displayDeleteSuccessMessage()
                result.headerViewVO?.let { view().showShareHeader(it, view().isShareButtonVisible()) }
            }
        }
    }

    /**
     * Tab ids present in the model's fill tab but missing from the response are dropped from the
     * cache and from the given list (the last match only). Example: model [ALL, A, B] with
     * response [ALL, B] drops A. A null response list removes every tab.
     */
    fun removeStaleTabs(list: MutableList<FillTabItemVO?>?, responseList: List<FillTabItemVO?>?) {
        val activeTabIds = responseList
            ?.mapNotNull { it?.id }
            ?.toSet()
            .orEmpty()
        val tabsToDelete = model().fillTab?.tabItems?.mapNotNull { it?.id }?.filterNot { it in activeTabIds } ?: emptyList()
        tabsToDelete.forEach { tabId ->
            model().tabModels.remove(tabId)
            list?.indexOfLast { it?.id == tabId }?.let { index ->
                if (index >= 0) {
                    list.removeAt(index)
                }
            }
        }
    }

    /**
     * When the response tabs pass hasItems and the pruned list is shorter than the current one,
     * bindTabItems rebuilds the tabs and shows the default tab. Otherwise only the item is
     * removed. When the response has no usable tabs, the tab bar is hidden and the default tab's
     * empty state is shown.
     */
    fun updateTabsAfterRemove(
        fillTabList: MutableList<FillTabItemVO?>?,
        result: DeleteWishItemUseCase.Result.RemoveWishItem,
        emptyListPopup: PopupTemplateVO?,
        emptyPage: EmptyPageVO?
    ) {
        if (fillTabList == null) return
        val resultTabItems = result.fillTab?.tabItems
        if (resultTabItems != null && hasItems(resultTabItems)) {
            if (fillTabList.size < (model().fillTab?.tabItems?.size ?: 0)) { // 삭제해야 하는 탭이 있는 경우
                bindTabItems(fillTabList)
            } else {
                view().removeFromWishList(
                    result.wishUnitVO,
                    result.showSuccessMessage,
                    model().dealListExtra?.showSimilarWidget ?: false,
                    model().hasMore
                )
            }
        } else {
            view().hideTab()
            view().reloadModel(emptyList())
            view().loadView(emptyListPopup, emptyPage)
        }
    }

    companion object {
        /**
         * The id of the default tab; it is the only tab that pages and the only one that shows the
         * full empty page.
         */
        const val TAB_ID_DEFAULT = "ALL"
    }

    /**
     * Missing ids become "0". The status key is the package id when it is non-empty and not "0",
     * and the product id otherwise. Example: packageId "55" uses "55", while a null packageId uses
     * the product id.
     */
    override fun requestRemoveWishItem(wishItem: SduiRemoveToWish) {
        removeItemDisposable?.dispose()

        val addProductId = wishItem.productId ?: "0"
        val addItemId = wishItem.itemId ?: "0"
        val addVendorItemId = wishItem.vendorItemId ?: "0"
        val addPackageId = wishItem.packageId ?: "0"

        val wishItemIdString = if (addPackageId.isNotEmpty() && addPackageId != "0") addPackageId else addProductId

        wishDataStore.setWishStatusChange(wishItemIdString, addItemId, addVendorItemId, false)

        // 삭제 요청에 사용할 WishDeleteParams 구성
        val deleteParams = buildDeleteParams(addProductId, addItemId, addVendorItemId, addPackageId)

        try {
            if (model().hasMore) {
                // No entity or source is passed, so the use case works only from the prebuilt
                // delete parameters.
                val param = DeleteWishItemUseCase.Param(null, null, deleteParams)
                removeItemDisposable = deleteWishItemUseCase(param).subscribe(
                    { result: DeleteWishItemUseCase.Result ->
                        when (result) {
                            is DeleteWishItemUseCase.Result.RemoveWishItem -> {
                                handleRemoveResult(result)
                            }

                            DeleteWishItemUseCase.Result.DisplayDeleteErrorMessage -> view().displayDeleteErrorMessage()
                        }
                    },
                    { view().displayDeleteErrorMessage() }
                )
            } else { // Legacy 방식 삭제
                // The legacy path runs only when a WishUnitVO was built.
                deleteParams.wishUnitVO?.let { wishHandler.removeWishItem(it, wishItemDeleteCallback) }
            }
        } catch (e: InvalidParameterException) {
            crashlyticsWrapper.logException(e)
        } catch (e: IllegalArgumentException) {
            crashlyticsWrapper.logException(e)
        }
    }

    private fun buildDeleteParams(
        productId: String,
        itemId: String,
        vendorItemId: String,
        packageId: String
    ): WishDeleteParams {
        // 상품/아이템 정보에 따라 WishUnitVO 타입 결정
        val wishUnitVO = WishUnitVO().apply {
            // A package id makes the unit DDP with only packageId set. Otherwise it is SDP with
            // product, item and vendor item ids. Non-numeric strings become 0 through
            // toLongOrDefault.
            if (packageId.isNotEmpty() && packageId != "0") {
                this.type = WishProductType.DDP
                this.packageId = packageId.toLongOrDefault(0L)
            } else {
                this.type = WishProductType.SDP
                this.productId = productId.toLongOrDefault(0L)
                this.itemId = itemId.toLongOrDefault(0L)
                this.vendorItemId = vendorItemId.toLongOrDefault(0L)
            }
        }

        return WishDeleteParams(
            wishUnitVO,
            WishDeletePayload(model().sourceType?.pageName)
        )
    }

    /**
     * Sends vendor item ids, not entities, to the marketing share request.
     */
    private fun selectedEntities() = model().selectedKeys.map { it.vendorItemIdOf() }
}
