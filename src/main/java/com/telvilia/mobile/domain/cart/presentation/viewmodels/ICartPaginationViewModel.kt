/*
 * Defines the contract between the cart screen and its view model: LiveData streams the view
 * observes, plus the commands and callbacks the view, list rows and dialogs invoke. The interface
 * also extends the list-action, lifecycle-logging and countdown listener interfaces, so one
 * implementation receives all three kinds of calls alongside its own commands. Only two members
 * have bodies, setIntentData and hasSelectedItemPreview, and both go through the model repository,
 * so model must be usable before either runs. Handlers marked @VisibleForTesting take use-case
 * responses directly, so tests can feed results into the view model without running the use cases.
 * Overloads and default arguments declared here apply to every implementation, because Kotlin does
 * not let overriding members redeclare default values.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.cart.ViewProductOnCartPromotionBannerActionDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.MergedNudgeQuantityChangeListener
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.limit.dto.CartSystemAlertButton
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.SystemAlertButtonProcessor
import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartViewModelRepository
import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase
import com.telvilia.mobile.domain.cart.domain.contract.HandlePurchaseVerifiedUseCase
import com.telvilia.mobile.domain.cart.domain.contract.RequestCheckoutUseCase
import com.telvilia.mobile.domain.cart.domain.contract.RequestDeleteItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.RequestTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.domain.contract.SingleSelectUseCase
import com.telvilia.mobile.domain.cart.domain.contract.carousel.RequestCarouselUseCase
import com.telvilia.mobile.domain.cart.dto.BaseCartCouponItem
import com.telvilia.mobile.domain.cart.dto.CartCouponContentItem
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartTopFloatingNudgeVO
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.IntendedToBuySnackBarVO
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRequestVO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemUnselectClick
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo
import com.telvilia.mobile.domain.cart.presentation.viewstate.AlmostOosBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonInfoViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonStyleInPreviewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.CouponCodeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.FirstPurchaseBannerViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByCommonProductVitaminEntityViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByRDSDynamicCarouselViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewStateInterVitamin
import com.telvilia.mobile.domain.cart.presentation.viewstate.IntendedToBuyBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabBtnViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyAllItemChangedViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyItemChangedViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutActivityViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenInterstitialViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenTradeInAlertPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.PartialLoadingIndicatorViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.PreviewImageInfoState
import com.telvilia.mobile.domain.cart.presentation.viewstate.RocketMarketBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ScrollToSectionViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAlertDialogViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCartPageViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailAlarmNewViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailRDSAlarmViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailThresholdSnackBarViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutThresholdBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowEditQuantityBottomSheetState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowHandleBarContentViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowMessagePopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowOosDialogSnackBarViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowProductPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSeparateCheckoutBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarDataViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarMessageViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowWatchingOosAlarmViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SignupNudgeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SimilarFashionItemsViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCarrotBannerNudgeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartCountViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartPromotionBannerViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateSectionContentViewState
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Members below marked override restate signatures inherited from CartActionListener, LogLifeCycle
 * or the countdown listener; restating them changes no types, and the implementation still
 * supplies their bodies.
 */
interface ICartPaginationViewModel : LogLifeCycle, CartActionListener, CartCountdownHelper.OnCountdownEventListener {

    /**
     * Outputs come in three shapes: LiveData<Event<T>> carries a wrapped value with each emission,
     * VoidEvent streams carry no payload and act as bare signals, and plain LiveData<T> holds a
     * current state. LiveData hands its latest value to any observer that becomes active, so plain
     * state streams repaint a recreated view without another post.
     */
    val openGiftWrappingPageLiveData : LiveData<Event<ValidateCartVO>>

    val checkoutButtonPreviewData : LiveData<Event<CheckoutButtonStyleInPreviewState>>

    /**
     * These Boolean flags are Event-wrapped, so each show or hide is a separate emission rather
     * than a single stored state like showBottomSelectedAllData below.
     */
    val showLoadingLiveData : LiveData<Event<Boolean>>
    val showEmptyPageLiveData : LiveData<Event<Boolean>>
    val showEmptyPageFullscreenLiveData : LiveData<Event<Boolean>>
    val hideCartStatusViewLiveData : LiveData<VoidEvent>
    val hideCTALayout : LiveData<Event<Boolean>>
    /**
     * Plain LiveData<Boolean>, so the last posted value is replayed to a new observer, unlike the
     * Event-wrapped flags above it.
     */
    val showBottomSelectedAllData : LiveData<Boolean>

    val setBottomSelectedAllCheckLivedata : LiveData<Event<Boolean>>
    val showHandleBarLoadingLiveData : LiveData<Event<Boolean>>
    val showHandleBarContentLivedata : LiveData<Event<ShowHandleBarContentViewState>>

