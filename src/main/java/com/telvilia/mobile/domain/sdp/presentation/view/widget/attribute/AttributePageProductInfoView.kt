/*
 * Shows a product summary made of an image, a name, a server-driven price widget, a delivery
 * badge, a shipping fee and a divider. setData passes one ProductInfoVO through four extension
 * helpers in a fixed order, and each helper reads one part of the model and shows, hides or fills
 * the matching views of the inflated binding. A missing price, delivery info or divider flag hides
 * its views. A missing image or name leaves whatever was shown before. The delivery row is decided
 * by reading the badge container's visibility after the badge has been bound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.attribute

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.util.bindWidget
import com.telvilia.mobile.domain.sdp.databinding.SdpViewAttributePageProductInfoBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductInfoVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class AttributePageProductInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout and the binding
     * is kept for the view's lifetime.
     */
    private val binding = SdpViewAttributePageProductInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(productInfoVO: ProductInfoVO?) {
        // A null model returns before any view is touched, so a previously bound product stays on
        // screen.
        if (productInfoVO == null) {
            return
        }

        productInfoVO.setupItemBasicInfo()
        productInfoVO.setupPrice()
        productInfoVO.setupDeliveryInfo()
        productInfoVO.setupDivider()
    }

    private fun ProductInfoVO.setupItemBasicInfo() {
        // Without itemBasicInfo, neither the image nor the name is updated.
        itemBasicInfo?.let { safeItemBasicInfo ->
            setupProductImage(safeItemBasicInfo.itemImage?.image)
            setupProductName(safeItemBasicInfo.itemName)
        }
    }

    private fun setupProductName(resultList: List<TextAttributeVO>?) {
        // A null list keeps the old name text. An empty list is still passed on to SdpTextUtil.
        if (resultList == null) {
            return
        }
        SdpTextUtil.setPlainText(binding.productName, resultList)
    }

    private fun setupProductImage(image: ImageVO?) {
        // The image is requested at 64x64 and center-cropped. With no image or url, no request is
        // made and the previous image remains.
        image?.url?.let { imageUrl ->
            ImageLoader.requesterFromContext(context)
                .load(imageUrl)
                .size(64, 64)
                .centerCrop()
                .into(binding.productImage)
        }
    }

    private fun ProductInfoVO.setupPrice() {
        // The price container is visible only while sduiPrice is present, and bindWidget renders
        // that widget into it.
        sduiPrice?.let {
            setVisible(binding.priceContainer, true)
            binding.priceContainer.bindWidget(it)
        } ?: run {
            setVisible(binding.priceContainer, false)
        }
    }

    private fun ProductInfoVO.setupDeliveryInfo() {
        telcoDeliveryInfo?.let { safeDeliveryInfo ->
            setupDeliveryBadge(safeDeliveryInfo.sduiFinalDeliveryBadge)
            setupShippingFee(safeDeliveryInfo.shippingFee)
            // The row shows when the badge container ended up visible or the fee list has at least
            // one entry. For example, an unbound or hidden badge plus an empty fee list hides the
            // whole row.
            setVisible(
                binding.llDeliveryInfo,
                binding.deliveryBadgeContainer.isVisible || !safeDeliveryInfo.shippingFee.isNullOrEmpty()
            )
        } ?: setVisible(binding.llDeliveryInfo, false)
    }

    private fun setupDeliveryBadge(uWidget: UWidgetVO?) {
        // A null widget leaves the container in its prior state, and that prior visibility still
        // feeds the row decision.
        uWidget?.let {
            binding.deliveryBadgeContainer.bindWidget(it)
        }
    }

    private fun setupShippingFee(resultList: List<TextAttributeVO>?) {
        // Null and empty lists both hide the fee text, matching the isNullOrEmpty check in the row
        // decision.
        if (resultList.isNullOrEmpty()) {
            setVisible(binding.tvShippingFee, false)
        } else {
            SdpTextUtil.setPlainText(binding.tvShippingFee, resultList)
            setVisible(binding.tvShippingFee, true)
        }
    }

    private fun ProductInfoVO.setupDivider() {
        // showDivider is nullable, so null counts as false and hides the divider.
        setVisible(binding.divider, showDivider == true)
    }

}
