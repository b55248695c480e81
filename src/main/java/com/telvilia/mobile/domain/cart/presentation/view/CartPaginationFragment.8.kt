/*
 * Connects a cart page fragment to its view model. A single private method subscribes the fragment
 * to the view model's many observable outputs. Each subscription hands either the emitted value or
 * a bare signal to a fragment handler, which updates views, opens screens or shows dialogs and
 * snackbars. Data flows one way, from the view model to the views; the only path back is through
 * handlers such as the error screen's retry click. Every subscription, and the one coroutine that
 * collects the selected-item count, is bound to viewLifecycleOwner, so all of them end when the
 * view is destroyed.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.arch.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {

    /**
     * Field-injected by Hilt. Because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    /**
     * Injected the same way as the property above, with the same lateinit rule.
     */
    @Inject lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    /**
     * Injected the same way as the property above, with the same lateinit rule.
     */
    @Inject lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    /**
     * Not annotated for injection, so the fragment must assign it before first use; lateinit
     * throws UninitializedPropertyAccessException otherwise.
     */
    private lateinit var cartSummaryPopOutManager: ICartSummaryPopOutManager

    /**
     * Holds null until a view group is assigned, so every read needs a null check.
     */
    private var vgPriceFinal: ViewGroup? = null

    /**
     * Typed as the interface, so any ICartPaginationViewModel can back the fragment.
     * prepareObserving dereferences it throughout, so it must be assigned before that method runs.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * Registers every view model output against viewLifecycleOwner, so it must run while the
     * fragment has a view, since that getter throws without one, and after viewModel is set. Each
     * call creates new observer lambdas and LiveData keeps all of them, so two calls for the same
     * view would run every handler twice per emission. Subscriptions are dropped when the view is
     * destroyed, so each new view needs a fresh call.
     */
    private fun prepareObserving() {
        // The value is destructured, so its type must supply component1 and component2. For
        // example, an emission of ("Buy", true) calls updateCheckoutButton("Buy", true).
        viewModel.checkoutButtonTitleData.observe(viewLifecycleOwner) { (text, isTitleUpdate) ->
            updateCheckoutButton(text, isTitleUpdate)
        }
        viewModel.checkoutButtonData.observe(viewLifecycleOwner) {
            // Both the animation flag and the V2 flag are read at each emission, not captured at
            // registration, so a change in either takes effect on the next checkout button update.
            updateCheckoutbutton(it, isCheckoutBtnTitleAnimated(), viewModel.isCartBottomBtnV2Enabled())
        }
        viewModel.partialLoadingIndicatorData.observe(viewLifecycleOwner) {
            updateLoadingIndicator(it)
        }
        viewModel.loadingFooterData.observe(viewLifecycleOwner) {
            updateFooterLoading(it)
        }
        // VoidEventObserver takes a block with no argument, so the header is refreshed without any
        // payload from the emission.
        viewModel.updateHeaderLivedata.observe(viewLifecycleOwner, VoidEventObserver { updateHeader() })
        // Three registration styles recur below. observeEvent (the foundation.arch extension)
        // passes the payload to its block. VoidEventObserver passes nothing. Plain observe passes
        // the current value.
        viewModel.showHandleBarLoadingLiveData.observeEvent(viewLifecycleOwner) {
            showHandleBarLoading(it)
        }
        viewModel.showHandleBarContentLivedata.observeEvent(viewLifecycleOwner) {
            showHandleBarContent(it)
        }
        viewModel.checkoutButtonPreviewData.observeEvent(viewLifecycleOwner) {
            updateCheckoutButtonPreview(it)
        }
        viewModel.showLoadingLiveData.observeEvent(viewLifecycleOwner) {
            showLoading(it)
        }
        // Plain observe: a LiveData observer bound to a new viewLifecycleOwner receives the latest
        // held value once that view becomes active, so section content is redrawn when the view is
        // recreated.
        viewModel.updateSectionContentLiveData.observe(viewLifecycleOwner) { updateSectionContent(it) }
        viewModel.setBottomSelectedAllCheckLivedata.observeEvent(viewLifecycleOwner) {
            setBottomSelectedAllCheck(it)
        }
        viewModel.moveToTopEvent.observe(viewLifecycleOwner, VoidEventObserver {
            moveToTop()
        })
        viewModel.dismissCarrotBannerNudgeView.observe(viewLifecycleOwner, VoidEventObserver {
            // The observer is tied to viewLifecycleOwner, so this runs only while the view exists
            // and binding can be read when the nudge is hidden.
            binding.viewCarrotBannerNudge.visibility = View.GONE
        })
        viewModel.showPageErrorEvent.observe(viewLifecycleOwner, VoidEventObserver {
            // Each emission calls load again with a new listener whose click calls
            // umCartNetworkError.
            binding.errorScreen.load(onClickListener = { umCartNetworkError() })
        })
        viewModel.showDefaultNetworkErrorLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            showDefaultNetworkErrorDialog()
        })
        // Two login paths exist: this output goes to getToLogin, while startAuthLiveData further
        // down goes to openAuthLogin.
        viewModel.requestLoginLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            getToLogin()
        })
        viewModel.showSelectingOneOrMorePopupLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            showSelectingOneOrMorePopup()
        })
        viewModel.showToastLiveData.observeEvent(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.openLinkLiveData.observeEvent(viewLifecycleOwner) {
            openUrl(it)
        }
        viewModel.openTradeInAlertPopupLiveData.observeEvent(viewLifecycleOwner) { vo ->
            handleOpenTradeInAlertPopup(vo)
        }
        viewModel.openInterstitialLiveData.observeEvent(viewLifecycleOwner) { vo ->
            goToInterstitial(vo)
        }
        viewModel.openGiftWrappingPageLiveData.observeEvent(viewLifecycleOwner) { vo ->
            openGiftWrappingPage(vo)
        }
        // Checkout has two destinations: this output leads to goToNewCheckout, and the next one to
        // goToCheckout. Which one fires is decided in the view model.
        viewModel.openCheckoutLiveData.observeEvent(viewLifecycleOwner) { vo ->
            goToNewCheckout(vo)
        }
        viewModel.openCheckoutActivityLiveData.observeEvent(viewLifecycleOwner) { vo ->
            goToCheckout(vo)
        }
        // Retail alarm, RDS alarm, threshold bottom sheet and threshold snackbar arrive as four
        // separate outputs, each with its own handler.
        viewModel.showCheckoutRetailAlarmNewLiveData.observeEvent(viewLifecycleOwner) { vo ->
            handleRetailAlarmState(vo)
        }
        viewModel.showCheckoutRetailRDSAlarmLiveData.observeEvent(viewLifecycleOwner) { vo ->
            handleRetailRdsAlarm(vo)
        }
        viewModel.showCheckoutThresholdBottomSheetLiveData.observeEvent(viewLifecycleOwner) { vo ->
            handleCheckoutThresholdState(vo)
        }
        viewModel.showCheckoutRetailThresholdSnackBarLiveData.observeEvent(viewLifecycleOwner) { vo ->
            handleRetailThresholdSnackBar(vo)
        }
        // Whole-list refresh with the emitted value. notifyItemChangedLiveData further down passes
        // its own value to notifyItemChanged instead.
        viewModel.notifyAllItemChangedLiveData.observe(viewLifecycleOwner) {
            notifyAllItemChanged(it)
        }
        viewModel.updateCartCountLiveData.observe(viewLifecycleOwner) {
            setCartCount(it)
        }
        viewModel.showSnackBarDataLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showSnackBarLikeCartMessage(vo)
        }
        viewModel.showSnackBarMessageLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showSnackBarLikeLoadedMessage(vo)
        }
        viewModel.showWatchingOosAlarmLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showWatchingOosNotificationAlarm(vo)
        }
        viewModel.notifyItemChangedLiveData.observe(viewLifecycleOwner) {
            notifyItemChanged(it)
        }
        viewModel.showSnackBarData.observeEvent(viewLifecycleOwner) {
            showSnackBar(it)
        }
        viewModel.showIntendedToBuySnackBar.observeEvent(viewLifecycleOwner) { vo ->
            showIntendedToBuySnackBar(vo)
        }
        viewModel.removeIntendedItemOnBottomSheet.observeEvent(viewLifecycleOwner) { vo ->
            deleteIntendedBottomSheetItemIfOneItem(vo)
        }
        viewModel.showOosAlterNativeDialogData.observeEvent(viewLifecycleOwner) { vo ->
            showOosAlternativeDialog(vo)
        }
        // Uses plain observe rather than observeEvent, so this bottom sheet handler also receives
        // a held value again when a new view attaches.
        viewModel.wowBenefitDialogData.observe(viewLifecycleOwner) { vo ->
            showWowBenefitBottomSheet(vo)
        }
        viewModel.showBottomSelectedAllData.observe(viewLifecycleOwner) {
            showBottomSelectedAll(it)
        }
        // Four outputs drive the summary pop-out: entry, show with payload, hide, and content
        // update. Only the show and update outputs carry a value.
        viewModel.showSummaryPopOutEntryData.observe(viewLifecycleOwner, VoidEventObserver {
            showSummaryPopOutEntry()
        })
        viewModel.showSummaryPopOutLiveData.observeEvent(viewLifecycleOwner) {
            showSummaryPopOut(it)
        }
        viewModel.hideSummaryPopOutLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            hideSummaryPopOut()
        })
        viewModel.updateSummaryPopupLiveData.observeEvent(viewLifecycleOwner) {
            updateSummaryPopOut(it)
        }
        viewModel.showFullScreenLoadingLiveData.observeEvent(viewLifecycleOwner) {
            showFullScreenLoading(it)
        }
        viewModel.showBuyLaterPopup.observeEvent(viewLifecycleOwner) {
            showBuyLaterPopup(it)
        }
        viewModel.openManageTabData.observeEvent(viewLifecycleOwner) {
            openManageTabs(it)
        }
        viewModel.showMessagePopupLiveData.observeEvent(viewLifecycleOwner) {
            showMessagePopup(it)
        }
        viewModel.manageTabBtnData.observeEvent(viewLifecycleOwner) {
            updateManageTabButton(it)
        }
        viewModel.scrollToSummarySectionLiveData.observe(viewLifecycleOwner) {
            scrollToSummarySection(it)
        }
        viewModel.expandCashBackNudgeInSummaryPopOutLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            expandCashBackNudgeInSummaryPopOut()
        })
        viewModel.collapseCashBackNudgeInSummaryPopOutLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            collapseCashBackNudgeInSummaryPopOut()
        })
        viewModel.showAddCartErrorMsgLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showErrorMsg(vo)
        }

        // Two signals share showFirstTab, this one and gotoRecommendationLiveData below. Likewise,
        // hideFeedBackCartStatus is reached both from the next line and from
        // hideCartStatusViewLiveData.
        viewModel.showAddCartSuccessMsgLiveData.observe(viewLifecycleOwner, VoidEventObserver { showFirstTab() })
        viewModel.showFeedAddCartSuccessMsgLiveData.observe(viewLifecycleOwner, VoidEventObserver { hideFeedBackCartStatus() })
        viewModel.goToSdpLiveData.observeEvent(viewLifecycleOwner) { vo ->
            openDetailPage(vo)
        }
        viewModel.goToSdpLiveDataInterVitamin.observeEvent(viewLifecycleOwner) { vo ->
            openDetailPageFromInterVitamin(vo)
        }
        viewModel.goToSdpByRDSDynamicCarouselViewState.observeEvent(viewLifecycleOwner) { vo ->
            handleOpenDetailPageByRDSDynamicCarousel(vo)
        }
        viewModel.goToSdpByCommonProductVitaminEntityViewState.observeEvent(viewLifecycleOwner) { vo ->
            handleOpenDetailPageByCommonProductVitaminEntity(vo)
        }
        viewModel.openSummaryWeightViewLiveData.observeEvent(viewLifecycleOwner) { vo ->
            openSummaryWeightView(vo)
        }
        viewModel.openDeliveryFeeViewLiveData.observeEvent(viewLifecycleOwner) { vo ->
            openDeliveryFeeView(vo)
        }
        viewModel.showCartPageLiveData.observe(viewLifecycleOwner) { showCartPage(it) }
        viewModel.startAuthLiveData.observe(viewLifecycleOwner, VoidEventObserver { openAuthLogin() })
        viewModel.showStringMessagePopupLiveData.observeEvent(viewLifecycleOwner) { showStringMessagePopup(it) }
        viewModel.showDeleteSelectedPopupLiveData.observeEvent(viewLifecycleOwner) { showDeleteSelectedDialog(it) }
        viewModel.scrollToSectionLiveData.observeEvent(viewLifecycleOwner) { vo ->
            scrollToSection(vo)
        }
        // Both empty-page outputs call showHideEmptyPage with true. This one forwards the emitted
        // existOnlySSPProduct flag, while the fullscreen variant below always passes false.
        viewModel.showEmptyPageLiveData.observeEvent(viewLifecycleOwner) { existOnlySSPProduct ->
            showHideEmptyPage(true, existOnlySSPProduct)
        }
        viewModel.showEmptyPageFullscreenLiveData.observeEvent(viewLifecycleOwner) {
            showHideEmptyPage(true, false)
        }
        viewModel.gotoRecommendationLiveData.observe(viewLifecycleOwner, VoidEventObserver { showFirstTab() })
        viewModel.openMobileBrowserLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            openMobileBrowser()
        })
        viewModel.hideCartStatusViewLiveData.observe(viewLifecycleOwner, VoidEventObserver { hideFeedBackCartStatus() })
        viewModel.showAddingToChartAlarmLiveData.observe(viewLifecycleOwner, VoidEventObserver { showAddingToChartAlarm() })
        // The tooltip above the purchase button has separate outputs for show, hide, fade in, fade
        // out, text, tint and fade duration. The text, tint and duration outputs use plain
        // observe, so a new view receives their last values again.
        viewModel.showToolTipAbovePurchaseBtnData.observe(viewLifecycleOwner, VoidEventObserver { showToolTipAbovePurchaseBtn() })
        viewModel.hideToolTipAbovePurchaseBtnData.observe(viewLifecycleOwner, VoidEventObserver { hideToolTipAbovePurchaseBtn() })
        viewModel.fadeInToolTipAbovePurchaseBtnData.observe(viewLifecycleOwner, VoidEventObserver { fadeInToolTipAbovePurchaseBtn() })
        viewModel.fadeOutToolTipAbovePurchaseBtnData.observe(viewLifecycleOwner, VoidEventObserver { fadeOutToolTipAbovePurchaseBtn() })
        viewModel.toolTipTextAbovePurchaseBtnData.observe(viewLifecycleOwner) { text -> updateToolTipAbovePurchaseBtnText(text) }
        viewModel.toolTipTintColorAbovePurchaseBtnData.observe(viewLifecycleOwner) { color -> updateToolTipAbovePurchaseBtnTintColor(color) }
        viewModel.toolTipFadingDurationAbovePurchaseBtnData.observe(viewLifecycleOwner) { duration -> updateToolTipAbovePurchaseBtnFadingDuration(duration) }
        viewModel.signupNudgeData.observe(viewLifecycleOwner) { signupNudgeVO -> updateSignupNudgeVisibility(signupNudgeVO) }
        // anim is fixed to true on this path, so every emission animates the select-all check text
        // change.
        viewModel.showSignupNudgeData.observe(viewLifecycleOwner) { isSelectAllCheckedIn ->
            updateSignupNudgeSelectedCheckText(
                isSelectAllCheckedIn = isSelectAllCheckedIn,
                anim = true
            )
        }

        viewModel.fadeInSignupNudge.observe(viewLifecycleOwner) { setSignupNudgeVisibility(it) }
        viewModel.showSignupNudgeLoadingAnimation.observe(viewLifecycleOwner) { enable ->
            setSignupNudgeLoading(
                enable
            )
        }

        // Unlike fadeOutToolTipAbovePurchaseBtnData above, this output carries a value, which is
        // passed to postFadeOutToolTipAbovePurchaseBtn.
        viewModel.postFadeOutToolTipAbovePurchaseBtnData.observe(viewLifecycleOwner) {
            postFadeOutToolTipAbovePurchaseBtn(it)
        }
        viewModel.showAlertDialogLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showAlertDialog(vo)
        }
        viewModel.showProductPopupLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showProductPopupView(vo)
        }
        viewModel.separateCheckoutBottomSheetLiveData.observeEvent(viewLifecycleOwner) { vo ->
            showSeparateCheckoutBottomSheet(vo)
        }
        viewModel.couponCodeData.observeEvent(viewLifecycleOwner) { vo ->
            applyCoupon(vo)
        }
        viewModel.wowDiscountBottomSheetLiveData.observeEvent(viewLifecycleOwner) { cartWowDiscountBottomSheetVO ->
            showCartWowDiscountBottomSheet(cartWowDiscountBottomSheetVO)
        }
        viewModel.discountCouponPopupLiveData.observeEvent(viewLifecycleOwner) { cartDiscountCouponPopupVO ->
            showDiscountCouponPopup(cartDiscountCouponPopupVO)
        }
        viewModel.showCcidTooltipLiveData.observeEvent(viewLifecycleOwner) { showCcidTooltip ->
            showCcidTooltip(showCcidTooltip)
        }
        viewModel.hideCcidTooltipLiveData.observe(viewLifecycleOwner, VoidEventObserver {
            hideCcidTooltip()
        })

        viewModel.hideCTALayout.observeEvent(viewLifecycleOwner) {
            hideCTALayout(it)
        }

        viewModel.firstPurchaseBannerViewState.observe(viewLifecycleOwner) { bannerVO -> updateFirstPurchaseBanner(bannerVO) }
        // The same message box is shown two ways; the WithoutAnimation variant on the next line
        // has its own handler.
        viewModel.showCartFloatingMessageBox.observeEvent(viewLifecycleOwner) { vo -> showCartFloatingMessageBox(vo) }
        viewModel.showCartFloatingMessageBoxWithoutAnimation.observeEvent(viewLifecycleOwner) { vo ->
            showCartFloatingMessageBoxWithoutAnimation(vo)
        }
        viewModel.hideCartFloatingMessageBox.observe(viewLifecycleOwner, VoidEventObserver { hideCartFloatingMessageBox() })
        viewModel.showCartFloatingMessageBoxLoading.observeEvent(viewLifecycleOwner) { isVisible ->
            showCartFloatingMessageBoxLoading(isVisible)
        }
        viewModel.showPreviewDiscountDetails.observeEvent(viewLifecycleOwner) {
            showPreviewDiscountDetails(it)
        }
        viewModel.showFloatingTimerMessageBox.observeEvent(viewLifecycleOwner) { vo -> showFloatingTimerMessageBox(vo) }
        viewModel.showSaveRepeatedlyPurchaseDetails.observeEvent(viewLifecycleOwner) {
            showPeriodicPurchaseLayout(it)
        }
        viewModel.showSaveRepeatedlyPurchaseSnackBar.observeEvent(viewLifecycleOwner) { message ->
            showPeriodicPurchaseSnackBar(message)
        }
        viewModel.updateSaveRepeatedlyPurchaseDetails.observeEvent(viewLifecycleOwner) {
            updatePeriodicPurchaseDetails(it)
        }
        viewModel.hideSaveRepeatedlyPurchaseDetails.observe(viewLifecycleOwner, VoidEventObserver {
            hidePeriodicPurchaseDetails()
        })
        viewModel.showSaveRepeatedlyPurchaseUndoErrorSnackBar.observe(viewLifecycleOwner, VoidEventObserver {
            showPeriodicPurchaseUndoSnackBar()
        })
        viewModel.hideFloatingTimerMessageBox.observe(viewLifecycleOwner, VoidEventObserver {
            // This signal has no payload, so the literal false is passed on every emission.
            hideFloatingTimerMessageBox(false)
        })
        viewModel.openPhoneNumberVerification.observe(viewLifecycleOwner, VoidEventObserver {
            openPhoneNumberVerification()
        })
        viewModel.recentlyAddedToggle.observeEvent(viewLifecycleOwner) { vo ->
            updateRecentlyAddedToggleUI(vo)
        }
        viewModel.recentlyAddedToggleNotVisible.observeEvent(viewLifecycleOwner) {
            updateRecentlyAddedToggleUINotVisible()
        }
        // Separate from showSnackBarData above: this output goes to showSnackBarOnTop, and the
        // next one to showBottomSnackBar.
        viewModel.showSnackBar.observeEvent(viewLifecycleOwner) { vo ->
            showSnackBarOnTop(vo)
        }
        viewModel.showBottomSnackBar.observeEvent(viewLifecycleOwner) { vo ->
            showBottomSnackBar(vo)
        }
        viewModel.updateVisibleTooltipSet.observeEvent(viewLifecycleOwner) { visibleTooltipSet ->
            updateVisibleTooltipSet(visibleTooltipSet)
        }
        // Not an observer. It sets the notification permission delegate's logging domain to CART
        // before the restock popup observers that use that delegate are registered.
        notificationPermissionPopupViewDelegate.setDomain(RequestNotificationPermissionLogger.Domain.CART)
        viewModel.showRestockPopup.observe(viewLifecycleOwner, VoidEventObserver {
            showRestockPopup()
        })
        // Bound to the delegate instance current at registration time
        viewModel.dismissRestockPopup.observe(
            viewLifecycleOwner,
            VoidEventObserver(notificationPermissionPopupViewDelegate::hidePopup)
        )
        viewModel.updateCarrotBannerNudgeLiveData.observeEvent(viewLifecycleOwner) {
            updateCarrotBannerNudgeView(it)
        }
        viewModel.previewImageInfo.observe(viewLifecycleOwner) {
            renderPreviewImage(it)
        }
        viewModel.showTopFloatingNudge.observe(viewLifecycleOwner) {
            showOrHideTopFloatingNudge(it)
        }
        viewModel.dismissCheckoutRetailAlarm.observe(viewLifecycleOwner, VoidEventObserver {
            dismissCheckoutRetailAlarm()
        })
        viewModel.bottomSheetPopData.observe(viewLifecycleOwner) { vo ->
            showBottomSheetPop(vo)
        }
        viewModel.bottomSheetRealTimeData.observe(viewLifecycleOwner) { vo -> showBottomSheetRealTime(vo) }
        viewModel.updateCartPromotionBanner.observeEvent(viewLifecycleOwner) { vo ->
            updateCartPromotionBannerView(vo)
        }
        // The emitted value is ignored; each emission only triggers handleCartPreloadCheckout.
        viewModel.preloadCheckoutGsonLiveData.observe(viewLifecycleOwner) {
            handleCartPreloadCheckout()
        }
        viewModel.showEditQuantityBottomSheet.observeEvent(viewLifecycleOwner) { editQuantityBottomSheetState ->
            showEditQuantity(editQuantityBottomSheetState)
        }
        viewModel.sectionBundleTypeUserStaysOn.observe(viewLifecycleOwner) { vo ->
            createSectionBundleForUser(vo)
        }
        viewModel.updateCartFillTabLiveData.observe(viewLifecycleOwner) {
            updateCartFillTab(it)
        }
        viewModel.showOosDialogSnackBar.observeEvent(viewLifecycleOwner) { vo ->
            showOosDialogWithSnackBarImpl(vo)
        }
        // Flow collection instead of LiveData. It runs in the view lifecycle scope, so it is
        // cancelled when the view is destroyed, but unlike the LiveData observers it keeps
        // collecting while the view is stopped. launch returns immediately, so the registrations
        // after it still run.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedItemCount.collect { selectedCount ->
                updateItemCountByPriceView(selectedCount)
            }
        }

        // Showing and updating this bottom sheet come through separate outputs, both registered
        // with plain observe.
        viewModel.showRocketMarketBottomSheet.observe(viewLifecycleOwner) { vo -> showRocketMarketBottomSheet(vo) }
        viewModel.updateRocketMarketBottomSheet.observe(viewLifecycleOwner) { vo -> updateRocketMarketBottomSheet(vo) }
        viewModel.showIntendedToBuyBottomSheet.observe(viewLifecycleOwner) { gson ->
            showIntendedToBuyBottomSheet(gson)
        }
        // Handles the similar-fashion selection. Its results come back through dialogEvent below
        // and are handled by onFilterResultEvent.
        viewModel.showSimilarFashionItemsBottomSheet.observe(viewLifecycleOwner) { vo ->
            onFilterSelectEvent(vo)
        }
        // Only the concrete view model exposes the similar-fashion result stream
        (viewModel as? CartPaginationViewModel)?.run {
            // dialogEvent is nullable. When it is null, no result observer is attached and filter
            // results are not handled in this method.
            dialogEvent?.observeEvent(viewLifecycleOwner) { vo ->
                onFilterResultEvent(vo)
            }
        }
    }
}
