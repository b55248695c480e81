/*
 * Inflates a product layout into itself and fills it from one BundleListItemVO: title, price,
 * delivery date text, trade-in text, delivery notice and the first bundle option. Each optional
 * section is set to VISIBLE or GONE on every call, so binding a new item never keeps the
 * visibility left by the last one. From the list fields, only the first entry is shown.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarProductBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

class BundleSetHandleBarProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: SdpViewBundleSetHandlebarProductBinding

    init {
        // With attachToRoot set to true, the inflated views become children of this
        // ConstraintLayout.
        binding = SdpViewBundleSetHandlebarProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindImage(imageVO: ImageVO?, imageView: ImageView) {
        // A null image skips the load, and the ImageView keeps whatever it showed before.
        imageVO?.let { SdpImageUtil.loadThumbnail(imageView, it.url, it.width, it.height, false) }
    }

    fun bindData(bundleListItem: BundleSetListItem.BundleListItemVO) {
        // title
        SdpTextUtil.setPlainText(binding.productTitle, bundleListItem.title)

        //priceView
        bundleListItem.prices?.let {
            // Visibility is set in both branches, so rebinding an item that has no prices hides a
            // price view that an earlier item made visible.
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView.bindPrice(it, bundleListItem.deliveryBadge)
        } ?: run {
            binding.productPriceView.visibility = View.GONE
        }

        // 배송일 text
        SdpTextUtil.setPlainText(binding.productPddText, bundleListItem.deliveryDateDescriptions)

        // 트레이드인 text eligibility
        bundleListItem.tradeInInfo?.eligibility?.getOrNull(0)?.description.let {
            // Plain let, not ?.let, runs even when any link in the chain is null, so setPlainText
            // is handed null. Only the first eligibility entry is read.
            SdpTextUtil.setPlainText(binding.productTradeIn, it)
        }

        // 배송 안내 텍스트
        bundleListItem.deliveryNotice?.description?.let {
            // The notice row is shown only when both deliveryNotice and its description are
            // non-null. Otherwise it is hidden.
            binding.productMsgbox.text = SdpTextUtil.buildSpannable(context, it)
            binding.productMsgbox.visibility = View.VISIBLE
        } ?: run {
            binding.productMsgbox.visibility = View.GONE
        }

        // bundle 옵션
        if (bundleListItem.bundleOptionInfo.isNullOrEmpty()) {
            // The empty check guards the get(0) calls below. For example, with three option
            // entries only index 0 is shown.
            binding.optionCeLayout.visibility = View.GONE
        } else {
            binding.optionCeLayout.visibility = View.VISIBLE
            // A null prefixIcon or icon skips bindImage, so that image view keeps its earlier
            // content.
            bindImage(bundleListItem.bundleOptionInfo?.get(0)?.prefixIcon, binding.productOptionCePrefixIcon)
            bindImage(bundleListItem.bundleOptionInfo?.get(0)?.icon, binding.productOptionCeIcon)

            binding.optionCeTitle.text =
                SdpTextUtil.buildSpannable(context, bundleListItem.bundleOptionInfo?.get(0)?.title)
            binding.optionCePrice.text =
                SdpTextUtil.buildSpannable(context, bundleListItem.bundleOptionInfo?.get(0)?.price)
        }
    }
}
