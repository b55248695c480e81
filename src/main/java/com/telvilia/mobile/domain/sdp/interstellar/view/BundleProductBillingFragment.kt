/*
 * Shows a bundle's billing breakdown in a fragment and sends the user on to checkout. newInstance
 * packs the ids, URLs, quantity, a rebuild flag and the bundle info (as JSON) into the arguments.
 * createPresenter unpacks them into a BundleBillingData and gives the presenter a network
 * interactor and a logger. Once the activity exists, the presenter requests billing and answers
 * through the BundleBillingView callbacks: it either fills the billing view and enables confirm,
 * or shows the empty view with retry. openCheckout is the callback that builds the bundle
 * parameters and starts checkout.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.NestedScrollViewShadowHelper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceGroupVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO
import com.telvilia.mobile.domain.sdp.interstellar.BundleBillingData
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductData
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BundleProductBillingPresenter
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.domain.sdp.vo.BundleInfoPayload
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.UrlUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class BundleProductBillingFragment : MvpFragment<BundleBillingView, BundleProductBillingPresenter>(), BundleBillingView, BackPressable {
    /**
     * The four view fields are lateinit and are assigned only in onCreateView, so a presenter
     * callback that reaches them before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var billingView: BundleProductBillingView
    private lateinit var emptyView: BundleAttributeEmptyView
    private lateinit var confirmButton: Button
    private lateinit var titleBar: BaseTitleBar

    /**
     * Sends the same request that onActivityCreated starts; it is wired to the empty view's retry
     * control.
     */
    private fun retry() {
        presenter.requestBilling()
    }

    private fun onConfirmButtonClick() {
        presenter.showBilling()
    }

    override fun createPresenter(): BundleProductBillingPresenter {
        // When arguments are missing, the ids fall back to 0 and the log data to null.
        val data = BundleProductData(
            arguments?.getLong(ARGUMENT_PRODUCT_ID) ?: 0,
            arguments?.getLong(ARGUMENT_ITEM_ID) ?: 0,
            arguments?.getLong(ARGUMENT_VENDOR_ITEM_ID) ?: 0,
            arguments?.getParcelable(ARGUMENT_LOG_DATA)
        )
        // An absent BUNDLE_INFO string and malformed JSON both give a null payload, so a bad
        // argument never stops the presenter from being built.
        val bundleInfoPayload = try {
            val bundleInfo = arguments?.getString(BUNDLE_INFO)
            bundleInfo?.run {
                Gson().fromJson(bundleInfo,
                    BundleInfoPayload::class.java)
            }
        } catch (e : JsonSyntaxException) {
            null
        }
        // Quantity is null only when arguments itself is null, because Bundle.getInt returns 0 for
        // a missing key. The rebuild flag defaults to false.
        val billingData = BundleBillingData(
            data.vendorItemId,
            arguments?.getString(ARGUMENT_BILLING_URL),
            arguments?.getString(ARGUMENT_CHECKOUT_URL),
            bundleInfoPayload,
            arguments?.getInt(ARGUMENT_QUANTITY),
            arguments?.getBoolean(ARGUMENT_REBUILD_SDP) ?: false
        )
        // The module lookup is cast directly, so a different registered type would throw
        // ClassCastException here.
        val coupangNetwork = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
        val handler = NetworkProgressHandler<Any>(activity, null, true, true)
        val interactor = BundleProductAttributeInteractor(coupangNetwork, handler)
        // The activity's hash code, or 0 when detached, is the same key openCheckout uses to look
        // up the shared SDP model.
        val logger = BundleProductAttributeLogger(data, activity?.hashCode() ?: 0)
        return BundleProductBillingPresenter(billingData, interactor, logger)
    }

    /**
     * This is the success counterpart of hideLoading: it fills all three sections, hides the empty
     * view and enables confirm.
     */
    override fun showBillingContent(
        header: AttributeHeaderFooterVO?,
        footer: AttributeHeaderFooterVO?,
        billingGroup: MutableList<BundlePriceGroupVO>?
    ) {
        billingView.run {
            setHeader(header)
            setFooter(footer)
            setBillingGroup(billingGroup)
        }
        emptyView.visibility = View.GONE
        setConfirmButtonEnabled(true)
    }

    /**
     * A null button leaves the confirm text as inflated.
     */
    override fun setBottomButton(bottomButton: ButtonUnitVO?) {
        bottomButton?.run {
            val title = SpannedUtil.textToSpannable(this.title)
            confirmButton.text = title
        }
    }

    override fun openCheckout(checkoutUrl: String, billingData: BundleBillingData) {
        // A rebuilt SDP has no shared model, so the request is built from the billing data
        val bundleInfoList = if (billingData.isRebuildSdp) {
            // The request carries only the vendor item and quantity from the arguments, with an
            // empty component list.
            val params = SDPRequestVendorItemDTO(
                    vendorItemId = billingData.vendorItemId,
                    quantity = billingData.quantity,
                    selectedComponents = ArrayList())
            // Only the first entry of each type is used. The value is null when there is no
            // payload or no matching type.
            val subsidyInfo = billingData.bundleInfoPayload?.bundleInfo?.firstOrNull {
                it.bundleType == "SUBSIDY_PROMOTION"
            }
            val insuranceInfo = billingData.bundleInfoPayload?.bundleInfo?.firstOrNull {
                it.bundleType == "CE_INSURANCE"
            }
            // bundleItems and relationKey come from the checkout URL's query string in both
            // branches, so only the item list and the two bundle infos differ between them.
            BundleSetParams.createBundleParams(
                UrlUtil.getQueryParameter(checkoutUrl, "bundleItems"),
                UrlUtil.getQueryParameter(checkoutUrl, "relationKey"),
                listOf(params),
                subsidyInfo,
                insuranceInfo
            )
        } else {
            // Depends on a model having been registered under this activity's hash code; with no
            // activity the key is 0.
            val sdpModel = InstanceManager.getSdpModel(activity?.hashCode() ?: 0)
            BundleSetParams.createBundleParams(
                UrlUtil.getQueryParameter(checkoutUrl, "bundleItems"),
                UrlUtil.getQueryParameter(checkoutUrl, "relationKey"),
                sdpModel.requestVendorItems,
                sdpModel.getBundleInfoByType("SUBSIDY_PROMOTION"),
                sdpModel.getBundleInfoByType("CE_INSURANCE")
            )
        }

        // The parameters go to checkout as one JSON string rather than as parcelled objects.
        val param = Gson().toJson(bundleInfoList)
        // FLAG_ACTIVITY_CLEAR_TOP means that if the checkout activity is already in the task, the
        // activities above it are cleared instead of a second copy being stacked.
        CheckoutRemoteIntentBuilder.create()
            .url(checkoutUrl)
            .title(resources.getString(R.string.title_text_14))
            .bundleParams(param)
            .purchaseType("direct")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .startActivity(activity)
    }

    /**
     * The styled title attributes are flattened with toString, so spans are dropped and a null
     * spannable gives a null title.
     */
    override fun setTitle(title: List<TextAttributeVO>?) {
        val titleString = SpannedUtil.attributesToSpannable(title)
        titleBar.setTitle(titleString?.toString())
    }

    /**
     * Shows the retry view and disables confirm, so the user cannot proceed without loaded billing
     * content.
     */
    override fun hideLoading() {
        emptyView.visibility = View.VISIBLE
        setConfirmButtonEnabled(false)
    }

    fun setConfirmButtonEnabled(enable: Boolean) {
        confirmButton.isEnabled = enable
    }

    /**
     * Pushes the title bar below the status bar. This happens only when its layout params support
     * margins; otherwise it is left as built.
     */
    private fun createTitleBar(parent: View) : BaseTitleBar {
        return ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, parent).apply {
            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = WidgetUtil.getStatusBarHeight(context)
            }
        }
    }

    /**
     * The first billing request is made here, after the views from onCreateView exist, so
     * presenter callbacks can safely touch the lateinit fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.requestBilling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, and every findViewById inside apply
        // searches this inflated root.
        return inflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.sdp_fragment_bundle_product_billing, container, false).apply {
            // The shadow above the content is driven by the billing view's scroll events.
            val scrollHelper = NestedScrollViewShadowHelper(findViewById<View>(com.telvilia.mobile.domain.sdp.R.id.view_title_shadow))

            billingView = findViewById(com.telvilia.mobile.domain.sdp.R.id.view_product_billing)
            billingView.setOnScrollChangeListener(scrollHelper)

            emptyView = findViewById(com.telvilia.mobile.domain.sdp.R.id.view_empty)
            emptyView.setRetryClickListener { retry() }

            confirmButton = findViewById(com.telvilia.mobile.domain.sdp.R.id.button_confirm)
            confirmButton.setOnClickListener { onConfirmButtonClick() }

            titleBar = createTitleBar(this)
        }
    }

    /**
     * Exposure is logged on every resume, including when the user returns from checkout, not just
     * on first display.
     */
    override fun onResume() {
        super.onResume()
        presenter.logExposure()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        private const val ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID"
        private const val ARGUMENT_ITEM_ID = "ARGUMENT_ITEM_ID"
        private const val ARGUMENT_VENDOR_ITEM_ID = "ARGUMENT_VENDOR_ITEM_ID"
        private const val ARGUMENT_BILLING_URL = "ARGUMENT_BILLING_URL"
        private const val ARGUMENT_CHECKOUT_URL = "ARGUMENT_CHECKOUT_URL"
        private const val ARGUMENT_LOG_DATA = "ARGUMENT_LOG_DATA"
        private const val ARGUMENT_QUANTITY = "ARGUMENT_QUANTITY"
        private const val ARGUMENT_REBUILD_SDP = "ARGUMENT_REBUILD_SDP"
        private const val BUNDLE_INFO = "BUNDLE_INFO"

        /**
         * Arguments built here must match the keys read in createPresenter. Quantity is stored
         * even when zero.
         */
        @JvmStatic
        fun newInstance(
            productId: Long,
            itemId: Long,
            vendorItemId: Long,
            billingUrl: String,
            checkoutUrl: String,
            bundleInfo: List<BundleInfoVO>?,
            logData: BundleAttributeLogData?,
            quantity: Int,
            isRebuildSdp: Boolean
        ): BundleProductBillingFragment {
            val bundle = Bundle()
            bundle.putLong(ARGUMENT_PRODUCT_ID, productId)
            bundle.putLong(ARGUMENT_ITEM_ID, itemId)
            bundle.putLong(ARGUMENT_VENDOR_ITEM_ID, vendorItemId)
            bundle.putString(ARGUMENT_BILLING_URL, billingUrl)
            bundle.putString(ARGUMENT_CHECKOUT_URL, checkoutUrl)
            bundle.putParcelable(ARGUMENT_LOG_DATA, logData)
            bundle.putInt(ARGUMENT_QUANTITY, quantity)
            bundle.putBoolean(ARGUMENT_REBUILD_SDP, isRebuildSdp)
            // With a null bundleInfo the key is never written, which createPresenter reads as a
            // null payload. The list is wrapped in BundleInfoPayload so the JSON parses back into
            // that class.
            bundleInfo?.run {
                val payload = BundleInfoPayload(this)
                bundle.putString(BUNDLE_INFO, Gson().toJson(payload))
            }
            val fragment = BundleProductBillingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
