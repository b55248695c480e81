/*
 * Hosts the cart list screen: a fragment whose many Hilt-injected dependencies are passed into a
 * view-model factory, and which turns view-model output into list and popup changes. The view
 * model and the RecyclerView are shared state across the helpers; both are lateinit, so each must
 * be assigned before any helper that reads it runs. Nudge updates go through the view model, then
 * refresh the adapter and may scroll the list. A popup reference is kept so a new buy-later popup
 * can replace a visible one. Companion helpers take the fragment explicitly and forward scroll and
 * popup events to its view model.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.ScopedModuleProvider
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.di.factory.CartPaginationViewModelFactory
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloader
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSectionHeaderVHInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.TableHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailThresholdSnackBarViewState
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    /**
     * The star-projected Provider creates nothing until get() is called, and get() returns an
     * untyped value that callers must cast.
     */
    @Inject
    lateinit var purchaseRemoteIntentBuilder: Provider<*>

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<*>

    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider

    @Inject
    lateinit var viewPreloader: CartViewPreloader

    @Inject
    lateinit var cartLoggerHelper: CartLoggerHelper

    @Inject
    lateinit var productUnitCartDataSource: ProductUnitCartDataSource

    @Inject
    lateinit var notificationPermissionPopupViewDelegate: NotificationPermissionPopupViewDelegate

    @Inject
    lateinit var restockNotificationPermissionRepository: CartRestockNotificationPermissionRepository

    @Inject
    lateinit var cartBundleItemRepository: CartBundleItemRepository

    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    /**
     * Read by the nudge update and by both companion forwarders; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    @Inject
    lateinit var addToCartUseCase: AddToCartUseCase

    @Inject
    lateinit var novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase

    /**
     * Used both to find the currently sticky section header and as the view that impression
     * watching observes.
     */
    private lateinit var cartListView: RecyclerView

    @Inject
    lateinit var mWebRedirectionStore: MobileWebRedirectionStore

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var appsFlyerLogger: AppsFlyerLogger

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var tooltipManager: TooltipManager

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var mainRemoteIntentBuilder: MainRemoteIntentBuilder

    @Inject
    lateinit var schemeHandler: SchemeHandler

    // Callbacks handed to the buy-later popup
    private val buyLaterListPopupListener: CartBuyLaterListPopupListener = object : CartBuyLaterListPopupListener {}
    /**
     * Holds the most recently shown popup so that a still-visible one can be dismissed before
     * another is shown.
     */
    private var buyLaterPopupFragment: CartBuyLaterPopupFragment? = null
    private val lifeCycleRegisterCallback: CartLifeCycleRegisterCallback = object : CartLifeCycleRegisterCallback {}

    /**
     * Any null among validateData, its topWowNudgeInfo or its groupId ends the update silently.
     * Otherwise the nudge row is tagged with the section's group id and handed to the view model,
     * which answers with the header's adapter index. For example, group "A" at index 5 while "B"
     * is sticky refreshes the adapter and then scrolls to position 5 with offset 0. If "A" is
     * already sticky, the adapter is still refreshed but the scroll is skipped.
     */
    private fun updateWowSignUpNudgeSection(viewState: ShowCheckoutRetailThresholdSnackBarViewState) {
        val dto = viewState.validateData ?: return
        val topWowNudgeInfo: CartToolTipVO = dto.topWowNudgeInfo ?: return
        val sectionHeaderGroupId: String = dto.groupId ?: return
        val row = CartWowSignUpNudgeRow(topWowNudgeInfo)
        row.groupId = sectionHeaderGroupId
        val sectionHeaderIndex: Int = viewModel.updateSectionHeaderWithWowSingUpNudge(row)
        // A negative index means the view model reported no header to update, so neither the
        // adapter refresh nor the scroll happens.
        if (sectionHeaderIndex < 0) {
            return
        }
        // Should not do anything when section is in top floating row
        val currentStickySectionGroupId: String? =
            CartSectionHeaderVHInfo.getCurrentStickySectionGroupId(cartListView)
        // The refresh runs before the sticky check, so the changed header is re-bound even when no
        // scroll follows.
        cartListAdapter().notifyAllSectionsDataSetChanged()
        if (sectionHeaderGroupId != currentStickySectionGroupId) {
            scrollToAdapterPosition(sectionHeaderIndex, 0)
        }
    }

    /**
     * Builds a flat, row-major list of cells: the two header cells are 70dp wide, and each content
     * entry adds two 50dp cells. Three content pairs give 2 + 6 = 8 items. Null contents leave
     * only the two header cells.
     */
    private fun buildDeliveryFeeTable(
        dto: DeliveryFeePolicyDTO
    ): List<TableHelper.TableItem> {
        val tableItems: MutableList<TableHelper.TableItem> = ArrayList()
        tableItems.add(TableHelper.TableItem(dto.titlePrice, Dp.toPixels(70, context)))
        tableItems.add(TableHelper.TableItem(dto.titleFee, Dp.toPixels(70, context)))
        // Destructuring reads component1 and component2 of each entry, which become the two
        // adjacent cells of one row.
        for ((first, second) in dto.contents.orEmpty()) {
            tableItems.add(TableHelper.TableItem(first, Dp.toPixels(50, context)))
            tableItems.add(TableHelper.TableItem(second, Dp.toPixels(50, context)))
        }
        return tableItems
    }

    /**
     * The fragment is registered as the lifecycle owner before watching starts, so the watch is
     * tied to this fragment's lifecycle.
     */
    private fun startViewableImpressionWatching() {
        viewableImpressionLogManager.initLifecycleOwner(this)
        viewableImpressionLogManager.startWatching(cartListView)
    }

    /**
     * Does nothing while no activity is attached. Otherwise the popup is built from the view
     * state, the listener, the lifecycle callback and the logging interactor, shown on the parent
     * fragment manager, and then remembered.
     */
    private fun showBuyLaterPopup(viewState: ShowBuyLaterPopupViewState) {
        if (getActivityOrNull(this) == null) {
            return
        }
        // A remembered popup that is no longer visible is not dismissed; its reference is simply
        // overwritten below.
        if (buyLaterPopupFragment != null && buyLaterPopupFragment!!.isVisible) {
            buyLaterPopupFragment!!.dismiss()
        }
        val popupFragment = CartBuyLaterPopupFragment.Builder()
            .setViewState(viewState)
            .setListener(buyLaterListPopupListener)
            .setLifeCycleCallback(lifeCycleRegisterCallback)
            .setLoggingInteractor(loggingInteractor)
            .build()
        // The popup is added to the parent fragment manager under a fixed tag, so every buy-later
        // popup uses the same tag.
        popupFragment.show(parentFragmentManager, "cart buy later popup fragment")
        buyLaterPopupFragment = popupFragment
    }

    /**
     * Shows the selection-required string in CartUtil's message dialog, passing the possibly null
     * host activity.
     */
    private fun showSelectOneOrMoreToast() {
        CartUtil.showMessageDialog(
            activity,
            getString(R.string.cart_purchase_selecting_one_and_over)
        )
    }

    /**
     * These helpers are static and receive the fragment as an argument, reaching its members
     * through that reference.
     */
    companion object {
        /**
         * Resolves RdsMVVMProvider from a module scope bound to this fragment, then passes the
         * intent data and the fragment's dependencies to the factory. Every lateinit field it
         * reads must already be injected. The arguments are positional, so their order must match
         * the factory's constructor.
         */
        private fun createViewModelProvider(fragment: CartPaginationFragment): ViewModelProvider {
            val rdsMVVMProvider: RdsMVVMProvider = ScopedModuleProvider(fragment)
                .resolve(RdsMVVMProvider::class.java)
            val cartPaginationViewModelFactory = CartPaginationViewModelFactory(
                fragment.cartIntentData(),
                rdsMVVMProvider,
                fragment.cartUrlMigrateUtil,
                fragment.coupangNetwork,
                fragment.networkUtilProvider,
                fragment.deviceUser,
                fragment.cartModelProvider,
                fragment.crashlyticsWrapper,
                fragment.memberManager,
                fragment.resourceWrapper,
                fragment.mWebRedirectionStore,
                fragment.exposurePresenter,
                fragment.qatcUseCaseProvider,
                fragment.firebaseAnalyticsLogger,
                fragment.appsFlyerLogger,
                fragment.marketingAnalyticLogger,
                fragment.cartSharedPrefInterface,
                fragment.cartLoggerHelper,
                fragment.checkNotificationPermissionChangeWithCartItemUseCase,
                fragment.restockNotificationPermissionRepository,
                fragment.cartBundleItemRepository,
                fragment.cartService,
                fragment.landingApiPrefetchAgent,
                fragment.commonGsonProvider,
                fragment.novaUpdateLayoutMapConfigurationStoreUseCase,
                fragment.cartQuantityChangeRepository
            )
            // The provider is bound to the fragment's ViewModelStore, so repeated get calls for
            // the same class return the stored instance instead of creating a new one.
            return ViewModelProvider(
                fragment,
                cartPaginationViewModelFactory
            )
        }

        /**
         * Forwards the reached-bottom event to the view model, which decides whether to load more.
         */
        private fun onPageScrolledToBottom(fragment: CartPaginationFragment) {
            fragment.viewModel.onPageScrolledBottom()
        }

        /**
         * Forwards the cancel click on the delete-selected popup to the view model; the clicked
         * view is not read.
         */
        private fun onCancelDeletePopupClick(fragment: CartPaginationFragment, view: View) {
            fragment.viewModel.onCancelDeleteSelectedPopup()
        }
    }
}
