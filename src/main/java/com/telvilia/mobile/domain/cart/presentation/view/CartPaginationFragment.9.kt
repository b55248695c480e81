/*
 * Handles the side effects of the paginated cart screen: opening product detail pages, showing or
 * hiding the banner nudge, styling the tooltip above the purchase button, passing the cart count
 * and loading state up to the host activity, and showing a section header popup. Each detail-page
 * helper builds a display item from the product entity and passes its ids, source type, search id
 * and thumbnail into the builder from sdpRemoteIntentBuilder. Any exception on that path goes to
 * the view model's logger instead of escaping. The nudge view comes from a stub that is inflated
 * on its first bind, and later updates are posted with a delay on whichever view exists. Calls
 * that need the host go through getActivityOrNull and a CartActivityView cast, so they do nothing
 * when there is no activity or it is another type.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.util.showClosablePopup
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByRDSDynamicCarouselViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewStateInterVitamin
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCarrotBannerNudgeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartCountViewState
import com.telvilia.mobile.domain.cart.util.CartTooltipUIController
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment :
    Hilt_CartPaginationFragment(),
    ICartBaseFragment {

    /**
     * Must be assigned before any navigation helper runs, because their catch blocks log through
     * it and would fail themselves if it were still unset.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    private var statusContainerView: View? = null
    private lateinit var snackBarLayout: ViewGroup
    private lateinit var carrotBannerNudgeStub: ViewStub
    /**
     * Stays null until the first bindCarrotBannerNudge inflates the stub; after that the inflated
     * view is kept, since a ViewStub can only be inflated once.
     */
    private var carrotBannerNudgeView: CartCarrotBannerNudgeView? = null
    private lateinit var cartToolTipAbovePurchaseBtn: CartFreeReturnToolTip
    private var verticalDiscountPrice: TextView? = null
    private var oosAlternativeDialog: MiveLioAlternativeDialog? = null

    /**
     * Holds the most recent section header popup; each showSectionHeaderPopup call replaces it.
     */
    private var fixDialog: RdsFixDialogFragment? = null
    private var lastSelectedTabPosition: Int = 0

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    private val tooltipUIControllerLazy: Lazy<CartTooltipUIController>
    private val summaryPopOutManagerLazy: Lazy<ICartSummaryPopOutManager>
    private val summaryPopOutManager: ICartSummaryPopOutManager
    private val loggingInteractorLazy: Lazy<CartLoggingInteractor>

    /**
     * Reads the lazy on each access, but the lazy builds its manager only once, on first use.
     */
    private val summaryPopOutManagerFromLazy: ICartSummaryPopOutManager
        get() = summaryPopOutManagerLazy.value

    private val loggingInteractor: CartLoggingInteractor
        get() = loggingInteractorLazy.value

    /**
     * Does nothing if the fragment has no activity or the activity does not implement
     * CartActivityView.
     */
    private fun showFullScreenLoading(isLoading: Boolean) {
        (getActivityOrNull(this) as? CartActivityView)?.showFullScreenLoadingProgress(isLoading)
    }

    private fun updateFillTab(fillTabVO: CartFillTabVO) {
        cartListAdapter().updateFillTabViewHolder(fillTabVO)
    }

    /**
     * A null state is ignored, so the displayed count stays as it was.
     */
    private fun updateNormalCartCount(updateCartCountViewState: UpdateCartCountViewState?) {
        if (updateCartCountViewState == null) return

        val cartActivityView = getActivityOrNull(this) as? CartActivityView
        cartActivityView?.updateNormalCartCount(updateCartCountViewState.count)
    }

    /**
     * Builds a display item from the entity for each field it reads, and turns the numeric product
     * id and vendor item id into strings for the builder. If any step throws, navigation is
     * skipped and the exception is logged.
     */
    private fun goToSdp(viewEventState: GoToSdpViewState) {
        try {
            val productId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).productId.toString()
            val itemId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).vendorItemIdLong.toString()
            val sourceType = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).sourceType.toString()
            val searchId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).searchId.toString()
            val thumbnailImage = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).image

            sdpRemoteIntentBuilder.get()
                .from(productId, itemId)
                .setSourceType(sourceType)
                .setClickedView(viewEventState.viewEvent.view)
                .setThumbnailImage(thumbnailImage)
                .setSearchId(searchId)
                .start(getActivity())
        } catch (e: Exception) {
            viewModel.logException(e)
            UnusedChecking.logCheckingUnused("MPA-7938/goToSdp-catch")
        }
    }

    /**
     * Follows the same path as goToSdp, but for the inter-vitamin view state, and takes the
     * clicked view from its view event.
     */
    private fun goToSdpInterVitamin(viewEventState: GoToSdpViewStateInterVitamin) {
        try {
            val productId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).productId.toString()
            val itemId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).vendorItemIdLong.toString()
            val sourceType = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).sourceType.toString()
            val searchId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).searchId.toString()
            val thumbnailImage = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).image

            sdpRemoteIntentBuilder.get()
                .from(productId, itemId)
                .setSourceType(sourceType)
                .setClickedView(viewEventState.viewEvent.view)
                .setThumbnailImage(thumbnailImage)
                .setSearchId(searchId)
                .start(getActivity())
        } catch (e: Exception) {
            viewModel.logException(e)
            UnusedChecking.logCheckingUnused("MPA-7938/goToSdpInterVitamin-catch")
        }
    }

    /**
     * Unlike the other helpers, it reads the string id and vendorItemId fields rather than the
     * numeric ones, and the clicked view comes straight from the state's srcView.
     */
    private fun goToSdpByRDSDynamicCarousel(viewEventState: GoToSdpByRDSDynamicCarouselViewState) {
        try {
            val productId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).id ?: ""
            val itemId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).vendorItemId
            val sourceType = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).sourceType.toString()
            val searchId = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).searchId.toString()
            val thumbnailImage = CartFbiDisplayItem.getInstance(viewEventState.productVitaminEntity).image

            sdpRemoteIntentBuilder.get()
                .from(productId, itemId)
                .setSourceType(sourceType)
                .setClickedView(viewEventState.srcView)
                .setThumbnailImage(thumbnailImage)
                .setSearchId(searchId)
                .start(getActivity())
        } catch (e: Exception) {
            viewModel.logException(e)
            UnusedChecking.logCheckingUnused("MPA-7938/goToSdpByRDSDynamicCarousel-catch")
        }
    }

    private fun goToSdpForSimilarFashionItem(srcView: View?, productVitaminEntity: ProductVitaminEntity) {
        try {
            val fashionItem = CartFbiDisplayItem.getInstance(productVitaminEntity)
            // The click log is sent first, so it is already recorded even if building or starting
            // the intent fails later.
            ComponentLogFacade.sendClickLogs(fashionItem.logging)
            val productId = fashionItem.id ?: ""
            val itemId = fashionItem.vendorItemId
            val searchId = fashionItem.searchId.toString()
            val thumbnailImage = fashionItem.image
            val action = productVitaminEntity.displayItemVO?.action
            val actionData = action?.data as? Map<*, *>
            // Parameters are used only when the action data is a map whose "sdpRequestParams"
            // entry is also a map; otherwise this is null.
            val sdpParams = actionData?.get("sdpRequestParams") as? Map<*, *>
            // Keys and values are both turned into strings for the request
            val sdpRequestParams = sdpParams?.entries?.associate {
                // Kotlin's toString on a null value gives "null", so {"sourceType": "A", "n": 1,
                // "x": null} becomes {"sourceType": "A", "n": "1", "x": "null"}.
                it.key.toString() to it.value.toString()
            }
            val requestSourceType = sdpRequestParams?.get("sourceType")
            // A sourceType from the request parameters wins; for example "A" above is used instead
            // of the item's own source type, which is used only when there are no parameters or no
            // such key.
            val sourceType = if (sdpRequestParams == null || requestSourceType == null) {
                fashionItem.sourceType
            } else {
                requestSourceType
            }
            sdpRemoteIntentBuilder.get()
                .from(productId, itemId)
                .setSourceType(sourceType)
                .setClickedView(srcView)
                .setThumbnailImage(thumbnailImage)
                .setSearchId(searchId)
                .setSdpRequestParams(sdpRequestParams)
                .start(getActivity())
        } catch (e: Exception) {
            viewModel.logException(e)
            UnusedChecking.logCheckingUnused("ECFS-279431/goToSdpForSimilarFashionItem-catch")
        }
    }

    /**
     * Inflates the nudge on first use, works out whether it should be hidden, then binds it with a
     * click handler.
     */
    private fun bindCarrotBannerNudge(carrotBanner: CartCarrotBannerVO?, forceHide: Boolean) {
        if (carrotBannerNudgeView == null) {
            carrotBannerNudgeView = carrotBannerNudgeStub.inflate() as? CartCarrotBannerNudgeView
        }

        // Hidden while the summary pop-out is showing, or when the banner explicitly says not to
        // show. A null banner gives null here, not false, so it does not hide the nudge on its
        // own.
        var hideCarrotBanner = resolveSummaryPopOutManager().isShowing() || (carrotBanner?.shouldShowCarrotBannerNudge(exposurePresenter) == false)
        if (forceHide) hideCarrotBanner = true

        if (!hideCarrotBanner) {
            hideCarrotBannerNudge()
        }

        // Tapping the nudge opens the summary pop-out through the view model and then logs that it
        // was opened.
        carrotBannerNudgeView?.bindNudge(carrotBanner, hideCarrotBanner) {
            viewModel.showSummaryPopOut()
            viewModel.sendSummaryPopOutOpenLog()
        }
        // Checked after binding, so suppression overrides any visibility that bindNudge set.
        if (isNudgeSuppressed()) {
            carrotBannerNudgeView?.setGone()
        }
    }

    private fun updateCarrotBannerNudgeState(it: UpdateCarrotBannerNudgeViewState) {
        // Before the stub is inflated, the stub itself schedules the update
        val targetView: View = carrotBannerNudgeView ?: carrotBannerNudgeStub
        // The delay is in milliseconds. Each update posts its own runnable holding its own state,
        // so several quick updates all run, in the order they fall due.
        targetView.postDelayed({ bindCarrotBannerNudge(it.cartCarrotBannerVO, it.forceHide) }, it.delay)
    }

    /**
     * A null duration keeps the tooltip's current fading duration.
     */
    private fun updateFreeReturnToolTipDuration(it: Long?) {
        it?.let { duration -> cartToolTipAbovePurchaseBtn.setFadingDurationInMilliseconds(duration) }
    }

    private fun setTooltipColor(it: String?) {
        cartToolTipAbovePurchaseBtn.color = ColorUtil.parseColor(it) { zeroValue() }
    }

    /**
     * Descriptions are replaced only when a non-null spanned list is built.
     */
    private fun showTooltipDescriptions(it: List<*>?) {
        SpannedUtil.buildSpannableList(cartToolTipAbovePurchaseBtn.context, it)?.let { spanned ->
            cartToolTipAbovePurchaseBtn.setDescriptions(spanned)
        }
    }

    private fun tooltipUIController(): CartTooltipUIController {
        return tooltipUIControllerLazy.value
    }

    /**
     * FeatureControl.runFeature picks one of the two suppliers for the given key, so callers
     * always get a manager from a single point.
     */
    private fun resolveSummaryPopOutManager(): ICartSummaryPopOutManager {
        return FeatureControl.runFeature(
            "MPA-8206",
            { summaryPopOutManager },
            { getSummaryPopOutManager(this) }
        )
    }

    private fun showSectionHeaderPopup(validateCartVO: ValidateCartVO?) {
        // Returns early without an activity, so the requireActivity calls below cannot throw.
        if (validateCartVO == null || getActivityOrNull(this) == null) return
        val container = requireActivity().layoutInflater.inflate(R.layout.cart_checkout_dig_container, null, true) as ViewGroup
        val headerView = requireActivity().layoutInflater.inflate(R.layout.cart_header_container, container, true)
        CartSectionHeaderVHFactory.VH(headerView, container).apply {
            setLoggingEnabled(true)
            setActionListener(viewModel)
            submitHeaderContents(validateCartVO.contents, true, validateCartVO.groupId, true, null, null)
        }.also {
            // The layout's own close button is hidden, because the popup supplies its own black
            // close icon.
            it.itemView.findViewById<View>(R.id.cart_popup_retail_huddle_close).visibility = View.GONE
            // On close, the popup is dismissed first and then the view model gets the close event
            // with the popup's close logging data.
            fixDialog = requireActivity().showClosablePopup(it.itemView, CloseIconType.BLACK) { _, popup ->
                popup.dismiss()
                viewModel.onClickRocketThresholdClose(validateCartVO.popupCloseLogging)
            }
            // Set as soon as the popup is shown, whether or not the user closes it later.
            refreshAfterBackToCart = true
        }
    }
}
