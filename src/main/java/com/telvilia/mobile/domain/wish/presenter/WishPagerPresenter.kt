/*
 * Handles the wishlist pager's add-to-cart flow. Requests come from add-cart events on the
 * WishRxEvent bus or from quantity choices in the handle bar. Each request becomes
 * AddToCartUseCase parameters and runs through a quick-add-to-cart use case built for that call.
 * Success, Block and Fail responses are mapped to the view's popup, snackbar and error snackbar
 * calls, with logging along the way. The bus subscription lives in rxDisposable and request
 * subscriptions in the shared CompositeDisposableHelper, so subscribeRxEvent must run before
 * events arrive and unSubscribeRxRemove releases both.
 */
package com.telvilia.mobile.domain.wish.presenter

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.BadgeDataStore
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.wish.interfaces.WishPagerContract
import com.telvilia.mobile.domain.wish.log.WishPagerLogger
import com.telvilia.mobile.domain.wish.model.WishPagerModel
import com.telvilia.mobile.domain.wish.util.WishRxEvent
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class WishPagerPresenter(
    private val cartHandler: CartHandler,
    private val cartDataStore: CartDataStore,
    private val cartService: ICartService,
    private val badgeDataStore: BadgeDataStore,
    private val resourceWrapper: ResourceWrapper,
    private val wishPagerLogger: WishPagerLogger,
    private val qatcUseCaseProvider: QATCUseCaseProvider,
    private val plpModelProvider: PlpModelProvider,
    private val compositeDisposableHelper: CompositeDisposableHelper
) : MvpBasePresenterModel<WishPagerContract.View, WishPagerModel>(), WishPagerContract.Presenter {

    /**
     * Holds the bus subscription created by subscribeRxEvent and released by unSubscribeRxRemove.
     */
    private var rxDisposable: Disposable? = null
    override fun createModel(): WishPagerModel {
        return WishPagerModel()
    }

    /**
     * Used for handle-bar additions, where the given vendor item id replaces the entity's own.
     * Unlike addToCart, it sends the display value as sdpMemberPrice and fills the longer Params
     * form with nulls.
     */
    override fun addToCartFromHandleBar(
        productVitaminEntity: ProductVitaminEntity, mayChangedVendorItemId: String, quantity: Int
    ) {
        val displayItemData = productVitaminEntity.toDisplayItemData()
        val id = displayItemData.id
        val itemId = displayItemData.itemId
        // A missing state gives null here, while a stored state of another type would make this
        // cast throw ClassCastException.
        val addToCartVO: ListAddToCartVO? = productVitaminEntity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
        val commonPopupDialogUrl = displayItemData.commonPopupPageUrlFromAddToCartInfo
        val source = AddToCartUseCase.Source.WISHLIST
        val sdpMemberPrice = displayItemData.doubleValue
        val groupValue = displayItemData.displayGroup
        val addToCartParam = AddToCartUseCase.Params(
            id,
            itemId,
            mayChangedVendorItemId,
            productVitaminEntity,
            addToCartVO,
            commonPopupDialogUrl,
            "QUANTITY_DISPLAY_BUTTON",
            source,
            sdpMemberPrice,
            null,
            null,
            groupValue,
            null,
            null,
            null
        )
        executeAddToCart(displayItemData, addToCartParam)
    }

    fun logLogging(loggingVO: LoggingVO?) {
        wishPagerLogger.logServerLogging(loggingVO)
    }

    /**
     * A Fail response's overwriteError arrives here as isUrl, and only that case logs an
     * add-to-cart warning before the snackbar is built.
     */
    fun showErrorSnackBar(
        errorMessage: String?, isUrl: Boolean, imgId: Int, displayData: DisplayItemData
    ) {
        if (isUrl) {
            wishPagerLogger.logAddToCartWarning(displayData)
        }
        view().buildErrorSnackBar(errorMessage, isUrl, imgId)
    }

    /**
     * Entry point for Success responses from executeAddToCart, passing them on unchanged to
     * showAddCartSuccess.
     */
    fun onAddCartSuccess(
        addToCartResponse: AddToCartUseCase.Response.Success?, displayData: DisplayItemData
    ) {
        showAddCartSuccess(addToCartResponse, displayData)
    }

    fun showAddCartSuccess(
        addToCartResponse: AddToCartUseCase.Response.Success?, displayData: DisplayItemData
    ) {
        // The button shows the move string only when the response asks for an action button.
        // Otherwise the view receives an empty string.
        val buttonText = if (addToCartResponse?.shouldShowSnackBarActionButton == true) {
            resourceWrapper.getString(R.string.move)
        } else {
            ""
        }
        val commonPopupDialogUrl = displayData.commonPopupPageUrlFromAddToCartInfo
        var alertText = addToCartResponse?.snackBarMessage
        // A null or empty response message falls back to the generic add-to-cart popup text from
        // resources.
        if (alertText.isNullOrEmpty()) {
            alertText = resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup)
        }
        val iconRes = addToCartResponse?.iconRes
        val loggingVO = extractLoggingVo(displayData)
        // A non-empty popup URL selects the common popup action. Before the view is called, the
        // commonPopupPage key is removed from the add-to-cart info held by the display data.
        if (commonPopupDialogUrl.isNotEmpty()) {
            removeCommonPopupPage(displayData)
            view().showCommonPopupAction(
                commonPopupDialogUrl, alertText, iconRes, buttonText,
                badgeDataStore.getTotalCartCount(), loggingVO
            )
        } else {
            view().showAddCartSuccessMsg(
                alertText, iconRes, buttonText,
                badgeDataStore.getTotalCartCount(), loggingVO
            )
        }
        // exposure logging of the add-to-cart result, only when the feature key is on
        FeatureControl.runIfEnabled("ECFS-43522") {
            logAddCartSuccess(addToCartResponse)
        }
    }

    override fun subscribeRxEvent() {
        // Each bus event goes through the companion's handleRxEvent, which acts only on ADD_CART
        // events carrying a ListItemEntity.
        rxDisposable = WishRxEvent.subscribe(Consumer {
            handleRxEvent(this, it)
        })
    }

    override fun unSubscribeRxRemove() {
        // Disposes the bus subscription only if it exists and is still live. It then disposes
        // every add-to-cart request tracked by the helper.
        if (rxDisposable != null && !rxDisposable!!.isDisposed) {
            rxDisposable!!.dispose()
        }
        compositeDisposableHelper.disposeAll()
    }


    private fun addVitaminItemToCart(listItem: ListItemEntity) {
        // The event item must be a ProductVitaminEntity, since any other ListItemEntity makes this
        // cast throw ClassCastException.
        val vitaminEntityItem = listItem as ProductVitaminEntity
        // A null isMultiVI counts as false. Multi vendor-item products open the handle bar only
        // while the flag is on, and all other items go straight to cart with their own vendor item
        // id.
        if (vitaminEntityItem.isMultiVI() == true && CommonFeatureFlag.isIndependentHandleBarForMultiViProductEnabled) {
            view().showHandleBar(vitaminEntityItem)
        } else {
            addToCart(vitaminEntityItem)
        }
    }

    fun executeAddToCart(
        displayData: DisplayItemData, addToCartParam: AddToCartUseCase.Params
    ) {
        // A new use case is built for every request, combining the cart stores, a new add-cart
        // interactor from the PLP provider and a fresh AppSchedulerProvider.
        val plpAddCartUseCase: SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params> =
            qatcUseCaseProvider.createQATCUseCase(
                cartDataStore,
                plpModelProvider.newAddCartInteractor(),
                cartHandler,
                cartService,
                AppSchedulerProvider()
            )
        // Adding the subscription to the shared composite lets unSubscribeRxRemove cancel it.
        // Success goes to the success message or popup, Block to an icon snackbar, and Fail to the
        // error snackbar.
        compositeDisposableHelper.disposable.add(plpAddCartUseCase.executeOnSchedulers(addToCartParam)
            .subscribe {
                when (it) {
                    is AddToCartUseCase.Response.Success -> {
                        onAddCartSuccess(it, displayData)
                    }
                    is AddToCartUseCase.Response.Block -> {
                        onAddCartBlock(it)
                    }
                    is AddToCartUseCase.Response.Fail -> {
                        showErrorSnackBar(
                            it.message,
                            it.overwriteError,
                            it.iconRes, displayData
                        )
                    }
                }
            })
    }

    /**
     * A blocked addition shows the response's own message, icon and button flag. No display data
     * is involved, so unlike Fail no warning is logged.
     */
    private fun onAddCartBlock(addToCartBlock: AddToCartUseCase.Response.Block) {
        view().showSnackbarWithIcon(
            addToCartBlock.snackBarMessage,
            addToCartBlock.iconRes,
            addToCartBlock.shouldShowSnackBarActionButton,
            null
        )
    }

    /**
     * A direct add uses the entity's own vendorItemId and the eleven-argument Params form, with
     * null for sdpMemberPrice.
     */
    fun addToCart(productVitaminEntityItem: ProductVitaminEntity) {
        val displayItemData = productVitaminEntityItem.toDisplayItemData()
        val id = displayItemData.id
        val itemId = displayItemData.itemId
        val vendorItemId = displayItemData.vendorItemId
        val addToCartVO: ListAddToCartVO? =
            productVitaminEntityItem.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
        val commonPopupDialogUrl = displayItemData.commonPopupPageUrlFromAddToCartInfo
        val source = AddToCartUseCase.Source.WISHLIST
        val groupValue = displayItemData.displayGroup
        val addToCartParam = AddToCartUseCase.Params(
            id,
            itemId,
            vendorItemId,
            productVitaminEntityItem,
            addToCartVO,
            commonPopupDialogUrl,
            "QUANTITY_DISPLAY_BUTTON",
            source,
            null,
            null,
            groupValue
        )
        executeAddToCart(displayItemData, addToCartParam)
    }

    /**
     * Only a ProductBaseEntity supplies product data. Any other list entity gets a DisplayItemData
     * built over an empty map.
     */
    private fun CommonListEntity.toDisplayItemData(): DisplayItemData {
        return if (this is ProductBaseEntity) {
            DisplayItemData(this)
        } else {
            DisplayItemData(HashMap<String, Any>())
        }
    }

    private fun removeCommonPopupPage(displayItemData: DisplayItemData) {
        val jsonObject = displayItemData.addToCartInfo
        if (jsonObject.isNotEmpty()) {
            jsonObject.remove("commonPopupPage")
        }
    }

    /**
     * The logging map sits under the logging key of the add-to-cart info. A missing entry reaches
     * parseLogging as null.
     */
    private fun extractLoggingVo(displayItemData: DisplayItemData): LoggingVO {
        val jsonObject = displayItemData.addToCartInfo
        val loggingElement: Map<String, Any>? =
            DisplayItemExtractUtil.getMap(jsonObject, "logging")
        return displayItemData.parseLogging(loggingElement)
    }

    /**
     * Adds pageName to the mandatory exposure fields only when every link in the chain is
     * non-null. The logs are sent either way, with the possibly null logging object.
     */
    private fun logAddCartSuccess(addToCartSuccess: AddToCartUseCase.Response.Success?) {
        addToCartSuccess?.logging?.loggingBypass?.exposureSchema?.mandatory?.put("pageName", "MyCoupang")
        ComponentLogFacade.sendExposureLogs(addToCartSuccess?.logging)
    }

    companion object {
        /**
         * Static helper that takes the presenter as an argument. Events of other types, or whose
         * data is not a ListItemEntity, are ignored.
         */
        private fun handleRxEvent(presenter: WishPagerPresenter, event: WishRxEvent) {
            if (event.type == WishRxEvent.EventType.ADD_CART) {
                val data = (event.data as? ListItemEntity)
                if (data != null) {
                    presenter.addVitaminItemToCart(data)
                }
            }
        }
    }
}
