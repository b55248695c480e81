/*
 * Drives the paginated cart screen: it wires the cart RecyclerView, the bottom purchase area, the
 * checkout buttons and several banners and sheets to an ICartPaginationViewModel. User input
 * (scrolls, taps on the purchase button and check-all controls, adapter data changes) goes to the
 * view model, and view-state objects coming back are applied by the update and show methods. The
 * static companion helpers take the fragment as an explicit argument and either forward to its
 * members or read its injected fields. initView needs cartListView, the adapter, the view model
 * and the layout manager to be set first, because it reads all of them without null checks.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.rds.RdsDividerItemDecorator
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.dto.CheckoutBottomButtonItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.model.ModelFactory
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfigImpl
import com.telvilia.mobile.domain.cart.presentation.view.util.CartTtiUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPromotionBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.CartIntendedToBuyBottomSheet
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.FirstPurchaseBannerViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.HideFirstPurchaseBannerViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.IntendedToBuyBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowFirstPurchaseBannerViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SignupNudgeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCarrotBannerNudgeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartCountViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartPromotionBannerViewState
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentUtil
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    companion object {
        @JvmStatic
        private fun handleCartFeatureFlag(value: CartPaginationFragment) {
            if (CartFeatureFlag.isErrorPageStyleV2()) {
                value.showErrorPageV2()
            } else {
                value.showErrorPage()
            }
        }

        @JvmStatic
        private fun getOrCreateLoggingInteractor(value: CartPaginationFragment): CartLoggingInteractor {
            val interactor = value.landingApiPrefetchAgent.cartLoggingInteractor
            return interactor ?: ModelFactory.newCartLoggingInteractor(
                    value.referrerStore,
                    DisplayUtil.getDisplayDensity(value.activity),
                    value.ttiLoggerProvider,
                    value.cartSharedPrefInterface,
                    value.firebaseAnalyticsLogger,
                    value.marketingAnalyticLogger,
                    value.fontScaleInfoProvider
            )
        }

        @JvmStatic
        fun setSummaryWidgetAttached(value: CartPaginationFragment, z: Boolean) {
            value.isCartLoaded = z
        }

        @JvmStatic
        fun handleSignupNudge(value: CartPaginationFragment, signupNudgeViewState: SignupNudgeViewState) {
            value.updateSignupNudge(signupNudgeViewState)
        }

        @JvmStatic
        fun handleCartCountUpdate(value: CartPaginationFragment, updateCartCountViewState: UpdateCartCountViewState) {
            value.updateCartCount(updateCartCountViewState)
        }

        @JvmStatic
        fun handleCarrotBannerNudge(value: CartPaginationFragment, updateCarrotBannerNudgeViewState: UpdateCarrotBannerNudgeViewState) {
            value.updateCarrotBannerNudge(updateCarrotBannerNudgeViewState)
        }

        @JvmStatic
        private fun getSummaryPopOutManager(value: CartPaginationFragment): ICartSummaryPopOutManager {
            return value.createSummaryPopOutManager()
        }

        @JvmStatic
        private fun hideCarrotBannerNudge(value: CartPaginationFragment) {
            value.carrotBannerNudgeView?.let { setGone(it) }
        }

        @JvmStatic
        private fun zero(): Int {
            return 0
        }

        @JvmStatic
        private fun reloadCartPageAction(value: CartPaginationFragment) {
            value.viewModel.reloadCartPage()
        }
    }

    @Inject
    lateinit var cartUrlMigrateUtil: CartUrlMigrateUtil

    @Inject
    lateinit var checkoutRemoteIntentBuilder: Provider<CheckoutRemoteIntentBuilder>

    @Inject
    lateinit var dynamicVHFactoryManager: DynamicCommonVHFactoryManager

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    /**
     * The bottom bar holding the purchase controls; updatePurchaseAreaVisibility toggles it and
     * adjusts the list margin to match.
     */
    private lateinit var cartPurchaseArea: LinearLayout
    private lateinit var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView
    /**
     * Stays null until showIntendedToBuyBottomSheet first builds a sheet, and is replaced by a new
     * instance on each later show.
     */
    private var intendedToBuyBottomSheet: CartIntendedToBuyBottomSheet? = null

    private lateinit var viewModel: ICartPaginationViewModel

    private lateinit var checkoutButtonContainer: FlexboxLayout
    private lateinit var purchaseButton: TextView

    private lateinit var cartListView: RecyclerView

    private lateinit var stickyHeaderLayoutManager: StickyHeaderLayoutManager

    private lateinit var cartWowFloatingMessageBox: WowFloatingMessageBox
    private lateinit var cartBottomCheckbox: CheckBox
    private lateinit var verticalCheckboxWrapper: View

    /**
     * Null until updatePromotionBanner inflates promotionBannerStub, which a ViewStub allows only
     * once; the null check before inflating keeps it from being inflated twice.
     */
    private var promotionBannerView: CartPromotionBannerView? = null
    private var carrotBannerNudgeView: CartCarrotBannerNudgeView? = null

    private lateinit var promotionBannerStub: ViewStub

    /**
     * Tracks whether the summary widget row is currently attached to the window, not whether data
     * finished loading.
     */
    private var isCartLoaded = false

    /**
     * Sends every scroll delta to the view model; dy is positive when content moves up (scrolling
     * down) and negative the other way.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewModel.onVerticalScroll(dy)
        }
    }

    /**
     * Passed to the intended-to-buy bottom sheet so it can log, read shared prefs, open checkout
     * and reach the purchase context through this fragment without holding the fragment type
     * itself.
     */
    private val intendedToBuyProxy = object : IntendedToBuyProxy {
        override fun getCangoMessageBoxPresenter(): CartIntendedToBuyCangoMessageBoxPresenter {
            return object : CartIntendedToBuyCangoMessageBoxPresenter {
                override fun getLoggingInteractor(): CartIntendedToBuyCangoLoggingInteractor {
                    return this@CartPaginationFragment.loggingInteractor
                }

                override fun getSharedPrefInterface(): CartSharedPrefInterface {
                    return this@CartPaginationFragment.cartSharedPrefInterface
                }
            }
        }

        override fun getPurchaseCangoExecutor(): CartIntendedToBuyCangoExecutor {
            return object : CartIntendedToBuyCangoExecutor {
                override fun openPurchaseConfirmDialogOrCango(extra: CartIntendedToBuyPurchaseActionExtraDTO): Boolean {
                    // The Boolean result comes straight from the view model, which decides between
                    // the confirm dialog and the other checkout path.
                    return this@CartPaginationFragment.viewModel.openCheckoutConfirmDialogOrCango(extra)
                }
            }
        }

        override fun getPurchaseContextAgent(): CartIntendedToBuyPurchaseContextAgent {
            return this@CartPaginationFragment.landingApiPrefetchAgent
        }
    }

    private fun updateFirstPurchaseBanner(firstPurchaseBannerViewState: FirstPurchaseBannerViewState) {
        when (firstPurchaseBannerViewState) {
            is ShowFirstPurchaseBannerViewState -> {
                // A new LifeCycleChronometer tied to this fragment drives the banner's timer each
                // time the show state arrives.
                firstPurchaseTimerBannerView.bindData(firstPurchaseBannerViewState.firstPurchaseTimerBannerVO, LifeCycleChronometer(this))
                onFirstPurchaseBannerShown()
            }
            is HideFirstPurchaseBannerViewState -> {
                hideFirstPurchaseBanner()
            }
        }
    }

    private fun updatePromotionBanner(updateCartPromotionBannerViewState: UpdateCartPromotionBannerViewState? = null) {
        // A null argument, the default, means "dismiss if needed" and skips all of the binding
        // logic below.
        if (updateCartPromotionBannerViewState != null) {
            if (!isBannersHidden()) {
                return
            }
            // Inflates the stub lazily on the first non-null state; if the inflated view is not a
            // CartPromotionBannerView the field stays null and the calls below become no-ops.
            if (promotionBannerView == null) {
                promotionBannerView = promotionBannerStub.inflate() as? CartPromotionBannerView
            }
            if (updateCartPromotionBannerViewState.visible) {
                promotionBannerView?.dismiss()
            } else if (updateCartPromotionBannerViewState.animated) {
                promotionBannerView?.hide(true)
            } else {
                promotionBannerView?.setData(updateCartPromotionBannerViewState.cartPromotionBannerVO)
            }
            val cartPromotionBannerView = promotionBannerView
            // When the promotion banner ends up visible, the carrot nudge is hidden so the two
            // banners never show together.
            if (cartPromotionBannerView != null && cartPromotionBannerView.visibility == View.VISIBLE) {
                carrotBannerNudgeView?.let { setGone(it) }
                onPromotionBannerShown()
                return
            }
            return
        }
        var view = promotionBannerView
        if (view != null) {
            if (!isVisible || isBannersHidden()) {
                view = null
            }
            view?.dismiss()
        }
    }

    private fun renderCheckoutButtons(checkoutButtons: List<CheckoutBottomButtonItem>?) {
        // A null list leaves the existing buttons untouched, while an empty list clears them all.
        if (checkoutButtons == null) return

        checkoutButtonContainer.removeAllViews()

        // Weights are summed as Double to avoid Float rounding across many items; for example,
        // weights 1 and 3 give a total of 4.
        val totalWeight = checkoutButtons.sumOf { it.weight.toDouble() }.toFloat()

        checkoutButtons.forEach { button ->
            ButtonComponentView(requireContext()).apply {
                ButtonUtil.applyButtonConfigDefaults(this, button.button, enabled = true)
                // Clearing the minimum width lets flex-basis percentages shrink buttons below
                // their default minimum size.
                minimumWidth = 0
                ComponentUtil.setState(component) { updateButtonLabelStyle(it) }

                // A zero base width with WRAP_CONTENT height makes the flex basis, not the
                // content, set each button's width.
                val lp = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With weights 1 and 3 over a total of 4, the basis values are 0.25 and 0.75; when
                // all weights are 0 no basis is set, which avoids division by zero.
                if (totalWeight > 0f) lp.flexBasisPercent = button.weight / totalWeight
                checkoutButtonContainer.addView(this, lp)
            }
        }
    }

    private fun updatePurchaseAreaVisibility(updatePurchaseEnabled: Boolean) {
        // Returns early when the area already matches the request: a true argument with the area
        // GONE, or false with it not GONE, so the layout is not re-applied.
        if (updatePurchaseEnabled == (cartPurchaseArea.visibility == View.GONE)) {
            return
        }

        // A true argument hides the purchase area and false shows it.
        cartPurchaseArea.visibility = if (updatePurchaseEnabled) View.GONE else View.VISIBLE

        (cartListView.layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
            lp.bottomMargin = if (updatePurchaseEnabled) {
                0
            } else {
                resources.getDimension(R.dimen.cart_price_height).toInt()
            }
            cartListView.layoutParams = lp
        }
    }

    private fun showIntendedToBuyBottomSheet(arg: IntendedToBuyBottomSheetViewState?) {
        val fragment = this
        val bottomSheetData = arg?.bottomSheetData

        // Skips silently when there is no sheet data or the host activity is gone, because the
        // builder needs a live activity from requireActivity.
        if (bottomSheetData == null || !ActivityUtil.isActivityAlive(activity)) {
            return
        }

        intendedToBuyBottomSheet = CartIntendedToBuyBottomSheet.Builder(requireActivity())
            .useDefaultStyle()
            .setData(bottomSheetData)
            .setProxy(intendedToBuyProxy)
            .setRdsConfig(CartRdsConfigImpl(this))
            .setOnReloadListener { reloadCartPageAction(fragment) }
            .build()

        intendedToBuyBottomSheet?.show()
    }

    private fun initView() {
        cartListView.layoutManager = stickyHeaderLayoutManager
        cartListView.adapter = cartListAdapter as RecyclerView.Adapter<*>
        cartListView.addOnScrollListener(scrollListener)

        // Each view type id is shifted 16 bits left and 2 is added; for an id of 5 this gives 5
        // shl 16 = 327680, plus 2 = 327682, and the adapter receives that combined value.
        val productHolder = (cartListAdapter as RecyclerView.Adapter<*>).createViewHolder(cartListView, (viewTypeStore.getViewTypeId(CommonViewType.CART_PRODUCT) shl 16) + 2)
        val sectionHolder = (cartListAdapter as RecyclerView.Adapter<*>).createViewHolder(cartListView, (viewTypeStore.getViewTypeId(CommonViewType.CART_SECTION_HEADER) shl 16) + 2)
        val simpleMsgHolder = (cartListAdapter as RecyclerView.Adapter<*>).createViewHolder(cartListView, (viewTypeStore.getViewTypeId(CommonViewType.CART_SIMPLE_MESSAGE) shl 16) + 2)
        val giftWrappingHolder = (cartListAdapter as RecyclerView.Adapter<*>).createViewHolder(cartListView, (viewTypeStore.getViewTypeId(CommonViewType.CART_GIFT_WRAPPING_OPTION) shl 16) + 2)

        // Putting the pre-created holders into the recycled pool lets the first layout reuse them
        // for those four row types instead of creating them during the first scroll or bind.
        cartListView.recycledViewPool.putRecycledView(productHolder)
        cartListView.recycledViewPool.putRecycledView(sectionHolder)
        cartListView.recycledViewPool.putRecycledView(simpleMsgHolder)
        cartListView.recycledViewPool.putRecycledView(giftWrappingHolder)

        cartListView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Matches by tag rather than by view type, so any child view tagged
                // "SUMMARY_WIDGET" flips the flag.
                if (view.tag == "SUMMARY_WIDGET") {
                    setSummaryWidgetAttached(this@CartPaginationFragment, true)
                }
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view.tag == "SUMMARY_WIDGET") {
                    setSummaryWidgetAttached(this@CartPaginationFragment, false)
                }
            }
        })

        val fragment = this
        // The view model is the adapter's listener, so row interactions go straight to it.
        cartListAdapter.setListener(viewModel)
        cartListAdapter.setChronometer(LifeCycleChronometer(this))
        // Taps on the purchase button and both check-all controls are routed through
        // companion-style helpers that receive this fragment explicitly.
        CartUtil.setClickListener(purchaseButton) { onSummaryPopOutClosed(fragment, it) }
        CartUtil.setCheckClickListener(cartBottomCheckbox) { onCheckAllClicked(fragment, it) }
        CartUtil.setCheckClickListener(verticalCheckboxWrapper) { toggleCheckAll(fragment, it) }

        // Attaches the TTI logging to the list and layout manager, with logTtiSnapshot supplied as
        // the callback.
        CartTtiUtil.attachTtiLogging(cartListView, stickyHeaderLayoutManager, loggingInteractor) { logTtiSnapshot(fragment) }
        (cartListAdapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the view model is told about full data-set changes
            // and not about item-range notifications.
            override fun onChanged() {
                viewModel.onDataChange()
            }
        })

        // The divider decoration needs a context from a live activity; without one the list is
        // drawn with no dividers, and getDividerVo is asked per adapter position.
        if (getActivityOrNull(this) != null) {
            val dividerContext = requireContext()
            cartListView.addItemDecoration(
                RdsDividerItemDecorator(
                    dividerContext,
                    { position: Int -> getDividerVo(fragment, position) },
                    null,
                    true
                )
            )
        }
    }

    private fun hideWowFloatingMessageBox() {
        // Only a VISIBLE box is set to gone; an INVISIBLE or already GONE box is left as it is.
        if (cartWowFloatingMessageBox.visibility == View.VISIBLE) {
            setGone(cartWowFloatingMessageBox)
        }
    }
}
