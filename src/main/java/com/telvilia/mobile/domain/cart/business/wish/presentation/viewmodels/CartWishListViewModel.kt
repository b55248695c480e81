/*
 * Drives the cart wish-list screen by turning use-case streams from the provider into LiveData
 * outputs for loading, tab switching, filtering, deleting, pinning and moving items to the cart.
 * cartTabModels caches each tab's item list by tab id, and selectedTabId says which entry is
 * current. loadContent normally fills the ALL entry first, and the tab, refresh and delete paths
 * then read and change that cache. The single disposable field is shared by loadWishSimilar,
 * loadContent, refreshContent and loadTabContent, so starting one of them can cancel a
 * subscription another one started. Delete responses are matched against the local tab list so
 * that cached tabs and lists stay in step with the tabs the server still returns.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWish
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.domain.cart.business.wish.di.provider.CartWishListUseCaseProvider
import com.telvilia.mobile.domain.cart.business.wish.domain.addcart.CartWishAddCartUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteLocalUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent.CartWishListLoadContentUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.pin.CartWishPinUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.ProductLinkUriUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.RequestSourceType
import com.telvilia.mobile.domain.cart.business.wish.domain.wishcount.CartWishCountUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar.CartWishSimilarUseCase
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.AddToCartErrorViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.AddToCartViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.DeleteRefreshContentViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.MoveProductViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.ShowContentViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.ShowWishSimilarWidgetState
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.getSelectedTabItem
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 위시리스트 컨텐츠 로드, 탭 관리, 삭제, 장바구니 이동 등을 담당하는 ViewModel.
 *
 * ### LiveData
 *
 * | LiveData                    | Event 래핑       | 용도                                   |
 * |-----------------------------|------------------|----------------------------------------|
 * | [addToCartResults]          | 없음              | SDUI 장바구니 추가 결과 스트림          |
 * | [addToCartStateLive]        | Event<T>         | 장바구니 추가 성공                      |
 * | [addToCartErrorLive]        | Event<T>         | 장바구니 추가 에러 (덮어쓰기 여부 포함)  |
 * | [deleteRefreshLive]         | Event<T>         | 삭제 후 리스트 갱신                     |
 * | [deleteFailLive]            | VoidEvent        | 삭제 실패                              |
 * | [pinToggleLive]             | Event<Boolean>   | 핀 고정 결과                           |
 * | [pinFailLive]               | VoidEvent        | 핀 고정 실패                           |
 * | [moveProductLive]           | Event<T>         | 상품 상세 페이지 이동 URL              |
 * | [moveFailLive]              | VoidEvent        | 상품 이동 실패                         |
 * | [wishCountLive]             | 없음              | 위시 아이템 수                         |
 * | [loadingLive]               | 없음              | 로딩 인디케이터 표시/숨김              |
 * | [loadFailLive]              | VoidEvent        | 컨텐츠 로드 실패                       |
 * | [contentLive]               | 없음              | 리스트 컨텐츠 (ShowContentViewState)    |
 * | [nextPageKeyLive]           | 없음              | OOS 필터 적용 시 이어서 로드할 페이지 키 |
 * | [wishSimilarLive]           | 없음              | 추천 위젯 데이터                       |
 * | [similarUnavailableLive]    | VoidEvent        | 추천 위젯 미지원                       |
 * | [similarFailLive]           | VoidEvent        | 추천 위젯 로드 실패                    |
 * | [discountBannerLive]        | 없음              | 할인 배너 데이터                       |
 * | [showSnackBar]              | Event<VO>        | 스낵바 메시지                          |
 * | [fillTabLive]               | 없음              | 탭 목록 데이터                         |
 * | [tabChangedLive]            | VoidEvent        | 탭 변경 시그널                         |
 * | [emptyListLive]             | VoidEvent        | 빈 리스트 상태                         |
 *
 * ### LiveData 패턴
 * - `Event<T>`: 1회만 소비되는 데이터
 * - `VoidEvent`: 시그널만 전달
 * - `LiveData<T>`: 상태 유지가 필요한 데이터
 */
