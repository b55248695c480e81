/*
 * Part of a Hilt-injected cart fragment that turns cart view states into screen changes and
 * navigation. It shows the floating message box, a CCID tooltip, a separate-checkout bottom sheet
 * and a checkout popup dialog, and it opens checkout, gift wrapping and the first main tab through
 * intent builders. User actions go back to ICartPaginationViewModel: box clicks, sheet selections,
 * delete confirmations and tooltip acknowledgements. The lateinit view and model fields must be
 * assigned before any of these methods runs. Most entry points return early when
 * getActivityOrNull(this) is null, so requireContext and requireActivity are not reached without
 * an activity.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase
import com.telvilia.mobile.domain.cart.dto.vo.GiftWrappingInfo
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleItemProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.util.getPageViewName
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPromotionBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.checkoutbottomsheet.SeparateCheckoutBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartListAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSeparateCheckoutBottomSheetViewState
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {

    /**
     * Must be assigned before any callback bound below can fire, such as the message box click,
     * the bottom sheet selection or the tooltip acknowledgement.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    /**
     * Nullable, so callers check hasCtaBarViewModel instead of assuming a CTA bar model exists.
     */
    private var cartCtaBarViewModel: CartCtaBarViewModel? = null

    private val hasCtaBarViewModel: Boolean get() = cartCtaBarViewModel != null

    private lateinit var cartWowFloatingMessageBox: WowFloatingMessageBox

    private lateinit var statusContainerView: View
    private var snackBar: SnackBar? = null
    private var snackBarLayout: ViewGroup? = null
    private var oosAlternativeDialog: MiveLioAlternativeDialog? = null
    private lateinit var ccidTooltip: TooltipV2
    private var lastAppBarOffset = 0

    private lateinit var verticalOrderPrice: TextView
    private lateinit var verticalDiscountPrice: TextView
    private var verticalAreaArrow: ImageView? = null

    private lateinit var purchaseButton: TextView
    private lateinit var checkoutButtonContainer: FlexboxLayout

    private var promotionBannerView: CartPromotionBannerView? = null
    private lateinit var cartSignupNudgeView: CartSignupNudgeView


    private lateinit var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView

    /**
     * True only when neither banner is VISIBLE. A banner that is INVISIBLE or GONE both count as
     * hidden.
     */
    private val isBannersHidden: Boolean
        get() = cartWowFloatingMessageBox.visibility != View.VISIBLE &&
                firstPurchaseTimerBannerView.visibility != View.VISIBLE

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var mobileWebRedirectionStore: MobileWebRedirectionStore

    @Inject
    lateinit var deviceUser: DeviceUser

    /**
     * Once true, showCartFloatingMessageBox still rebinds content but no longer reveals a hidden
     * box.
     */
    private var isCartLoaded = false
    private lateinit var summaryPopOutContainer: ViewGroup
    private lateinit var selectCartAllPriceLayout: ViewGroup

    private lateinit var cartListView: RecyclerView

    private fun getLoggingInteractor(): CartLoggingInteractor =
        customLoggingInteractor ?: getDefaultLoggingInteractor()

    /**
     * Returns null for any view that is not a direct child of cartListView. For a child, it uses
     * the adapter's CommonViewType name and falls back to the modular widget class name when that
     * type is NONE.
     */
    private fun getViewTypeName(view: View): String? {
        return if (view.parent === cartListView) {
            cartListView.getChildViewHolder(view)?.let { holder ->
                val commonViewType = cartListAdapter().getCommonViewType(holder)
                if (commonViewType != CommonViewType.NONE) commonViewType.name
                else ModularWidgetFactory.getClassName(holder)
            }
        } else null
    }

    private fun onConfirmDeleteSelectedClick(view: View) {
        viewModel.onConfirmDeleteSelectedPopup()
    }

    private fun createBundleItemProxy(): CartBundleItemProxy {
        return object : CartBundleItemProxy {}
    }

    private fun showCartFloatingMessageBox(messageBox: MessageBoxVO?, animate: Boolean) {
        // A null message box leaves the current box and its binding untouched.
        if (messageBox == null) return
        val box = cartWowFloatingMessageBox
        box.bind(messageBox, viewModel::onFloatingMessageBoxClick)
        // Binding happens first, so a box that is already visible still gets fresh content and a
        // fresh click handler. Only a box that is not yet visible, shown before the cart has
        // loaded, is animated in.
        if (box.visibility == View.VISIBLE || isCartLoaded) return
        box.show(animate)
        // Runs only when the box has just been shown and the feature switch is on.
        FeatureControl.runIfEnabled("ECFS-80529") { updateCartPromotionBannerState() }
    }

    private fun showSeparateCheckoutBottomSheet(state: ShowSeparateCheckoutBottomSheetViewState) {
        // The list picked in the sheet is passed to the view model for purchase validation.
        if (getActivityOrNull(this) == null) return
        SeparateCheckoutBottomSheet(requireContext(), state.bottomSheetVO) { list ->
            viewModel.requestValidateOfPurchasePopup(list)
        }.show()
    }

    private fun createCartListAdapter(): CartListAdapter {
        return CartListAdapter(
            R.id.cart_list_area,
            viewTypeStore,
            globalDynamicViewTypeManager,
            crashlyticsWrapper,
            coupangNetwork,
            networkUtilProvider,
            deviceUser,
            resourceWrapper,
            cartUrlMigrateUtil,
            cartSharedPrefInterface
        )
    }

    private fun isCheckoutButtonEnabled(): Boolean {
        // Only a tag equal to Boolean true enables checkout regardless of the button. Any other
        // tag, including null, falls back to purchaseButton.isEnabled.
        return checkoutButtonContainer.getTag(R.id.checkout_button_enabled) == true || purchaseButton.isEnabled
    }

    private fun openFirstTab() {
        // SINGLE_TOP reuses the main activity if it is already on top instead of stacking a second
        // copy.
        mainRemoteIntentBuilder
            .firstTab(true)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .start(context)
    }

    private fun provideRdsConfig(config: CartRdsConfig): CartRdsConfig = config

    private fun createCartSummaryPopOutManagerAsIs(): CartSummaryPopOutManager {
        return CartSummaryPopOutManager(summaryPopOutContainer, ::onSummaryPopOutStateChanged)
    }

    private fun createCartSummaryPopOutManagerToBe(): ICartSummaryPopOutManager {
        return CartSummaryPopOutManager(summaryPopOutContainer, ::onSummaryPopOutStateChanged)
    }

    private fun openCheckout(state: OpenCheckoutViewState) {
        if (getActivityOrNull(this) == null) return
        // Entries with a null value are not sent to checkout
        val postData = (state.postData ?: emptyMap())
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
        // CLEAR_TOP closes the activities above an existing checkout activity and brings that
        // instance forward.
        checkoutRemoteIntentBuilder.get()
            .setWebUrl(state.url)
            .setAtTitle(getString(R.string.title_text_14))
            .setCheckoutLandingDTO(CheckoutLandingDTO(state.url, postData))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
    }

    private fun hideStatusContainer() {
        // The view is set GONE before updateStatusContainer(true) runs.
        statusContainerView.setGone()
        updateStatusContainer(true)
    }

    private fun createRdsMVVMProvider(): RdsMVVMProvider {
        return DefaultRdsMVVMProvider(
            getPageViewName(this),
            activity,
            coupangNetwork,
            productUnitCartDataSource
        )
    }

    private fun showCcidTooltip(result: CartCcidTooltipUseCase.CartCcidResult.ShowCcidTooltip) {
        if (getActivityOrNull(this) == null) return
        // Any of these four checks stops the tooltip, so it does not overlap the summary pop-out,
        // a shown or queued snack bar, or a visible promotion banner. In these cases
        // afterShowingCcidTooltip is not called either.
        if (summaryPopOutManager().isShowing()) return
        if (snackBar?.isShownOrQueued == true) return
        if (promotionBannerView?.visibility == View.VISIBLE) return

        // Anchor on the first price text that is shown and not empty
        val anchor: TextView? = when {
            // A visible price with empty text is skipped, so the discount price can become the
            // anchor.
            verticalOrderPrice.visibility == View.VISIBLE && !verticalOrderPrice.text.isNullOrEmpty() -> verticalOrderPrice
            verticalDiscountPrice.visibility == View.VISIBLE && !verticalDiscountPrice.text.isNullOrEmpty() -> verticalDiscountPrice
            else -> null
        }
        val tooltipData = result.tooltipData
        // The rich tooltip needs both tooltip data and an anchor. If either is missing, the plain
        // ccidTooltip view shows result.message instead.
        if (tooltipData != null && anchor != null) {
            tooltipManager.createTooltip(requireContext(), tooltipData, anchor, null)
            tooltipManager.show()
        } else {
            ccidTooltip.setText(result.message)
            // A spec of 0 is MeasureSpec.UNSPECIFIED, which gives the tooltip its natural width
            // before the margin is computed.
            ccidTooltip.measure(0, 0)
            // Center the fallback tooltip over the price area
            (ccidTooltip.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val measuredWidth = ccidTooltip.measuredWidth
                val padding = Dp.toPx(this, 16)
                val areaWidth = selectCartAllPriceLayout.measuredWidth - padding
                // Example: layout left 0, layout width 400 px, padding 40 px. Then areaWidth is
                // 360, and a 100 px tooltip gets 0 + 40 + 180 − 50 = 170. Integer division
                // truncates odd halves.
                params.leftMargin = selectCartAllPriceLayout.left + padding + areaWidth / 2 - measuredWidth / 2
                ccidTooltip.layoutParams = params
            }
            ccidTooltip.setVisible()
        }
        // Called after either tooltip kind is shown, with result.tooltipKey.
        viewModel.afterShowingCcidTooltip(result.tooltipKey)
    }

    private fun showSignupNudge() {
        cartSignupNudgeView.show()
    }

    private fun openGiftWrapping(vo: ValidateCartVO?) {
        // A null VO or a missing activity means no navigation happens.
        if (vo == null) return
        if (getActivityOrNull(this) == null) return
        giftWrappingRemoteIntentBuilder.get()
            .setAtTitle(getString(R.string.title_text_14))
            .setWebUrl(if (vo.isDirectUrl) vo.requestUrl else vo.landingUrl)
            .setFromNativeCart(true)
            .setPostParams(vo.cartItemIds)
            .setIsWebUrl(vo.isDirectUrl)
            .setCheckoutLandingDTO(CheckoutLandingDTO(vo.landingUrl, vo.postData))
            .setGiftWrappingLandingDTO(GiftWrappingInfo.toLandingDTO(vo.giftWrappingInfo))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
    }

    private fun invokeWith(function: (Any?) -> Any?, value: Any?) {
        function(value)
    }

    private fun createListItemEntityNavigator(): ListItemEntityNavigator {
        // Every list entity click goes to handleListItemClick along with the clicked view.
        return CartListItemEntityNavigatorImpl { entity, view ->
            handleListItemClick(entity, view)
        }
    }

    private fun showCheckoutDigPopup(vo: ValidateCartVO?) {
        // A null VO or a missing activity means no popup is built.
        if (vo == null) return
        if (getActivityOrNull(this) == null) return
        val container = requireActivity().layoutInflater
            .inflate(R.layout.cart_checkout_dig_container, null, true) as ViewGroup
        val headerView = requireActivity().layoutInflater
            .inflate(R.layout.cart_header_container, container, true)
        // create may return null, so showing is guarded at the end. The close listeners capture
        // this possibly-null dialog.
        val dialog = CommonDialog.create(activity, container)
        val viewHolder = CartSectionHeaderVHFactory.VH(headerView, container)
        // The header close action dismisses the same dialog that the retail close button passes
        // on.
        viewHolder.setOnCloseClickListener { dismissDialog(dialog) }
        viewHolder.setPopupMode(true)
        viewHolder.bind(vo.contents, true, "", false, null, null)
        // The button is optional in the layout. When found, its click goes through
        // ClickHookDispatcher to onCheckoutDigCloseClick with the dialog and the VO.
        container.findViewById<Button>(R.id.cart_popup_retail_huddle_close)?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { view ->
                onCheckoutDigCloseClick(dialog, vo, view)
            }
        }
        if (dialog != null) {
            // Showing goes through TouchHookDispatcher rather than calling the dialog directly.
            TouchHookDispatcher.showDialog(dialog)
        }
    }
}
