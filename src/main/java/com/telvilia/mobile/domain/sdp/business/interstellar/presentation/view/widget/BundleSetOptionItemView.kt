/*
 * Renders one option row of a bundle set from a BundleListItemVO: the thumbnail, the title, the
 * price, the stock or delivery text, and a highlight when the row's vendor item id matches the
 * selected one. The layout is inflated into this view once, at construction. After that,
 * bindOptionItem sets each view it touches in both branches of each condition, so the row can be
 * bound again to another item without keeping old state. The restock button is exposed through an
 * accessor so that a caller can attach its own handling, because this class sets no listener.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetOptionItemViewBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.ContainerButton

class BundleSetOptionItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views are added as children of this
     * ConstraintLayout.
     */
    private val binding: SdpViewBundleSetOptionItemViewBinding =
        SdpViewBundleSetOptionItemViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun bindOptionItem (
        bundleListItem: BundleSetListItem.BundleListItemVO,
        selectedVendorItemId: Long
    ) {
        // A non-empty URL means the thumbnail object exists, so the fallback to 0 only covers a
        // null width or height.
        if (!bundleListItem.optionThumbnailImage?.url.isNullOrEmpty()) {
            SdpImageUtil.loadThumbnail(
                binding.productIcon,
                bundleListItem.optionThumbnailImage?.url,
                bundleListItem.optionThumbnailImage?.width ?: 0,
                bundleListItem.optionThumbnailImage?.height ?: 0,
                false
            )
        } else {
            // The placeholder replaces the image when there is no URL, so a re-bound row does not
            // keep the previous item's thumbnail.
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }
        // The sold-out flag goes along with the option name, so the title can be styled by stock
        // state.
        SdpTextUtil.setTextAttributes(
            binding.productTitle,
            bundleListItem.optionName,
            bundleListItem.soldOut
        )
        val prices = bundleListItem.prices
        if (prices != null) {
            binding.productPriceView.visibility = View.VISIBLE
            // The sold-out flag is also passed to the price view, and the view is shown only when
            // prices are present.
            binding.productPriceView.setPriceInfo(
                prices,
                bundleListItem.deliveryBadge,
                null,
                false,
                bundleListItem.soldOut
            )
        } else {
            binding.productPriceView.visibility = View.GONE
        }
        // 품절
        if (bundleListItem.soldOut) {
            binding.productPromiseDeliveryDay.visibility = View.GONE
            SdpTextUtil.setPlainText(binding.productOosText, bundleListItem.oosRestockInfo?.title)
            val noticeButtonText = bundleListItem.oosRestockInfo?.noticeButtonText
            if (noticeButtonText != null) {
                binding.productOosRestockButton.visibility = View.VISIBLE
                binding.productOosRestockButton.text = noticeButtonText
                // Because of the != true test, a null isComplete keeps the button enabled, and
                // only an explicit true disables it.
                binding.productOosRestockButton.isEnabled =
                    bundleListItem.oosRestockInfo?.isComplete != true
            } else {
                binding.productOosRestockButton.visibility = View.GONE
            }
        } else {
            // When the item is in stock, productOosText is reused for the almost-out-of-stock
            // description, and the delivery dates are shown instead of the restock button.
            binding.productOosRestockButton.visibility = View.GONE
            SdpTextUtil.setPlainText(
                binding.productOosText,
                bundleListItem.almostOOSInfo?.description
            )
            SdpTextUtil.setPlainText(
                binding.productPromiseDeliveryDay,
                bundleListItem.deliveryDateDescriptions
            )
        }

        // A matching vendorItemId gets the gray_100 background. Other rows are set to transparent
        // on purpose, so that a highlight from an earlier binding is cleared.
        if (bundleListItem.vendorItemId == selectedVendorItemId) {
            binding.root.setBackgroundColor(
                WidgetUtil.getColorCompat(
                    resources, com.telvilia.mobile.rds.elements.R.color.rds_gray_100
                )
            )
        } else {
            binding.root.setBackgroundColor(
                WidgetUtil.getColorCompat(
                    resources, com.telvilia.mobile.commonui.R.color.rds_transparent
                )
            )
        }
    }
    /**
     * Returns the sold-out restock button so that callers can wire its clicks and enabled state
     * reactions.
     */
    fun getRestockButton(): ContainerButton = binding.productOosRestockButton
}