class CartWishListViewModel(
    private val useCaseProvider: CartWishListUseCaseProvider,
    wishListLoggingInteractor: WishListLogging,
    sduiAddToCartUseCase: AddToCartUseCase,
    private val wishListSharedPref: WishListSharedPref
) : AutoDisposeViewModel() {

    /**
     * Holds the latest subscription from loadWishSimilar, loadContent, refreshContent or
     * loadTabContent. refreshContent treats a non-disposed value as a load still running and
     * returns early.
     */
    private var disposable: Disposable? = null
    /**
     * Keeps only the last reset subscription from resetLocalData; it is stored but never disposed
     * or read here.
     */
    private var resetDisposable: Disposable? = null

    /**
     * The last tab bar received from loadContent or a delete response. restoreAllTabContent and
     * handleTabsAfterDelete change its selected position and items before they re-emit it.
     */
    private var fillTab: FillTabVO? = null
    /**
     * Counts the follow-up page loads that refreshContent requests while the OOS filter is on. It
     * is capped at 5 and reset to 0 once a non-empty page arrives or the cap is reached.
     */
    private var retryCount = 0
    /**
     * Set from the lastItemId of a successful load or refresh.
     */
    private var lastPackageId: Long? = null
    private val wishListLogging: WishListLogging = wishListLoggingInteractor

    /**
     * Per-tab cache keyed by tab id, kept in insertion order. Entries are added by loadContent and
     * network loadTabContent, trimmed on delete, and cleared when a filter changes.
     */
    private val cartTabModels: MutableMap<String, CartTabWishModel> = LinkedHashMap()
    /**
     * Id of the tab whose content is shown. Delete requests are sent for this tab, and the refresh
     * and delete branches test it against "ALL".
     */
    private var selectedTabId: String = "ALL"

    // SDUI 장바구니 추가 결과 스트림
    val addToCartResults = sduiAddToCartUseCase.resultChannel.toLiveData()

    // === 장바구니 추가 ===
    private val _addToCartState = MutableLiveData<Event<AddToCartViewState>>()
    val addToCartStateLive: LiveData<Event<AddToCartViewState>> = _addToCartState

    // === 장바구니 추가 오류 (덮어쓰기 여부 포함) ===
    private val _addToCartError = MutableLiveData<Event<AddToCartErrorViewState>>()
    val addToCartErrorLive: LiveData<Event<AddToCartErrorViewState>> = _addToCartError

    // === 삭제 ===
    private val _deleteRefresh = MutableLiveData<Event<DeleteRefreshContentViewState>>()
    val deleteRefreshLive: LiveData<Event<DeleteRefreshContentViewState>> = _deleteRefresh

    private val _deleteFail = MutableLiveData<VoidEvent>()
    val deleteFailLive: LiveData<VoidEvent> = _deleteFail

    // === 고정 핀 ===
    private val _pinToggle = MutableLiveData<Event<Boolean>>()
    val pinToggleLive: LiveData<Event<Boolean>> = _pinToggle

    private val _pinFail = MutableLiveData<VoidEvent>()
    val pinFailLive: LiveData<VoidEvent> = _pinFail

    // === 상세 페이지 이동 ===
    private val _moveProduct = MutableLiveData<Event<MoveProductViewState>>()
    val moveProductLive: LiveData<Event<MoveProductViewState>> = _moveProduct

    private val _moveFail = MutableLiveData<VoidEvent>()
    val moveFailLive: LiveData<VoidEvent> = _moveFail

    // === 위시 카운트 ===
    private val _wishCount = MutableLiveData<Any?>()
    /**
     * Holds the raw count value from a successful wish-count response, so its type is left open as
     * Any?.
     */
    val wishCountLive: LiveData<Any?> = _wishCount

    // === 로딩 상태 ===
    private val _loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = _loading

    // === 로드 실패 ===
    private val _loadFail = MutableLiveData<VoidEvent>()
    val loadFailLive: LiveData<VoidEvent> = _loadFail

    // === 컨텐츠 표시 ===
    private val _contentState = MutableLiveData<ShowContentViewState>()
    /**
     * Keeps the last list state, so an observer that subscribes again gets the current list back.
     */
    val contentLive: LiveData<ShowContentViewState> = _contentState

    // === 다음 페이지 키 ===
    private val _nextPageKey = MutableLiveData<String?>()
    /**
     * Only refreshContent writes this, and only when the OOS filter needs another page.
     */
    val nextPageKeyLive: LiveData<String?> = _nextPageKey

    // === 위시 추천 위젯 ===
    private val _wishSimilar = MutableLiveData<ShowWishSimilarWidgetState>()
    val wishSimilarLive: LiveData<ShowWishSimilarWidgetState> = _wishSimilar

    private val _similarUnavailable = MutableLiveData<VoidEvent>()
    val similarUnavailableLive: LiveData<VoidEvent> = _similarUnavailable

    private val _similarFail = MutableLiveData<VoidEvent>()
    val similarFailLive: LiveData<VoidEvent> = _similarFail

    // === 위시 할인 배너 ===
    private val _discountBanner = MutableLiveData<Any?>()
    /**
     * Set to the banner data on success, and to null when there is no banner URL or the banner
     * request fails.
     */
    val discountBannerLive: LiveData<Any?> = _discountBanner

    // === 스낵바 ===
    private val _showSnackBar = MutableLiveData<Event<SnackbarVO>>()
    val showSnackBar: LiveData<Event<SnackbarVO>> = _showSnackBar

    // === 탭 ===
    private val _fillTab = MutableLiveData<FillTabVO?>()
    val fillTabLive: LiveData<FillTabVO?> = _fillTab

    private val _tabChanged = MutableLiveData<VoidEvent>()
    val tabChangedLive: LiveData<VoidEvent> = _tabChanged

    // === 기타 ===
    private val _emptyList = MutableLiveData<VoidEvent>()
    val emptyListLive: LiveData<VoidEvent> = _emptyList

    /** entity가 ProductBaseEntity면 그대로, 아니면 빈 Map 기반으로 생성 */
    private fun toDisplayItemData(entity: CommonListEntity?) =
        if (entity is ProductBaseEntity) DisplayItemData(entity)
        else DisplayItemData(HashMap())

    /**
     * Decides whether a cached list entry is the deleted wish item. ProductEntity ids are compared
     * with packageId, while ProductVitaminEntity ids are compared with productId. A non-numeric id
     * turns into null through toLongOrNull, and any other entity type never matches.
     */
    private fun isSameWishItem(entity: CommonListEntity?, vo: WishUnitVO): Boolean = when (entity) {
        is WishEntityBaseEntity -> entity.isSameItem(vo)
        is ProductEntity -> entity.product?.id?.toLongOrNull() == vo.packageId
        is ProductVitaminEntity -> entity.product?.id?.toLongOrNull() == vo.productId
        is UWidgetEntity -> matchesUWidget(entity, vo)
        else -> false
    }

    /** UWidget 엔트리의 productId/packageId가 삭제 대상의 productId/packageId와 일치하는지 확인한다. */
    private fun matchesUWidget(entity: UWidgetEntity, vo: WishUnitVO): Boolean {
        // A missing key falls back to -1L.
        val productId = UWidgetEntityExtension.getLongMetadata(entity, "productId", -1L)
        val packageId = UWidgetEntityExtension.getLongMetadata(entity, "packageId", -1L)
        // A match on either id is enough. A widget whose productId equals the deleted item's
        // productId is removed even if its packageId differs.
        return productId == vo.productId || packageId == vo.packageId
    }

    /** 위시 아이템 클릭 시 상품 상세 페이지 URL 요청 */
    fun requestProductLink(entity: ListItemEntity, wishId: String?, clickLink: String?, requestSourceType: RequestSourceType) {
        // Emits the detail URL and params on Success. Both a Fail response and a stream error emit
        // moveFail, and other response types are ignored.
        useCaseProvider.productLinkUriUseCase.invoke(entity, wishId, clickLink, requestSourceType)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    if (response is ProductLinkUriUseCase.Response.Success) {
                        _moveProduct.value = Event(
                            MoveProductViewState(response.url, response.paramMap)
                        )
                    }
                    if (response is ProductLinkUriUseCase.Response.Fail) {
                        _moveFail.value = VoidEvent()
                    }
                }, { _moveFail.value = VoidEvent() }
            )
    }

    /** 위시 아이템 수 로드 */
    fun loadWishCount() {
        // Only a Success response whose wish count has isSuccess set updates wishCountLive. An
        // unsuccessful count and a stream error are only logged, so observers keep the previous
        // value.
        useCaseProvider.wishCountUseCase.invoke().to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    if (response is CartWishCountUseCase.Response.Success) {
                        response.wishCount?.let { wishCount ->
                            if (wishCount.isSuccess) {
                                _wishCount.value = wishCount.count
                            } else {
                                L.k(
                                    wishCount.javaClass.name,
                                    "Error Receive wish count, reason: " + wishCount.getrMessage()
                                )
                            }
                        }
                    }
                }, { throwable ->
                    L.k(
                        CartWishListViewModel::class.java.name,
                        "Error Receive wish count, reason: " + throwable.message
                    )
                }
            )
    }

    /** 위시 추천 위젯 로드 */
    fun loadWishSimilar(entity: CommonListEntity?, isPersonalized: Boolean) {
        // Only ProductVitaminEntity items can load the widget. For any other entity, the
        // unavailable signal is sent only in the non-personalized case, and the personalized case
        // returns silently.
        if (entity !is ProductVitaminEntity) {
            if (!isPersonalized) {
                _similarUnavailable.value = VoidEvent()
            }
            return
        }
        // This field is the same one loadContent uses. Starting a similar-widget load here
        // disposes a content load that is still running, and the reverse is also true.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        // Only Success responses update the widget state. Other response types leave it unchanged.
        disposable = useCaseProvider.wishSimilarUseCase.invoke(entity, isPersonalized)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    if (response is CartWishSimilarUseCase.Response.Success) {
                        _wishSimilar.value = ShowWishSimilarWidgetState(
                            response.cartFreshRecoVO,
                            response.showSimilarWidget,
                            response.hasTwoImages
                        )
                    }
                }, {
                    // Only a stream error sets similarFail.
                    _similarFail.value = VoidEvent()
                }
            )
    }

    /** 로컬 위시 데이터 초기화를 요청한다. */
    fun resetLocalData() {
        // Fire-and-forget reset of the locally stored wish data. Both the result and any error are
        // discarded.
        val observable = useCaseProvider.wishResetLocalDataUseCase
            .invoke(VoidRequest.INSTANCE)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        resetDisposable = observable.subscribe({ }, { })
    }

    /** ALL 탭에 체크박스 UWidget만 있고 OOS 필터 미적용 상태면 true, 아니면 전달받은 값을 그대로 반환 */
    fun needApplyCheckboxFilter(ensureUpdateServerFilterState: Boolean): Boolean {
        // Returns the caller's value unchanged unless the cached ALL tab exists, has a list, and
        // that list holds exactly one entry.
        val allTab = cartTabModels["ALL"] ?: return ensureUpdateServerFilterState
        val entityList = allTab.entityList ?: return ensureUpdateServerFilterState
        if (entityList.size != 1) return ensureUpdateServerFilterState
        val firstEntity = entityList.firstOrNull()
        if (firstEntity is UWidgetEntity) {
            val widget = firstEntity.widget
            // Example: the ALL list is [UWidget with WISH_CHECKBOX] and the OOS preference is
            // false, so the result is true whatever was passed in. If the same widget sits in a
            // two-item list, the passed value comes back.
            if (widget?.currentTemplate == "WISH_CHECKBOX" &&
                !wishListSharedPref.wishApplyOosFilter
            ) {
                return true
            }
        }
        return ensureUpdateServerFilterState
    }

    /** 로드된 컨텐츠가 실질적으로 빈 상태인지 판단 (박스류 위젯만 있으면 빈 상태) */
    fun isContentEmpty(data: CartWishListLoadContentUseCase.Response.Success): Boolean {
        // Leaves out message-box and checkbox widgets and then tests what remains. [checkbox,
        // messagebox] gives true, [checkbox, product] gives false, and a null itemList gives true.
        return data.itemList?.filterNot { entity ->
            entity is UWidgetEntity && (
                entity.widget?.currentTemplate == "WISH_MESSAGEBOX" ||
                entity.widget?.currentTemplate == "WISH_CHECKBOX"
            )
        }.isNullOrEmpty()
    }

    /** "ALL" 탭의 URL 조회 */
    fun findAllTabUrl(rFillTab: FillTabVO): String? {
        // Uses the last tab item with id ALL. The result is null when that item is not a
        // DefaultFillTabItemVO or its action is not a SendRequestActionVO.
        val defaultTabItem = rFillTab.tabItems?.findLast { it?.id == "ALL" }
        val action = (defaultTabItem as? DefaultFillTabItemVO)?.data?.action
        return (action as? SendRequestActionVO)?.data?.url
    }

    /** 기존 탭이 서버 응답의 탭 목록에서 빠졌으면 true */
    fun isTabRemovedFromResponse(cartTabWishModel: CartTabWishModel, vo: FillTabVO?): Boolean {
        // Tabs with a blank id, and responses with no tab bar, never count as removed. This is why
        // a delete response without fillTab removes no cached tab.
        if (cartTabWishModel.tabId.isNullOrBlank() || vo == null) return false
        // If the response has a tab bar but its tabItems is null, findLast yields null and every
        // cached tab with an id counts as removed.
        return vo.tabItems?.findLast { it?.id == cartTabWishModel.tabId } == null
    }

    /** 위시 컨텐츠 전체 로드 (탭 설정 + 아이템 리스트 조회) */
    fun loadContent(ttiLogger: TtiLogger?, sourceType: String?) {
        // Cancels whatever the shared subscription is running before a full reload.
        disposable?.dispose()
        // The price-drop flag is cleared before the request, so a full load always asks for the
        // price-drop filter off, and the refresh and tab loads that follow read false too.
        wishListSharedPref.wishApplyPriceDropFilter = false
        val observable = useCaseProvider.loadContentUseCase
            .invoke(
                "ALL", null, ttiLogger, sourceType,
                wishListSharedPref.wishApplyOosFilter,
                wishListSharedPref.containsApplyOosFilter(),
                wishListSharedPref.wishApplyPriceDropFilter,
                wishListSharedPref.containsApplyPriceDropFilter()
            )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))

        // Success emits the list and the tab bar together, then records the selected tab and
        // caches its list. Loading and CancleRequest only change the spinner, and Fail flushes
        // pending logging.
        disposable = observable.subscribe({ response ->
            if (response is CartWishListLoadContentUseCase.Response.Success) {
                // The empty flag is passed only here and in the ALL-tab network load. Refresh and
                // cached states use ShowContentViewState's defaults.
                val isEmpty = isContentEmpty(response)
                _contentState.value = ShowContentViewState(
                    response.itemList, response.nextPageReqPosition, response.nextPageKey,
                    response.showSimilarWidget, response.emptyPage, isEmpty
                )
                _fillTab.value = response.fillTab

                fillTab = response.fillTab
                lastPackageId = response.lastItemId
                // The server's selected tab becomes current. When the response has no tab bar or
                // no selected item, the fallback is "ALL".
                selectedTabId = response.fillTab?.getSelectedTabItem()?.id
                    ?: "ALL"

                // 로컬 캐시에 현재 탭 데이터 저장
                val model = CartTabWishModel().apply {
                    tabId = selectedTabId
                    nextPageKey = response.nextPageKey
                    // The next request position stored in the cache is the count of items
                    // received, not the server's nextPageReqPosition. For example, 20 items store
                    // 20.
                    nextPageReqPosition = response.itemList?.size ?: 0
                    this.sourceType = sourceType
                    showSimilarWidget = response.showSimilarWidget
                    emptyPage = response.emptyPage
                    entityList = response.itemList?.toMutableList()
                }
                // Overwrites any earlier cache entry for this tab with the fresh list.
                cartTabModels[selectedTabId] = model

                // 할인 배너 로드
                response.wishDiscountBannerInfo?.dataUrl?.takeIf { it.isNotEmpty() }?.let { dataUrl ->
                    val discountObservable = useCaseProvider.wishDiscountUseCase
                        .invoke(response.wishDiscountBannerInfo)
                        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                    // This banner request is not kept in any field, so a later loadContent does
                    // not cancel it.
                    discountObservable.subscribe(
                        { banner -> _discountBanner.value = banner.rData },
                        { _discountBanner.value = null }
                    )
                } ?: run { _discountBanner.value = null }

                // The spinner is turned off only after a Success. Fail and a stream error signal
                // loadFail and leave the loading value as it was.
                wishListLogging.notifyItemCountWithServerLogging(response.totalCount, response.logging)
                // 로딩 종료
                _loading.value = false
            }

            if (response is CartWishListLoadContentUseCase.Response.Fail) {
                _loadFail.value = VoidEvent()
                wishListLogging.flush()
            }

            if (response is CartWishListLoadContentUseCase.Response.Loading) {
                // A Loading response can either show or hide the spinner, depending on show().
                _loading.value = response.show()
            }

            // A cancelled request only hides the spinner here, while loadTabContent reacts to the
            // same response by starting a full reload.
            if (response is CartWishListLoadContentUseCase.Response.CancleRequest) {
                _loading.value = false
            }
        }, {
            // A stream error is handled like a Fail response: loadFail is signalled and logging is
            // flushed.
            _loadFail.value = VoidEvent()
            wishListLogging.flush()
        })
    }

    /** ALL 탭으로 복귀: 로컬 캐시에서 즉시 복원 */
    fun restoreAllTabContent() {
        // Does nothing when there is no ALL cache or its list has no items, so callers keep
        // showing whatever was on screen.
        val allTabModel = cartTabModels["ALL"] ?: return
        // Tests the list for null before calling hasItems on it.
        if (allTabModel.entityList == null || !hasItems(allTabModel.entityList)) return

        selectedTabId = allTabModel.tabId ?: "ALL"
        val state = ShowContentViewState(
            allTabModel.entityList, allTabModel.nextPageReqPosition,
            allTabModel.nextPageKey, allTabModel.showSimilarWidget ?: false,
            allTabModel.emptyPage
        )
        _contentState.value = state
        // Moves the tab bar back to position 0 and re-emits the same FillTabVO instance, so
        // observers see the ALL tab selected.
        fillTab?.selectedTabPosition = 0
        _fillTab.value = fillTab
    }

    /** ALL 탭 위시 컨텐츠 새로고침 */
    fun refreshContent(ttiLogger: TtiLogger?, sourceType: String?) {
        // Skips the refresh while an earlier load on the shared subscription is still active.
        if (disposable != null && !disposable!!.isDisposed) return
        // Only the ALL tab can be refreshed this way. On other tabs the call returns without a
        // request.
        if ("ALL" != selectedTabId) return

        disposable = useCaseProvider.loadContentUseCase
            .invoke(
                "ALL", null, ttiLogger, sourceType,
                wishListSharedPref.wishApplyOosFilter,
                wishListSharedPref.containsApplyOosFilter(),
                wishListSharedPref.wishApplyPriceDropFilter,
                wishListSharedPref.containsApplyPriceDropFilter()
            )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ response ->
                if (response is CartWishListLoadContentUseCase.Response.Success) {
                    lastPackageId = response.lastItemId

                    // The stored OOS preference decides whether follow-up pages may be requested.
                    val useTempData = wishListSharedPref.wishApplyOosFilter
                    val isEmpty = isContentEmpty(response)
                    // Updates the cached ALL entry in place when one exists. Without a cached
                    // entry, the new list is shown but not cached.
                    val allTabModel = cartTabModels[selectedTabId]
                    allTabModel?.let {
                        it.entityList = response.itemList?.toMutableList()
                        it.nextPageKey = response.nextPageKey
                        it.nextPageReqPosition = response.itemList?.size ?: 0
                        it.showSimilarWidget = response.showSimilarWidget
                        it.emptyPage = response.emptyPage
                        cartTabModels[selectedTabId] = it
                    }

                    // OOS 필터 적용 중 다음 페이지 키가 있으면 최대 5회까지 이어서 로드
                    if (useTempData && response.nextPageKey != null &&
                        response.nextPageKey != "" && retryCount < 5
                    ) {
                        // With the OOS filter on and a non-empty next key, the page is shown only
                        // if it has real items. The key is then published so that the screen can
                        // ask for more.
                        ++retryCount
                        // Disposing here lets the guard at the top of refreshContent accept the
                        // next call while the follow-up page is being fetched.
                        disposable?.dispose()
                        if (!isEmpty) {
                            _contentState.value = ShowContentViewState(
                                response.itemList, response.nextPageReqPosition, response.nextPageKey,
                                response.showSimilarWidget, response.emptyPage
                            )
                        }
                        _nextPageKey.value = response.nextPageKey
                    } else {
                        // Example: retryCount is 4 and a key is present, so it rises to 5 and the
                        // key is published. On the next call 5 < 5 fails, this branch runs, and
                        // the count goes back to 0. An empty page below the cap keeps the count.
                        if (!isEmpty || retryCount >= 5) {
                            retryCount = 0
                        }
                        // This final state is always emitted, even when the page is empty.
                        _contentState.value = ShowContentViewState(
                            response.itemList, response.nextPageReqPosition, response.nextPageKey,
                            response.showSimilarWidget, response.emptyPage
                        )
                    }
                }
                if (response is CartWishListLoadContentUseCase.Response.Fail) {
                    _loadFail.value = VoidEvent()
                }
            }, { _loadFail.value = VoidEvent() })
    }

    /** 위시 탭 아이템 로드 (탭 전환 시). 로컬 캐시 우선, 네트워크 fallback */
    fun loadTabContent(tabId: String, sdiUrl: String?, sourceType: String?) {
        // Switching tabs cancels any load that is still running on the shared subscription and
        // makes tabId current before any data arrives.
        disposable?.dispose()
        selectedTabId = tabId

        // A cached tab is shown at once with no network call and no loading change. Only tabs
        // never loaded, or cleared by a filter change, go to the network.
        val cachedTab = cartTabModels[tabId]
        if (cachedTab != null) {
            // 로컬 캐시 적용
            useCaseProvider.updateLocalUseCase
                .invoke(tabId, cachedTab.entityList)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ /* Update complete */ }, { error ->
                    L.d(
                        "CartWishListViewModel",
                        "Failed to update local repository for tab: $tabId",
                        error
                    )
                })

            // The cached list size is used as the next request position, the same value that was
            // stored when the tab was cached.
            val size = cachedTab.entityList?.size ?: 0
            val state = ShowContentViewState(
                cachedTab.entityList, size, cachedTab.nextPageKey,
                cachedTab.showSimilarWidget ?: false, cachedTab.emptyPage
            )
            _contentState.value = state
        } else {
            // 네트워크 로드
            disposable = useCaseProvider.loadContentUseCase
                .invoke(
                    tabId, sdiUrl, null, sourceType,
                    wishListSharedPref.wishApplyOosFilter,
                    wishListSharedPref.containsApplyOosFilter(),
                    wishListSharedPref.wishApplyPriceDropFilter,
                    wishListSharedPref.containsApplyPriceDropFilter()
                )
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ response ->
                    if (response is CartWishListLoadContentUseCase.Response.Success) {
                        val isEmpty = isContentEmpty(response)
                        // The empty-list flag is raised only for the ALL tab, so an empty sub-tab
                        // shows an ordinary empty list.
                        _contentState.value = ShowContentViewState(
                            response.itemList, response.nextPageReqPosition, response.nextPageKey,
                            response.showSimilarWidget, response.emptyPage,
                            isEmpty && "ALL" == tabId
                        )

                        val model = CartTabWishModel().apply {
                            this.tabId = tabId
                            nextPageKey = response.nextPageKey
                            // Same caching rules as in loadContent: the position is the received
                            // item count and the list is copied into a mutable list.
                            nextPageReqPosition = response.itemList?.size ?: 0
                            this.sourceType = sourceType
                            showSimilarWidget = response.showSimilarWidget
                            emptyPage = response.emptyPage
                            entityList = response.itemList?.toMutableList()
                        }
                        cartTabModels[tabId] = model

                        wishListLogging.notifyItemCountWithServerLogging(
                            response.totalCount, response.logging
                        )
                    }

                    if (response is CartWishListLoadContentUseCase.Response.Fail) {
                        // If the tab fails to load, the cached ALL list is shown again. The tab
                        // bar is reset to position 0 when that cache has items.
                        restoreAllTabContent()
                    }

                    if (response is CartWishListLoadContentUseCase.Response.Loading) {
                        _loading.value = (response.show())
                    }

                    // A cancelled tab load starts a full loadContent. That reload replaces the tab
                    // bar and picks the tab the server marks as selected.
                    if (response is CartWishListLoadContentUseCase.Response.CancleRequest) {
                        _loading.value = false
                        loadContent(null, sourceType)
                    }
                }, {
                    // On a stream error the spinner is turned off and the screen falls back to the
                    // cached ALL list.
                    _loading.value = false
                    restoreAllTabContent()
                })
        }
    }

    /** 필터 설정(OOS / 가격하락) 적용 후 현재 탭 컨텐츠 재로드 */
    fun applyFilters(sdiUrl: String?, sourceType: String?, oosState: String?, priceDropState: String?) {
        // String.toBoolean gives true only for "true" in any letter case. null, blank or other
        // text stores false.
        wishListSharedPref.setWishApplyOosFilter(oosState?.toBoolean() ?: false)
        wishListSharedPref.setWishApplyPriceDropFilter(priceDropState?.toBoolean() ?: false)

        // A non-blank state for either filter drops every cached tab and resets local data. The
        // reload after it then has to use the network.
        if ((oosState != null && oosState.isNotBlank()) ||
            (priceDropState != null && priceDropState.isNotBlank())
        ) {
            // Clears the cache right away, before the asynchronous reset finishes.
            cartTabModels.clear()
            val observable = useCaseProvider.wishResetLocalDataUseCase
                .invoke(VoidRequest.INSTANCE)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            // The selected tab is reloaded whether the reset completes or fails.
            observable.subscribe({ reloadTab(sdiUrl, sourceType) }, {
                loadTabContent(this.selectedTabId, sdiUrl, sourceType)
            })
        } else {
            // With both states null or blank the preferences are still written, but the cache is
            // kept. A cached tab is shown again without a request.
            loadTabContent(this.selectedTabId, sdiUrl, sourceType)
        }
    }

    /**
     * Reloads the currently selected tab, which after a cache clear means a network load.
     */
    private fun reloadTab(sdiUrl: String?, sourceType: String?) {
        loadTabContent(this.selectedTabId, sdiUrl, sourceType)
    }

    /** 삭제 후 서버 응답 탭 목록에 맞춰 탭과 리스트 갱신 */
    fun handleTabsAfterDelete(rFillTab: FillTabVO, tmpList: List<FillTabItemVO?>, data: CartWishListDeleteUseCase.Response.Success, sourceType: String) {
        // A response tab bar with no items leaves the tabs and list unchanged.
        if (rFillTab.tabItems == null || !hasItems(rFillTab.tabItems)) return
        // tmpList is the local tab list with removed tabs already taken out. Example: the current
        // bar has 3 tabs and one was dropped, so 2 < 3 and the bar is replaced and moved back to
        // the ALL position.
        if (tmpList.size < (fillTab?.tabItems?.size ?: 0)) {
            fillTab?.selectedTabPosition = 0
            fillTab?.tabItems = rFillTab.tabItems
            _fillTab.value = fillTab
            // When the cached ALL list still has items, it is shown at once and no reload takes
            // place.
            val allTabModel = cartTabModels["ALL"]
            if (allTabModel?.entityList != null && hasItems(allTabModel.entityList)) {
                _deleteRefresh.value = (
                    Event(
                        DeleteRefreshContentViewState(
                            allTabModel.entityList, data.count, true
                        )
                    )
                )
                return
            }
            // Without a usable ALL cache, local data is reset and ALL is loaded. loadTabContent
            // uses the network when no ALL entry exists, and the URL comes from the response's ALL
            // tab.
            resetLocalData()
            loadTabContent("ALL", findAllTabUrl(rFillTab), sourceType)
        } else {
            // No tab was dropped, so the current tab's cached list is shown and the last flag is
            // passed as false.
            val currentTab = cartTabModels[selectedTabId]
            _deleteRefresh.value = (
                Event(
                    DeleteRefreshContentViewState(
                        currentTab?.entityList, data.count, true, false
                    )
                )
            )
        }
    }

    /** 전체 아이템 삭제 후 처리 */
    fun refreshAfterDeleteAll(data: CartWishListDeleteUseCase.Response.Success, ensureUpdateServerFilterState: Boolean) {
        // The ALL branch is taken when the selected id equals the cached ALL entry's tabId. If
        // there is no ALL entry, the other branch runs.
        if (selectedTabId == cartTabModels["ALL"]?.tabId) {
            val currentTab = cartTabModels["ALL"]
            val content = DeleteRefreshContentViewState(
                currentTab?.entityList, data.count, true, ensureUpdateServerFilterState
            )
            _deleteRefresh.value = (Event(content))
        } else {
            // Any other tab shows the empty state, resets local data and emits an empty list with
            // count 0.
            _emptyList.value = VoidEvent()
            resetLocalData()
            val content = DeleteRefreshContentViewState(
                ArrayList(), 0, true
            )
            _deleteRefresh.value = (Event(content))
        }
    }

    /** 위시 아이템을 장바구니에 추가한다. */
    fun addToCart(entity: CommonListEntity?) {
        // Non-product entities are sent as DisplayItemData built from an empty map.
        val displayItemData = toDisplayItemData(entity)
        useCaseProvider.addCartUseCase.invoke(CartWishAddCartUseCase.Params(displayItemData))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ response ->
                if (response is CartWishAddCartUseCase.Response.Success) {
                    val addCartViewState = AddToCartViewState(
                        displayItemData, response.isDiscountIncreased
                    )
                    _addToCartState.value = Event(addCartViewState)
                }
            }, { throwable ->
                if (throwable is ICartService.CartOverwriteException) {
                    // An overwrite exception passes its message on with the overwrite flag set to
                    // true. Any other error sends an empty message and false.
                    _addToCartError.value = (
                        Event(
                            AddToCartErrorViewState(
                                throwable.message, displayItemData, true
                            )
                        )
                    )
                } else {
                    // Only Success responses emit addToCartState, and other response types produce
                    // no output.
                    _addToCartError.value = (
                        Event(
                            AddToCartErrorViewState(
                                "", displayItemData, false
                            )
                        )
                    )
                }
            })
    }

    /** 아이템 삭제 요청 */
    fun requestDeleteItem(entity: CommonListEntity?, sourceType: String) {
        // The delete is sent for the selected tab. On Success, the steps below rebuild the cached
        // lists and the tab list before choosing which refresh state to emit.
        useCaseProvider.deleteUseCase.invoke(entity, selectedTabId, sourceType).to(
            AutoDispose.autoDisposable(lifecycleScopeProvider)
        ).subscribe({ response ->
            if (response is CartWishListDeleteUseCase.Response.Success) {
                // 현재 선택된 탭이 서버 응답의 탭 목록에서 사라졌는지 확인
                var ensureUpdateServerFilterState = false
                // The flag is raised when the response has a tab bar that no longer contains the
                // selected tab. A response with no tab bar leaves it false.
                if (response.deleteItem.fillTab != null) {
                    val selectedTab = response.deleteItem.fillTab?.tabItems?.findLast { it?.id == selectedTabId }
                    ensureUpdateServerFilterState = selectedTab == null
                }

                val responseFillTab = response.deleteItem.fillTab

                // 1) 삭제된 아이템을 모든 로컬 탭에서 제거
                val tmpList = fillTab?.tabItems?.toMutableList()

                // The current tab's cache takes the list returned by the server, and the deleted
                // item is then removed from that list and every other cached list.
                val currentTabModel = cartTabModels[selectedTabId]
                if (currentTabModel != null) {
                    currentTabModel.entityList = response.itemList?.toMutableList()
                }

                // Each cached list is trimmed with isSameWishItem, so the deleted item also leaves
                // tabs that are not on screen.
                cartTabModels.values.forEach { model ->
                    model.entityList?.removeAll { entity -> isSameWishItem(entity, response.deleteItem) }
                }

                // Tab ids are gathered first and removed afterwards, because removing map entries
                // while iterating the map's values would throw ConcurrentModificationException.
                val indicesToRemove = mutableListOf<String>()

                // 2) 기존 탭이 서버 응답에서 사라졌으면 제거 목록에 추가
                cartTabModels.values.forEach { model ->
                    if (isTabRemovedFromResponse(model, responseFillTab)) {
                        val tabId = model.tabId
                        if (!tabId.isNullOrBlank()) {
                            indicesToRemove.add(tabId)
                        }
                    }
                }

                // 3) 탭 제거
                indicesToRemove.forEach { tabId ->
                    cartTabModels.remove(tabId)
                    // Each dropped tab is also removed from local storage, with errors ignored.
                    // The same id is then taken out of tmpList so that handleTabsAfterDelete can
                    // detect the shrink.
                    val disposable = useCaseProvider.removeTabFromLocalUseCase
                        .invoke(tabId)
                        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                    disposable.subscribe({ /* Tab removed from local */ }, { })
                    // tmpList is null when no tab bar was ever received, and then no list entry is
                    // removed.
                    tmpList?.let { list ->
                        val index = list.indexOfLast { it?.id == tabId }
                        if (index != -1) list.removeAt(index)
                    }
                }

                // On the ALL tab, a list reduced to a single checkbox widget with the OOS filter
                // off forces the filter-update flag to true.
                if ("ALL" == selectedTabId) {
                    ensureUpdateServerFilterState = needApplyCheckboxFilter(ensureUpdateServerFilterState)
                }

                // Three outcomes follow: no tab bar means the whole list was cleared, a non-empty
                // bar means refresh or tab reconciliation, and an empty bar means the empty state.
                if (responseFillTab == null) {
                    // 더 이상 탭 정보가 없음 — 전체가 비었을 때의 처리로 진입한다.
                    refreshAfterDeleteAll(response, ensureUpdateServerFilterState)
                } else if (!responseFillTab.tabItems.isNullOrEmpty()) {
                    // On the ALL tab the cached ALL list is shown, and the response's tab bar then
                    // replaces the stored one.
                    if (selectedTabId == cartTabModels["ALL"]?.tabId) {
                        val currentTab = cartTabModels["ALL"]
                        val content = DeleteRefreshContentViewState(
                            currentTab?.entityList, response.count, true, ensureUpdateServerFilterState
                        )
                        _deleteRefresh.value = (Event(content))
                        // 응답의 탭 목록으로 갱신
                        fillTab = responseFillTab
                        // Replaces the stored tab bar, so later tab checks use the server's
                        // current tabs.
                        _fillTab.value = (fillTab)
                    } else if (tmpList != null) {
                        handleTabsAfterDelete(responseFillTab, tmpList, response, sourceType)
                    }
                } else {
                    // An empty tab list is handled the same way as clearing everything on a
                    // sub-tab: empty signal, local reset, and an empty list with count 0.
                    _emptyList.value = VoidEvent()
                    resetLocalData()
                    val content = DeleteRefreshContentViewState(
                        ArrayList(), 0, true
                    )
                    _deleteRefresh.value = (Event(content))
                }
            }

            if (response is CartWishListDeleteUseCase.Response.Fail) {
                _deleteFail.value = VoidEvent()
            }
        }, {
            _deleteFail.value = VoidEvent()
        })
    }

    /** 아이템 삭제 요청 (wish item 직접 지정) */
    fun deleteByWishItem(wishItem: SduiRemoveToWish, sourceType: String) {
        // Deletes by explicit ids for the selected tab. On Success it emits the server's list
        // directly, and the tab cache is left untouched.
        val disposable = useCaseProvider.deleteUseCase
            .invoke(
                wishItem.productId, wishItem.itemId, wishItem.vendorItemId, wishItem.packageId,
                selectedTabId, sourceType
            )
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        disposable.subscribe({ response ->
            if (response is CartWishListDeleteUseCase.Response.Success) {
                // Both a Fail response and a stream error emit deleteFail.
                _deleteRefresh.value = (
                    Event(
                        DeleteRefreshContentViewState(
                            response.itemList, response.count, true
                        )
                    )
                )
            }
            if (response is CartWishListDeleteUseCase.Response.Fail) {
                _deleteFail.value = VoidEvent()
            }
        }, {
            _deleteFail.value = VoidEvent()
        })
    }

    /** 로컬 위시 데이터 삭제 */
    fun deleteLocal(wishList: List<CommonListEntity>?) {
        val disposable = useCaseProvider.deleteLocalUseCase.invoke(wishList).to(
            AutoDispose.autoDisposable(lifecycleScopeProvider)
        )
        // Only removes local data. Success emits the remaining items with the last flag false, and
        // errors signal deleteFail.
        disposable.subscribe({ response ->
            if (response is CartWishListDeleteLocalUseCase.Response.Success) {
                val refreshContent = DeleteRefreshContentViewState(
                    response.deleteItem, response.count, false
                )
                _deleteRefresh.value = (Event(refreshContent))
            }
        }, {
            _deleteFail.value = VoidEvent()
        })
    }

    /** 특정 위시 아이템 고정 */
    fun pinItem(listImpressionId: String?) {
        // A pin result is one of three outcomes: Success, Fail at the maximum, or failure.
        val pinObservable = useCaseProvider.wishPinUseCase
            .invoke(listImpressionId)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
        pinObservable.subscribe({ response ->
            if (response is CartWishPinUseCase.Response.Success) {
                // A successful pin sets the toggle to true and shows the response's snackbar when
                // one is present.
                _pinToggle.value = Event(true)
                response.snackBarInfo?.let { snackBarInfo ->
                    _showSnackBar.value = (Event(snackBarInfo))
                }
            } else if (response is CartWishPinUseCase.Response.Fail) {
                // A Fail is reported as toggle false only when isMaximum is true. Other Fail
                // responses produce no output.
                val isMaximum = response.isMaximum
                if (isMaximum != null && isMaximum) {
                    _pinToggle.value = Event(false)
                }
            } else {
                // Any response that is neither Success nor Fail, and any stream error, emits
                // pinFail.
                _pinFail.value = VoidEvent()
            }
        }, {
            _pinFail.value = VoidEvent()
        })
    }
}
