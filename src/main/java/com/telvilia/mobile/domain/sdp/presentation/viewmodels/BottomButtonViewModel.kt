/*
 * A view model for a product-detail bottom button bar. It keeps the current BottomButtonItemDTO in
 * bottomButtonModel and republishes its head, flex box, wish icon and rolling badge header through
 * LiveData, with one-shot events for snackbars, toasts and sheets. updateBottomButton is the entry
 * point that replaces the model and refreshes every state. The wish flow sends POST or DELETE
 * through CheckWishUseCase and flips the stored favorite on success. It then picks a follow-up: a
 * card request, an ads bottom sheet, or a snackbar or toast. Tooltip limits are counters in
 * ProductDetailSharedPref, so they outlive this instance, and each network call is bound to the
 * view model's lifecycle through AutoDispose.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.domain.CheckWishUseCase
import com.telvilia.mobile.domain.sdp.domain.GetWishAdsBottomSheetUseCase
import com.telvilia.mobile.domain.sdp.domain.GetWishFPSUseCase
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WowToolTipVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonModel
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishIconViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.network.HttpMethod

/**
 * All members read and write the same bottomButtonModel, so updateBottomButton must run first.
 * Until it does, the wish and rolling badge methods find no button and do nothing.
 */
class BottomButtonViewModel(
    private val checkWishUseCase: CheckWishUseCase,
    private val getWishFPSUseCase: GetWishFPSUseCase,
    private val getWishAdsBottomSheetUseCase: GetWishAdsBottomSheetUseCase,
    private val deviceUser: DeviceUser,
    private val adSharedPref: AdSharedPref,
    @Suppress("unused")
    private val advertisingABTest: AdvertisingABTest
) : AutoDisposeViewModel() {

    /**
     * One-shot event; handleWishWithParams calls clearValue on it and returns early when the
     * device user is not logged in.
     */
    private val loginRequiredEvent = SingleLiveEvent<Unit>()
    val loginRequiredLiveData: LiveData<Unit> = loginRequiredEvent

    /**
     * Holds null whenever the current button has no wish button, because createWishIconState maps
     * null to null.
     */
    private val wishIconState = MutableLiveData<WishIconViewState?>()
    val wishIconLiveData: LiveData<WishIconViewState?> = wishIconState

    /**
     * Starts as null; updateBottomButton posts the new head only while this already holds a
     * non-null value and posts null otherwise.
     */
    private val headState = MutableLiveData<BottomButtonItemDTO.HeadDTO?>(null)
    val headLiveData: LiveData<BottomButtonItemDTO.HeadDTO?>
        get() = headState

    private val pddFlexBoxState = MutableLiveData<Any?>(null)
    val pddFlexBoxLiveData: LiveData<Any?>
        get() = pddFlexBoxState

    private val bottomButtonState = MutableLiveData<BottomButtonItemDTO?>()
    val bottomButtonLiveData: LiveData<BottomButtonItemDTO?> = bottomButtonState

    /**
     * Receives the first card from the follow-up URL request. The value is null when that card is
     * not a ModularWidgetEntity.
     */
    private val wishAdsBottomSheetEvent = SingleLiveEvent<Any?>()
    val wishAdsBottomSheetLiveData: LiveData<Any?> = wishAdsBottomSheetEvent

    /**
     * Emitted by updateBottomButton whenever the new button has a wish button, and after each
     * successful wish request.
     */
    private val favoriteChangedEvent = SingleLiveEvent<Boolean>()
    val favoriteChangedLiveData: LiveData<Boolean> = favoriteChangedEvent

    // Carries the favorite state at the moment the wish button was clicked
    private val wishClickEvent = SingleLiveEvent<Boolean>()
    val wishClickLiveData: LiveData<Boolean> = wishClickEvent

    private val snackbarEvent = SingleLiveEvent<SnackbarVO?>()
    val snackbarLiveData: LiveData<SnackbarVO?> = snackbarEvent

    private val toastEvent = SingleLiveEvent<WishToastViewState?>()
    val toastLiveData: LiveData<WishToastViewState?> = toastEvent

    /**
     * Pairs the ad deal list with a Bundle of the product identifiers taken from the request
     * params.
     */
    private val dealListEvent = SingleLiveEvent<Pair<DealListVO?, Bundle>>()
    val dealListLiveData: LiveData<Pair<DealListVO?, Bundle>> = dealListEvent

    /**
     * Shared mutable holder for the current button and the message box closed flag; the isFavorite
     * getters read through it.
     */
    val bottomButtonModel = BottomButtonModel()

    private val rollingBadgeHeaderState = MutableLiveData<BottomButtonItemDTO.RollingBadgeHeaderDTO?>(null)
    val rollingBadgeHeaderLiveData: LiveData<BottomButtonItemDTO.RollingBadgeHeaderDTO?> = rollingBadgeHeaderState

    private val rollingBadgeVisibleState = MutableLiveData(false)
    val rollingBadgeVisibleLiveData: LiveData<Boolean> = rollingBadgeVisibleState

    /**
     * Per-instance flag, so the RECOMMEND_ALTERNATIVES counter rises at most once per view model.
     */
    private var recommendAlternativesShown = false

    /**
     * True only between a direct show in updateBottomButton and the next showRollingBadgeHeader
     * call; while set, hideRollingBadge does nothing.
     */
    private var directShowHandled = false

    /**
     * Reads the live model, so it reflects a flip made by a completed wish request, not the value
     * captured at click time.
     */
    private val isFavorite: Boolean
        get() = bottomButtonModel.bottomButton?.wishButton?.favorite ?: false

    private val isNotFavorite: Boolean
        get() = !isFavorite

    private fun hasWishUrl(wishButton: WishInfo) =
        wishButton.urlPostAddToWish.isNullOrEmpty().not()

    /**
     * A favorite button gets the filled heart, red color, remove description and
     * selectedTintColor; otherwise it gets the outline heart, blue-gray, add description and
     * tintColor.
     */
    private fun createWishIconState(wishButton: WishInfo?) = wishButton?.let {
        val isFavorite = it.favorite
        WishIconViewState(
            iconRes = if (isFavorite) R.drawable.rds_ic_heart_fill else R.drawable.rds_ic_heart_outline,
            iconColor = if (isFavorite) R.color.rds_red_600 else R.color.rds_bluegray_600,
            iconContentDescription = if (isFavorite) R.string.description_wish_remove else R.string.description_wish_add,
            tintColor = if (isFavorite) it.selectedTintColor else it.tintColor
        )
    }

    /**
     * True only when there is no message box, no tooltip that occupies space, and no rocket wow
     * tooltip with any description.
     */
    @Suppress("unused")
    fun isSimpleButton(bottomButton: BottomButtonItemDTO) =
        bottomButton.messageBox == null
            && findOccupyingTooltipButton(bottomButton) == null
            && findRocketWowButton(bottomButton) == null

    private fun findOccupyingTooltipButton(buttonDTO: BottomButtonItemDTO) =
        buttonDTO.bottomButtonList?.firstOrNull { buttonWrapper ->
            buttonWrapper?.tooltip?.occupySpace == true
        }

    /**
     * Matches the first wrapper whose rocket wow tooltip has at least one non-empty description
     * list; wrappers without that tooltip count as no match.
     */
    private fun findRocketWowButton(buttonDTO: BottomButtonItemDTO) =
        buttonDTO.bottomButtonList?.firstOrNull { bw ->
            bw?.rocketWowHandlebarToolTip?.let { tip ->
                hasNoDescriptions(tip).not()
            } ?: false
        }

    /**
     * A null type or an unknown type always shows. The three known types are limited by counters
     * that persist across instances.
     */
    fun shouldShowTooltip(tooltipVO: ToolTip) = tooltipVO.type?.let { type ->
        when (type) {
            "RECOMMEND_ALTERNATIVES" -> {
                // A null or zero displayCount means no limit. Example: with limit 2 and stored 1,
                // the first call shows the tooltip and stores 2, and a later view model reads 2 <
                // 2 and hides it.
                val allowedCount = tooltipVO.displayCount ?: 0
                val storedCount = ProductDetailSharedPref.getInt("HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT", 0)
                val unlimited = allowedCount == 0
                val shouldShow = unlimited || storedCount < allowedCount
                if (shouldShow && !recommendAlternativesShown) {
                    recommendAlternativesShown = true
                    ProductDetailSharedPref.putInt("HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT", storedCount + 1)
                }
                // Once this instance has counted a display, it keeps returning true even though
                // the stored count now meets the limit.
                shouldShow || recommendAlternativesShown
            }
            "FASHION_FREE_RETURN" -> {
                // Counts closes written by onTooltipClosed; with no displayCount the limit is 3,
                // so the tooltip hides after the third close.
                ProductDetailSharedPref.getInt("PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) < (tooltipVO.displayCount ?: 3)
            }
            "EGIFT" -> {
                // Counts displays written by onEgiftTooltipShown, with the same default limit of
                // 3.
                ProductDetailSharedPref.getInt("PRODUCT_DETAIL_BOTTOM_EGIFT_TOOLTIP_DISPLAY_COUNT", 0) < (tooltipVO.displayCount ?: 3)
            }
            else -> true
        }
    } ?: true

    /**
     * updateBottomButton copies this flag onto every later button, so it stays closed for the life
     * of this view model.
     */
    fun closeMessageBox() {
        bottomButtonModel.messageBoxClosed = true
    }

    /**
     * Click logs go out for every tooltip type, but only FASHION_FREE_RETURN increments a counter.
     */
    fun onTooltipClosed(toolTipVO: ToolTip) {
        ComponentLogFacade.sendClickLogs(toolTipVO.logging)
        if ("FASHION_FREE_RETURN" == toolTipVO.type) {
            ProductDetailSharedPref.putInt(
                "PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT",
                ProductDetailSharedPref.getInt("PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) + 1
            )
        }
    }

    fun onEgiftTooltipShown(toolTipVO: ToolTip) {
        if ("EGIFT" == toolTipVO.type) {
            val displayCount = ProductDetailSharedPref.getInt("PRODUCT_DETAIL_BOTTOM_EGIFT_TOOLTIP_DISPLAY_COUNT", 0)
            ProductDetailSharedPref.putInt("PRODUCT_DETAIL_BOTTOM_EGIFT_TOOLTIP_DISPLAY_COUNT", displayCount + 1)
        }
    }

    fun hasNoDescriptions(toolTip: WowToolTipVO) =
        toolTip.descriptions.isNullOrEmpty()
            && toolTip.descriptionsRichText.isNullOrEmpty()
            && toolTip.animDescriptions.isNullOrEmpty()

    fun logHeadClick() {
        logGhostLogging(bottomButtonModel.bottomButton?.head?.logging)
    }

    /**
     * No login check here. An already favorite button sends no request and only shows the wish
     * snackbar or saved toast; otherwise it sends a POST, since isCancel is false on this branch.
     */
    fun onWishClick() {
        bottomButtonModel.bottomButton?.wishButton?.let {
            when {
                it.favorite -> emitWishSnackbar(it.snackBarWish)
                else -> sendWishRequest(url = it.url, isCancel = it.favorite)
            }

            logWishClick(it.logging)
        }
    }

    /**
     * Writes add_favorite or remove_favorite into each click schema's mandatory map before
     * sending. The name follows the model's favorite at the moment of logging.
     */
    private fun logWishClick(wishLoggingVO: LoggingVO?) {
        wishLoggingVO ?: return
        val eventName = if (isFavorite) "remove_favorite" else "add_favorite"
        wishLoggingVO.loggingBypass?.clickSchemas?.forEach { it?.mandatory?.put("eventName", eventName) }
        ComponentLogFacade.sendClickLogs(wishLoggingVO)
    }

    fun logGhostForSellerPoints(isVisible: Boolean?) {
        if (isVisible == true) {
            logGhostLogging(bottomButtonModel.bottomButton?.head?.ghostLoggingForBTFSellerPoints)
        }
    }

    private fun logGhostLogging(logging: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * Order matters: the click event carries the favorite before the click, the request uses
     * DELETE for a favorite and POST otherwise, and handleWishClick then chooses a follow-up from
     * the same wishButton.
     */
    fun handleWishWithParams(
        wishAdsRequestParams: Map<String, Any?> = emptyMap(),
        isLog: Boolean = true
    ) {
        if (!deviceUser.isCoupangLogin) {
            loginRequiredEvent.clearValue()
            return
        }
        bottomButtonModel.bottomButton?.wishButton?.let { wishButton ->
            wishClickEvent.setValueFrom(wishButton.favorite)
            sendWishRequest(url = wishButton.url, isCancel = wishButton.favorite)
            if (isLog) {
                logWishClick(wishButton.logging)
            }
            handleWishClick(wishButton, wishAdsRequestParams)
        }
    }

    /**
     * A null argument is treated as false. This updates the icon only and emits no favoriteChanged
     * event.
     */
    fun updateWishFavorite(isFavorite: Boolean?) {
        bottomButtonModel.bottomButton?.wishButton?.let {
            it.favorite = isFavorite ?: false
            wishIconState.setValue(createWishIconState(it))
        }
    }

    /**
     * A null button clears the model and pushes null or empty values to every state, leaving the
     * rolling badge visibility untouched.
     */
    fun updateBottomButton(button: BottomButtonItemDTO?) {
        // Keep the message box closed state across bottom button updates
        val wasMessageBoxClosed = bottomButtonModel.messageBoxClosed
        // Without this copy, a replacement DTO would reopen a message box the user already closed.
        button?.messageBoxClosed = wasMessageBoxClosed
        bottomButtonModel.bottomButton = button
        bottomButtonState.setValue(button)
        val currentHeadState = headState.getValue()
        if (null != currentHeadState) {
            // postValue delivers later on the main thread, while the other states here are set
            // synchronously, so head observers may run after the others.
            headState.postValue(bottomButtonModel.bottomButton?.head)
        } else {
            headState.postValue(null)
        }
        pddFlexBoxState.setValue(bottomButtonModel.bottomButton?.pddFlexBox)
        val wishButton = bottomButtonModel.bottomButton?.wishButton
        wishIconState.setValue(createWishIconState(wishButton))
        wishButton?.let {
            favoriteChangedEvent.setValueFrom(it.favorite)
        }
        rollingBadgeHeaderState.setValue(bottomButtonModel.bottomButton?.rollingBadgeHeader)
        // A directShow badge logs its own exposure and is shown at once, without waiting for a
        // showRollingBadgeHeader call.
        button?.rollingBadgeHeader?.let { rollingBadge ->
            if (rollingBadge.directShow == true) {
                logGhostLogging(rollingBadge.directShowGhostLogging)
                showRollingBadgeHeader()
                // Set after the call because showRollingBadgeHeader resets it to false.
                directShowHandled = true
            }
        }
    }

    /**
     * Visibility turns on only when badges is non-empty, but the ghost logging is sent either way.
     * The new-badge log is sent only when its interval is exactly 0.
     */
    fun showRollingBadgeHeader() {
        directShowHandled = false
        val rollingBadge = bottomButtonModel.bottomButton?.rollingBadgeHeader ?: return
        if (rollingBadge.badges.isNullOrEmpty().not()) {
            rollingBadgeVisibleState.postValue(true)
        }
        rollingBadge.ghostLogging?.run(::logGhostLogging)
        rollingBadge.newBadgeGhostLoggingInfo?.let { ghostLoggingInfo ->
            if (ghostLoggingInfo.interval == 0L) {
                logGhostLogging(ghostLoggingInfo.logging)
            }
        }
    }

    /**
     * Skipped right after a direct show, so the badge that updateBottomButton just revealed is not
     * hidden at once.
     */
    @Suppress("unused")
    fun hideRollingBadge() {
        if (directShowHandled) return
        val rollingBadge = bottomButtonModel.bottomButton?.rollingBadgeHeader ?: return
        if (rollingBadge.badges.isNullOrEmpty().not()) {
            rollingBadgeVisibleState.postValue(false)
        }
    }

    /**
     * Priority: a follow-up URL wins. Otherwise the ads sheet is used only when adding a favorite
     * and adSharedPref allows it, and all other cases fall back to the result snackbar.
     */
    private fun handleWishClick(wishButton: WishInfo, wishAdsRequestParams: Map<String, Any?>) {
        if (hasWishUrl(wishButton)) {
            requestWishFps(wishButton)
        } else if (!wishButton.favorite && adSharedPref.shouldShowPlb()) {
            requestWishAdsBottomSheet(wishButton, wishAdsRequestParams)
        } else {
            showWishResult(wishButton)
        }
    }

    /**
     * A null or blank url sends nothing and leaves favorite unchanged.
     */
    private fun sendWishRequest(url: String?, isCancel: Boolean) {
        if (!url.isNullOrBlank()) {
            checkWishUseCase(url, if (isCancel) HttpMethod.DELETE else HttpMethod.POST)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    {
                        // Negates the model's value at completion rather than using isCancel, so
                        // the outcome is the opposite of whatever the model holds when the
                        // response arrives.
                        val isWished = !isFavorite
                        bottomButtonModel.bottomButton?.wishButton?.favorite = isWished
                        wishIconState.setValue(
                            createWishIconState(
                                bottomButtonModel.bottomButton?.wishButton
                            )
                        )
                        emitFavoriteChanged(isWished)
                    },
                    { }
                )
        }
    }

    /**
     * A snackbarInfo takes precedence over entities. An empty entity list falls back to the plain
     * wish result, and only a non-empty list is reported and sent as a deal list.
     */
    fun requestWishAdsBottomSheet(
        wishButton: WishInfo,
        wishAdsRequestParams: Map<String, Any?>
    ) {
        getWishAdsBottomSheetUseCase(wishAdsRequestParams)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { dealListVO ->
                    if (dealListVO.snackbarInfo != null) {
                        snackbarEvent.setValue(dealListVO.snackbarInfo)
                    } else if (dealListVO.entityList.isNullOrEmpty()) {
                        showWishResult(wishButton)
                    } else {
                        AdzerkTrackingLogFacade.reportAdzerkLogs(dealListVO.entityList)
                        // A value that is not boxed as Long, such as an Int, yields null here and
                        // is left out of the Bundle.
                        val productId = wishAdsRequestParams["productId"] as? Long
                        val itemId = wishAdsRequestParams["itemId"] as? Long
                        val vendorItemId = wishAdsRequestParams["vendorItemId"] as? Long
                        val sdpVisitKey = wishAdsRequestParams["sdpVisitKey"] as? String

                        val bundle = Bundle().apply {
                            if (productId != null) putLong("productId", productId)
                            if (itemId != null) putLong("itemId", itemId)
                            if (vendorItemId != null) putLong("vendorItemId", vendorItemId)
                            // Put even when null, unlike the three ids above.
                            putString("sdpVisitKey", sdpVisitKey)
                        }
                        dealListEvent.setValue(Pair(dealListVO, bundle))
                    }
                },
                { }
            )
    }

    /**
     * An empty or null follow-up URL does nothing. isNotFavorite is read from the model at call
     * time, so a request that has already completed changes which branch runs.
     */
    private fun requestWishFps(wishButton: WishInfo) {
        wishButton.urlPostAddToWish?.let {
            if (it.isNotEmpty()) {
                if (isNotFavorite) {
                    getWishFPSUseCase(it)
                        .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                        .subscribe(
                            { cards ->
                                if (cards.isNotEmpty()) {
                                    // Only the first card is used; the rest of the list is
                                    // dropped.
                                    wishAdsBottomSheetEvent.setValueFrom(cards.first() as? ModularWidgetEntity)
                                } else {
                                    // Uses the model's current snackBarWish, which may be null,
                                    // rather than the wishButton argument.
                                    snackbarEvent.setValueFrom(bottomButtonModel.bottomButton?.wishButton?.snackBarWish)
                                }
                            },
                            { }
                        )
                } else {
                    emitUnWishSnackbar(wishButton.snackBarUnWish)
                }
            }
        }
    }

    private fun showWishResult(wishButton: WishInfo) {
        if (isNotFavorite) {
            emitWishSnackbar(wishButton.snackBarWish)
        } else {
            emitUnWishSnackbar(wishButton.snackBarUnWish)
        }
    }

    /**
     * When no snackbar is configured, the saved toast image is shown instead; the unwish variant
     * below falls back to the cancel image.
     */
    private fun emitWishSnackbar(snackBarWish: SnackbarVO?) {
        snackBarWish?.let(snackbarEvent::setValueFrom)
            ?: toastEvent.setValueFrom(WishToastViewState(R.drawable.detail_favorite_popup_saved_hc))
    }

    private fun emitUnWishSnackbar(snackBarUnWish: SnackbarVO?) {
        snackBarUnWish?.let(snackbarEvent::setValueFrom)
            ?: toastEvent.setValueFrom(WishToastViewState(R.drawable.detail_favorite_popup_cancel_hc))
    }

    private fun emitFavoriteChanged(isFavorite: Boolean) {
        favoriteChangedEvent.setValueFrom(isFavorite)
    }
}
