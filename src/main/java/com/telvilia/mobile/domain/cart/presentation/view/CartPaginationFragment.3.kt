/*
 * Hosts the paginated cart screen as a Hilt-injected fragment. It turns view states and fragment
 * results into popups, snackbars, a bottom sheet and adapter refreshes, and sends user actions
 * back to the view model. Most handlers follow one path: a state object or result bundle arrives,
 * null or empty parts end the handler early, the UI is built from the rest, and clicks or
 * dismissals call back into viewModel or request a cart refresh. The handlers share viewModel and
 * snackBarLayout, which must be set before any handler runs. The saved status bar color and the
 * last shown similar-items sheet are kept in fields between calls.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.createSnackBar
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionGridItemVHFactory
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionGridItemView
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionItemsBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyAllItemChangedViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyItemChangedViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarDataViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarMessageViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SimilarFashionItemsViewState
import com.telvilia.mobile.domain.cart.util.CartTooltipUIControllerImpl
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.units.PopupFragment
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.R as CommonR
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {

    /**
     * Receives nearly every user action and result handled here; because it is lateinit, any
     * handler that runs before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * Parent view for the snackbars built in showSimilarFashionMessage and showLimitSnackBar.
     */
    private lateinit var snackBarLayout: ViewGroup

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    @Inject
    lateinit var mobileWebRedirectionStore: MobileWebRedirectionStore

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    @Inject
    lateinit var cartSharedPrefInterface: CartSharedPrefInterface

    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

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
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    private val cartSummaryPopOutManager: ICartSummaryPopOutManager

    /**
     * Holds the last similar-items sheet that configured successfully and was shown; it stays
     * unchanged when configure fails.
     */
    private var similarFashionSheet: CartSimilarFashionItemsBottomSheet? = null

    private var ccidTooltip: TooltipV2? = null

    /**
     * Written by setStatusBarTint(true) and read back by setStatusBarTint(false); it starts at 0,
     * so a restore with no earlier save sets the color to 0.
     */
    private var previousStatusBarColor: Int = 0

    private fun createTooltipUIController(): CartTooltipUIControllerImpl {
        // A new controller is built on every call, and its lambda calls attachCommonTooltip each
        // time the controller invokes it.
        return CartTooltipUIControllerImpl(tooltipManager) { attachCommonTooltip() }
    }

    private fun setStatusBarTint(flag: Boolean) {
        // Returns without doing anything when the fragment has no activity or the theme is RLUX,
        // whether tinting or restoring.
        val w = getActivityOrNull(this)?.window ?: return
        if (themeProvider.theme == Theme.RLUX) return

        if (flag) {
            // The color is saved on every true call, so two true calls in a row store the tint
            // itself and a later restore keeps the tint; calls must alternate between true and
            // false.
            previousStatusBarColor = w.statusBarColor
            // Translucent dark tint
            w.statusBarColor = 0x80111111.toInt()
        } else {
            w.statusBarColor = previousStatusBarColor
        }
    }

    private fun handlePopupLoyaltyResult(requestKey: String, result: Bundle) {
        // Reads ACTION_NAME and PARAMETERS from the fragment result; either may be missing, and
        // the view model then receives null.
        val actionName: String? = result.getString("ACTION_NAME")
        val serializable = result.getSerializable("PARAMETERS")
        // Only a HashMap passes the check, and any other Serializable, or none at all, becomes
        // null; the key and value types are not checked, so a non-String key would only show up
        // when the map is read.
        @Suppress("UNCHECKED_CAST")
        val parameterMapHashMap: HashMap<String, Any>? = if (serializable is HashMap<*, *>) {
            serializable as HashMap<String, Any>?
        } else null
        this.viewModel.handlePopupLoyaltyEvent(actionName, parameterMapHashMap)
    }

    private fun showCheckoutRetailRDSAlarm(rdsPopupVO: ValidateCartVO?) {
        if (getActivityOrNull(this) == null) return
        // Nothing is shown without an activity or without rdsPopup. A missing footerType falls
        // back to the string NONE for FooterType.fromString.
        val cartRDSPopupVO = rdsPopupVO?.rdsPopup ?: return
        val footerType = cartRDSPopupVO.footerType ?: "NONE"

        // Row 0 feeds the primary button and row 1 the secondary one; if a row is null, that
        // button gets no text and only dismisses.
        val primaryBtnRow: CartButtonRow? = getPopupButtonRow(cartRDSPopupVO, 0)
        val secondaryBtnRow: CartButtonRow? = getPopupButtonRow(cartRDSPopupVO, 1)

        val headerView = requireActivity().layoutInflater.inflate(
                R.layout.cart_checkout_dig_container,
                null, true)

        val headerDig = requireActivity().layoutInflater.inflate(
                R.layout.cart_header_container,
                headerView as ViewGroup, true)
        val cartHeaderVH = CartSectionHeaderVHFactory.VH(headerDig, headerView)
        cartHeaderVH.loggingEnabled = true
        cartHeaderVH.submitHeaderContents(rdsPopupVO.contents, true, rdsPopupVO.groupId,
                true, null, null)

        // The header layout's own close button is hidden; the popup's close icon, handled by the
        // header icon listener below, closes the popup and logs the close.
        val headerCloseBtn = cartHeaderVH.itemView.findViewById<View>(R.id.cart_popup_retail_huddle_close)
        headerCloseBtn.visibility = View.GONE

        // Converts 20 dp to pixels at the current display density for the button row padding.
        val buttonLayoutPadding = Dp.convertToPixels(context, 20)
        val popupBuilder = PopupFragment.Builder()
                .setHideHeader(true)
                .setHideHeaderDivider(true)
                .setCloseIconType(PopupFragment.CloseIconType.BLACK)
                .setContentView(cartHeaderVH.itemView)
                .setFooterType(PopupFragment.FooterType.fromString(footerType))
                .setHeaderIconListener(object : PopupFragment.DialogButtonClickListener {
                    override fun onClicked(v: View?, popup: PopupFragment) {
                        popup.dismiss()
                        // Dismisses first, then logs the close through popupCloseLogging.
                        viewModel.onClickRocketThresholdClose(rdsPopupVO.popupCloseLogging)
                    }
                })
                .setIncludeButtonTopPadding(true)
                .setUseAlertDialog(true)
                .setButtonLayoutPadding(buttonLayoutPadding)
                .setTheme4(themeProvider.theme)

        // Shared fallback for any button whose row or clickableInfo is missing: it only dismisses,
        // with no navigation or logging.
        val negativeClickListener = object : PopupFragment.DialogButtonClickListener {
            override fun onClicked(v: View?, popup: PopupFragment) {
                popup.dismiss()
            }
        }

        if (primaryBtnRow != null) {
            val primaryButtonText = SpannedUtil.makePlainText(primaryBtnRow.text)
            popupBuilder.setPrimaryButtonText(primaryButtonText.toString())
            if (primaryBtnRow.clickableInfo != null) {
                val finalClickableInfo = primaryBtnRow.clickableInfo
                popupBuilder.setPrimaryButtonListener(object : PopupFragment.DialogButtonClickListener {
                    override fun onClicked(v: View?, popup: PopupFragment) {
                        popup.dismiss()
                        // The primary action opens the link here through schemeHandler, while the
                        // secondary action hands its link to the view model. The log event is sent
                        // only when the row carries logging.
                        schemeHandler.handleUrl(context, finalClickableInfo.link)
                        if (finalClickableInfo.logging != null) {
                            FluentLogger.createEventBuilder()
                                    .event(finalClickableInfo.logging)
                                    .send()
                        }
                    }
                })
            } else {
                popupBuilder.setPrimaryButtonListener(negativeClickListener)
            }
        } else {
            popupBuilder.setPrimaryButtonListener(negativeClickListener)
        }

        if (secondaryBtnRow != null) {
            val secondaryButtonText = SpannedUtil.makePlainText(secondaryBtnRow.text)
            popupBuilder.setSecondaryButtonText(secondaryButtonText.toString())
            if (secondaryBtnRow.clickableInfo != null) {
                val finalClickableInfo = secondaryBtnRow.clickableInfo
                popupBuilder.setSecondaryButtonListener(object : PopupFragment.DialogButtonClickListener {
                    override fun onClicked(v: View?, popup: PopupFragment) {
                        popup.dismiss()
                        // The link goes to the view model instead of being opened in the fragment.
                        viewModel.onClickSecondaryButtonInRetailRDSAlarm(finalClickableInfo.link)
                        if (finalClickableInfo.logging != null) {
                            FluentLogger.createEventBuilder()
                                    .event(finalClickableInfo.logging)
                                    .send()
                        }
                    }
                })
            } else {
                popupBuilder.setSecondaryButtonListener(negativeClickListener)
            }
        } else {
            popupBuilder.setSecondaryButtonListener(negativeClickListener)
        }

        val dialog = popupBuilder.build()
        // With cancelable off, the popup is meant to close only through the listeners set above.
        dialog.isCancelable = false
        dialog.show(parentFragmentManager, null)
    }

    private fun showSimilarFashionItems(vo: SimilarFashionItemsViewState) {
        // requireContext and requireActivity below throw when the fragment has no activity, so the
        // method stops early in that case.
        if (!ActivityUtil.isActivityAlive(this.activity)) return //예외처리 : 화면 종료 상태
        val entryPoint = EntryPointAccessors.fromApplication(this.requireContext(), CommonUiModuleEntryPoint::class.java)
        val factory = entryPoint.getCommonListAdapterFactory()
        // A fresh adapter is built for each sheet, so the grid factory registered below applies
        // only to this sheet.
        val adapter = factory.create()
        val theme = this.themeProvider.theme
        val cartSimilarFashionItemsBottomSheet = CartSimilarFashionItemsBottomSheet(requireActivity(), theme = theme, isRluxItem = vo.isRluxItem)
        val cartSimilarFashionVHFactory = CartSimilarFashionGridItemVHFactory().apply {
            this.theme = theme
            // Add-to-cart is enabled only for RLUX items. The listener calls addToCart2 only when
            // the view model is the concrete CartPaginationViewModel and otherwise does nothing.
            this.addToCartEnabled = vo.isRluxItem
            // Item taps go through dispatchSimilarItemLanding, which ignores anything other than
            // ProductVitaminEntity.
            this.navigator = CartListItemEntityNavigatorImpl(this@CartPaginationFragment::dispatchSimilarItemLanding)
            this.addToCartListener = object : CartSimilarFashionGridItemView.AddToCartListener {
                override fun onAddToCart(vo: ProductVitaminEntity) {
                    (viewModel as? CartPaginationViewModel)?.addToCart2(vo)
                }
            }
        }
        adapter.updateLocalViewHolderFactory(CommonViewType.CART_SIMILAR_FBI_GRID_ITEM, SubViewType.NONE, cartSimilarFashionVHFactory, true)

        // When configure returns false, the sheet is never shown or stored, and the empty-message
        // snackbar is tried instead.
        if (!cartSimilarFashionItemsBottomSheet.configure(vo.title, vo.entityList, adapter)) {
            showSimilarFashionMessage(vo)
            return
        }

        similarFashionSheet = cartSimilarFashionItemsBottomSheet
        cartSimilarFashionItemsBottomSheet.show()
        // Impressions are logged only after the sheet is shown.
        logSimilarFashionImpression(cartSimilarFashionItemsBottomSheet, vo.logging)
    }

    private fun showSimilarFashionMessage(vo: SimilarFashionItemsViewState) {
        // With no empty message, the user gets no feedback at all.
        val message = vo.emptyMessage ?: return

        // Any snackbar still showing is dismissed first, so only one is visible at a time.
        dismissExistingSnackBars()

        SnackBar.obtain(this.snackBarLayout)
                .withText(message)
                .apply {
                    // An icon resource of 0 means the snackbar has no icon.
                    if (vo.emptyMessageIconRes != 0) {
                        withIcon(vo.emptyMessageIconRes)
                    }
                }
                .addCallback(object : BaseTransientBottomBar.BaseCallback<SnackBar>() {
                    override fun onDismissed(transientBottomBar: SnackBar?, event: Int) {
                        // Requests a cart refresh for any dismiss event, whether a timeout, a
                        // swipe or an action.
                        onCartRefreshRequested()
                    }
                })
                .show()
    }

    private fun showLimitSnackBar(state: ShowSnackBarDataViewState) {
        // Existing snackbars are dismissed before the null check, so a state with no data still
        // clears them.
        dismissExistingSnackBars()

        val data = state.data ?: return
        val snackBar = createSnackBar(data, snackBarLayout, state.entityProcessor)

        // createSnackBar may return null. Exposure logs are sent only for a snackbar that is
        // actually shown, and its dismissal triggers a cart refresh.
        if (snackBar != null) {
            ComponentLogFacade.sendExposureLogs(data.logging)
            snackBar
                .addCallback(object : BaseTransientBottomBar.BaseCallback<SnackBar>() {
                    override fun onDismissed(transientBottomBar: SnackBar?, event: Int) {
                        onCartRefreshRequested()
                    }
                })
                .show()
        }
    }

    private fun showSnackBarMessage(state: ShowSnackBarMessageViewState) {
        showSnackBar(state.message)
    }

    private fun goToSdpFromCarousel(itemEntity: ListItemEntity, view: View) {
        // Entities other than ProductVitaminEntity are ignored here and in
        // dispatchSimilarItemLanding.
        if (itemEntity is ProductVitaminEntity) {
            viewModel.goToSdpByRDSDynamicCarousel(view, itemEntity)
        }
    }

    private fun dispatchSimilarItemLanding(itemEntity: ListItemEntity, view: View) {
        if (itemEntity is ProductVitaminEntity) {
            dispatchItemLanding(view, itemEntity)
        }
    }

    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    private fun closeRocketThresholdPopup(dialog: Dialog?, vo: ValidateCartVO) {
        // Dismisses before sending the close log, and a null dialog still sends the log.
        dialog?.dismiss()
        viewModel.onClickRocketThresholdClose(vo.popupCloseLogging)
    }

    private fun handleRefreshCartResult(requestKey: String, result: Bundle) {
        // A missing flag reads as false and does nothing. On true, the refreshing indicator is set
        // and the list is scrolled to the top before the reload starts.
        if (result.getBoolean("needRefreshCart", false)) {
            setRefreshingState(true)
            moveToTop()
            viewModel.reloadCartPage()
        }
    }

    private fun onConditionChanged(status: Boolean?) {
        // A null status counts as false and hides the nudge.
        if (status == true) {
            showSignupNudge()
        } else {
            hideSignupNudge()
        }
    }

    private fun collapseCashBackNudgeIfShowing() {
        // Collapses the nudge only when the pop-out manager reports that it is showing.
        val manager = getSummaryPopOutManager().takeIf { it.isShowing }
        manager?.collapseCashBackNudge()
    }

    private fun applyAllItemsChanged(data: NotifyAllItemChangedViewState?) {
        if (data == null) return
        getCartListAdapter().apply {
            // The page model is replaced before the notify call so that rebinding reads the new
            // data; a null state leaves the adapter untouched.
            cartPageModel = data.cartPageModel
            notifyAllSectionsDataSetChanged()
        }
    }

    private fun applyItemChanged(data: NotifyItemChangedViewState?) {
        if (data == null) return
        getCartListAdapter().apply {
            cartPageModel = data.cartPageModel
            // Only the item at sectionIndex and itemIndex is notified, and the payload is passed
            // along with it.
            notifySectionItemChanged(data.sectionIndex, data.itemIndex, data.payload)
        }
    }

    private fun getWidgetDependencyFactory(): UWidgetDependencyFactoryProxy {
        // A new factory is built on every call; nothing is cached.
        return createWidgetDependencyFactory()
    }

    private fun showDefaultErrorMessage() {
        CartUtil.showMessageDialog(activity, getString(CommonR.string.cart_popup_default_error))
    }

    // Counts attached children whose top edge on screen lies above the given y position
    private fun countChildrenAbove(recyclerView: RecyclerView, y: Int): Int {
        var sum = 0
        // One array is reused for every child so that no array is allocated per view.
        val tempLocation = intArrayOf(0, 0)
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.let { view ->
                view.getLocationOnScreen(tempLocation)
                // The comparison is strict, and both values are screen coordinates. With child
                // tops at 100, 400 and 900 and y = 500, the result is 2; a top at exactly 500
                // would not count. Children already recycled off screen are not included.
                if (tempLocation[1] < y) {
                    sum++
                }
            }
        }
        return sum
    }
}
