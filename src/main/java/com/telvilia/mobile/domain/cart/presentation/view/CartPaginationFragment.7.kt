/*
 * A fragment that drives the paginated cart screen, turning view-model data and view states into
 * changes on its own views and on the host activity. Most helpers reach the host through
 * getActivityOrNull and a cast to CartActivityView, and silently skip that part when the fragment
 * is detached or the host is another type. The lateinit views must be bound before any helper
 * runs. Navigation goes either to checkout, through a scheme handler or a built intent, or to an
 * interstitial landing that takes the almost-out-of-stock dialog's state into account.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R as CartR
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosDialog
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloader
import com.telvilia.mobile.domain.cart.presentation.view.util.CartListAdapterInterface
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPreviewImageContainerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabBtnViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutActivityViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenInterstitialViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.PreviewImageInfoState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SignupNudgeViewState
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    @Inject
    lateinit var intentBuilder: MainRemoteIntentBuilder

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    /**
     * These views are lateinit, so showErrorState, updateDimView and the other view helpers throw
     * if they are called before the views are assigned.
     */
    private lateinit var statusContainerView: View
    private lateinit var cartListView: RecyclerView
    private lateinit var statusContainer: LinearLayout
    private lateinit var dimView: View

    /**
     * The empty state view is nullable, and showErrorState hides it only when it exists.
     */
    private var emptyStateView: View? = null
    private lateinit var viewModel: ICartPaginationViewModel
    /**
     * Records the last value passed to updateCtaBarVisibility, even when the host is not a
     * CartActivityView and nothing was told to it.
     */
    private var ctaBarVisible = false
    /**
     * The adapter is created on first access, with this fragment passed to it.
     */
    private val cartListAdapter: CartListAdapterInterface by lazy {
        CartListAdapter(this)
    }
    private val summaryPopOutManager: ViewModelProvider by lazy {
        ViewModelProvider(this)
    }

    private lateinit var handler: Handler
    private lateinit var layoutChangeListener: View.OnLayoutChangeListener // added to the first purchase banner container
    /**
     * Read only in showInterstitialLanding, where a null dialog counts as not showing.
     */
    private var almostOosDialog: CartAlmostOosDialog? = null

    private lateinit var cartBottomCheckbox: CheckBox
    private lateinit var cartWowFloatingMessageBox: WowFloatingMessageBox
    private lateinit var cartFloatingTimerMessageBox: CartFloatingTimerMessageBox
    private lateinit var previewImgStartContainer: CartPreviewImageContainerView
    private lateinit var verticalPriceContainer: ViewGroup

    private lateinit var verticalCheckbox: CheckBox
    private lateinit var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView
    private lateinit var firstPurchaseTimerBannerContainer: View
    private lateinit var cartSignupNudgeView: CartSignupNudgeView

    /**
     * The whole loop sits in one runCatching, so an exception on any URL stops the preloads still
     * left and is logged instead of thrown. The image size is read again from resources for each
     * URL.
     */
    private fun preloadCartImages() {
        val preloadUrls = CartImageCacheService.getPreloadUrls()
        kotlin.runCatching {
            preloadUrls.forEach { preloadUrl ->
                val imageSize = resources.getDimension(CartR.dimen.cart_item_image_size).toInt()
                ImageLoader.requesterFromFragment(this)
                        .load(preloadUrl)
                        .preload(Dp.toPixels(imageSize, context), Dp.toPixels(imageSize, context))
            }
        }.onFailure {
            UnusedChecking.logCheckingUnused("MPA-7938/preloadImage-runCatching")
        }
    }

    /**
     * The host activity dims its title first, then the click listener is set again, then the dim
     * state is applied and visibility is switched. Calling this repeatedly replaces the listener
     * and does not add another.
     */
    private fun updateDimView(show: Boolean) {
        getActivityOrNull(this)?.let {
            (it as? CartActivityView)?.showTitleDimView(show)
        }
        ClickHookDispatcher.setOnClickListener(dimView) { handleDimViewClick(this, it) }
        applyDimState(show)
        dimView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the bottom checkbox and the vertical checkbox showing the same "all checked" value.
     */
    private fun setAllItemsChecked(checked: Boolean) {
        cartBottomCheckbox.isChecked = checked
        verticalCheckbox.isChecked = checked
    }

    private fun preloadCartList() {
        viewPreloader.preload(CartViewPreloader.Params(cartListView))
    }

    /**
     * removeAllViews runs before the error layout is inflated, so calling this again replaces the
     * error view instead of stacking a second one. The CTA bar is hidden and the empty state is
     * removed while the error is shown.
     */
    private fun showErrorState() {
        moveToTop()
        statusContainerView.visibility = View.VISIBLE
        updateCtaBarVisibility(false)
        emptyStateView?.setGone()
        statusContainer.removeAllViews()
        statusContainer.setVisible()
        val errorLayout = LayoutInflater.from(activity).inflate(CartR.layout.inc_fullscreen_error_modal, null)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A 60 dp bottom margin keeps the error layout clear of the bottom of the screen.
        layoutParams.bottomMargin = Dp.toPixelsInFragment(this, 60)
        errorLayout.layoutParams = layoutParams
        statusContainer.addView(errorLayout)
        // The reload button forwards to the view model through the companion handler.
        CartUtil.setClickListener(errorLayout.findViewById<ContainerButton>(CartR.id.cart_error_recommend_icon)) {
            handleReloadClick(this, it)
        }
    }

    private fun collapseWowMessageBox() {
        cartWowFloatingMessageBox.showCollapsedView()
    }

    private fun expandWowMessageBox() {
        cartWowFloatingMessageBox.showExpandedView()
    }

    /**
     * A null delay sends nothing. A delay of 3000 posts message 1 to the handler after 3000 ms.
     */
    private fun sendDelayedMessage(delayTime: Long?) {
        delayTime?.let { handler.sendEmptyMessageDelayed(1, it) }
    }

    /**
     * The host activity is told first, and the local flag is updated whether or not the host
     * accepted it.
     */
    private fun updateCtaBarVisibility(show: Boolean) {
        (getActivityOrNull(this) as? CartActivityView)?.setCanShowCta(show)
        ctaBarVisible = show
    }

    private fun updateManageTabButton(data: ManageTabBtnViewState) {
        getActivityOrNull(this)?.let { (it as? CartActivityView)?.setManageTabBtn(data.buttonVisible, data.buttonSelected, data.buttonText) }
    }

    /**
     * Returns early when detached, so the requireActivity call below cannot throw. With no dialog,
     * isDialogShown is false.
     */
    private fun showInterstitialLanding(landingInfo: InterstitialLandingInfo, invalidCartItemIds: String?, enableGiftWrap: Boolean, enableFreeInstallmentOption: Boolean) {
        getActivityOrNull(this) ?: return
        val isDialogShown = almostOosDialog?.isShowing ?: false
        interstitialLandingHelper.landing(landingInfo, requireActivity(), Intent.FLAG_ACTIVITY_CLEAR_TOP, invalidCartItemIds, null, enableGiftWrap, isDialogShown, enableFreeInstallmentOption)
    }

    /**
     * Runs on Dispatchers.Default to keep the preload off the main thread. Because it uses
     * lifecycleScope, the work is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun preloadCheckoutGson() {
        lifecycleScope.launch(Dispatchers.Default) {
            checkoutPageExtractorPreloader.preload()
        }
    }

    /**
     * The layout-change listener is attached only when the view model allows the banner, and only
     * then is the banner made visible.
     */
    private fun showFirstPurchaseBanner() {
        if (viewModel.shouldShowFirstPurchaseBannerOrNot()) {
            firstPurchaseTimerBannerContainer.addOnLayoutChangeListener(layoutChangeListener)
            firstPurchaseTimerBannerView.setVisible()
        }
    }

    /**
     * Shows the box only when it is GONE. A box that is INVISIBLE or already VISIBLE is left
     * unchanged.
     */
    private fun showFloatingTimerMessageBox() {
        cartFloatingTimerMessageBox
                .takeIf { it.visibility == View.GONE }
                ?.show()
    }

    private fun startCheckoutActivity(openCheckoutAct: OpenCheckoutActivityViewState) {
        crashlyticsWrapper.logException(Throwable("CartPaginationFragment.startCheckoutActivity() is using"))
        // Stops when detached, before any navigation starts.
        getActivityOrNull(this) ?: return
        // Scheme URLs go to the scheme handler. Any other URL opens through the purchase intent,
        // which carries the cart item ids as post parameters and uses FLAG_ACTIVITY_CLEAR_TOP.
        if (SchemeUtil.isCoupangSchemeUrl(openCheckoutAct.redirectUrl)) {
            schemeHandler.handleUrl(activity, openCheckoutAct.redirectUrl)
        } else {
            purchaseRemoteIntentBuilder.get()
                .setWebUrl(openCheckoutAct.redirectUrl)
                .setPostParams(openCheckoutAct.cartItemIds)
                .setAtTitle(resources.getString(R.string.title_text_14))
                .setSearchKeyword(openCheckoutAct.searchKeyword)
                .setFromNativeCart(true)
                .setIsWebUrl(openCheckoutAct.isWebUrl)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity)
        }
    }

    private fun openInterstitial(state: OpenInterstitialViewState) {
        showInterstitialLanding(
            state.landingInfo,
            state.validItemWithoutReminderUrl,
            state.isGiftWrappingSelected,
            state.isEnableFreeInstallmentOption
        )
    }

    private fun applyPreviewImageState(state: PreviewImageInfoState) {
        // Does nothing unless the view model reports a selected item preview, so the price
        // container keeps its original layout in that case.
        if (!viewModel.hasSelectedItemPreview()) return

        // The price container's width becomes WRAP_CONTENT, so it no longer takes the space the
        // preview images need.
        verticalPriceContainer.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            verticalPriceContainer.layoutParams = it
        }
        verticalPriceContainer.setPadding(0, dpToPixels(6, context), 0, dpToPixels(6, context))

        previewImgStartContainer.bind(state)
        // hide the preview images once laid out if they end up too narrow
        previewImgStartContainer.post {
            // This runs after layout, when the width is measured. A width of exactly 60 dp still
            // counts as too narrow, and the images are hidden.
            if (previewImgStartContainer.width <= dpToPixels(60, context)) {
                previewImgStartContainer.setGone()
            }
        }
    }

    private fun showSignupNudge(state: SignupNudgeViewState?) {
        // A null state leaves the nudge view exactly as it was.
        state ?: return
        cartSignupNudgeView.setData(state.data)
        cartSignupNudgeView.setClickHandlers(
                state.data,
                { handleSignupNudgeIconClick(this, state, it) },
                { handleSignupNudgeArrowClick(this, it) }
        )
        // The close handler receives the same state that was used to bind the view.
        cartSignupNudgeView.setOnClickListenerForClose { handleSignupNudgeCloseClick(this, state, it) }
    }

    /**
     * The companion's handlers cannot reach an instance, so each one takes the fragment
     * explicitly.
     */
    companion object {
        /**
         * The click argument is ignored, and the call only forwards the reload request to the view
         * model.
         */
        private fun handleReloadClick(fragment: CartPaginationFragment, @Suppress("UNUSED_PARAMETER") it: Any) {
            fragment.viewModel.onClickReload()
        }
    }
}
