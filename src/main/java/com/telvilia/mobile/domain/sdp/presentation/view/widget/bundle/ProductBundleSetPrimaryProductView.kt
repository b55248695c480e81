/*
 * Shows the main product of a bundle set as one list row. setData unwraps the entity's inner item,
 * binds it through bindPrimaryItem and then sends its exposure logs. bindPrimaryItem fills the
 * image, caption, title, price, low-stock and bundle-option sections, and hides each section whose
 * data is null. Only for the "V2" view type does it then change padding, margins, the title's line
 * limit and the top divider. setCEInfoView renders one option entry, and the inflated binding is
 * the only state the view keeps.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPrimaryProductBinding
import com.telvilia.mobile.domain.sdp.dto.BundlePrimaryEntity
import com.telvilia.mobile.domain.sdp.dto.BundleSetListItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BUNDLE_PRIMARY")
class ProductBundleSetPrimaryProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<BundlePrimaryEntity>, ContextEventHelper {

    /**
     * Inflating with attachToParent set to true adds the layout's children directly to this
     * ConstraintLayout while it is being constructed.
     */
    var binding: SdpViewBundleSetPrimaryProductBinding =
        SdpViewBundleSetPrimaryProductBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The row is full width and wraps its content in height, whatever parameters the list
        // would otherwise give it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Makes the option box visible and fills its icon, title and price from a single entry;
     * bindPrimaryItem passes it only the first element of the option list.
     */
    private fun setCEInfoView(ceInfoVO: SdpBundleItemInfoVO) {
        binding.productCeInfo.visibility = View.VISIBLE

        val ceIcon = ceInfoVO.icon
        if (ceIcon != null) {
            SdpImageUtil.loadThumbnail(binding.productCeIcon,
                ceIcon.url, ceIcon.width, ceIcon.height,
                false)
        } else {
            binding.productCeIcon.visibility = View.GONE
        }

        SdpTextUtil.setPlainText(binding.productCeTitle, ceInfoVO.title)
        SdpTextUtil.setPlainText(binding.productCePrice, ceInfoVO.price)

        // A background is applied only when both the style and its background string are present;
        // otherwise the box keeps the background it already had.
        val style = ceInfoVO.style
        if (style != null) {
            val background = style.background
            if (background != null) {
                // falls back to transparent white when the color can't be parsed
                binding.productCeInfo.setBackgroundColor(WidgetUtil.parseColorOrDefault(background, 0xFFFFFF))
            }
        }
    }

    fun bindPrimaryItem(bundlePrimaryItem: BundleSetListItemDTO.BundlePrimaryItemDTO) {
        // 상품 이미지
        val imageUrl: String? = bundlePrimaryItem.thumbnailImage?.url
        // The placeholder drawable is used when the thumbnail or its URL is null, and also for an
        // empty URL such as "", which never reaches the loader.
        if (bundlePrimaryItem.thumbnailImage == null || imageUrl.isNullOrEmpty()) {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        } else {
            // A missing width or height is passed to the loader as 0.
            SdpImageUtil.loadThumbnail(binding.productIcon,
                bundlePrimaryItem.thumbnailImage?.url,
                bundlePrimaryItem.thumbnailImage?.width ?: 0,
                bundlePrimaryItem.thumbnailImage?.height ?: 0,
                false)
        }
        SdpTextUtil.setPlainText(binding.productIconBottomText, bundlePrimaryItem.thumbnailBottomText)

        // View.INVISIBLE is passed as the fallback, and unlike GONE it keeps the title's space in
        // the layout.
        SdpTextUtil.setTextWithFallbackVisibility(
            binding.productTitle,
            bundlePrimaryItem.title, View.INVISIBLE)

        val prices = bundlePrimaryItem.prices
        if (prices != null) {
            binding.productPriceView.visibility = View.VISIBLE
            // isV2 is true only for an exact "V2"; putting the constant first makes a null type
            // compare as false.
            binding.productPriceView.bindPrice(prices,
                bundlePrimaryItem.deliveryBadge,
                bundlePrimaryItem.priceWidget,
                isV2 = PRIMARY_VIEW_TYPE_V2 == bundlePrimaryItem.primaryViewType)
        } else {
            binding.productPriceView.visibility = View.GONE
        }

        val almostOOSInfo = bundlePrimaryItem.almostOOSInfo
        if (almostOOSInfo != null) {
            binding.productOosInfo.visibility = View.VISIBLE
            binding.productOosInfo.bind(almostOOSInfo)
        } else {
            binding.productOosInfo.visibility = View.GONE
        }

        // Only the first option entry is shown; a null list and an empty list both hide the box.
        bundlePrimaryItem.bundleOptionInfo?.let { bundleOptionInfo ->
            if (bundleOptionInfo.isNotEmpty()) {
                val bundleCeInfo: SdpBundleItemInfoVO = bundleOptionInfo[0]
                setCEInfoView(bundleCeInfo)
            } else {
                binding.productCeInfo.visibility = View.GONE
            }
        } ?: run {
            binding.productCeInfo.visibility = View.GONE
        }

        // The V2 layout converts every inset from dp to pixels with dpToPixels; the root's bottom
        // padding becomes 0.
        if (PRIMARY_VIEW_TYPE_V2 == bundlePrimaryItem.primaryViewType) {
            // 메인상품 V2 변경
            binding.rootLayout.setPadding(
                dpToPixels(16, context),
                dpToPixels(12, context),
                dpToPixels(16, context),
                0
            )

            // 상품명
            binding.productTitle.apply {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            binding.topDivider.visibility = View.VISIBLE

            WidgetUtil.setPadding(
                binding.productCeInfo,
                dpToPixels(12, context),
                dpToPixels(10, context),
                dpToPixels(12, context),
                dpToPixels(10, context)
            )

            WidgetUtil.setLeftMargin(binding.productTitle, dpToPixels(12, context))
            WidgetUtil.setTopMargin(binding.productTitle, 0)

            WidgetUtil.setLeftMargin(binding.productOosInfo, dpToPixels(12, context))
            WidgetUtil.setBottomMargin(binding.productOosInfo, dpToPixels(10, context))

            WidgetUtil.setLeftMargin(binding.authenticityLayout, dpToPixels(12, context))

            WidgetUtil.setBottomMargin(binding.productCeInfo, dpToPixels(12, context))

            (binding.productPriceView.layoutParams as? LayoutParams)?.let {
                // goneBottomMargin is the margin ConstraintLayout uses when the view this edge is
                // constrained to is GONE; if the params are not ConstraintLayout params, none of
                // this is applied.
                it.topMargin = dpToPixels(8, context)
                it.goneBottomMargin = dpToPixels(12, context)
                // Assigning layoutParams again requests a new layout, so the changed margins take
                // effect.
                binding.productPriceView.layoutParams = it
            }
        }
    }

    override fun adjustStyle(bundlePrimaryEntity: BundlePrimaryEntity) {
    }

    /**
     * A null entity or a null inner item binds nothing and logs nothing; every call that has data
     * logs its exposure again.
     */
    override fun setData(entity: BundlePrimaryEntity?) {
        entity?.entity?.let {
            bindPrimaryItem(it)
            ComponentLogFacade.sendExposureLogs(it.logging)
        }
    }

    companion object {
        /**
         * Compared with primaryViewType to choose the V2 price style and the V2 layout.
         */
        private const val PRIMARY_VIEW_TYPE_V2 = "V2"
    }
}
