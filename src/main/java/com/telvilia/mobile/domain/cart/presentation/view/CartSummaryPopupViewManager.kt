/*
 * Shows, refreshes and dismisses the cart summary pop-out, and opens the smaller delivery-fee and
 * weight dialogs that its rows can trigger. showPopOut creates the pop-out manager on its first
 * call and binds a callback that forwards user actions and impression logging to
 * CartCtaBarViewModel. Later calls reuse that manager and only rebind the section. The status bar
 * is dimmed on show and restored on dismiss, using the saved color held between those two calls.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.TableHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.TableHelper.TableItem
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * CartSummaryPopupViewManager
 *
 * CartCtaBarView(View, Widget scope)에서 Popup 관리 책임만 담당.
 */
class CartSummaryPopupViewManager(
    ctaViewModel: CartCtaBarViewModel,
    private val schemeHandler: SchemeHandler? = null,
    private val onDismiss: (() -> Unit)? = null
) {

    /**
     * Receives every action and log event forwarded from the pop-out callback.
     */
    private val viewModel: CartCtaBarViewModel = ctaViewModel

    /**
     * Holds the status bar color read just before dimming, so that undimming can put it back; it
     * stays 0 until the first dim.
     */
    private var savedStatusBarColor: Int = 0

    /**
     * Stays null until the first showPopOut with a non-null section; after that the same instance
     * is reused.
     */
    private var popOutManager: ICartSummaryPopOutManager? = null

    fun showPopOut(context: Context, ctaBarPopupContainer: ViewGroup, section: SummarySection?) {
        // A null section returns before anything is created, shown or dimmed.
        if (section == null) return

        if (popOutManager == null) {
            // The callback captures the context of this first call, so delivery-fee and weight
            // popups opened later from the pop-out use that context even if later calls pass
            // another one.
            popOutManager = CartSummaryPopOutManager(
                ctaBarPopupContainer,
                object : ICartSummaryPopOutManager.Callback {
                    override fun onShow() {
                        viewModel.sendSummaryPopOutImpressionLog()
                    }

                    override fun onClickClose() {
                        // The close and back actions do not dismiss directly; they ask the view
                        // model to hide the pop-out.
                        viewModel.hideSummaryPopOut()
                    }

                    override fun onClickBack() {
                        viewModel.hideSummaryPopOut()
                    }

                    override fun onClickCheckBoxNudge(info: ClickableInfo) {
                        viewModel.onClickCheckBoxNudge(info)
                    }

                    override fun onCheckedChanged(
                        previewVo: CartPreviewItemVO,
                        isChecked: Boolean
                    ) {
                        viewModel.checkPreviewItem(previewVo, isChecked)
                    }

                    override fun onClickDeliveryBenefitNudge(info: ClickableInfo, isChecked: Boolean) {
                        viewModel.onClickDeliveryBenefitNudge(info, isChecked)
                    }

                    override fun onClickDeliveryFee(shippingPolicy: DeliveryFeePolicyDTO) {
                        // A non-empty link URL is sent to the scheme handler; a null or empty one
                        // opens the local table popup instead.
                        val linkUrl = shippingPolicy.linkUrl
                        if (!linkUrl.isNullOrEmpty()) {
                            handleLink(context, linkUrl)
                        } else {
                            showDeliveryFeePopup(context, shippingPolicy)
                        }
                    }

                    override fun onClickSummaryWeight(weightShippingPolicy: SummaryWeight) {
                        showWeightPopup(context, weightShippingPolicy)
                    }

                    override fun onClickWowSignUp(signUpValue: String?) {
                        viewModel.onClickWowSignUpInSummaryPopOut(signUpValue)
                    }

                    override fun onClickCashBackNudgeExpander() {
                        viewModel.onClickCashBackNudgeExpanderInSummaryPopOut()
                    }

                    override fun onBindCashBackNudge() {
                        viewModel.onLogImpressionCashBackNudgeInSummaryPopOut()
                    }
                }
            )
        }

        // Binding comes before show, so the pop-out appears with the new section's data.
        popOutManager?.bindData(section)
        popOutManager?.show()
        setStatusBarDimmed(context, true)
    }

    fun refreshPopOut(section: SummarySection?) {
        // Does nothing unless a pop-out is showing and a section is given; a successful rebind
        // logs the impression again.
        if (popOutManager?.isShowing == true && section != null) {
            popOutManager?.bindData(section)
            viewModel.sendSummaryPopOutImpressionLog()
        }
    }

    fun expandCashBackNudge() {
        // These calls only act on a pop-out that is showing.
        if (popOutManager?.isShowing == true) {
            popOutManager?.expandCashBackNudge()
        }
    }

    fun collapseCashBackNudge() {
        if (popOutManager?.isShowing == true) {
            popOutManager?.collapseCashBackNudge()
        }
    }

    fun dismissPopOut(context: Context) {
        // onDismiss is passed as the completion lambda of the pop-out's dismiss, so it never runs
        // if no pop-out was created.
        popOutManager?.dismiss {
            onDismiss?.invoke()
        }
        // The status bar is restored right away, even when no pop-out exists.
        setStatusBarDimmed(context, false)
    }

    private fun showDeliveryFeePopup(context: Context, dto: DeliveryFeePolicyDTO) {
        val builder = RdsPopup.DefaultBuilder()
        // The title is set only when the spannable build returns non-null.
        SpannedUtil.buildSpannableList(context, dto.title)?.let {
            builder.setTitle(it)
        }

        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.popup_cart_delivery_fee, null)

        // Five drawables, in the order head-left, head-right, bottom-left, bottom-right, line,
        // passed to TableHelper.
        val tableRadius = intArrayOf(
            R.drawable.bg_table_head_left,
            R.drawable.bg_table_head_right,
            R.drawable.bg_table_bottom_left,
            R.drawable.bg_table_bottom_right,
            R.drawable.bg_table_line
        )

        val tableData = buildDeliveryTable(context, dto)
        // TableHelper is built only to fill the RecyclerView; the instance is not kept.
        TableHelper(
            contentView.findViewById<View>(R.id.rv_deliverytable) as RecyclerView,
            tableData,
            tableRadius,
            2
        )

        val tvText = contentView.findViewById<TextView>(R.id.tv_text)
        CartUtil.setTextAttributes(tvText, dto.content)

        builder.setContentView(contentView)
        builder.setPositiveButtonText(context.getString(R.string.ok))
        // The OK button closes the popup; tapping outside also closes it because the popup is
        // cancelable.
        builder.setPositiveButtonClickListener { _, popup: RdsPopupFragment ->
            popup.dismiss()
        }
        val popup = builder.build()
        popup.isCancelable = true
        popup.showWithDefaultTag(context)
    }

    /**
     * Builds a flat, row-by-row list that starts with the two header cells and then adds a price
     * cell and a fee cell for each contents entry. Header cells get 70 dp and body cells 50 dp.
     * For example, two entries give 6 items: titlePrice, titleFee, price1, amount1, price2,
     * amount2.
     */
    private fun buildDeliveryTable(context: Context, dto: DeliveryFeePolicyDTO): ArrayList<TableItem> {
        val list = ArrayList<TableItem>()
        list.add(TableItem(dto.titlePrice, context.dpToPxRounded(70)))
        list.add(TableItem(dto.titleFee, context.dpToPxRounded(70)))

        for ((price, amount) in dto.contents!!) {
            list.add(TableItem(price, context.dpToPxRounded(50)))
            list.add(TableItem(amount, context.dpToPxRounded(50)))
        }

        return list
    }

    private fun showWeightPopup(context: Context, weight: SummaryWeight) {
        val builder = RdsPopup.DefaultBuilder()
        SpannedUtil.buildSpannableList(context, weight.title)?.let {
            builder.setTitle(it)
        }

        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.popup_cart_summary_weight, null)

        // The image is bound only when contentImg is present; without it the inflated image view
        // is left as it is.
        weight.contentImg?.let { imageVO ->
            val imageView = contentView.findViewById<ImageView>(R.id.iv_image)
            CartUtil.bindImageWithKey(imageView, imageVO.url, 0, 0, false, null, null)
        }

        val textView = contentView.findViewById<TextView>(R.id.tv_text)
        CartUtil.setTextAttributes(textView, weight.content)

        // Unlike the delivery-fee popup, this one has no button, so it can only be closed by
        // cancelling it.
        builder.setContentView(contentView)
        val popup = builder.build()
        popup.isCancelable = true
        popup.showWithDefaultTag(context)
    }

    private fun handleLink(context: Context, url: String) {
        // With no scheme handler the link is ignored.
        schemeHandler?.handleUrl(context, url)
    }

    private fun setStatusBarDimmed(context: Context, dimmed: Boolean) {
        // Returns early when no activity is found, when the activity is finishing, or when it has
        // no window, and then the saved color is left unchanged.
        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing || activity.window == null) return

        if (dimmed) {
            // The current color is saved before the dimmed color replaces it, so the undim branch
            // can restore it.
            savedStatusBarColor = activity.window.statusBarColor
            activity.window.statusBarColor = WidgetUtil.parseColor("#80111111")
        } else {
            activity.window.statusBarColor = savedStatusBarColor
        }
    }
}
