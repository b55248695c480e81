/*
 * Shows one bundle option row. bind fills the image, name, price, stock or restock state and
 * delivery text from a BundleListItemVO. It highlights the row when the item's vendorItemId equals
 * selectedBundleId. The layout is inflated into this view once at construction. restockButton is
 * exposed so the owner can attach click handling.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetOptionItemViewBinding
import com.telvilia.mobile.rds.parts.ContainerButton

class BundleSetOptionItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true adds the inflated layout as a child of this ConstraintLayout.
     */
    private val binding = SdpViewBundleSetOptionItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gives the owner the restock button so it can set a listener; bind only controls its text,
     * visibility and enabled state.
     */
    val restockButton: ContainerButton
        get() = binding.productOosRestockButton

    fun bind(bundleListItem: BundleSetListItem.BundleListItemVO, selectedBundleId: Long) {

        val thumbImage = bundleListItem.optionThumbnailImage
        // A null thumbnail or an empty URL both fall back to the placeholder image, and a missing
        // width or height is passed as 0.
        if (!thumbImage?.url.isNullOrEmpty()) {
            SdpImageUtil.loadImage(
                    binding.layoutImg,
                    thumbImage?.url,
                    thumbImage?.width ?: 0,
                    thumbImage?.height ?: 0,
                    false
            )
        } else {
            binding.layoutImg.setImageResource(R.drawable.list_loadingimage_hc)
        }

        // The soldOut flag is passed along so the name is styled for that state.
        SdpTextUtil.setTextAttributesWithFlag(binding.optionName, bundleListItem.optionName, bundleListItem.soldOut)

        val prices = bundleListItem.prices
        // Without prices, the whole price block is hidden.
        if (prices != null) {
            binding.priceContainer.visibility = View.VISIBLE
            binding.priceContainer.bindPrice(prices, bundleListItem.deliveryBadge, false, bundleListItem.soldOut)
        } else {
            binding.priceContainer.visibility = View.GONE
        }

        // For a sold-out item, the delivery date is hidden and the restock title takes its place.
        // The button appears only when there is button text.
        if (bundleListItem.soldOut) {
            binding.layoutDeliveryDate.visibility = View.GONE

            SdpTextUtil.setTextAttributes(binding.restockInfo, bundleListItem.oosRestockInfo?.title)

            val buttonText = bundleListItem.oosRestockInfo?.noticeButtonText
            if (buttonText != null) {
                binding.productOosRestockButton.visibility = View.VISIBLE
                binding.productOosRestockButton.setText(buttonText)
                // A null isComplete counts as false, so the button stays enabled; only isComplete
                // true disables it.
                binding.productOosRestockButton.setEnabled(!(bundleListItem.oosRestockInfo?.isComplete ?: false))

            } else {
                binding.productOosRestockButton.visibility = View.GONE
            }
        } else {
            // For an item in stock, the restock button is hidden and the restockInfo view shows
            // the almost-out-of-stock description instead.
            binding.productOosRestockButton.visibility = View.GONE

            SdpTextUtil.setTextAttributes(binding.restockInfo, bundleListItem.almostOOSInfo?.description)
            SdpTextUtil.setTextAttributes(binding.layoutDeliveryDate, bundleListItem.deliveryDateDescriptions)
        }

        // Both branches set a background, so a reused row never keeps the previous item's
        // highlight.
        if (bundleListItem.vendorItemId == selectedBundleId) {
            binding.root.setBackgroundColor(WidgetUtil.getColor(resources, com.telvilia.mobile.commonui.R.color.gray_f5f5f5))
        } else {
            binding.root.setBackgroundColor(WidgetUtil.getColor(resources, com.telvilia.mobile.commonui.R.color.rds_transparent))
        }
        bundleListItem.vendorItemId
    }
}