    /**
     * cartLogger is the only var in the interface, so every implementation must allow it to be
     * reassigned after construction; initLogger further down is a separate hook.
     */
    var cartLogger : CartLoggingInteractor
    @get:VisibleForTesting
    val model : ICartViewModelRepository

    @get:VisibleForTesting
    val cartListAdapterRepository : ICartListAdapterRepository

    fun isBound() : Boolean

    fun setBound()

    val showCartPageLiveData : LiveData<ShowCartPageViewState>

    val updateCartCountLiveData : LiveData<UpdateCartCountViewState>
    val updateSectionContentLiveData : LiveData<UpdateSectionContentViewState>
    val notifyAllItemChangedLiveData : LiveData<NotifyAllItemChangedViewState>

    val dismissCarrotBannerNudgeView : LiveData<VoidEvent>
    val updateCarrotBannerNudgeLiveData : LiveData<Event<UpdateCarrotBannerNudgeViewState>>

    val notifyItemChangedLiveData : LiveData<NotifyItemChangedViewState>

    /**
     * Both listener parameters are nullable, so implementations must accept null on add and on
     * remove without failing.
     */
    fun addLifeCycleListener(listener: CartLifeCycleListener?)
    fun removeLifeCycleListener(listener: CartLifeCycleListener?)

    val previewImageInfo : LiveData<PreviewImageInfoState>

    val fadeInSignupNudge : LiveData<Boolean>
    val showSignupNudgeData : LiveData<Boolean>
    val showSignupNudgeLoadingAnimation : LiveData<Boolean>

    /**
     * The element type is nullable, so observers must handle a null value as well as a button
     * state; the same holds for signupNudgeData and firstPurchaseBannerViewState.
     */
    val checkoutButtonData : LiveData<CheckoutButtonInfoViewState?>
    val checkoutButtonTitleData : LiveData<List<TextAttributeVO>>
    val signupNudgeData : LiveData<SignupNudgeViewState?>
    /**
     * Nullable inside Event: an emission can arrive whose wrapped content is null, so observers
     * must check the content as well as the event.
     */
    val couponCodeData : LiveData<Event<CouponCodeViewState?>>

    /**
     * Accepts null, so an implementation must cope with the bar view model being cleared as well
     * as set.
     */
    fun setCartCtaViewModel(cartCtaBarViewModel: CartCtaBarViewModel?)

    /**
     * Both values are nullable, so callers must handle their absence before use.
     */
    val ccidToolTipId : String?
    val cartFBIEmptyUrl : String?

    val showFullScreenLoadingLiveData : LiveData<Event<Boolean>>

    /**
     * The cart id is a non-null String while the pv id passed to setPvIdToModel may be null, so
     * only the second setter has to tolerate a missing value.
     */
    fun setCartIdToModel(cartId: String)

    fun setPvIdToModel(pvId: String?)

    val showCartFloatingMessageBox : LiveData<Event<MessageBoxVO>>

    val showCartFloatingMessageBoxLoading: LiveData<Event<Boolean>>

    val hideCartFloatingMessageBox : LiveData<VoidEvent>

    val showCartFloatingMessageBoxWithoutAnimation: LiveData<Event<MessageBoxVO>>

    fun newWowBenefitLayout() : Boolean

    val updateCartPromotionBanner : LiveData<Event<UpdateCartPromotionBannerViewState>>

    val showFloatingTimerMessageBox : LiveData<Event<CartFloatingTimerMessageBoxVO>>

    val  hideFloatingTimerMessageBox : LiveData<VoidEvent>

    val showToastLiveData : LiveData<Event<String>>

    val requestLoginLiveData : LiveData<VoidEvent>

    fun login()

    val startAuthLiveData : LiveData<VoidEvent>

    val showDefaultNetworkErrorLiveData : LiveData<VoidEvent>

    val showCheckoutRetailRDSAlarmLiveData : LiveData<Event<ShowCheckoutRetailRDSAlarmViewState>>

    val showCheckoutRetailThresholdSnackBarLiveData : LiveData<Event<ShowCheckoutRetailThresholdSnackBarViewState>>

    val dismissCheckoutRetailAlarm : LiveData<VoidEvent>

    fun onPageScrolledBottom()

    fun onPageScrolledUpFromMostBottom()

    fun onClickReload()

    fun onClickGotoRecommend()

    fun onClickGotoLogin()

    fun onClickOpenWeb()

    /**
     * The request is required but the snackbar may be null, so an item change can be submitted
     * with no snackbar to show.
     */
    fun submitRocketMarketItemChange(request : RocketMarketRequestVO, snackbarVO: SnackbarVO?)

    val showRestockPopup : LiveData<VoidEvent>

    val dismissRestockPopup : LiveData<VoidEvent>

