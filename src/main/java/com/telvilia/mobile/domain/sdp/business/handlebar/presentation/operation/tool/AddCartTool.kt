/*
 * Sends an add-to-cart request through AddCartUseCase and turns the outcome into work on
 * AddCartUiInterface, HandleBarPool callbacks and logging. addToCart first fills the caller's
 * loggingParams map with suppressed PAC names, item details and optional shallow-event fields, and
 * builds a business-type header, then hands off to doAddToCart. doAddToCart may start the cart
 * animation on subscribe, and each success or error branch later either completes or cancels that
 * animation before showing its dialog, action or failure callback. The nullable sharedViewModel is
 * the shared state read throughout; when it is null, no animation starts and the item logging
 * fields are skipped.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.response.ActionHandler
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackByContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.data.model.AddCartResponse
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewEntity
import com.telvilia.mobile.domain.sdp.interfaces.schema.SdpHandlerErrorImpression
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterface
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import org.json.JSONException
import org.json.JSONObject
import java.net.URLDecoder

/**
 * Keeps no mutable fields of its own, so each addToCart call depends only on the collaborators and
 * the shared view model's current data.
 */
class AddCartTool(private val context: Context, private val addCartUseCase: AddCartUseCase,
                  private val addCartUiHandler: AddCartUiInterface, private val actionHandler: ActionHandler,
                  private val sharedViewModel: ProductDetailSharedViewModel?,
                  private val webViewDataSharedPref: WebViewDataSharedPref) {

    /**
     * loggingParams is changed in place and passed on to the use case; when it is null every
     * logging write is skipped but the request is still sent.
     */
    fun addToCart(addCartUrl: String, loggingParams: MutableMap<String, Any>?, skipAnimationAfterComplete: Boolean) {
        val sdpTheme = parseThemeSafely(sharedViewModel?.optionLiveData?.value)
        // The header is built only for the RLUX theme with a non-empty page layout. For example,
        // RLUX with layout "A" gives one header entry, while an empty or null layout gives a null
        // header.
        val customHeader = if (sdpTheme == Theme.RLUX) {
            val businessType = sharedViewModel?.dataStore?.property?.pageSession?.layout.takeIf { !it.isNullOrEmpty() }
            businessType?.let {
                mapOf("x-cp-pt-business-type" to it)
            }
        } else null
        // The checks below share one "invalidPAC" key, so the last check that fails wins. If
        // sign-up and usage promotion are both hidden, the key ends as "USAGE_PROMOTION_PAC",
        // while invalidPacs collects every name once the free-shipping test is on.
        val invalidPacs = arrayListOf<String>()
        if (!webViewDataSharedPref.shouldShowPacSignUp()) {
            loggingParams?.set("invalidPAC", "WOW_SIGN_UP")
            if (CommonABTest.isPacFreeShippingWowSignUpEnabled) {
                invalidPacs.add("WOW_SIGN_UP")
            }
        }
        if (!webViewDataSharedPref.shouldShowPacCardIssuance()) {
            loggingParams?.set("invalidPAC", "WOW_CARD_PAC")
            if (CommonABTest.isPacFreeShippingWowSignUpEnabled) {
                invalidPacs.add("WOW_CARD_PAC")
            }
        }
        if (!webViewDataSharedPref.shouldShowPacUsagePromotion()) {
            loggingParams?.set("invalidPAC", "USAGE_PROMOTION_PAC")
            if (CommonABTest.isPacFreeShippingWowSignUpEnabled) {
                invalidPacs.add("USAGE_PROMOTION_PAC")
            }
        }
        // The two suppression checks each need their own test flag and add their name only when
        // the stored preference says it is suppressed.
        if (CommonABTest.isPacFreeShippingWowSignUpEnabled && webViewDataSharedPref.isFreeShippingWowSignUpPacSuppressed()) {
            invalidPacs.add("FREE_SHIPPING_WOW_SIGN_UP_PAC")
        }
        if (CommonABTest.isPacFasterPddWowSignUpEnabled && webViewDataSharedPref.isFasterPddWowSignUpPacSuppressed()) {
            invalidPacs.add("FASTER_PDD_WOW_SIGN_UP_PAC")
        }
        // The list is logged under "invalidPACs" only when at least one test flag is on and some
        // name was collected.
        if ((CommonABTest.isPacFreeShippingWowSignUpEnabled || CommonABTest.isPacFasterPddWowSignUpEnabled)
                && invalidPacs.isNotEmpty()) {
            loggingParams?.set("invalidPACs", invalidPacs)
        }
        // Without a view model there is no landing URL, the old API convention is used and no
        // animation is started.
        if (sharedViewModel == null) {
            doAddToCart(addCartUrl, loggingParams, null, false,
                    false, customHeader)
        } else {
            // Price, product id and item id are copied only when present, so missing values leave
            // earlier keys in the map untouched.
            val itemDetail = sharedViewModel.dataStore.property.itemDetail
            itemDetail?.let {
                loggingParams?.let { lp ->
                    it.i18nFinalPrice?.let { i18nPrice ->
                        lp.put("price", i18nPrice)
                    }
                    it.productId?.let { pid ->
                        lp.put("productId", pid)
                    }
                    it.itemId?.let { iid ->
                        lp.put("itemId", iid)
                    }
                }
                // brandName and categoryId are always written when the mandatory schema exists,
                // falling back to empty strings for absent or non-String entries.
                it.logging?.loggingBypass?.exposureSchema?.mandatory?.let { mandatory ->
                    loggingParams?.let { lp ->
                        lp.put("brandName", mandatory["brandName"] as? String ?: "")
                        lp.put("categoryId", mandatory["categoryId"] as? String ?: "")
                    }
                }
            }
            sharedViewModel.dataStore.landingParam?.let { landingParam ->
                landingParam.title?.let { loggingParams?.put("itemName", it) }
            }
            // The block below is handed to FeatureControl under the shallow-event feature id and
            // writes extra business, category and unit-name fields into the same loggingParams
            // map.
            FeatureControl.createFeature(CommonFeatureControl.FIREBASE_SHALLOW_EVENT.featureId, Runnable {
                // Only two delivery types map to business codes: "ROCKET" gives "RETAIL" and the
                // second gives "JIKGU". Any other value, or a missing request map, logs an empty
                // cpBusiness.
                val deliveryType = (sharedViewModel.dataStore.property?.directPurchaseAbandonAction?.event?.params?.get("addToCartRequest") as? Map<String, Any>)?.get("deliveryType") as? String ?: ""
                var cpBusinessParam = ""
                if (deliveryType.equals("ROCKET")) {
                    cpBusinessParam = "RETAIL"
                } else if (deliveryType.equals("COUPANG_GLOBAL")) {
                    cpBusinessParam = "JIKGU"
                }
                loggingParams?.put("cpBusiness", cpBusinessParam)
                val cpCategoryIdsParam = (sharedViewModel.dataStore.property?.directPurchaseAbandonAction?.event?.params?.get("addToCartRequest") as? Map<String, Any>)?.get("categoryIds") as? String ?: ""
                loggingParams?.put("cpCategoryIds", cpCategoryIdsParam)
                // Searches the PAGE_ATF page list for the first option-table entry.
                // Non-CommonListEntity items are skipped by the safe cast.
                val pagedList = sharedViewModel.getPageLiveData("PAGE_ATF")?.value
                val optionTable = pagedList?.firstOrNull {
                    (it as? CommonListEntity)?.commonViewType == CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW
                } as? OptionTableListViewEntity
                val unitName = (optionTable?.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.get("unitName")) as? String ?: ""
                L.b("shallow", "unitName = $unitName")
                // unitName is expected to be a JSON object string. A value that fails to parse is
                // only logged, and unitName1 and unitName2 are then left unset.
                try {
                    JSONObject(unitName).run {
                        loggingParams?.put("unitName1", optString("unitName1", ""))
                        loggingParams?.put("unitName2", optString("unitName2", ""))
                    }
                } catch (e: JSONException) {
                    L.d("shallow", "unitName is not json format")
                    e.printStackTrace()
                }
            })
            // The animation runs only when the caller did not ask to skip it and the theme is not
            // RLUX. For example, skip=false and rlux=false gives true, and either one true gives
            // false.
            doAddToCart(addCartUrl, loggingParams, sharedViewModel.dataStore.landingUrl, sharedViewModel.dataStore.landingParam?.isUseNewApiConvention
                    ?: false, isNeitherFlagSet(skipAnimationAfterComplete, sharedViewModel.isRluxTheme), customHeader)
        }
    }

    /**
     * animationToBeStarted both gates the start of the animation and is passed as byAddCart to
     * completeAddToCart, so the UI knows whether an animation is running.
     */
    private fun doAddToCart(url: String, loggingParams: MutableMap<String, Any>?,
                            landingUrl: String?, useNewApiConvention: Boolean, animationToBeStarted: Boolean, customHeader: Map<String, String>?) {
        val viewModel = sharedViewModel
        addCartUseCase(url, loggingParams, landingUrl, useNewApiConvention, customHeader)
                .doOnSubscribe { _ ->
                    if (animationToBeStarted && viewModel != null) {
                        // BOTTOM_RIGHT is used when the bottom navigation marks itself as the
                        // animation target. Otherwise, including when bottomGnb is null, the view
                        // model's own direction is used.
                        val atcAnimationDirection = viewModel.dataStore.property.bottomGnb?.let {
                            if (it.isAddToCartAnimationTarget == true) CartAnimationDialog.AtcAnimationDirection.BOTTOM_RIGHT else viewModel.atcAnimationDirection
                        } ?: viewModel.atcAnimationDirection
                        addCartUiHandler.startAnimation(atcAnimationDirection)
                    }
                }
                .subscribe(
                        { response ->
                            when (response) {
                                is AddCartResponse.Success -> completeAddToCart(response, animationToBeStarted)
                                is AddCartResponse.OverrideCartBundle -> showOverwriteConfirmDialog(response)
                                is AddCartResponse.ProcessNextPage -> processNextPage(response)
                            }
                        },
                        { throwable ->
                            if (throwable is AddCartUseCase.AddCartExceptionWithAction) {
                                // A popup or common action from the use case takes precedence over
                                // the root exception.
                                when (val errorAction = throwable.errorAction) {
                                    is AddCartUseCase.AddCartErrorAction.ShowPopup -> showPopUpAction(errorAction.data)
                                    is AddCartUseCase.AddCartErrorAction.CommonAction -> runCommonAction(errorAction.action)
                                    else -> {
                                        // With no usable error action, the root exception picks a
                                        // specific dialog, and anything unrecognised falls back to
                                        // the generic failure callback.
                                        when (val e = throwable.rootException) {
                                            is AddCartException.BundleSizeOverLimit -> showBundleSizeOverLimitDialog(e)
                                            is AddCartException.WowMemberFail -> showWowMemberFailDialog(e)
                                            else -> showCartAddFailure()
                                        }
                                    }
                                }
                            } else {
                                // Throwables not wrapped by the use case always produce the
                                // generic failure callback.
                                showCartAddFailure()
                            }
                        }
                )
    }

    /**
     * Returns true only when both inputs are false.
     */
    private fun isNeitherFlagSet(afterAddition: Boolean, isRluxTheme: Boolean): Boolean {
        return !afterAddition && !isRluxTheme
    }

    /**
     * The animation is cancelled before the member dialog so both are not shown at once.
     */
    private fun showWowMemberFailDialog(exception: AddCartException.WowMemberFail) {
        addCartUiHandler.run {
            cancelAnimation()
            showAddWowHomeFittingCartMemberDialog(exception.message)
        }
    }

    private fun showBundleSizeOverLimitDialog(exception: AddCartException.BundleSizeOverLimit) {
        addCartUiHandler.run {
            cancelAnimation()
            showBundleSizeOverLimitDialog(exception.message)
        }
        // The bundle-over error is logged after the dialog is shown, whether or not the view model
        // is present.
        logBundleOverError()
    }

    /**
     * The action is delegated to ActionHandler after the animation stops.
     */
    private fun runCommonAction(action: ActionVO) {
        addCartUiHandler.run {
            cancelAnimation()
            actionHandler.handle(action)
        }
    }

    /**
     * Stops the animation, then lets the UI open the next native page from the response.
     */
    private fun processNextPage(data: AddCartResponse.ProcessNextPage) {
        addCartUiHandler.run {
            cancelAnimation()
            processNextNativePage(data.nextPage)
        }
    }

    /**
     * Reports the cart-add event to HandleBarPool as failed with no payload.
     */
    private fun showCartAddFailure() {
        addCartUiHandler.run {
            cancelAnimation()
            invokeCallbackByContext(HandleBarPool, context, HandleBarResponseImpl.obtainFailedEvent(HandleBarEvent.EVENT_CART_ADD, null))
        }
    }

    /**
     * The animation is always cancelled first. Any missing message, retry event or URL then
     * returns with no dialog and no exposure log.
     */
    private fun showOverwriteConfirmDialog(data: AddCartResponse.OverrideCartBundle) {
        addCartUiHandler.cancelAnimation()

        val message = data.overWriteMsgOrigin ?: return
        val retryEvent = data.retryEvent ?: return
        // The retry URL is URL-decoded as UTF-8 before it is handed to the dialog.
        val url = retryEvent.url?.let { URLDecoder.decode(it, "UTF-8") } ?: return
        addCartUiHandler.showOverwriteConfirmDialog(message, url, retryEvent.params, data.confirmLogging, data.overWriteMsg)
        ComponentLogFacade.sendExposureLogs(data.exposureLogging)
    }

    /**
     * A null template still cancels the animation but shows nothing.
     */
    private fun showPopUpAction(popupTemplateVO: PopupTemplateVO?) {
        addCartUiHandler.cancelAnimation()
        popupTemplateVO?.let {
            addCartUiHandler.handlePopUpAction(it)
        }
    }

    /**
     * Completes the animation, sends exposure and implicit impression logs, and then reports
     * success to HandleBarPool; any parallel refresh info is routed last.
     */
    private fun completeAddToCart(success: AddCartResponse.Success, byAddCart: Boolean) {
        addCartUiHandler.completeAnimation(success.data.pacUrl, success.data, byAddCart, sharedViewModel?.isRluxTheme ?: false)
        ComponentLogFacade.sendExposureLogs(success.data.logging)
        ImplicitManager.getInstance().logImpression(context, success.data)
        invokeCallbackByContext(HandleBarPool, context, HandleBarResponseImpl.obtainSuccessEvent(HandleBarEvent.EVENT_CART_ADD, success.data))
        success.data.asyncParallelRefreshInfo?.run {
            EventRouter.routeAction(context, this)
        }
    }

    /**
     * Sends an error impression of type "bundleOver". Item ids, visit key and style are set only
     * when present, so a null view model still sends the bare error type.
     */
    private fun logBundleOverError() {
        val property = sharedViewModel?.dataStore?.property
        val builder = SdpHandlerErrorImpression.builder()
        builder.errorType("bundleOver")
        property?.itemDetail?.let { itemDetail ->
            itemDetail.itemId?.let { builder.itemId(it) }
            itemDetail.productId?.let { builder.productId(it) }
            itemDetail.vendorItemId?.let { builder.vendorItemId(it) }
        }
        property?.pageSession?.let { pageSession ->
            pageSession.sdpVisitKey?.let { builder.sdpVisitKey(it) }
            pageSession.layout?.let { builder.style(it) }
        }
        val impression = builder.build()
        FluentLogger.createEventBuilder()
                .withModel(impression)
                .send()
    }
}
