/*
 * Drives a list screen of products awaiting a review. The init block subscribes to several
 * use-case streams and turns what they emit into LiveData for the view: screen sections,
 * decoration, snackbars, filtered IDs, quest info and navigation. The view's calls start loads,
 * deletes, undo, one-click star ratings, repurchase expand/collapse and navigation. Their success
 * callbacks do nothing. Because of that, screenState changes only through renderScreen, which is
 * fed by the list stream from init. The logger and network interceptor start as null and are
 * filled in by setters, so those setters must run before loading for requests to carry their
 * observers and for any logging to happen.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.UndoDeleteReviewError
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewDataStore
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreference
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.DeleteReviewableProductUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.GetCurrentDemandReviewsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadRepurchaseReviewProductsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductLandingScreenUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDeletedReviewableProductUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDemandReviewsUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeReviewableProductListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.UndoDeleteReviewItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.KeepSnackBarMessageUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.LoadReviewQuestUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeBottomQuestInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeSnackBarMessageUseCase
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import com.telvilia.mobile.domain.review.dto.ReviewableCustomAttributeVO
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.domain.review.dto.WritableReviewDividerType
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder
import com.telvilia.mobile.domain.review.presentation.model.ReviewableProductListModel
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.toShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.BodySectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.FooterSectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.HeaderSectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.RepurchaseProductsUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.ReviewableProductDecorationUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.ReviewableProductScreenUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.SnackBarUi
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.network.core.callback.Interceptor

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import kotlin.math.abs

/**
 * Subscribe use cases that are not stored as properties are used only in init. The star-rating
 * subscription is kept because getOneClickRatingState subscribes to it again on every call.
 */