    val showCheckoutRetailAlarmNewLiveData : LiveData<Event<ShowCheckoutRetailAlarmNewViewState>>

    val openPhoneNumberVerification : LiveData<VoidEvent>

    val showBuyLaterPopup : LiveData<Event<ShowBuyLaterPopupViewState>>

    val showSaveRepeatedlyPurchaseSnackBar : LiveData<Event<String>>
    val showSaveRepeatedlyPurchaseUndoErrorSnackBar : LiveData<VoidEvent>

    val showSaveRepeatedlyPurchaseDetails : LiveData<Event<DealListVO>>
    val hideSaveRepeatedlyPurchaseDetails : LiveData<VoidEvent>
    val updateSaveRepeatedlyPurchaseDetails : LiveData<Event<DealListVO>>

    val recentlyAddedToggle : LiveData<Event<RecentlyAddedToggleVO>>

    val recentlyAddedToggleNotVisible : LiveData<Event<VoidEvent>>

    val showPageErrorEvent : LiveData<VoidEvent>

    fun onChangeListScrollPosition()

    fun onListScrolled(lastCompletelyVisibleItemPosition: Int)

    fun handleActionOnSnackBar(actionVO: ActionVO<*>?)

    fun regisRestockNotifyAfterLogin()

    /**
     * checkoutClick tells the implementation whether the tab is being closed by a checkout tap;
     * the other manage-tab and delete-popup commands here take no arguments.
     */
    fun onCloseManageTab(checkoutClick : Boolean)
    fun openManageTab()
    fun onConfirmDeleteSelectedPopup()
    fun onCancelDeleteSelectedPopup()
    fun onLoyaltyCloseWithoutSignup()

    val updateHeaderLivedata : LiveData<VoidEvent>

    fun checkNotificationSettingChange()

    val showAddingToChartAlarmLiveData : LiveData<VoidEvent>

    fun checkManageTabBtn()

    /**
     * All six parameters are nullable, so implementations must accept a call where every argument
     * is null, including the two log maps and the id exclusion list.
     */
    fun submitAlmostOosData(almostOosType: String?, actionLog: Map<String, Any?>?, popSuccessLog: Map<String, Any?>?,
                                                        snackBarVO: SnackbarVO?, replaceToProductId: String?, excludingIds: List<String>?)
    /**
     * bottomSheetPopData and bottomSheetRealTimeData share the same view-state type but are
     * separate streams; both are plain LiveData, so the last state is replayed to a new observer.
     */
    val bottomSheetPopData : LiveData<AlmostOosBottomSheetViewState>

    val updateRocketMarketBottomSheet : LiveData<RocketMarketBottomSheetViewState>
    val bottomSheetRealTimeData : LiveData<AlmostOosBottomSheetViewState>
    val showRocketMarketBottomSheet : LiveData<RocketMarketBottomSheetViewState>

    /**
     * Shares its name with the updateRocketMarketBottomSheet property above; Kotlin allows this
     * because a property is read without parentheses and a function is called with them, so the
     * two never clash at a call site.
     */
    fun updateRocketMarketBottomSheet(request: RocketMarketRequestVO)

    val showSnackBarData : LiveData<Event<String>>
    val showSnackBar : LiveData<Event<SnackbarVO>>

    fun setCurrentPage(pageName: String?)

    fun setFragmentHidden(isHidden: Boolean)
    fun updateView()

    /**
     * Several snackbar streams coexist with different payloads: a bare String, a SnackbarVO, and a
     * dedicated view state; each must be observed separately for its kind of message to appear.
     */
    val showSnackBarDataLiveData : LiveData<Event<ShowSnackBarDataViewState>>

    val showBottomSnackBar : LiveData<Event<SnackbarVO>>

    val showAddCartErrorMsgLiveData : LiveData<Event<ShowAddCartErrorMsgViewState?>>
    val showAddCartSuccessMsgLiveData : LiveData<VoidEvent>

    fun onDataChange()

    val firstPurchaseBannerViewState : LiveData<FirstPurchaseBannerViewState?>

    fun shouldShowFirstPurchaseBannerOrNot() : Boolean

    val goToSdpLiveData : LiveData<Event<GoToSdpViewState>>
    val goToSdpByRDSDynamicCarouselViewState : LiveData<Event<GoToSdpByRDSDynamicCarouselViewState>>
    val goToSdpByCommonProductVitaminEntityViewState : LiveData<Event<GoToSdpByCommonProductVitaminEntityViewState>>
    val goToSdpLiveDataInterVitamin : LiveData<Event<GoToSdpViewStateInterVitamin>>
    val hideSummaryPopOutLiveData : LiveData<VoidEvent>

