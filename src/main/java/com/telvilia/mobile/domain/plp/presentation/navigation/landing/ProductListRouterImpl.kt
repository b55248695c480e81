/*
 * Turns product list screen events into navigation: product detail, category product lists, login,
 * the mobile web page, scheme URLs and the cart handle bar. A screen calls bind with its
 * ProductListAction. UI-only requests such as share dialogs and cart error messages are forwarded
 * back to that action. The Activity used to start screens is taken from the action when it is a
 * Fragment, so before bind, or while the fragment is detached, those calls get a null Activity.
 * Intent builders come from Providers, so each navigation starts from a fresh builder.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing

import android.app.Activity
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.DispatchType
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.foundation.util.UrlUtil
import java.util.HashMap
import javax.inject.Provider

class ProductListRouterImpl(
    private val productListIntentDispatcher: PlpIntentDispatcher,
    private val categoryProductListRemoteIntentBuilderProvider: Provider<out CategoryProductListRemoteIntentBuilder>,
    private val sdpRemoteIntentBuilderProvider: Provider<out SdpRemoteIntentBuilder>,
    private val schemeHandler: SchemeHandler,
    private val coupangNetwork: CoupangNetwork,
    private val memberManager: MemberManager
) : ProductListRouter {

    /**
     * Replaced by each bind. Calls forwarded to it are skipped while it is null.
     */
    private var action: ProductListRouter.ProductListAction? = null

    override fun bind(action: ProductListRouter.ProductListAction) {
        this.action = action
    }

    override fun backToFirstCategoryTab() {
        action?.backToFirstCategoryTab()
    }

    /**
     * Does nothing when there is no current Activity.
     */
    override fun finish() {
        currentActivity?.finish()
    }

    /**
     * Only the category is set on the fresh builder; every other option keeps the builder's
     * default.
     */
    override fun moveToDealProductList(categoryVO: CategoryVO) {
        categoryProductListRemoteIntentBuilderProvider.get()
            .category(categoryVO)
            .start(currentActivity)
    }

    override fun moveToDetail(entity: ProductBannerEntity, dto: ExtraDTO?) {
        // applyExtraFields may overwrite dto.sourceType and dto.searchId. It must run before those
        // fields are read below, or the detail page gets the old values.
        val data = DisplayItemData(entity)
        applyExtraFields(dto, data)
        val categoryId = dto?.categoryId
        val promotionId = dto?.promotionId
        val attrFacetFilterVOList = dto?.attrFacetFilterList
        val clickedView = dto?.clickedView
        val sourceType = dto?.sourceType
        val subSourceType = dto?.subSourceType
        val campaignId = dto?.campaignId
        // With no dto, or no flag in it, the detail page is opened as high quality.
        val isHighQuality = dto?.isHighQuality ?: true
        val searchId = dto?.searchId
        val selectedFilters = dto?.selectedFilters
        // The rank passed to the detail screen is read from data.priceLabel.
        val rank = data.priceLabel
        // The child filter query built from the dto's attribute facet filters, lowercased. It
        // stays null when either the dto or the built query is null.
        val recommendId = FilterQueryStringUtil.buildChildFilterQuery(attrFacetFilterVOList)?.lowercase()
        // The e-gift promotion flag comes from data.isDisplayOnly.
        val isEgiftPromotion = data.isDisplayOnly
        val displayItem = entity.displayItem
        // Without a displayItem on the entity, nothing is opened.
        displayItem?.let {
            sdpRemoteIntentBuilderProvider.get()
                .from(it)
                .setCategoryId(categoryId)
                .setClickedView(clickedView)
                .setRecommendId(recommendId)
                .setRank(rank)
                .setHighQuality(isHighQuality)
                .setSourceType(sourceType)
                .setSubSourceType(subSourceType)
                .setPromotionId(promotionId)
                .setCampaignId(campaignId)
                .setSearchId(searchId)
                .setSelectedFilters(selectedFilters)
                .setIsEGiftPromotion(isEgiftPromotion)
                .start(currentActivity)
        }
    }

    /**
     * Request code 1 is the same value the reqCode overload falls back to when given null.
     */
    override fun moveToLoginPage() {
        currentActivity?.let {
            memberManager.login(
                it,
                null,
                1
            )
        }
    }

    /**
     * Opens a web view on the mobile web server address from the network service info. It goes
     * through the intent dispatcher, not the current Activity.
     */
    override fun moveToMobileWebPage() {
        productListIntentDispatcher.dispatchByType(
            DispatchType.WEB_VIEW,
            WebViewDTO().apply {
                url = coupangNetwork.mobileWebServerFromServiceInfo
            }
        )
    }

    override fun moveToSchemeHandler(url: String) {
        schemeHandler.handleUrl(currentActivity, url)
    }

    override fun showAddCartErrorMessage(
        messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
        message: String?,
        isSuccess: Boolean,
        imageResType: AddToCartOnProductListUseCase.Result.IconResType
    ) {
        action?.showAddCartErrorMessage(messageType, message, isSuccess, imageResType)
    }

    override fun showHandleBar(
        productVitaminEntity: ProductVitaminEntity,
        clickCallback: ((ProductVitaminEntity, String, Int, Double?) -> Unit),
        handleBar: HandleBar
    ) {
        // The tracking ids trCid and trAid are passed only when the host Activity is a
        // ContributionContext with a contribution, and each id is added only if it is non-null.
        val extraMap = HashMap<String, String>()
        currentContribution?.let {
            it.trCid?.let { trCid -> extraMap["trCid"] = trCid }
            it.trAid?.let { trAid -> extraMap["trAid"] = trAid }
        }

        // The handle bar reports a vendor item id (which may differ from the entity's), a quantity
        // and a price. The lambda puts the original entity in front of these before invoking
        // clickCallback.
        handleBar.showHandleBarByProductVitaminEntity(
            AddToCartUseCase.Source.PLP.toString(),
            productVitaminEntity,
            currentActivity,
            extraMap
        ) { mayChangedVendorItemId: String, quantity, price ->
            clickCallback.invoke(productVitaminEntity, mayChangedVendorItemId, quantity, price)
        }
    }

    override fun showShareDialog(shareVO: ShareVO) {
        action?.showShareDialog(shareVO)
    }

    override fun startPopupWebViewWithRequestCode(linkUrl: String?) {
        linkUrl?.let {
            // Appends requestCode=562 after the separator UrlUtil picks for this link. A null link
            // opens nothing.
            schemeHandler.handleUrl(currentActivity, linkUrl + UrlUtil.getQuerySeparator(linkUrl)  + "requestCode=562")
        }
    }

    /**
     * A null reqCode falls back to 1, matching the no-argument overload.
     */
    override fun moveToLoginPage(reqCode: Int?) {
        currentActivity?.let {
            memberManager.login(
                it,
                null,
                reqCode ?: 1
            )
        }
    }

    /**
     * Acts only on a non-null dto, and only non-empty values override: the logging sourceType
     * replaces dto.sourceType.
     */
    private fun applyExtraFields(dto: ExtraDTO?, data: DisplayItemData) {
        if (dto != null) {
            data.logging.sourceType?.let { sourceType ->
                sourceType.takeIf { it.isNotEmpty() }
                    ?.let { dto.sourceType = it }
            }
            // The statusCode of the display item is written into dto.searchId.
            data.statusCode?.let { statusCode ->
                statusCode.takeIf { it.isNotEmpty() }
                    ?.let { dto.searchId = it }
            }
        }
    }

    /**
     * Null when the bound action is not a Fragment or is not attached to an Activity.
     */
    private val currentActivity: Activity?
        get() = (action as? Fragment)?.activity

    /**
     * Null unless the current Activity implements ContributionContext.
     */
    private val currentContribution: ContributionVO?
        get() = (currentActivity as? ContributionContext)?.contribution
}
