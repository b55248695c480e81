/*
 * Fragment for the paginated cart screen that takes settings and display requests through
 * ICartBaseFragment methods and turns them into on-screen feedback. Setter overrides only store
 * values, such as the logging interactor, the bottom margin and the refresh flag, for other code
 * to read. A failed add-to-cart becomes a toast, and a successful one becomes a snack bar whose
 * dismissal calls onCartRefreshRequested. The lateinit views and the view model must be assigned
 * before any method that touches them runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFBIWhenEmptyPageView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {

    lateinit var globalDynamicViewTypeManager: DynamicCommonVHFactoryManager
    lateinit var giftWrappingRemoteIntentBuilder: Provider<*>
    private lateinit var snackBarLayout: ViewGroup
    private var customLoggingInteractor: CartLoggingInteractor? = null
    private var defaultPurchaseLayoutMargin: Int = 0
    private lateinit var viewModel: ICartPaginationViewModel
    lateinit var hostUrlsProvider: HostUrlsProvider
    lateinit var landingApiPrefetchAgent: CartLandingApiPrefetchAgent
    private var snackBar: SnackBar? = null
    private lateinit var loadingView: View
    lateinit var interstitialLandingHelper: InterstitialLandingHelper
    private var fbiWhenEmptyPageView: CartFBIWhenEmptyPageView? = null
    private var refreshAfterBackToCart: Boolean = false
    lateinit var appsFlyerLogger: AppsFlyerLogger
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    lateinit var coupangNetwork: CoupangNetwork
    private lateinit var cartSignupNudgeView: CartSignupNudgeView
    /**
     * Bound to the main looper, so its messages run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private object CarrotBannerNudgeAppCycle {
        // Built from the hash code of the class object, so the text can differ between process
        // runs.
        val TAG: String = CarrotBannerNudgeAppCycle::class.java.hashCode().toString()
    }

    override fun setCustomLoggingInteractor(interactor: CartLoggingInteractor?) {
        customLoggingInteractor = interactor
    }

    override fun setOriginBottomMargin(bottom: Int) {
        defaultPurchaseLayoutMargin = bottom
    }

    override fun setRefreshAfterBackToCart(needRefresh: Boolean) {
        refreshAfterBackToCart = needRefresh
    }

    override fun showAddCartErrorMsg(showAddCartErrorMsgViewState: ShowAddCartErrorMsgViewState) {
        // Returns early when getActivityOrNull yields null, so a detached fragment shows no toast.
        getActivityOrNull(this) ?: return

        // A null or empty message falls back to the string resource. For example, "" shows the
        // default text, while "Sold out" is shown as given.
        val message = showAddCartErrorMsgViewState.message
            ?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.cart_add_item_error_message)

        showToast(message)
    }

    override fun showAddCartSuccessMsg(showCartLink: Boolean) {
        getActivityOrNull(this) ?: return

        hideFreeReturnToolTip()
        hideFloatingViews()
        hidePopupViews()

        // Drops any messages with what code 1 still queued on the main handler before a new snack
        // bar is built.
        handler.removeMessages(1)

        snackBar = SnackBar.obtain(snackBarLayout)
            .withText(getString(R.string.cart_add_item_snack_info_message))
            .addCallback(object : BaseTransientBottomBar.BaseCallback<SnackBar>() {
                // Runs on every dismissal, whatever the event (swipe, timeout or action), so each
                // success snack bar is followed by a cart refresh request.
                override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
                    onCartRefreshRequested()
                }
            })
            .apply {
                // When showCartLink is false, the snack bar carries text only and has no action
                // button.
                if (showCartLink) {
                    withAction(
                        buildHighlightedText(getString(R.string.cart_add_item_snack_action_message))
                    ) {
                        onSnackBarActionClicked(this@CartPaginationFragment, this, it)
                    }
                }
            }

        // The snackBar field is replaced on each call, so it holds only the most recent snack bar.
        snackBar?.show()
    }

    override fun showCartFBIWhenEmptyPageViewIfNeed() {
        // Nothing happens when the empty-page view has not been assigned.
        val fbiPageView = fbiWhenEmptyPageView ?: return
        // A visibility of 0 equals View.VISIBLE, so show() is called only when the view already
        // reports itself visible.
        fbiPageView
            .takeIf { it.getVisibility() == 0 }
            ?.show()
    }

    fun showLoading(show: Boolean) {
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
        // The signup nudge view follows the loading state only in this A/B test branch. Otherwise
        // only loadingView changes.
        if (CartABTest.isWowSignupNudgeEnhancementFallback()) {
            if (show) {
                cartSignupNudgeView.startLoading()
            } else {
                cartSignupNudgeView.stopLoading()
            }
        }
    }

    override fun updateWowSignUpSourcePage() {
        viewModel.updateWowSignUpSourcePage("wowSignUp")
    }

    companion object {
        fun newInstance(
            vendorItemId: Long,
            silentOrder: Boolean
        ): CartPaginationFragment {
            return CartPaginationFragment().apply {
                // The bundle stores the vendor item id under "vendorItemId" and the silent flag
                // under PARAM_IS_SILENT, and code that reads the arguments must use these keys.
                arguments = Bundle().apply {
                    putLong("vendorItemId", vendorItemId)
                    putBoolean(PARAM_IS_SILENT, silentOrder)
                }
            }
        }

        private const val PARAM_IS_SILENT = "is_silent"
    }
}