    /**
     * Overloaded on the argument type: a CartPageVO that may be null, or a cart id that may not. A
     * bare null argument resolves only to this first overload, since String here is non-null.
     */
    fun getBottomSheetData(cartPage: CartPageVO?)
    fun getBottomSheetData(cartId: String)

    fun handleCartOperationResult(cartOperationResult: CartOperationResult)

    fun updateTopCartPromotionBannerData(timerText: Long?)
    /**
     * Passes the same CartIntentData object straight to model.setIntentData, so where it is stored
     * depends on the implementation's repository, and model must already be available when this
     * runs.
     */
    fun setIntentData(cartIntentData: CartIntentData) {
        model.setIntentData(cartIntentData)
    }
    /**
     * The Throwable is non-null, so callers must have a concrete failure in hand before invoking
     * this.
     */
    fun handleInvalidateCart(e: Throwable)

    override fun onAddCouponRedeemCode(param: String?)

    /**
     * The only suspend function in the interface, so callers need a coroutine. The Result<Unit>
     * return lets a failed delete come back as Result.failure, which callers inspect with
     * isSuccess or onFailure.
     */
    suspend fun deleteIntendedItem(itemIds: IntendedToBuyDeleteRequest): Result<Unit>

    val removeIntendedItemOnBottomSheet: LiveData<Event<IntendedToBuyItemVO?>>

    val showIntendedToBuyBottomSheet: LiveData<IntendedToBuyBottomSheetViewState?>

    val showSimilarFashionItemsBottomSheet: LiveData<Event<SimilarFashionItemsViewState>>

    override fun handleUrl(scheme: String)

    fun afterShowingCcidTooltip(logging: LoggingVO?)

    /**
     * Not Event-wrapped, so a new observer receives the last scroll target again;
     * scrollToSectionLiveData beside it is Event-wrapped instead.
     */
    val scrollToSummarySectionLiveData : LiveData<Int>
    val scrollToSectionLiveData : LiveData<Event<ScrollToSectionViewState>>

    val manageTabBtnData: LiveData<Event<ManageTabBtnViewState>>
    val openManageTabData: LiveData<Event<String>>
    val openLinkLiveData: LiveData<Event<String>>

    val loadingFooterData: LiveData<Boolean>


    /**
     * The checkout view state inside the Event is nullable, so an emission may carry no state to
     * open with.
     */
    val openCheckoutActivityLiveData : LiveData<Event<OpenCheckoutActivityViewState?>>
    val preloadCheckoutGsonLiveData : LiveData<VoidEvent>
    fun setPreloadUri()

    override fun onDeletedSelectedItemsInLanding()

    fun handlePopupLoyaltyEvent(type: String?, params : Map<String, String>?)

    override fun onLogAbTrackingWhenLogin(data: LoggingVO?)

    /**
     * Positions are Int group and child indices while item ids are Long; couponButtonData may be
     * null when no coupon logging applies.
     */
    override fun onDeleteItem(groupPos: Int, childPos: Int, itemId: Long, vendorItemId: Long, checkGiftWrapping: Boolean, checked: Boolean , couponButtonData : LoggingVO?)

    fun deleteBundleItem(item : CartProductItem, purchaseEntrypoint : String?)

    override fun onDeleteSelectedItems(checkGiftWrapping : Boolean)

    val moveToTopEvent : LiveData<VoidEvent>

    override fun onLogAbTracking(logging: LoggingVO?)


    val showStringMessagePopupLiveData : LiveData<Event<String>>

    val showMessagePopupLiveData: LiveData<Event<ShowMessagePopupViewState>>

    /**
     * Takes a total-summary use-case response together with the gift-wrapping flag and an optional
     * coupon to exclude, letting tests drive the summary handling without a network call.
     */
    @VisibleForTesting
    fun handleTotalSummaryState(state: RequestTotalSummaryUseCase.Response, checkGiftWrapping: Boolean, excludingCoupon: String?)

    /**
     * Both flags are required here, whereas handleCheckoutResult below defaults them to true and
     * false.
     */
    fun onClickCheckout(checkGiftWrapping: Boolean, useBuyNow: Boolean)

    val openCheckoutLiveData : LiveData<Event<OpenCheckoutViewState>>

    /**
     * unselectSection is nullable, so a check or uncheck can arrive without a section for logging.
     */
    override fun onCheckItem(groupType: Int, childPosition: Int, checked: Boolean, data: CartProductItem, unselectSection : CartItemUnselectClick.Section?)

    override fun onOpenSeeMore(linkUrl: String?, unselectAction: String?)

    val showSnackBarMessageLiveData: LiveData<Event<ShowSnackBarMessageViewState?>>

    val showProductPopupLiveData: LiveData<Event<ShowProductPopupViewState?>>

    override fun onApplyCoupon(couponApplyGroupPosition: Int, couponPosition: Int, coupon: CartCouponItemOld, checkGiftWrapping: Boolean)

