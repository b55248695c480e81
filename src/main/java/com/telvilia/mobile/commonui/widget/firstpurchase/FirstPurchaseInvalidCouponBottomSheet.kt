/*
 * Shows a fixed-style bottom sheet for an invalid first-purchase coupon, with its content taken
 * from a FirstPurchaseInvalidCouponBottomSheetVO that newInstance stores in the fragment
 * arguments. onCreateDialog supplies the dialog and onCreateView inflates the binding.
 * onViewCreated then pulls the VO back out of the arguments and hands it to bindCouponData. That
 * method fills two titles, three images, two tip texts and the continue button, sends exposure
 * logs and makes the button dismiss the sheet.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.messageboxnudging.FirstPurchaseInvalidCouponBottomSheetVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.databinding.BottomSheetFirstPurchaseInvalidCouponBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstPurchaseInvalidCouponBottomSheet : Hilt_FirstPurchaseInvalidCouponBottomSheet() {

    private lateinit var binding: BottomSheetFirstPurchaseInvalidCouponBinding

    companion object {
        /**
         * The framework restores arguments when it recreates a fragment, so a VO kept there
         * survives recreation; this is why the VO travels as a Serializable.
         */
        fun newInstance(
            firstPurchaseInvalidCouponBottomSheetVO: FirstPurchaseInvalidCouponBottomSheetVO
        ): FirstPurchaseInvalidCouponBottomSheet {
            return FirstPurchaseInvalidCouponBottomSheet().apply {
                // A freshly built fragment normally has no arguments, so a new bundle is made; an
                // existing one would be reused.
                val bundle = arguments ?: bundleOf()
                // This key must match the one read back in onViewCreated.
                bundle.putSerializable("ARG_FIRST_PURCHASE_INVALID_COUPON", firstPurchaseInvalidCouponBottomSheetVO)
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the activity as a FIXED-style sheet with no drag bar and with the background
        // mask enabled.
        return BaseBottomSheetDialog.Builder(requireActivity(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setShowBar(false)
            .setMaskColorEnable(true)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        UnusedChecking.logCheckingUnused(
            "MPA-9820",
            "FirstPurchaseInvalidCouponBottomSheet"
        )
        binding = BottomSheetFirstPurchaseInvalidCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments or the key are missing, or the value is of another type, takeIf yields
        // null. Nothing is then bound, not even the continue button's click listener.
        arguments?.getSerializable("ARG_FIRST_PURCHASE_INVALID_COUPON").takeIf {
            it is FirstPurchaseInvalidCouponBottomSheetVO
        }?.run {
            bindCouponData(this as FirstPurchaseInvalidCouponBottomSheetVO)
        }
    }

    private fun bindCouponData(item: FirstPurchaseInvalidCouponBottomSheetVO) {
        item.run {
            binding.invalidTitleText.renderRichTextWithFlag(title)
            binding.invalidSubTitleText.renderRichTextWithFlag(subTitle)

            // Missing image urls are passed on as empty strings rather than skipping the load.
            ImageLoader.requesterFromContext(binding.root.context).load(headImage?.url ?: "").into(binding.invalidCouponImage)
            ImageLoader.requesterFromContext(binding.root.context).load(lowPriceTip?.startImage?.url ?: "").into(binding.lowPriceImage)
            // Only the low-price icon gets a tint; the fast-delivery icon keeps its loaded
            // colours.
            if (!StringUtil.isEmpty(lowPriceTip?.startImage?.tintColor)) {
                binding.lowPriceImage.imageTintList =
                    ColorStateList.valueOf(WidgetUtil.parseColor(lowPriceTip?.startImage?.tintColor))
            }
            ImageLoader.requesterFromContext(binding.root.context).load(fastDelivery?.startImage?.url ?: "").into(binding.fastDeliveryImage)
            binding.lowPriceText.renderRichTextWithFlag(lowPriceTip?.textExpression)
            binding.fastDeliveryText.renderRichTextWithFlag(fastDelivery?.textExpression)

            ContainerButtonUtil.bindContainerButton(binding.continueButton, continueBtn)

            ComponentLogFacade.sendExposureLogs(logging)
        }
        // Continue dismisses the sheet and does nothing else here.
        ClickHookDispatcher.setOnClickListener(binding.continueButton, ::onCloseButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }
}
