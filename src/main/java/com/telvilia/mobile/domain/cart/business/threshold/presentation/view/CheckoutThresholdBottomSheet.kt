/*
 * Shows a cart validation result as a bottom sheet: header contents, a rich-text title and
 * addition text, two image lists, action buttons and a radio group whose selected item can bring
 * its own buttons. The Builder sets the base sheet options, creates the sheet with the validation
 * data and listener, and then calls initView, which sets the content view and attaches the image
 * adapters. Each show calls bindValidateCart to fill the views from the stored ValidateCartVO.
 * Picking a different radio item flips the selected flags on the shared VO objects and rebinds the
 * whole sheet. An action button click either dismisses the sheet and hands off to the listener, or
 * passes a link to the scheme handler.
 */
package com.telvilia.mobile.domain.cart.business.threshold.presentation.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartCheckoutThresholdBottomSheetBinding
import com.telvilia.mobile.domain.cart.dto.vo.ActionButton
import com.telvilia.mobile.domain.cart.dto.vo.RadioItemVO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

class CheckoutThresholdBottomSheet : BaseBottomSheetDialog {
    companion object {
        /**
         * Compared against actionButton.button?.style in createActionButton; any other value,
         * including null, falls back to the fill style.
         */
        const val BTN_OUTLINE_BLUE_XLARGE = "OUTLINE_BLUE_XLARGE"
        const val BTN_FILL_BLUE_XLARGE = "FILL_BLUE_XLARGE"
    }

    private var listener: ThresholdBottomSheetListener? = null
    /**
     * Replaced by every non-null bindValidateCart call, so it always holds the last data rendered
     * or set through the builder.
     */
    private var validateCart: ValidateCartVO? = null

    private val schemeHandler: SchemeHandler

    private val binding: CartCheckoutThresholdBottomSheetBinding