    /**
     * The merged-nudge listener may be null, so quantity updates must work without a callback to
     * notify.
     */
    override fun onUpdateQuantity(data: CartProductItem,
                         info: QuantityChangeInfo,
                         checkGiftWrapping: Boolean,
                         quantityChangeListener: MergedNudgeQuantityChangeListener?)

    val updateCartFillTabLiveData: LiveData<CartFillTabVO?>

    /**
     * The selected fill tab can be set by bundle type or by tab position;
     * sectionBundleTypeUserStaysOn below is nullable, so no bundle type may be current.
     */
    fun updateCartFillTabSelectedState(bundleType: CartSection.BundleType)

    fun setCartFillTabSelectedPosition(tabPosition: Int)

    val sectionBundleTypeUserStaysOn : LiveData<CartSection.BundleType?>

    fun onDismissBuyLaterPopup(buyLaterDTO: CartBuyLaterDTO?,
                               checkGiftWrapping: Boolean,
                               buyNow: Boolean)
    override fun onDismissPopup()

    val showPreviewDiscountDetails : LiveData<Event<CartWowDiscountBottomSheetVO?>>

    /**
     * Returns a Boolean and accepts null for all three inputs, so it must produce an answer even
     * when no validation data, code or message is given.
     */
    @VisibleForTesting
    fun showMessagePopupForRCode(validateCartVO: ValidateCartVO?, rCode: String?, errorMsg: String?): Boolean

    override fun onClickQuantityChangeButton(cartItemId: Long, vendorItemId: Long, quantity: Long)

    override fun onClickQuantityChangePicker(cartItemId: Long, text: String?)

    override fun onCheckPreviewItem(previewItem: CartPreviewItemVO?, checkGiftWrapping: Boolean)

    /**
     * checkGiftWrapping is an Int here, unlike the Boolean used by the other cart actions, so
     * callers cannot pass a Boolean flag straight through.
     */
    override fun onCheckAll(select: Boolean, checkGiftWrapping : Int)

    fun onViewProductOnPromotionBanner(viewProductOnCartPromotionBannerActionData: ViewProductOnCartPromotionBannerActionDataVO?)


    val openTradeInAlertPopupLiveData : LiveData<Event<OpenTradeInAlertPopupViewState?>>
    val showOosAlterNativeDialogData : LiveData<Event<CartFreshRecoVO?>>

    @VisibleForTesting
    fun updateBottomTooltips()

    val showIntendedToBuySnackBar : LiveData<Event<IntendedToBuySnackBarVO?>>

    val wowBenefitDialogData : LiveData<CartWowBenefitVO>


    fun deleteRepeatedlyPurchaseItem(deleteRepeatedlyPurchaseItemActionVO: ActionVO<*>?)

    val showSummaryPopOutLiveData : LiveData<Event<SummarySectionViewState?>>
    val updateSummaryPopupLiveData : LiveData<Event<SummarySectionViewState?>>
    override fun onClickCashBackNudgeExpanderInSummarySection()
    override fun onClickWowSignUpInSummarySection(url: String?)
    override fun onClickCashBackNudgeExpanderInSummaryPopOut()
    override fun onClickWowSignUpInSummaryPopOut(url: String?)
    override fun onClickRepeatedlyPurchaseSection(saveRepeatedlyPurchaseActionVO: ActionVO<*>?)
    
    fun sendSummaryPopOutImpressionLog()
    fun sendSummaryPopOutCloseLog()
    
    override fun onWowPreviewActionClicked(action: ActionVO<*>?)
    override fun onLogImpressionCashBackNudgeInSummarySection()
    override fun onLogImpressionCashBackNudgeInSummaryPopOut()
    val expandCashBackNudgeInSummaryPopOutLiveData : LiveData<VoidEvent>
    val collapseCashBackNudgeInSummaryPopOutLiveData : LiveData<VoidEvent>
    override fun onLogImpressionWowPreviewNudgeInSummarySection()
    override fun onWowPreviewNudgeExpanderInSummarySection()
    override fun onDirectOosRestock(item: CartProductItem)
    override fun onOosRestock(item: CartProductItem)

    override fun onDisplayOosRestock(item: CartProductItem)
    /**
     * Returns a Boolean so the caller learns whether the scroll could be performed for that cart
     * item id.
     */
    fun scrollToCartItemByCartItemId(cartItemId: Long): Boolean

    /**
     * The null default for requestSourceType is inherited by every implementation, since overrides
     * cannot redeclare defaults; for example loadCartPage(true, 0L, false) runs with
     * requestSourceType null.
     */
    fun loadCartPage(needRDSLoadingIndicate: Boolean, loadDelay: Long, refreshAlert: Boolean,
                     requestSourceType: RequestSourceType? = null)