@HiltViewModel
class ReviewableProductListViewModel @Inject constructor(
    private val landingScreenUseCase: LoadReviewableProductLandingScreenUseCase,
    private val loadListUseCase: LoadReviewableProductListUseCase,
    private val deleteUseCase: DeleteReviewableProductUseCase,
    private val updateStarRatingUseCase: UpdateOneClickStarRatingUseCase,
    private val undoDeleteUseCase: UndoDeleteReviewItemUseCase,
    private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
    private val currentDemandReviewsUseCase: GetCurrentDemandReviewsUseCase,
    private val repurchaseProductsUseCase: LoadRepurchaseReviewProductsUseCase,
    subscribeDeletedReviewableProductUseCase: SubscribeDeletedReviewableProductUseCase,
    private val subscribeStarRatingUseCase: SubscribeOneClickStarRatingUseCase,
    subscribeReviewableProductListUseCase: SubscribeReviewableProductListUseCase,
    subscribeDemandReviewsUseCase: SubscribeDemandReviewsUseCase,
    subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
    private val reviewQuestUseCase: LoadReviewQuestUseCase,
    private val keepSnackBarUseCase: KeepSnackBarMessageUseCase,
    subscribeBottomQuestInfoUseCase: SubscribeBottomQuestInfoUseCase,
    subscribeSnackBarMessageUseCase: SubscribeSnackBarMessageUseCase,
    private val routerStateMapper: ReviewRouterStateMapper,
    private val dataStore: ReviewDataStore,
    private val sharedPreference: ReviewSharedPreference,
    private val model: ReviewableProductListModel,
    private val deviceUser: DeviceUser,
    private val resultFormBuilder: ResultFormBuilder,
    private val timeProvider: CurrentTimeProvider,
) : AutoDisposeViewModel() {

    companion object {
        /**
         * Pages at or below this index always get a header update, whether or not a banner is
         * present.
         */
        private const val INCENTIVE_BANNER_START_PAGE_INDEX = 0
    }

    // Stays null until setNetworkInterceptor is called; meanwhile listOfNotNull passes an empty
    // observer list to each request.
    private var networkInterceptor: Interceptor? = null
    // Stays null until setLogger is called; every logging call uses a safe call, so logging is
    // skipped until then.
    private var logger: ReviewableProductListLogger? = null
    // Holds the star-rating submission in flight. It is disposed before a new submission starts,
    // so only the latest one reports back.
    private var submitDisposable: Disposable? = null
    // Holds the undo request in flight. It is disposed before each new undo, and it becomes null
    // when the deleted item has no undo link.
    private var undoDisposable: Disposable? = null

    // This is not wrapped in Event, so LiveData keeps the last screen state and hands it again to
    // each new observer.
    private val screenState = MutableLiveData<ReviewableProductScreenUi>()

    private val decorationState = MutableLiveData<Event<ReviewableProductDecorationUi>>()

    private val topButtonState = MutableLiveData<Event<ChangeTopButtonVisibility>>()

    private val demandReviewsState = MutableLiveData<List<Any>>()

    private val repurchaseExpandState = MutableLiveData<Event<RepurchaseProductsUi>>()

    private val snackBarState = MutableLiveData<Event<SnackBarUi>>()

    // Holds whatever toShowToastOrEmptyView maps the error to. Delete, load, quest, list and
    // SRL-update failures all write here.
    private val errorToastState = MutableLiveData<Any>()

    private val reviewEventState = MutableLiveData<Event<Any>>()

    // Calling routerStream with a mapped route emits a navigation event. Calling it with no
    // arguments gives the stream that routerState wraps.
    private val routerStream = ReviewRouterStream()

    private val routerState = routerStream().toLiveData()

    // Posted by applyDuplicateFilter with the model's filtered IDs, and only once the page info
    // has a page key.
    private val filteredIdsState = MutableLiveData<Set<Any?>>()

    private val reviewProfileQuestState = MutableLiveData<Event<ReviewProfileQuestVO>>()

    // Each stream is subscribed once, when the view model is built, and is disposed through
    // lifecycleScopeProvider.
    init {
        subscribeReviewableProductListUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { renderScreen(vo = it) }

        subscribeCoupangSrlUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { routeToProduct(vo = it) }

        // Each deleted product becomes an action snackbar. Its action lambda passes the deleted
        // item and the snackbar's boolean argument to undoRemoveReview as isAdventurer.
        subscribeDeletedReviewableProductUseCase(VoidRequest)
            .map { vo ->
                Event<SnackBarUi>(
                    SnackBarUi.Action(
                        message = vo.getDeleteMessage()?.getMessage(),
                        linkMessage = vo.getDeleteMessage()?.getLinkMessage()
                    ) { undoRemoveReview(vo, it) }
                )
            }
            .autoDispose(lifecycleScopeProvider)
            .subscribe { snackBarState.value = it }

        // Demand-review emissions only update the duplicate filter; they do not render the screen.
        subscribeDemandReviewsUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { applyDuplicateFilter(vo = it) }

        // These handlers assign .value, which LiveData allows only on the main thread, whereas
        // renderScreen and applyDuplicateFilter use postValue.
        subscribeBottomQuestInfoUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { reviewProfileQuestVO ->
                reviewProfileQuestState.value = Event(reviewProfileQuestVO)
            }

        // Rating messages share snackBarState with delete actions and error snackbars, so
        // whichever is written last is what observers see.
        subscribeSnackBarMessageUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { snackBarMessageVO ->
                snackBarState.value = Event(SnackBarUi.Rating(snackBarMessageVO))
            }
    }

    // When the metadata flags duplicate filtering, the completedOrderVendorItemIds of the emitted
    // content become the model's duplicate set. If the metadata is missing or the flag is false,
    // the set is cleared instead.
    private fun applyDuplicateFilter(vo: ReviewableProductListVO) {
        if (vo.getWritableReviews()?.getMetadata()?.isFilterDuplicates() == true) {
            // Null content returns early and leaves the model's duplicate set unchanged, even
            // though filtering was requested.
            val content = vo.getWritableReviews()?.getContent() ?: return
            model.setDuplicateOrderList(
                content.map { it.getCompletedOrderVendorItemId() }.toSet()
            )
            // A page key of -1 or less means no page has been recorded yet, so the view is not
            // told to filter anything.
            if (model.getPageInfo().getPageKey() > -1) {
                filteredIdsState.postValue(model.getFilteredIds())
            }
        } else {
            model.setDuplicateOrderList(emptySet())
        }
    }

    // Chooses one of three states. Empty content gives an EmptyScreen with a back button and skips
    // the decoration and page-key updates. Content with null metadata updates decoration and page
    // key but yields NotUpdateScreen. Otherwise it builds header, body and footer sections.
    private fun renderScreen(vo: ReviewableProductListVO) {
        val writableReviews = vo.getWritableReviews()
        val customAttributes = vo.getCustomAttributes()
        val state: ReviewableProductScreenUi = if (writableReviews.getContent().isEmpty()) {
            ReviewableProductScreenUi.EmptyScreen(
                messages = customAttributes?.getEmptyListMessages(),
                showBackButton = true
            )
        } else {
            updateDecoration(customAttributes)
            // The page key is updated before the metadata null check, so it is updated even when
            // NotUpdateScreen follows.
            model.getPageInfo().updatePageKey(writableReviews.getMetadata())
            if (writableReviews.getMetadata() == null) {
                ReviewableProductScreenUi.NotUpdateScreen
            } else {
                // Items whose completedOrderVendorItemId is in the model's filtered IDs are
                // dropped before the body is built.
                val filteredList = writableReviews.getContent()
                    .filter { !model.getFilteredIds().contains(it.getCompletedOrderVendorItemId()) }

                val body = BodySectionUi(
                    filteredList,
                    model.getPageInfo(),
                    writableReviews.getMetadata().getCurrentPage()
                )
                // Example: page 0 with no banner gives Update(null); page 2 with a banner gives
                // Update(banner); page 2 without one gives NotUpdate.
                val header = if (writableReviews.getMetadata().getCurrentPage() <= INCENTIVE_BANNER_START_PAGE_INDEX || vo.getIncentivizeBanner() != null) {
                    HeaderSectionUi.Update(vo.getIncentivizeBanner())
                } else {
                    HeaderSectionUi.NotUpdate
                }
                // Pages count from zero here. With totalPages 5, only currentPage 4 updates the
                // footer. With totalPages 0 the target is -1, so no page index of 0 or more
                // matches.
                val footer = if (writableReviews.getMetadata().getCurrentPage() == writableReviews.getMetadata().getTotalPages() - 1) {
                    FooterSectionUi.Update
                } else {
                    FooterSectionUi.NotUpdate
                }
                ReviewableProductScreenUi.SuccessScreen(header, body, footer)
            }
        }
        // postValue can be called off the main thread. If several posts land before the main
        // thread runs, only the last one is delivered.
        screenState.postValue(state)
    }

    // Takes the divider type from the custom attributes only the first time they are non-null and
    // no decoration has been set yet. Every later call, and any call with null attributes, posts
    // RDS_DIVIDER.
    private fun updateDecoration(vo: ReviewableCustomAttributeVO?) {
        val dividerType = if (vo != null && !model.isDecorationSet()) {
            model.setDecorationSet(true)
            vo.getDividerType()
        } else {
            WritableReviewDividerType.RDS_DIVIDER
        }
        // The swipe guide is shown only the first time a list is rendered.
        val isSwipeGuide = !dataStore.isSwipeGuideShown().also {
            // The stored flag is read first and then set to true if it was false. Negating the
            // value read gives true on the first render and false afterwards.
            if (!it) {
                dataStore.setSwipeGuideShown(true)
            }
        }
        // A decoration event is posted on every non-empty render, not only the first.
        decorationState.postValue(
            Event(
                ReviewableProductDecorationUi(
                    writableReviewDividerType = dividerType,
                    isSwipeGuide = isSwipeGuide
                )
            )
        )
    }

    // Success changes no state here; the undo snackbar is built from the deleted-product stream in
    // init. A failure goes to errorToastState.
    private fun deleteReview(productId: String) {
        deleteUseCase(DeleteReviewableProductUseCase.Params(productId))
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { onDeleteComplete() },
                { error ->
                    errorToastState.value = error.toShowToastOrEmptyView()
                }
            )
    }

    private fun onDeleteComplete() {
    }

    // Returns on a null item. Otherwise it logs, cancels any earlier undo request, and starts a
    // new one only if the delete message carries a link URL. The snackbar's boolean argument is
    // forwarded as isAdventurer.
    private fun undoRemoveReview(vo: ReviewProductVO?, isAdventurer: Boolean) {
        vo ?: return
        logger?.logReviewRemoveUndoOneClick(vo)
        undoDisposable?.dispose()
        undoDisposable = vo.getDeleteMessage()?.getLinkUrl()?.let {
            undoDeleteUseCase(
                UndoDeleteReviewItemUseCase.Params(
                    isAdventurer = isAdventurer,
                    linkUrl = it,
                    completedOrderVendorItemId = vo.getCompletedOrderVendorItemId(),
                    observers = listOfNotNull(networkInterceptor)
                )
            )
                .autoDispose(lifecycleScopeProvider)
                .subscribe(
                    { onUndoComplete() },
                    { error -> handleDeleteError(error) }
                )
        }
    }

    private fun onUndoComplete() {
    }

    // UndoDeleteReviewError shows an error snackbar, so the user stays in the snackbar flow. Any
    // other error becomes a toast or empty view.
    private fun handleDeleteError(error: Throwable) {
        if (error is UndoDeleteReviewError) {
            snackBarState.value = Event(SnackBarUi.ShowError())
        } else {
            errorToastState.value = error.toShowToastOrEmptyView()
        }
    }

    // A null item does nothing. isTrackBack is always passed as null from this class.
    fun openReviewWrite(vo: ReviewProductVO?, orderId: String?) {
        vo ?: return
        routerStream(
            routerStateMapper.mapMoveToReviewWriteActivityWithProduct(
                vo = vo,
                orderId = orderId,
                isTrackBack = null
            )
        )
    }

    // Posts a Collapse event only when the repurchase use case has cached products for this ID.
    // With no cache entry, nothing is posted.
    private fun collapseRepurchaseProducts(vo: ReviewProductVO) {
        val cid = vo.getCompletedOrderVendorItemId().toString()
        val items = repurchaseProductsUseCase.getCachedReviewProducts(cid) ?: return
        repurchaseExpandState.postValue(Event(RepurchaseProductsUi.Collapse(cid, items)))
    }

    // Opens a web view with a localized title, a relative path and a fixed request code.
    private fun openVineProgram() {
        routerStream(
            routerStateMapper.mapMoveToReviewWebViewActivityWithRequestCode(
                title = ReviewCommon.getString(R.string.check_adventurer),
                url = "/m/adventurer/howToAdventurer",
                requestCode = 11
            )
        )
    }

    // A positive product ID routes to product detail by division type, using the vendor item
    // package ID. A product ID of 0 or less routes by the SRL value converted to a string.
    private fun routeToProduct(vo: CoupangSrlVO) {
        val page = if (vo.getProductId() > 0) {
            routerStateMapper.mapMoveToProductDetailActivityByDivisionType(
                divisionType = vo.getDivisionType(),
                productId = vo.getProductId(),
                itemId = vo.getVendorItemPackageId()
            )
        } else {
            routerStateMapper.mapMoveToCoupangDetailActivityWithSrl(vo.getCoupangSrl().toString())
        }
        routerStream(page)
    }

    // A null cursor marks a first-page load. Only then are the logger's network observers and a
    // TimeInterceptor tagged "reviewDemand" attached. Calls with a cursor send null for both.
    fun loadLandingScreen(
        categoryId: Int,
        isLoadMore: Boolean,
        cursor: String? = null
    ) {
        landingScreenUseCase(
            LoadReviewableProductLandingScreenUseCase.Params(
                categoryId = categoryId,
                isLoadMore = isLoadMore,
                cursor = cursor,
                networkObservers = if (cursor == null) logger?.getInterceptorList() else null,
                interceptor = if (cursor == null) TimeInterceptor.create(logger?.getTtiLogger(), "reviewDemand") else null
            )
        )
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { onLandingLoaded() },
                { error ->
                    errorToastState.value = error.toShowToastOrEmptyView()
                }
            )
    }

    private fun onLandingLoaded() {
    }

    // The snackbar message is handed to keepSnackBarUseCase before the quest request starts. The
    // request is always made with false as its second parameter.
    fun loadReviewQuest(url: String, vo: SnackBarMessageVO?) {
        vo?.let {
            keepSnackBarUseCase(it)
        }
        reviewQuestUseCase(LoadReviewQuestUseCase.Params(url, false))
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { onReviewQuestLoaded() },
                { error ->
                    errorToastState.value = error.toShowToastOrEmptyView()
                }
            )
    }

    private fun onReviewQuestLoaded() {
    }

    // Success does nothing here. A failure is mapped into errorToastState.
    fun loadReviewableList(categoryId: Int) {
        loadListUseCase(LoadReviewableProductListUseCase.Params(categoryId))
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { onListLoaded() },
                { error ->
                    errorToastState.value = error.toShowToastOrEmptyView()
                }
            )
    }

    private fun onListLoaded() {
    }

    // Unlike onRemoveClick, this neither logs nor collapses repurchase products before deleting.
    fun deleteReviewableProduct(vo: ReviewProductVO?) {
        vo ?: return
        deleteReview(vo.getCompletedOrderVendorItemId().toString())
    }

    // Only banner clicks are handled; all other click types are ignored.
    fun onHeaderClick(type: ReviewHeaderClickType, args: Any?) {
        when (type) {
            ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK -> {
                // A String argument is treated as a scheme to route to. Any other argument, null
                // included, logs a banner click and opens the web-view program page.
                when (args) {
                    is String -> routerStream(routerStateMapper.mapMoveToScheme(args))
                    else -> {
                        logger?.logOnClickVineBanner()
                        openVineProgram()
                    }
                }
            }
            else -> Unit
        }
    }

    // A null item does nothing. Otherwise the click is logged with its section and whether a
    // social-signal text exists.
    fun onProductClick(vo: ReviewProductVO?, clickArea: String) {
        vo ?: return

        logger?.logOnClickProduct(
            productId = vo.getProductId().toString(),
            hasFriendSignal = vo.getSocialSignalText() != null,
            itemId = vo.getVendorItemId(),
            section = clickArea
        )

        val itemId = vo.getVendorItemId().toString()
        val productId = vo.getProductId().toString()

        // Routes straight to product detail by product ID only when the vendor item ID's string
        // form is empty. Otherwise it asks the SRL use case to update, and the only SRL-based
        // routing in this class is routeToProduct, fed by the stream in init.
        if (itemId.isEmpty()) {
            routerStream(routerStateMapper.mapMoveToProductDetailActivityByProductId(productId))
        } else {
            updateCoupangSrlUseCase(UpdateCoupangSrlUseCase.Params(itemId, emptyList()))
                .autoDispose(lifecycleScopeProvider)
                .subscribe(
                    { onCoupangSrlUpdated() },
                    { error ->
                        errorToastState.value = error.toShowToastOrEmptyView(isCoupangSrlUpdateFail = true)
                    }
                )
        }
    }

    private fun onCoupangSrlUpdated() {
    }

    fun onRepurchaseCollapse(product: ReviewProductVO) {
        collapseRepurchaseProducts(product)
    }

    // A null or blank URL does nothing. On success, an Expand event is posted with the loaded
    // items, keyed by the completedOrderVendorItemId string; a failed load leaves
    // repurchaseExpandState unchanged.
    fun onRepurchaseExpand(product: ReviewProductVO, url: ReviewLoadRepurchaseProductsVO?) {
        val urlStr = url?.getUrl()
        val cid = product.getCompletedOrderVendorItemId().toString()

        if (!urlStr.isNullOrBlank()) {
            repurchaseProductsUseCase(
                LoadRepurchaseReviewProductsUseCase.Params(
                    completedOrderVendorItemId = cid,
                    path = urlStr,
                    observers = listOfNotNull(networkInterceptor)
                )
            )
                .autoDispose(lifecycleScopeProvider)
                .subscribe(
                    { items ->
                        repurchaseExpandState.postValue(Event(RepurchaseProductsUi.Expand(cid, items)))
                    },
                    {
                    }
                )
        }
    }

    fun submitOneClickRating(
        vo: ReviewProductVO?,
        isUpdateList: Boolean,
        requestPageName: ReviewConstants.ReviewPageName,
        weblogPageName: ReviewWriteRenewalProductReviewRatingClick.PageName,
        traceId: String?,
        traceInfo: String?
    ) {
        // A null item does nothing.
        vo ?: return

        // The item's own submit URL must be non-empty even when the A/B flag below switches to a
        // fixed endpoint.
        if (vo.getWriteInfo()?.getOnePageSubmitUrl().isNullOrEmpty()) {
            return
        }

        logger?.logReviewWriteOneClickStarRating(vo, weblogPageName, traceId, traceInfo)
        // Any earlier submission is cancelled, so a quick second tap replaces the first request.
        submitDisposable?.dispose()

        // The A/B switch picks a fixed endpoint path over the per-product submit URL.
        val replaceUrl = if (CommonABTest.isReviewOnePageSubmitEndpointEnabled()) {
            "/modular/v1/endpoints/12982/v1/review/one-page-write/submit"
        } else {
            vo.getWriteInfo()?.getOnePageSubmitUrl()
        }

        submitDisposable = updateStarRatingUseCase(
            UpdateOneClickStarRatingUseCase.Params(
                orderId = vo.getOrderId(),
                url = replaceUrl,
                data = resultFormBuilder.build(ReviewConstants.ReviewSubmitType.STAR_RATING, requestPageName, vo),
                observers = listOfNotNull(networkInterceptor)
            )
        )
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { onOneClickRatingSubmitted() },
                {
                    // On failure, the error message is shown in a snackbar.
                    snackBarState.value = Event(SnackBarUi.ShowError(it.message))
                    // After a failure, the landing screen reloads with category 0 and no cursor,
                    // so it is a first-page load with logging interceptors. isUpdateList becomes
                    // isLoadMore.
                    loadLandingScreen(categoryId = 0, isLoadMore = isUpdateList)
                }
            )
    }

    private fun onOneClickRatingSubmitted() {
    }

    // The result is assigned with .value, so the emission must arrive on the main thread.
    fun requestCurrentDemandReviews() {
        currentDemandReviewsUseCase(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { demandReviewsState.value = it }
    }

    // Travel products open the review modify screen. All others go through openReviewWrite.
    fun onWriteReviewClick(
        vo: ReviewProductVO?,
        pageName: ReviewWriteOneClickRatingWriteReviewClick.PageName,
        orderId: String?,
        traceId: String?
    ) {
        vo ?: return

        logger?.logReviewWriteOneClick(vo, pageName, traceId)

        if (vo.isTravelProduct()) {
            routerStream(routerStateMapper.mapMoveToReviewModifyActivityWithProduct(vo))
        } else {
            openReviewWrite(vo, orderId)
        }
    }

    // An existing review (ID greater than 0) opens its detail with false as the third argument.
    // With no review, travel products open write-by-image and the rest go through openReviewWrite.
    fun onReviewClick(vo: ReviewProductVO?, orderId: String?) {
        vo ?: return

        if (vo.getReviewId() > 0) {
            routerStream(
                routerStateMapper.mapMoveToReviewDetailActivity(
                    vo.getProductId().toString(),
                    vo.getReviewId().toString(),
                    false,
                    vo.getVendorItemId().toString()
                )
            )
        } else {
            if (vo.isTravelProduct()) {
                routerStream(
                    routerStateMapper.mapMoveToReviewWriteActivityWithImageUrl(
                        productId = vo.getProductId().toString(),
                        imageUrl = vo.getItemImagePath(),
                        vendorItemId = vo.getVendorItemId().toString()
                    )
                )
            } else {
                openReviewWrite(vo, orderId)
            }
        }
    }

    // Any value that is not a ReviewProductVO is ignored.
    fun onRemoveClick(vo: Any?, type: ReviewConstants.ReviewRemoveType) {
        if (vo is ReviewProductVO) {
            // The order is: log the removal, collapse any expanded repurchase row, then request
            // the delete.
            logger?.logReviewRemoveOneClick(vo, type)
            collapseRepurchaseProducts(vo)
            deleteReview(vo.getCompletedOrderVendorItemId().toString())
        }
    }

    // Skipped while no logger is set.
    fun sendImpression(ghostLogging: LoggingVO) {
        logger?.logSendImpression(ghostLogging)
    }

    fun setLogger(logger: ReviewableProductListLogger) {
        this.logger = logger
    }

    fun setNetworkInterceptor(networkProgressHandler: NetworkProgressHandler) {
        networkInterceptor = networkProgressHandler
    }

    // Accumulates scroll deltas in the model. When the absolute total reaches 1000, the top button
    // is shown and the total resets to 0. Example: deltas 600 and then 500 give 1100, which shows
    // the button and resets. A total of -1000 also triggers. This method never hides the button.
    fun updateScrollOffset(scrollDelta: Int) {
        model.heightSizeChange(model.heightSize + scrollDelta)
        if (abs(model.heightSize) >= 1000) {
            topButtonState.value = Event(ChangeTopButtonVisibility(isVisibility = true))
            model.heightSizeChange(0)
        }
    }

    // Refreshes the model's login flag from the device user; nothing else here reads it.
    fun updateLoginState() {
        model.isLogin = deviceUser.isCoupangLogin()
    }

    // Clears the cache that collapseRepurchaseProducts reads, so a later collapse finds no cached
    // items and posts nothing.
    fun clearRepurchaseCache() {
        repurchaseProductsUseCase.clearCache()
    }

    fun getTopButtonState(): LiveData<Event<ChangeTopButtonVisibility>> = topButtonState

    fun getDemandReviewsState(): LiveData<List<Any>> = demandReviewsState

    fun getFilteredIdsState(): LiveData<Set<Any?>> = filteredIdsState

    // Each call subscribes to the use case again and wraps it in a new LiveData with buffering, so
    // callers should keep the instance they get back.
    fun getOneClickRatingState() = subscribeStarRatingUseCase(VoidRequest).toLiveData(BackpressureStrategy.BUFFER)

    fun getRepurchaseExpandState(): LiveData<Event<RepurchaseProductsUi>> = repurchaseExpandState

    fun getRouterState(): LiveData<Event<ReviewRouterEvent>> = routerState

    fun getScreenState(): LiveData<ReviewableProductScreenUi> = screenState

    fun getDecorationState(): LiveData<Event<ReviewableProductDecorationUi>> = decorationState

    fun getReviewProfileQuestState(): LiveData<Event<ReviewProfileQuestVO>> = reviewProfileQuestState

    fun getSnackBar(): LiveData<Event<SnackBarUi>> = snackBarState

    fun getErrorToast(): LiveData<Any> = errorToastState

}
