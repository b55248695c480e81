/*
 * Shows a billing summary for a bundle product and hands the user on to checkout, with a view
 * model supplying all the data as LiveData streams. onCreateView binds the lateinit view fields
 * and the title bar, onViewCreated subscribes the observers, and onActivityCreated asks the view
 * model to load billing info. The observers therefore rely on onCreateView having run first. A
 * confirm tap asks the view model for checkout, and a later checkoutInfo emission makes
 * launchCheckout build the vendor item list and start the checkout intent. Impressions are logged
 * on resume and after every billing render.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.NestedScrollViewShadowHelper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory.BundleProductBillingViewModelFactory
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeEmptyView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleProductBillingView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels.BundleProductBillingViewModel
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.BillingViewInfoState
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.CheckoutInfoState
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleAttributePriceVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SDPRequestVendorItemDTO
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class BundleProductBillingFragment : Hilt_BundleProductBillingFragment(), BackPressable {

    /**
     * Supplies the view model through provideViewModelFactory, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var factory: BundleProductBillingViewModelFactory

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Nullable because the builder may return null; updateTitle then does nothing.
     */
    private var titleBar: BaseTitleBar? = null
    private lateinit var confirmButton: Button
    private lateinit var containerView: RelativeLayout
    private lateinit var billingView: BundleProductBillingView
    private lateinit var emptyView: BundleAttributeEmptyView
    private lateinit var bottomButtonShadow: View
    private lateinit var buttonDivider: View
    /**
     * Created lazily on first access, so reads in lifecycle callbacks after injection get the
     * injected factory.
     */
    private val viewModel: BundleProductBillingViewModel by viewModels { provideViewModelFactory() }

    /**
     * Called on first creation and again from the empty view's retry button, so a failed load can
     * be repeated.
     */
    private fun loadBillingData() {
        viewModel.loadBillingInfo()
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Only asks the view model; checkout itself starts only from the checkoutInfo observer.
     */
    private fun refreshBilling() {
        viewModel.requestCheckout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadBillingData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false so the fragment manager attaches the view itself.
        val view = inflater.inflate(R.layout.sdp_fragment_bundle_product_billing, container, false)
        // The helper receives the title shadow view, and the billing view's scroll changes are
        // routed to it.
        val nestedScrollListener = NestedScrollViewShadowHelper(
            view.findViewById(R.id.view_title_shadow)
        )
        billingView = view.findViewById<BundleProductBillingView>(R.id.view_product_billing).apply {
            setOnScrollChangeListener(nestedScrollListener)
        }
        emptyView = view.findViewById(R.id.view_empty)
        containerView = view.findViewById(R.id.bundle_product_billing_container)
        // The clicked view is passed along but unused; retry simply reloads billing data.
        emptyView.setRetryClickListener { onRetryClicked(it) }
        confirmButton = view.findViewById(R.id.button_confirm)
        bottomButtonShadow = view.findViewById(R.id.view_shadow)
        buttonDivider = view.findViewById(R.id.buttonDivider)
        // The listener goes through ClickHookDispatcher rather than being set on the button
        // directly.
        ClickHookDispatcher.setOnClickListener(confirmButton) { onConfirmClicked(it) }
        titleBar = createTitleBar(view)
        return view
    }

    /**
     * The logging tag is set on the container before the impression is logged.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        val logData = viewModel.implicitLogDataProvider
        containerView.setTag(R.id.implicit_logging_tag, logData)
        ImplicitManager.getInstance().logImpression(context, logData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and a recreated view
     * subscribes again.
     */
    private fun observeViewModel() {
        viewModel.titleList.observe(viewLifecycleOwner) { titles ->
            onTitleListChanged(titles)
        }
        viewModel.buttonUnit.observe(viewLifecycleOwner) { button ->
            onButtonUnitChanged(button)
        }
        // The event carries no value, so the payload is ignored and the empty view is shown.
        viewModel.emptyEvent.observe(viewLifecycleOwner) {
            onEmptyStateChanged(it)
        }
        viewModel.checkoutInfo.observe(viewLifecycleOwner) { checkout ->
            onCheckoutInfoChanged(checkout)
        }
        viewModel.billingViewInfo.observe(viewLifecycleOwner) { billingViewInfo ->
            applyBillingViewInfo(billingViewInfo)
        }
    }

    /**
     * A null hasBottomButtons counts as false, which selects the shadow-visible layout.
     */
    private fun applyBillingViewInfo(billingViewInfo: BillingViewInfoState) {
        bindBillingView(
            header = billingViewInfo.header,
            footer = billingViewInfo.footer,
            priceGroups = billingViewInfo.priceGroups,
            hasBottomButtons = billingViewInfo.hasBottomButtons ?: false
        )
        // Each render re-tags the container and logs a new impression, in addition to the one
        // logged in onResume.
        val logData = viewModel.implicitLogDataProvider
        containerView.setTag(R.id.implicit_logging_tag, logData)
        ImplicitManager.getInstance().logImpression(context, logData)
    }

    private fun onTitleListChanged(titles: List<SpannableString?>) {
        updateTitle(titles)
    }

    private fun onButtonUnitChanged(buttonUnit: ButtonUnitVO?) {
        updateConfirmButton(buttonUnit)
    }

    /**
     * Only the fact that an event arrived matters here.
     */
    private fun onEmptyStateChanged(state: Void?) {
        showEmptyView()
    }

    private fun onCheckoutInfoChanged(checkoutInfo: CheckoutInfoState) {
        launchCheckout(checkoutInfo.checkoutUrl, checkoutInfo.billingData)
    }

    /**
     * Enabled after a successful bind, disabled while the empty view shows, so confirm works only
     * once billing data is on screen.
     */
    private fun setConfirmButtonEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    private fun bindBillingView(
        header: AttributeHeaderFooterVO?,
        footer: AttributeHeaderFooterVO?,
        priceGroups: List<BundleAttributePriceVO>?,
        hasBottomButtons: Boolean,
    ) {
        billingView.run {
            setHeader(header)
            setFooter(footer)
            setPriceGroups(priceGroups, hasBottomButtons)
            // Shadow and divider are mutually exclusive; for example hasBottomButtons true hides
            // the shadow and shows the divider, and false does the reverse.
            if (hasBottomButtons) {
                bottomButtonShadow.setGone()
                buttonDivider.setVisible()
            } else {
                bottomButtonShadow.setVisible()
                buttonDivider.setGone()
            }
        }
        // Hides any empty state left over from an earlier failed load or retry.
        emptyView.setVisibility(View.GONE)
        setConfirmButtonEnabled(true)
    }

    /**
     * A null button unit leaves the current button text unchanged.
     */
    private fun updateConfirmButton(button: ButtonUnitVO?) {
        button?.run {
            val text = SpannedUtil.buildSpannableList(confirmButton.context, title)
            confirmButton.text = text
        }
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    private fun showEmptyView() {
        emptyView.setVisibility(View.VISIBLE)
        setConfirmButtonEnabled(false)
    }

    /**
     * The tokens are joined and flattened to plain text, so their spans are not kept in the title.
     */
    private fun updateTitle(titleTokens: List<SpannableString?>) {
        titleBar?.setTitle(SpannedUtil.joinText(titleTokens).toString())
    }

    /**
     * The top margin is set only when the layout params are MarginLayoutParams, shifting the bar
     * down by the status bar height.
     */
    private fun createTitleBar(view: View): BaseTitleBar? {
        return titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, view)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = WidgetUtil.getStatusBarHeight(context)
        }
    }

    private fun onRetryClicked(view: View?) {
        loadBillingData()
    }

    /**
     * The click is logged right after the checkout request, without waiting for its result.
     */
    private fun onConfirmClicked(view: View) {
        refreshBilling()
        ImplicitLoggingUtil.logClick(view, eventName = "CONFIRM")
    }

    /**
     * Nothing happens unless rebuildSdp is true.
     */
    private fun launchCheckout(checkoutUrl: String, checkoutEntity: BundleBillingData) {
        if (checkoutEntity.rebuildSdp) {
            // The vendor item starts with an empty bundleItems list and carries only id and
            // quantity from the billing data.
            val vendorItem = SDPRequestVendorItemDTO(
                vendorItemId = checkoutEntity.vendorItemId,
                quantity = checkoutEntity.quantity,
                bundleItems = ArrayList()
            )
            // Each bundle lookup takes the first entry of its type and yields null when the
            // payload, its list or a matching entry is absent.
            val bundleInfoList = checkoutEntity.bundleInfoPayload?.bundleInfo
            val subsidyPromotionBundle: BundleInfoVO? = bundleInfoList
                ?.firstOrNull {
                    it.bundleType == "SUBSIDY_PROMOTION"
                }

            val ceInsuranceBundle: BundleInfoVO? = bundleInfoList
                ?.firstOrNull {
                    it.bundleType == "CE_INSURANCE"
                }

            // The bundleItems and relationKey query parameters of the checkout URL are passed to
            // the filter together with the single vendor item and both bundles.
            val requestVendorItemList = BundleSetParams.filterRequestVendorItems(
                UrlUtil.getQueryParameter(checkoutUrl, "bundleItems"),
                UrlUtil.getQueryParameter(checkoutUrl, "relationKey"),
                listOf(vendorItem),
                subsidyPromotionBundle,
                ceInsuranceBundle,
            )

            // The resulting list is serialized with Gson into the intent as a string.
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of the
            // target activity.
            EntryPointAccessors.b(requireActivity(), CheckOutEntryPoint::class.java)
                .checkoutRemoteIntentBuilder
                .setWebUrl(checkoutUrl)
                .setAtTitle(resources.getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .setRequestVendorItemsString(Gson().toJson(requestVendorItemList))
                .setType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity)
        }
    }

    companion object {
        /**
         * Packs every argument into the fragment's arguments Bundle under fixed string keys, so
         * the readers must use the same keys.
         */
        fun newInstance(
            productId: Long,
            itemId: Long,
            vendorItemId: Long,
            billingUrl: String,
            checkoutUrl: String,
            bundleInfoList: List<BundleInfoVO?>?,
            bundleAttributeLogData: BundleAttributeLogData?,
            quantity: Int,
            rebuildSdp: Boolean,
            newUIStyle: Boolean,
            telco: Boolean,
        ): BundleProductBillingFragment {
            val args = Bundle().apply {
                putLong("ARGUMENT_PRODUCT_ID", productId)
                putLong("ARGUMENT_ITEM_ID", itemId)
                putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
                putString("ARGUMENT_BILLING_URL", billingUrl)
                putString("ARGUMENT_CHECKOUT_URL", checkoutUrl)
                // A null log data value is stored as null under its key rather than being left
                // out.
                putParcelable("ARGUMENT_LOG_DATA", bundleAttributeLogData)
                putInt("ARGUMENT_QUANTITY", quantity)
                putBoolean("ARGUMENT_REBUILD_SDP", rebuildSdp)
                putBoolean("ARGUMENT_NEW_UI_STYLE", newUIStyle)
                putBoolean("ARGUMENT_IS_TELCO", telco)
                // A null list leaves the BUNDLE_INFO key out entirely. A non-null list, even an
                // empty one, is wrapped in BundleInfoPayload and stored as a JSON string.
                if (bundleInfoList != null) {
                    putString(
                        "BUNDLE_INFO",
                        Gson().toJson(
                            BundleInfoPayload(bundleInfoList)
                        )
                    )
                }
            }
            // Arguments are set on a fresh instance, so they are kept when the system recreates
            // the fragment.
            return BundleProductBillingFragment().apply { arguments = args }
        }
    }
}