    fun hideSummaryPopOut()

    fun sendClickPurchaseLogging(checkGiftWrapping: Boolean, validateCartVO: ValidateCartVO?, useBuyNow: Boolean)

    fun onClickSecondaryButtonInRetailRDSAlarm(actionFromBuyNowRdsAlarm: String?)

    override fun onCarrotBannerVisible()

    override fun onExpiredCouponWithSection(affectedSection: String)
    val gotoRecommendationLiveData : LiveData<VoidEvent>
    val showSelectingOneOrMorePopupLiveData : LiveData<VoidEvent>

    override fun addFbiItemToCart(entity: CommonListEntity?, position: Int, source: String)

    /**
     * The three ids are nullable Strings here, while most other cart actions take Long ids, so
     * callers convert before calling.
     */
    fun addToCart(productId: String?, itemId: String?, vendorItemId: String?)

    /**
     * Receives the outcome of the alternative request as a success flag plus the fresh-reco data,
     * which is non-null even when success is false.
     */
    @VisibleForTesting
    fun afterOosAlternativeRequest(success: Boolean, freshRecoVO: CartFreshRecoVO)

    override fun feedAddToCart(entity: CommonListEntity?, position: Int)

    /**
     * onSuccess has no default and must be passed, though it may be null; onFailure defaults to
     * null, so fullLanding(r) runs with no failure callback.
     */
    @VisibleForTesting
    fun fullLanding(onSuccess: Runnable?, onFailure: Runnable? = null)

    /**
     * Exposes the alert-button processor through a getter marked for tests, typed to
     * CartSystemAlertButton.
     */
    @get:VisibleForTesting
    val buttonProcessor : SystemAlertButtonProcessor<CartSystemAlertButton>

    val discountCouponPopupLiveData : LiveData<Event<CartDiscountCouponPopupVO>>
    val fadeInToolTipAbovePurchaseBtnData : LiveData<VoidEvent>
    val fadeOutToolTipAbovePurchaseBtnData : LiveData<VoidEvent>
    val hideCcidTooltipLiveData : LiveData<VoidEvent>
    val hideToolTipAbovePurchaseBtnData : LiveData<VoidEvent>
    val openDeliveryFeeViewLiveData : LiveData<Event<DeliveryFeePolicyDTO>>
    val openInterstitialLiveData : LiveData<Event<OpenInterstitialViewState>>
    val openMobileBrowserLiveData : LiveData<VoidEvent>
    val openSummaryWeightViewLiveData : LiveData<Event<SummaryWeight>>
    val partialLoadingIndicatorData : LiveData<PartialLoadingIndicatorViewState>
    val postFadeOutToolTipAbovePurchaseBtnData : LiveData<Long>
    /**
     * Exposed as MutableStateFlow, so any holder of the interface can set the count as well as
     * collect it. StateFlow does not re-emit a value equal to the current one, so setting 3 while
     * it already holds 3 wakes no collectors.
     */
    val selectedItemCount : MutableStateFlow<Int>
    val separateCheckoutBottomSheetLiveData : LiveData<Event<ShowSeparateCheckoutBottomSheetViewState>>
    val showAlertDialogLiveData : LiveData<Event<ShowAlertDialogViewState>>
    val showCcidTooltipLiveData : LiveData<Event<CartCcidTooltipUseCase.CartCcidResult.ShowCcidTooltip>>
    val showCheckoutThresholdBottomSheetLiveData : LiveData<Event<ShowCheckoutThresholdBottomSheetViewState>>
    val showDeleteSelectedPopupLiveData : LiveData<Event<String>>
    val showEditQuantityBottomSheet : LiveData<Event<ShowEditQuantityBottomSheetState>>
    val showFeedAddCartSuccessMsgLiveData : LiveData<VoidEvent>
    val showOosDialogSnackBar : LiveData<Event<ShowOosDialogSnackBarViewState>>
    val showSummaryPopOutEntryData : LiveData<VoidEvent>
    val showToolTipAbovePurchaseBtnData : LiveData<VoidEvent>
    val showTopFloatingNudge : LiveData<Event<CartTopFloatingNudgeVO>>
    val showWatchingOosAlarmLiveData : LiveData<Event<ShowWatchingOosAlarmViewState>>
    /**
     * Both duration streams are plain LiveData<Long>, so the last duration is replayed to a new
     * observer.
     */
    val toolTipFadingDurationAbovePurchaseBtnData : LiveData<Long>
    val toolTipTextAbovePurchaseBtnData : LiveData<List<TextAttributeVO>>
    val toolTipTintColorAbovePurchaseBtnData : LiveData<String>
    /**
     * Each event carries a whole HashSet of tooltip types, so observers receive the full visible
     * set per emission.
     */
    val updateVisibleTooltipSet : LiveData<Event<HashSet<CartToolTipVO.CartToolTipType>>>
    val wowDiscountBottomSheetLiveData : LiveData<Event<CartWowDiscountBottomSheetVO>>

