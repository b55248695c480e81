/*
 * Renders one bundle option row with a thumbnail, a title, a price, delivery or out-of-stock text,
 * a restock button, and a background that marks the selected option. A caller binds it through
 * bindListItem each time the row gets new data. The price view and the restock button are shown or
 * hidden explicitly on both branches, so a reused view does not keep those states from an earlier
 * item. getRestockButton hands out the bound restock button so the caller can attach its own click
 * handling.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBundleSetOptionItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem.BundleListItemVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.ContainerButton

class ProductBundleOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewBundleSetOptionItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindListItem(bundleListItem: BundleListItemVO, selectedVendorItemId: Long) {
        // A null or empty url shows the placeholder drawable and does not start a load; a missing
        // width or height is passed as 0.
        if (!bundleListItem.optionThumbnailImage?.url.isNullOrEmpty()) {
            SdpImageUtil.loadThumbnail(
                binding.productIcon,
                bundleListItem.optionThumbnailImage?.url,
                bundleListItem.optionThumbnailImage?.width ?: 0,
                bundleListItem.optionThumbnailImage?.height ?: 0,
                false
            )
        } else {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }

        SdpTextUtil.setTextAttributes(
            binding.title,
            bundleListItem.optionName,
            bundleListItem.soldOut
        )

        // A null prices value hides the price view. Otherwise it is shown with isRocket fixed to
        // false and the item's sold-out flag.
        bundleListItem.prices?.let {
            binding.priceView.isVisible = true
            binding.priceView.bindPrice(
                it,
                bundleListItem.deliveryBadge,
                isRocket = false,
                isSoldOut = bundleListItem.soldOut
            )
        } ?: run {
            binding.priceView.isGone = true
        }

        // Sold-out rows hide the delivery promise and show the restock title in oosText. In-stock
        // rows hide the restock button and reuse oosText for the almost-out-of-stock description.
        if (bundleListItem.soldOut) {
            binding.promiseDeliveryDay.isGone = true

            SdpTextUtil.setPlainText(binding.oosText, bundleListItem.oosRestockInfo?.title)

            // The button is shown only when noticeButtonText is non-null.
            bundleListItem.oosRestockInfo?.noticeButtonText?.let {
                binding.productOosRestockButton.isVisible = true
                binding.productOosRestockButton.text = it
                // The button is disabled only when isComplete is exactly true, so null and false
                // both leave it enabled.
                binding.productOosRestockButton.isEnabled = bundleListItem.oosRestockInfo?.isComplete != true
            } ?: run {
                binding.productOosRestockButton.isGone = true
            }
        } else {
            binding.productOosRestockButton.isGone = true

            SdpTextUtil.setPlainText(binding.oosText, bundleListItem.almostOOSInfo?.description)

            SdpTextUtil.setPlainText(
                binding.promiseDeliveryDay,
                bundleListItem.deliveryDateDescriptions
            )
        }

        // Highlight the currently selected option
        if (bundleListItem.vendorItemId == selectedVendorItemId) {
            // This compares vendor ids. With a selected id of 5, the item with id 5 gets gray_100
            // and every other item gets transparent, which also clears the highlight from a
            // recycled row.
            binding.root.setBackgroundColor(
                WidgetUtil.getColorCompat(resources, com.telvilia.mobile.rds.elements.R.color.rds_gray_100)
            )
        } else {
            binding.root.setBackgroundColor(
                WidgetUtil.getColorCompat(resources, com.telvilia.mobile.commonui.R.color.rds_transparent)
            )
        }
    }

    /**
     * Returns the same button instance that bindListItem configures.
     */
    fun getRestockButton(): ContainerButton {
        return binding.productOosRestockButton
    }
}
