/*
 * Drives an ad landing screen: it fetches ad info from the model's request URI, turns the server's
 * typed entity list into list items plus an optional screen decoration, and hands both to the
 * view. The model remembers whether the product was added to the cart, so the same button first
 * adds the product and afterward opens the cart. Two Rx disposables track the landing request and
 * the cart request; starting either request disposes the earlier one of that kind, and
 * disposeSubscriptions cancels both. Parsing a product-detail entity stores its displayItem in the
 * model, and addToCart and the default argument of openSdpIntent read that value, so addToCart
 * does nothing until a product-detail entity has been parsed. The logging and TTI methods pass
 * model fields or calls through to the loggers.
 */
package com.telvilia.mobile.domain.advertising.adlanding.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.adlanding.AdLandingView
import com.telvilia.mobile.domain.advertising.adlanding.interactor.AdInfoInteractor
import com.telvilia.mobile.domain.advertising.adlanding.interactor.AdInfoVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.AddCartInteractor
import com.telvilia.mobile.domain.advertising.adlanding.interactor.DisplayItemVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.EntityLandingMainVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.EntityVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.ScreenDecoVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.SectionTitleVO
import com.telvilia.mobile.domain.advertising.adlanding.interactor.toAdProductEntity
import com.telvilia.mobile.domain.advertising.adlanding.interactor.toCashBackInfo
import com.telvilia.mobile.domain.advertising.adlanding.model.AdLandingModel
import com.telvilia.mobile.domain.advertising.adlanding.schema.CmgProductAdLandingGoToReviews
import com.telvilia.mobile.domain.advertising.adlanding.schema.CmgProductAdLandingPageView
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdImageEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductInfoEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductSimpleInfoEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdVendorShopEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonsEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.SectionTitleEntity
import com.telvilia.mobile.domain.cart.common.service.CartService
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.tti.TtiLogger
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdLandingPresenter(
    private val ttiLogger: TtiLogger,
    private val adInfoInteractor: AdInfoInteractor,
    private val cartInteractor: AddCartInteractor
) : MvpBasePresenterModel<AdLandingView, AdLandingModel>() {

    override fun createModel(): AdLandingModel {
        return AdLandingModel()
    }

    /**
     * Holds the running ad-info request so that loadAdInfo can cancel it before starting another
     * and disposeSubscriptions can cancel it on teardown.
     */
    private var landingDisposable: Disposable? = null
    /**
     * Holds the running add-to-cart request, which addToCart replaces and disposeSubscriptions
     * cancels.
     */
    private var cartDisposable: Disposable? = null

    /**
     * Returns the same logger instance that loadAdInfo passes to fetchAdInfo and that the TTI
     * methods below call.
     */
    fun getTtiLogger() = ttiLogger

    fun openUrl(url: String) {
        view.openScheme(url)
    }

    /**
     * The cart flag is read before the click is logged. After a successful add it sends later
     * clicks to the cart screen, and a failed add leaves it false so the next click tries again.
     */
    fun onButtonClick(buttonEntity: ButtonEntity) {
        if (model.isCartAdded) {
            openCart()
        } else {
            addToCart()
        }

        logClick(buttonEntity)
    }

    fun showFromSource() {
        // The review list needs a vendor id, so nothing opens while the model has none.
        val vendorId = model.vendorId ?: return
        view.openReviewList(model.productId, vendorId)
    }

    /**
     * With a null displayItem, whether passed in or taken from the model, nothing is started.
     */
    fun openSdpIntent(activity: Activity?, clickedView: View, sourceType: String?, displayItem: HashMap<String, Any?>? = model.displayItem) {
        displayItem?.let {
            SdpRemoteIntentBuilder.fromMap(it)
                .clickedView(clickedView)
                .sourceType(sourceType)
                .start(activity)
        }
    }

    fun openCart() {
        view.openCart()
    }

    fun addToCart() {
        // Returns without a request until buildModuleItems has stored a displayItem in the model.
        val displayItem = model.displayItem ?: return
        val displayItemData = DisplayItemData(displayItem)
        // Cancels any earlier add request so only one cart call is in flight.
        cartDisposable?.dispose()
        // The A/B flag picks which cart API is called. Both branches set isCartAdded and show the
        // same snackbar on success, or the same toast on failure.
        if (CommonABTest.useNewCartApi()) {
            val productId = displayItemData.id
            val wccCartItem = CartService.createCartRequestParams(displayItemData.id, displayItemData.vendorItemId)
            cartDisposable = CartService.addToCart(productId, wccCartItem)
                .subscribe({
                    model.isCartAdded = true
                    view.showAddCartSnackBar()
                }, {
                    view.showRequestFailToast()
                })
        } else {
            cartDisposable = cartInteractor.addToCart(displayItemData)
                .subscribe({
                    model.isCartAdded = true
                    view.showAddCartSnackBar()
                }, {
                    view.showRequestFailToast()
                })
        }
    }

    fun loadAdInfo() {
        // Without a request URI no request is made and no loading indicator appears.
        val requestUri = model.requestUri ?: return
        landingDisposable?.dispose()
        // subscribeOn moves the fetch and the map into buildLandingEntities onto the io scheduler,
        // and observeOn delivers results on the main thread. hideLoading runs in doFinally, so the
        // indicator is cleared after success, after an error and after disposal.
        landingDisposable = adInfoInteractor.fetchAdInfo(ttiLogger, requestUri)
            .map { buildLandingEntities(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({
                // Only the first ADD_TO_CART button of the screen decoration becomes the floating
                // cart button. With no decoration or no such button, none is shown and the list is
                // still displayed.
                val cartButtonEntity = it.first?.buttons?.filter { it.type == BUTTON_TYPE_ADD_TO_CART }?.getOrNull(0)
                cartButtonEntity?.let { view.showCartDecoButton(it) }
                view.showEntityList(it.second)
            }, {
                // A failed fetch or an exception in the mapping step ends in the failure dialog,
                // and the list is left unchanged.
                view.showRequestFailDialog()
            })
    }

    // Entities that fail to parse are skipped; the screen deco is returned separately from the list items.
    private fun buildLandingEntities(res: AdInfoVO): Pair<ScreenDecoVO?, List<ListItemEntity>> {
        // Items keep the order of the server's entity list. Entity types not listed in the when
        // are dropped without notice.
        val items = ArrayList<ListItemEntity>()
        val gson = Gson()
        // If several SCREEN_DECO entities parse, the last one wins.
        var decoVO: ScreenDecoVO? = null
        // map is used only to iterate, and its result is discarded.
        res.rData.entityList.map { entityVO ->
            when (entityVO.type) {
                ENTITY_TYPE_SCREEN_DECO -> {
                    // The untyped entity is converted to a JSON tree and read back as the target
                    // class. The same round trip is used for every entity type below.
                    kotlin.runCatching { gson.fromJson(gson.toJsonTree(entityVO.entity), ScreenDecoVO::class.java).let { decoVO = it } }
                }
                ENTITY_TYPE_PRODUCT_DETAIL -> {
                    // buildModuleItems builds its whole list before addAll runs, so a failure adds
                    // no partial items. The model's displayItem may already have been set by then.
                    kotlin.runCatching { items.addAll(buildModuleItems(gson, entityVO)) }
                }
                ENTITY_TYPE_TEXT -> {
                    kotlin.runCatching {
                        val sectionTitleVO = gson.fromJson(gson.toJsonTree(entityVO.entity), SectionTitleVO::class.java)
                        // Only the first titleAttr text is used. An empty list throws, runCatching
                        // swallows the error, and that section title is skipped.
                        items.add(SectionTitleEntity(sectionTitleVO.titleAttr[0].text, sectionTitleVO.style, sectionTitleVO.logging))
                    }
                }
                ENTITY_TYPE_PRODUCT_VITAMIN -> {
                    kotlin.runCatching {
                        val productVO = gson.fromJson(gson.toJsonTree(entityVO.entity), DisplayItemVO::class.java)
                        items.add(productVO.displayItem.toAdProductEntity())
                    }
                }
                ENTITY_TYPE_VENDOR_SHOP_BANNER -> {
                    kotlin.runCatching {
                        val vendorShopVO = gson.fromJson(gson.toJsonTree(entityVO.entity), AdVendorShopEntity::class.java)
                        items.add(vendorShopVO)
                    }
                }
            }
        }
        return Pair(decoVO, items)
    }

    private fun buildModuleItems(gson: Gson, moduleDTO: EntityVO): List<ListItemEntity> {
        // The displayItem is stored before the view entities are built, so cart and detail actions
        // target this product even if a builder below fails.
        val entityLandingMainVO = gson.fromJson(gson.toJsonTree(moduleDTO.entity), EntityLandingMainVO::class.java)
        val productDisplayData = DisplayItemData(entityLandingMainVO.displayItem)
        model.displayItem = entityLandingMainVO.displayItem

        // Any viewType other than LANDING_MAIN, null included, selects the simple layout.
        val isSimple = (entityLandingMainVO.viewType == ENTITY_VIEW_TYPE_LANDING_MAIN).not()
        // Fields listed in "visibleFields" decide which optional values are shown.
        val visibleFields = ((entityLandingMainVO.displayItem["visibleFields"] as? List<String>) ?: arrayListOf()).toSet()
        // For example, viewType LANDING_MAIN with visibleFields ["salesPrice"] gives the full
        // layout with only the sales price filled in, and every other viewType gives the compact
        // layout.
        return if (isSimple.not()) buildProductEntities(productDisplayData, visibleFields, entityLandingMainVO) else buildSimpleProductEntities(productDisplayData, visibleFields, entityLandingMainVO)
    }

    private fun buildProductEntities(data: DisplayItemData, visibleFields: Set<String>, landingMain: EntityLandingMainVO): List<ListItemEntity> {
        val imageEntity = AdImageEntity(data.thumbnailSquare)
        // The first MAIN_PAGE_DETAIL button is attached to the product info entity, not the button
        // row.
        val detailButtonEntity = landingMain.buttons.firstOrNull { it.type == BUTTON_TYPE_MAIN_PAGE_DETAIL }

        // Hidden string fields become "" and hidden optional fields become null. Price parts are
        // joined with no separator, so ["12,000", "won"] becomes "12,000won".
        val productEntity = AdProductInfoEntity(
            data.title,
            data.rating,
            data.ratingCount,
            if (visibleFields.contains(FIELD_DISCOUNT_RATE)) data.discountRate else "",
            if (visibleFields.contains(FIELD_ORIGINAL_PRICE)) data.originalPrice.joinToString("") else "",
            if (visibleFields.contains(FIELD_SALES_PRICE)) data.salesPrice.joinToString("") else "",
            if (visibleFields.contains(FIELD_UNIT_PRICE)) data.unitPrice else "",
            if (visibleFields.contains(FIELD_CASH_BACK_INFO)) data.toCashBackInfo() else null,
            if (visibleFields.contains(FIELD_SHIPPING_BADGE)) data.shippingBadge else null,
            if (visibleFields.contains(FIELD_PROMISE_DELIVERY_DATE)) SpannedUtil.toSpannableString(data.promiseDeliveryDate) else null,
            if (visibleFields.contains(FIELD_DELIVERY_BADGE_ICON_URL)) data.deliveryBadgeIconUrl else null,
            if (detailButtonEntity != null) ButtonEntity(detailButtonEntity) else null
        )
        // Example: buttons [MAIN_PAGE_DETAIL, ADD_TO_CART] put the detail button in the product
        // info and leave a row with one ADD_TO_CART button.
        val buttonEntitys = landingMain.buttons.filter { it.type != BUTTON_TYPE_MAIN_PAGE_DETAIL }

        val buttons = ButtonsEntity(ArrayList(buttonEntitys.map { ButtonEntity(it) }))

        // If no buttons remain, the button row is left out and the list has two items.
        return if (buttons.buttons.isEmpty()) listOf(imageEntity, productEntity) else listOf(imageEntity, productEntity, buttons)
    }

    /**
     * Unlike the full layout, discountRate is always shown, the detail button is not separated
     * out, and the button row is always added, even when it is empty.
     */
    private fun buildSimpleProductEntities(data: DisplayItemData, visibleFields: Set<String>, landingMain: EntityLandingMainVO): List<ListItemEntity> {
        val simpleProduct = AdProductSimpleInfoEntity(
            data.thumbnailSquare,
            data.title,
            data.rating,
            data.ratingCount,
            data.discountRate,
            if (visibleFields.contains(FIELD_SHIPPING_BADGE)) data.shippingBadge else null,
            if (visibleFields.contains(FIELD_DELIVERY_BADGE_ICON_URL)) data.deliveryBadgeIconUrl else null,
            if (visibleFields.contains(FIELD_PROMISE_DELIVERY_DATE)) SpannedUtil.toSpannableString(data.promiseDeliveryDate) else null
        )

        val buttons = ButtonsEntity(ArrayList(landingMain.buttons.map { ButtonEntity(it) }))

        return listOf(simpleProduct, buttons)
    }

    /**
     * Nothing is sent when the entity or its loggingVO is null.
     */
    fun logClick(listItemEntity: CommonListEntity?) {
        listItemEntity?.loggingVO?.let { ComponentLogFacade.sendClickLog(it) }
    }

    /**
     * Every field comes from the model at call time, so the values reflect whatever the model
     * holds when the user taps through to reviews.
     */
    fun logGoToReviews() {
        val log = CmgProductAdLandingGoToReviews.builder()
            .style(model.style)
            .itemId(model.itemId)
            .productId(model.productId)
            .vendorItemId(model.vendorItemId)
            .testVersionName(model.testVersionName)
            .build()
        FluentLogger.eventBuilder().schema(log).send()
    }

    fun logView(listItemEntity: CommonListEntity?) {
        listItemEntity?.loggingVO?.let { ComponentLogFacade.sendViewLog(it) }
    }

    /**
     * Also records whether an add-to-cart button exists, the toolbar title and whether the GNB is
     * hidden, all read from the model.
     */
    fun logPageView() {
        val log = CmgProductAdLandingPageView.builder()
            .style(model.style)
            .itemId(model.itemId)
            .productId(model.productId)
            .vendorItemId(model.vendorItemId)
            .testVersionName(model.testVersionName)
            .hasAddToCartButton(model.hasAddToCartButton)
            .toolbarTitle(model.toolbarTitle)
            .isHiddenGnb(model.isHiddenGnb)
            .build()
        FluentLogger.eventBuilder().schema(log).send()
    }

    /**
     * startTtiMeasure, stopTtiMeasure, onResumeTti and pauseTti each forward to the shared
     * ttiLogger and add no state of their own.
     */
    fun startTtiMeasure() {
        ttiLogger.startMeasure()
    }

    fun stopTtiMeasure() {
        ttiLogger.stopMeasure()
    }

    fun onResumeTti() {
        ttiLogger.resume()
    }

    fun restoreState(savedState: Bundle?) {
        // Restores the scheme parameters that the model's other values come from.
        model.schemeParam.restore(savedState)
    }

    fun pauseTti() {
        ttiLogger.pause()
    }

    /**
     * Cancels both requests. A later loadAdInfo or addToCart call can still start new ones.
     */
    fun disposeSubscriptions() {
        landingDisposable?.dispose()
        cartDisposable?.dispose()
    }

    /**
     * These strings are matched against the type, viewType, button type and visibleFields values
     * sent by the server.
     */
    private companion object {
        const val ENTITY_TYPE_SCREEN_DECO = "SCREEN_DECO"
        const val ENTITY_TYPE_PRODUCT_DETAIL = "PRODUCT_DETAIL"
        const val ENTITY_TYPE_TEXT = "SECTION_TITLE"
        const val ENTITY_TYPE_PRODUCT_VITAMIN = "PRODUCT_VITAMIN"
        const val ENTITY_TYPE_VENDOR_SHOP_BANNER = "VENDOR_SHOP_BANNER"
        const val ENTITY_VIEW_TYPE_LANDING_MAIN = "LANDING_MAIN"
        const val BUTTON_TYPE_ADD_TO_CART = "ADD_TO_CART"
        const val BUTTON_TYPE_MAIN_PAGE_DETAIL = "MAIN_PAGE_DETAIL"
        const val FIELD_DISCOUNT_RATE = "discountRate"
        const val FIELD_ORIGINAL_PRICE = "originalPrice"
        const val FIELD_SALES_PRICE = "salesPrice"
        const val FIELD_UNIT_PRICE = "unitPrice"
        const val FIELD_CASH_BACK_INFO = "cashBackInfo"
        const val FIELD_SHIPPING_BADGE = "shippingBadge"
        const val FIELD_PROMISE_DELIVERY_DATE = "promiseDeliveryDate"
        const val FIELD_DELIVERY_BADGE_ICON_URL = "deliveryBadgeIconUrl"
    }
}