    /**
     * goToSdp is overloaded on the entity type; Kotlin picks the overload from the argument's
     * static type at compile time, so a caller must hold the correct entity type.
     */
    override fun goToSdp(viewEvent: ViewEvent, entity: ProductVitaminEntity)

    override fun goToSdp(viewEvent: ViewEvent, entity: CartInterstitialProductEntity)

    /**
     * These two take a View rather than a ViewEvent, unlike the goToSdp overloads above.
     */
    override fun goToSdpByRDSDynamicCarousel(view: View, entity: ProductVitaminEntity)

    override fun goToSdpWithCommonProductVitaminEntity(view: View, entity: ProductVitaminEntity)

    @VisibleForTesting
    fun handleCarouselResponse(response: RequestCarouselUseCase.Response)

    /**
     * Defaults make handleCheckoutResult(response) equal to handleCheckoutResult(response, true,
     * false); passing only useBuyNow requires a named argument.
     */
    @VisibleForTesting
    fun handleCheckoutResult(response: RequestCheckoutUseCase.Response, checkGiftWrapping: Boolean = true,
                             useBuyNow: Boolean = false)

    override fun handleFbiAddToCartSuccessResult(success: Boolean)

    @VisibleForTesting
    fun handlePurchaseVerifiedResult(response: HandlePurchaseVerifiedUseCase.Response)

    @VisibleForTesting
    fun handleRequestDeleteItemState(response: RequestDeleteItemUseCase.Response)

    /**
     * Takes only the Success subtype of the single-select response, so callers must separate
     * failures before calling.
     */
    @VisibleForTesting
    fun handleSingleSelectSuccess(success: SingleSelectUseCase.Response.Success, checkGiftWrapping: Boolean,
                                  unselectSection: CartItemUnselectClick.Section?)

    /**
     * Walks the null-safe chain cartTotalSummary, totalCalculation, selectedItemPreview,
     * previewList and returns true only when every link is non-null. With no summary loaded it
     * returns false; with an empty previewList it still returns true, because only nullness is
     * tested, not size.
     */
    fun hasSelectedItemPreview(): Boolean =
        model.cartTotalSummary?.totalCalculation?.selectedItemPreview?.previewList != null

    /**
     * The logger setup and lifecycle logging hooks restate LogLifeCycle members; logException
     * accepts a null throwable.
     */
    override fun initLogger()

    fun logException(throwable: Throwable?)

    override fun logOnActivityCreated()

    override fun logOnDestroy()

    override fun logOnPause()

    override fun logOnResume()

    override fun logOnStop()

    fun logScrollActions()

    fun logShowWatchingOosAlarmImpressionComplete(item: CartProductItem)

    fun needExpendClickArea(): Boolean

    fun onAddToCartForIntendedToBuy(item: IntendedToBuyItemVO, clickArea: IntendedToBuyAddToCartClickArea)

    fun onAddedInRecentlyToggleClicked(toggleVO: RecentlyAddedToggleVO?, checked: Boolean)

    override fun onApplyCouponCode(couponCode: String)

    override fun onApplyCouponV2(couponApplyGroupPosition: Int, couponPosition: Int, coupon: CartCouponContentItem,
                                 checkGiftWrapping: Boolean)

    override fun onCancelCoupon(couponApplyGroupPosition: Int)

    fun onCartWowBenefitDialogDismissed()

    override fun onCheckGiftWrapping(checked: Boolean)

    override fun onClickCouponGroup(couponItem: BaseCartCouponItem<*>)

    override fun onClickDeliveryFeeInfo(deliveryFeePolicy: DeliveryFeePolicyDTO)

    override fun onClickHeavyFeeInfo(summaryWeight: SummaryWeight)

    override fun onClickLogin()

    fun onClickRocketThresholdClose(logging: LoggingVO?)

    fun onClickSignupNudge()

    fun onClickSignupNudgeClose(toolTip: CartToolTipVO)

    fun onClickSignupNudgeInfo(toolTip: CartToolTipVO)

    /**
     * Called from the countdown helper's listener with an item id and a Long remaining time for
     * that item.
     */
    override fun onCountdownItemUpdated(itemId: Long, remainingTime: Long)

    override fun onLogAddToCart(item: CartProductItem, source: String)

    override fun onLogClickCouponAdditionalVFP(couponId: String?, sectionType: String?)

    override fun onLogImpressionForAdsCarousel(groupEntity: MixedProductGroupEntity)

    override fun onLogImpressionForPddCutoffTag()

    override fun onLogImpressionForPromotionMessage(message: String?, itemId: Long?)