    /**
     * SchemeHandler comes from the application-level Hilt entry point. The binding is inflated
     * without a parent and is only attached when initView calls setContentView.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        )
        schemeHandler = entryPoint.getSchemeHandler()
        binding = CartCheckoutThresholdBottomSheetBinding.inflate(LayoutInflater.from(context))
    }

    fun setListener(listener: ThresholdBottomSheetListener?) {
        this.listener = listener
    }

    fun setValidateCart(validateCart: ValidateCartVO?) {
        this.validateCart = validateCart
    }

    class Builder(context: Context, validate: ValidateCartVO, listener: ThresholdBottomSheetListener) :
        BaseBottomSheetDialog.Builder(context, BaseBottomSheetDialog.BottomSheetStyle.FIXED) {
        private val builderContext = context
        private val builderValidate = validate
        private val builderListener = listener

        /**
         * The base options are set before applyToDialog(sheet), and initView runs last, after the
         * data and listener are already on the sheet.
         */
        fun createSheet(): CheckoutThresholdBottomSheet {
            setShowCloseIcon(true)
            setShowDivider(false)
            setShowBar(false)
            setCustomFooterView(0)

            val sheet = CheckoutThresholdBottomSheet(builderContext, R.style.ProductBottomSheetDialog)
            sheet.setValidateCart(builderValidate)
            sheet.setListener(builderListener)

            applyToDialog(sheet)

            sheet.initView()

            return sheet
        }
    }

    /**
     * Both lists get their own ThresholdImageAdapter. bindValidateCart reaches them through an as?
     * cast, so with a different adapter type the image updates are skipped without error.
     */
    fun initView() {
        setContentView(binding.root)

        binding.topRecyclerView.apply {
            addItemDecoration(Decorator())
            adapter = ThresholdImageAdapter(context)
            setHasFixedSize(true)
        }

        binding.bottomRecyclerView.apply {
            addItemDecoration(Decorator())
            adapter = ThresholdImageAdapter(context)
            setHasFixedSize(true)
        }
    }

    /**
     * Binding is done here rather than at creation, so the views are filled from the current
     * validateCart on each show. With null data, bindValidateCart returns and the views are left
     * as they were.
     */
    override fun show() {
        bindValidateCart(validateCart)
        super.show()
    }

    /**
     * The radio group is cleared and rebuilt from the list on every bind, so views added by a
     * previous bind never pile up.
     */
    private fun showRadioItems(radioItemList: List<RadioItemVO?>) {
        binding.radioGroup.visibility = View.VISIBLE
        binding.radioGroup.removeAllViews()

        // bindValidateCart shows the sheet-level buttons before calling this method.
        // showActionButtons clears the layout first, so a selected item's buttons replace the
        // sheet-level ones.
        radioItemList.find { it?.selected == true }?.buttons?.let { showActionButtons(it) }

        // Null entries add no view, but index still counts positions in the full list. This keeps
        // the index passed to selectRadioItem in line with radioItemList.
        radioItemList.forEachIndexed { index, item ->
            if (item == null) return@forEachIndexed

            val radioItem = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            val radioTitle = LinearLayout(radioItem.context).apply {
                orientation = LinearLayout.HORIZONTAL

                val radio = RdsRadioButtonV2(radioItem.context)
                styleRadioButton(radio, item) {
                    selectRadioItem(radioItemList, index, radio, item)
                }

                addView(radio)
            }

            radioItem.addView(radioTitle)

            binding.radioGroup.addView(radioItem)
        }
    }

    /**
     * Acts only when some item is already selected at a different index. Example: A (selected) and
     * B; tapping B at index 1 gives indexOf(A) = 0 ≠ 1, so B becomes selected, A is cleared and
     * the full rebind redraws B as checked with B's buttons. Tapping the selected item, or any
     * item when none is selected, changes nothing. The click log is still sent in every case.
     */
    private fun selectRadioItem(
        radioItemList: List<RadioItemVO?>,
        index: Int,
        view: RdsRadioButtonV2,
        item: RadioItemVO
    ) {
        radioItemList.find { it?.selected == true }?.let {
            if (index != radioItemList.indexOf(it)) {
                view.isChecked = true
                item.selected = true
                it.selected = false
                bindValidateCart(validateCart)
            }
        }
        ComponentLogFacade.sendClickLogs(item.logging)
    }

    /**
     * super.dismiss runs only when an activity is found, that activity is not finishing and the
     * dialog is showing. If no activity is found, the call does nothing.
     */
    override fun dismiss() {
        val activity = ActivityUtil.findActivity(context)
        if (activity?.isFinishing == false) {
            if (isShowing) {
                super.dismiss()
            }
        }
    }
    /**
     * Header contents are inflated into contentLayout with attachToRoot true after it is cleared.
     * The image lists, buttons and radio items are only touched when present. Views set VISIBLE
     * here are not hidden again when a later bind lacks that data.
     */
    fun bindValidateCart(validateCart: ValidateCartVO?) {
        if (validateCart == null) return
        this.validateCart = validateCart
        val contents = validateCart.contents
        val thresholdBottomSheetInfoVO = validateCart.thresholdBottomSheetInfoVO

        binding.contentLayout.removeAllViews()
        if (contents != null) {
            val v = layoutInflater.inflate(R.layout.cart_header_container, binding.contentLayout, true)
            CartSectionHeaderVHFactory.VH(v, binding.contentLayout)
                .submitHeaderContents(contents, true, validateCart.groupId, true, null, null)
        }

        thresholdBottomSheetInfoVO?.title?.let { binding.titleText.renderRichTextWithFlag(it) }
        thresholdBottomSheetInfoVO?.addition?.let { binding.additionText.renderRichTextWithFlag(it) }

        // The top images are dimmed when the selected radio item has at least one button with a
        // landingUrl. No selection, or no such button, gives false.
        thresholdBottomSheetInfoVO?.topImageList?.let { topImageList ->
            val selected = thresholdBottomSheetInfoVO.radioItemList?.find {
                it?.selected == true
            }?.buttons?.find {
                it.landingUrl != null
            } != null
            (binding.topRecyclerView.adapter as? ThresholdImageAdapter)?.setItemList(topImageList)
            (binding.topRecyclerView.adapter as? ThresholdImageAdapter)?.isDimmed = selected
            binding.topRecyclerView.visibility = View.VISIBLE
        }

        thresholdBottomSheetInfoVO?.bottomImageList?.let { bottomImageList ->
            (binding.bottomRecyclerView.adapter as? ThresholdImageAdapter)?.setItemList(bottomImageList)
            binding.bottomRecyclerView.visibility = View.VISIBLE
        }

        thresholdBottomSheetInfoVO?.buttons?.let { showActionButtons(it) }

        thresholdBottomSheetInfoVO?.radioItemList?.let { showRadioItems(it) }

        ComponentLogFacade.sendExposureLogs(thresholdBottomSheetInfoVO?.logging)
        // Set again on each bind, so the close log uses the info VO from the latest bind.
        setOnDismissListener {
            fun doClose() {
                ComponentLogFacade.sendClickLogs(thresholdBottomSheetInfoVO?.closeLogging)
            }

            // close logging is only sent when the sheet reports a dismiss reason
            if (dismissReason != 0) {
                doClose()
            }
        }
    }

    /**
     * Gives each radio a 20dp top margin and 8dp drawable padding, and routes its click through
     * ClickHookDispatcher to the given listener.
     */
    private fun styleRadioButton(
        radioItemLayout: RdsRadioButtonV2,
        item: RadioItemVO,
        onClickListener: View.OnClickListener? = null
    ) {
        radioItemLayout.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 20.dpToPixels(radioItemLayout.context)
        }
        radioItemLayout.compoundDrawablePadding = 8.dpToPixels(radioItemLayout.context)
        radioItemLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.AXIS_PULL_BEFORE
        radioItemLayout.setStyle(RdsRadioButtonV2.Style.SMALL)

        radioItemLayout.isEnabled = true
        radioItemLayout.isClickable = true

        // A null selected flag is shown as unchecked.
        radioItemLayout.isChecked = item.selected ?: false
        radioItemLayout.renderRichTextWithFlag(item.description)

        ClickHookDispatcher.setOnClickListener(radioItemLayout) { onClickListener?.onClick(it) }
    }

    /**
     * Replaces any buttons already in the layout. An empty list leaves the layout visible but
     * empty.
     */
    private fun showActionButtons(buttonList: List<ActionButton>) {
        binding.buttonLayout.visibility = View.VISIBLE
        binding.buttonLayout.removeAllViews()

        buttonList.forEach {
            binding.buttonLayout.addView(createActionButton(it))
        }
    }

    private fun createActionButton(actionButton: ActionButton): ContainerButton {
        return ContainerButton.create(
            context, when (actionButton.button?.style) {
                BTN_OUTLINE_BLUE_XLARGE -> ContainerButton.Style.OUTLINE_BLUE_XLARGE
                BTN_FILL_BLUE_XLARGE -> ContainerButton.Style.FILL_BLUE_XLARGE
                else -> ContainerButton.Style.FILL_BLUE_XLARGE
            }
        ).apply {
            text = SpannedUtil.buildSpannableList(context, actionButton.button?.text)

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Uses the top value of the button's own margin when one is given, otherwise 8dp.
                topMargin = actionButton.margin?.let { Dp.toPixels(it.top, context) } ?: Dp.toPixels(8, context)
            }
            ClickHookDispatcher.setOnClickListener(this) {
                onActionButtonClick(actionButton)
            }
        }
    }

    /**
     * Checked in order: a landingUrl wins over recommendationInfo, and only a button with neither
     * falls through to the clickable link. The first two dismiss before calling the listener; the
     * link case keeps the sheet open. The click log is sent in all three cases.
     */
    private fun onActionButtonClick(button: ActionButton) {
        when {
            button.landingUrl != null -> {
                dismiss()
                listener?.gotoCheckout(
                    url = button.landingUrl,
                    postData = button.postData,
                    needClickPurchaseLogging = button.needClickPurchaseLogging
                )
            }

            button.recommendationInfo != null -> {
                dismiss()

                listener?.gotoInterstitial(recommendationInfo = button.recommendationInfo)
            }

            else -> {
                button.button?.clickableInfo?.let { schemeHandler.handleUrl(context, it.link) }
            }
        }
        ComponentLogFacade.sendClickLogs(button.logging)
    }

}
