/*
 * Fills a bottom sheet from the MessageBoxExtensionVO given to the constructor. It shows a title
 * icon and rich text, the bottom button label, and the first coupon group's title, validity period
 * and one inflated row per coupon detail. onCreateView inflates and stores the binding, and
 * onViewCreated then fills it. Exposure logs go out once per view creation, after binding, and
 * both the close and bottom buttons only dismiss the sheet.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.messageboxnudging.CouponItemDetail
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxExtensionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.databinding.BottomSheetFirstPurchaseCouponBinding
import com.telvilia.mobile.commonui.databinding.ViewCouponDownloadFirstPurchaseBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstPurchaseCouponBottomSheet(private val firstPurchaseCouponVO: MessageBoxExtensionVO) :
    Hilt_FirstPurchaseCouponBottomSheet() {

    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: BottomSheetFirstPurchaseCouponBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        UnusedChecking.logCheckingUnused("MPA-9820", "FirstPurchaseCouponBottomSheet")
        binding = BottomSheetFirstPurchaseCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstPurchaseCouponVO.let {
            it.title?.let { title ->
                val uri = ImageLoader.requesterFromContext(view.context)
                    .load(title.icon?.url ?: "")
                uri.into(binding.titleImage)
                // Tint only when a colour string is present and non-empty; otherwise the image
                // keeps its loaded colours.
                if (!title.icon?.tintColor.isNullOrEmpty()) {
                    binding.titleImage.imageTintList =
                        ColorStateList.valueOf(WidgetUtil.parseColor(title.icon?.tintColor))
                }
                binding.popupTitleText.renderRichTextWithFlag(title.text)
            }
            it.bottom?.let { bottom ->
                binding.bottomButton.renderRichTextWithFlag(bottom.text)
            }
            // Only the group at index 0 is shown and any later groups are ignored; an empty list
            // makes getOrNull return null, leaving the coupon views untouched.
            it.couponGroupDetails?.let { group ->
                group.getOrNull(0)?.let { firstCouponDetails ->
                    binding.couponTitleText.renderRichTextWithFlag(firstCouponDetails.title?.text)
                    binding.couponPeriodText.renderRichTextWithFlag(firstCouponDetails.validPeriod?.text)
                    firstCouponDetails.couponDetails?.let { details ->
                        binding.couponListLayout.removeAllViews()
                        // Rows are attached (attachToRoot true) before the null check, so every
                        // entry takes a row: a list [a, null, b] yields three rows, with the
                        // middle one left unfilled.
                        details.forEach { detail ->
                            val itemBinding = ViewCouponDownloadFirstPurchaseBinding.inflate(
                                layoutInflater,
                                binding.couponListLayout,
                                true
                            )
                            detail?.let { item ->
                                bindCouponItem(item, itemBinding)
                            }
                        }
                    }
                }
            }
            // Sent even when title, bottom and groups are all null.
            ComponentLogFacade.sendExposureLogs(it.logging)
        }

        ClickHookDispatcher.setOnClickListener(binding.closeButton, ::onCloseButtonClick)
        ClickHookDispatcher.setOnClickListener(binding.bottomButton, ::onBottomButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    private fun onBottomButtonClick(view: View) {
        dismiss()
    }

    /**
     * Fills one coupon row; a null title or content is passed straight to renderRichTextWithFlag.
     */
    private fun bindCouponItem(detail: CouponItemDetail, itemBinding: ViewCouponDownloadFirstPurchaseBinding) {
        itemBinding.couponItemTitle.renderRichTextWithFlag(detail.title?.text)
        itemBinding.couponItemDesc.renderRichTextWithFlag(detail.content?.text)
    }

}