    override fun onLogImpressionPriceSummary(logging: LoggingVO?)

    /**
     * Ids and quantity all arrive as Long, matching onClickQuantityChangeButton above.
     */
    override fun onLogImpressionQuantityChangeExceedsMaxWarning(cartItemId: Long, vendorItemId: Long, quantity: Long)

    override fun onMoveToCart(item: CartProductItem, position: Int, source: String?)

    override fun onOpenDetailPage(item: CartProductItem, productId: String, vendorItemId: String, purchaseEntrypoint: String?)

    override fun onOpenFbiWidgetMoreLink(linkUrl: String?, logging: LoggingVO?)

    /**
     * bundleType, itemId and source are required, while the link, title and group id may be null.
     */
    override fun onOpenFooterLink(linkUrl: String?, bundleType: CartSection.BundleType, title: String?,
                                  groupId: String?, itemId: Long, source: String)

    override fun onOpenPromotionLink(linkUrl: String?, promotionId: String?)

    override fun onOpenSellerLink(linkUrl: String?)

    override fun onPddRefreshBtnImpression(cartItemId: Long, vendorItemId: Long)

    override fun onReAuth19()

    override fun onRefreshPdd(cartItemId: Long, vendorItemId: Long)

    override fun openOverThresholdCouponBottomSheet(bottomSheetVO: CartWowDiscountBottomSheetVO)

    override fun openOverThresholdCouponPopup(popupVO: CartDiscountCouponPopupVO)

    /**
     * Overloaded: the three-argument form and the six-argument form both override list-action
     * members, so each must be implemented separately; neither declares defaults.
     */
    override fun recoAddCartAndRefresh(entity: CommonListEntity?, logging: LoggingVO?, source: String)

    override fun recoAddCartAndRefresh(entity: CommonListEntity?, logging: LoggingVO?, source: String,
                                       purchaseEntrypoint: String?, refresh: Boolean, showMessage: Boolean)

    /**
     * Four reloadCartPage overloads exist. A bare reloadCartPage(null) is ambiguous between the
     * Runnable? and String? single-argument forms, so callers must pass a typed null or a typed
     * variable.
     */
    override fun reloadCartPage()

    override fun reloadCartPage(onComplete: Runnable?)

    /**
     * refreshAlert is required while onFinally, source and params default to null, so
     * reloadCartPage(ok, fail, null, true) runs with no finally callback, no source and no params.
     */
    @VisibleForTesting
    fun reloadCartPage(onSuccess: Runnable?, onFailure: Runnable?, cartOptions: String?, refreshAlert: Boolean,
                       onFinally: Runnable? = null, source: String? = null, params: Map<String, String>? = null)

    fun reloadCartPage(cartOptions: String?)

    override fun requestBottomSheetDealList(item: CartProductItem, forceRefresh: Boolean)

    /**
     * Requires a non-null CartPageVO, unlike getBottomSheetData, which accepts a missing page.
     */
    @VisibleForTesting
    fun requestDcoTemplate(cartPage: CartPageVO)

    fun requestOosAlternativeExperiment()

    override fun requestPopularAlternative(item: CartProductItem, forceRefresh: Boolean)

    /**
     * The coupon code may be null, so a summary request can be issued without a code.
     */
    fun requestTotalSummaryForCouponCode(couponCode: String?)

    fun requestValidateOfPurchasePopup(productItems: List<ProductItemInfo>?)

    /**
     * Returns a Boolean so the caller learns whether a section with that group id could be
     * scrolled to.
     */
    @VisibleForTesting
    fun scrollToSectionByGroupId(groupId: String): Boolean

    fun sendSummaryPopOutOpenLog()

    @VisibleForTesting
    fun showEmptyPage()

    /**
     * Returns a Boolean so the caller learns whether the order price tooltips were shown.
     */
    @VisibleForTesting
    fun showOrderPriceTooltips(): Boolean

    fun showSummaryPopOut()

    fun showWowPreviewBottomSheet()

    fun updateCarrotBannerNudge(visible: Boolean, delayMillis: Long)

    /**
     * Both parameters default, so updateCartPromotionBannerData() runs with a null timer and
     * forceUpdate false; updateTopCartPromotionBannerData above takes the timer with no default.
     */
    fun updateCartPromotionBannerData(timerText: Long? = null, forceUpdate: Boolean = false)

    fun updateManageTabBtn()

    fun updateScrollActions()

    /**
     * Accepts a nullable nudge row and returns an Int result to the caller.
     */
    fun updateSectionHeaderWithWowSingUpNudge(nudgeRow: CartWowSignUpNudgeRow?): Int

    fun updateSummaryPopOut()

    /**
     * The source page is a required String, so callers must supply one.
     */
    fun updateWowSignUpSourcePage(sourcePage: String)
}
