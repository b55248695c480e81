/*
 * Drives the CRMM list screen. requestList shows the empty view and asks the list interactor to
 * fetch the landing URL. onSuccess stores the response in the model, then renders title,
 * categories and entities. addToCart logs a quick add-to-cart event and posts the cart request.
 * onAddToCartSuccess then syncs sid and badge count, broadcasts a cart refresh, checks the item's
 * promotion category and either refreshes the list with an impression log or updates the snackbar.
 * Later callbacks read categories from the model, so they depend on a list having been loaded.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMListVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class CRMMPresenter(
    private val landingParameter: CRMMView.LandingParameter,
    private val interactor: ICRMMListInteractor,
    private val logInteractor: CRMMLogTracking,
    private val addCartInteractor: AddCartInteractor,
    private val lazyCartModelProvider: ModuleLazy<CartModelProvider> = ModuleLazy(CartModule.CART_MODEL_PROVIDER),
    private val cartDataStore: CartDataStore = lazyCartModelProvider.get().getCartDataStore()
) : MvpBasePresenterModel<CRMMView, CRMMModel>(), ICRMMListInteractor.Callback,
    AddCartInteractor.Callback {

    init {
        // Registering at construction routes fetchList results to onSuccess and onError.
        interactor.addCallback(this)
    }

    fun showPromotionAt(position: Int) {
        val entity = model().list?.entityList?.get(position)
        // Only header rows carry a promotion to jump to; other rows, or no loaded list, do
        // nothing.
        if (entity !is ProductVitaminEntity || entity.commonViewType != CommonViewType.HEADER_SINGLE_TEXT) return
        DisplayItemData(entity.displayItem).promotionId?.let {
            view().moveToPromotion(it)
        }
    }

    fun refresh() {
        requestList()
    }

    override fun onSuccess(response: CRMMListVO) {
        // The model is set first because later add-to-cart handling reads categories from it.
        model().list = response
        view().apply {
            hideLoading()
            showTitle(response.title)
            showCategories(response.categories, response.threshold)
            showEntities(response.entityList)
        }
    }

    override fun onAddToCartSuccess(entity: ProductVitaminEntity, cartResponse: CartResponseDTO) {
        with(cartDataStore) {
            setSid(cartResponse.sid)
        }
        // The count is stored first, then the total is read back for the toolbar badge.
        BadgeSharedPref.setCartCount(cartResponse.cartItemCount)
        view().updateCartCount(BadgeSharedPref.getTotalCartCount())
        cartDataStore.setCartChanged(true)
        // Notifies web content that the cart changed, stamped with the current time.
        WebEventManager.getInstance().sendEvent(
            WebEvent(
                "cart.refresh",
                null,
                System.currentTimeMillis()
            )
        )
        // The entity is marked before the view redraws it, so showVitaminEntity sees the added
        // state.
        model().markAddToCart(entity)
        val displayItemData = DisplayItemData(entity.displayItem)
        // Only items tied to a promotion check a category and select its stamp; the discount is
        // truncated to Long and added to the category total.
        displayItemData.promotionOfCRMMPLP?.let {
            model().selectCategory(it, displayItemData.vendorItemId, displayItemData.discountAmount.toLong())
            view().selectStamp(it, displayItemData.vendorItemId, displayItemData.thumbnailSquare)
        }
        view().showVitaminEntity(entity)
        view().hideLoading()
        lazyCartModelProvider.get().getCartManager().updateSid(cartResponse.sid)
        // A null list gives false. An empty category list gives true. For example, categories
        // [checked, unchecked] give false, so only the snackbar updates.
        val allChecked = model().list?.categories?.all { it.isChecked } ?: false
        if (allChecked) {
            showSnackBarImpression()
        } else {
            view().updateSnackBar()
        }
    }

    override fun onAddToCartError(
        productVitaminEntity: ProductVitaminEntity,
        message: String?,
        isOverwriteError: Boolean
    ) {
        // The model is untouched here, so the entity stays unmarked and no category is checked.
        view().hideLoading()
        view().showErrorMessage(message, isOverwriteError)
    }

    override fun onError(t: Throwable) {
        // A failed fetch keeps any previously loaded list in the model.
        view().hideLoading()
        view().dismissSnackBar()
    }

    override fun createModel(): CRMMModel = CRMMModel()

    fun addToCart(entity: ProductVitaminEntity, contribution: ContributionVO?) {
        val displayItemData = DisplayItemData(entity.displayItem)
        // For example, id "123" yields "/v3/cart/products/123/add".
        val endPoint = String.format("/v3/cart/products/%s/add", displayItemData.id)
        val params = buildCartParams(displayItemData)
        view().showEmptyView()
        // The log is sent before the request, so it is recorded even when the add fails.
        logInteractor.logQuickAddToCart(entity, contribution)
        addCartInteractor.requestAddToCart(endPoint, params.entries.toList(), entity, this)
    }

    private fun buildCartParams(displayItemData: DisplayItemData): Map<String, String> {
        // The options value is vendorItemId and a fixed quantity, for example "456:1".
        val options = String.format(
            "%s:%s",
            displayItemData.vendorItemId,
            1
        )

        return mapOf(
            "sid" to cartDataStore.getSid(),
            "coupangSrl" to displayItemData.id,
            "type" to "PRODUCT",
            "options" to options
        )
    }

    private fun showSnackBarImpression() {
        // The list is refreshed, and the impression is logged only if the response supplied
        // logging data.
        view().refreshList()
        model().list?.snackBarImpressionlogging?.let {
            logInteractor.logImpressionInstant(it)
        }
    }

    fun requestList() {
        view().showEmptyView()
        interactor.fetchList(landingParameter.url)
    }

    fun scrollToPromotion(promotionId: String) {
        // With no loaded list the method returns without scrolling.
        val index = model().list?.entityList?.indexOfFirst {
            it is ProductVitaminEntity
                    && it.commonViewType == CommonViewType.HEADER_SINGLE_TEXT
                    && DisplayItemData(it.displayItem).promotionId == promotionId
        } ?: return
        view().scrollToPosition(index)
    }
}
