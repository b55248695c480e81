/*
 * Renders the primary item card of a bundle set: the thumbnail, the title, the price,
 * almost-out-of-stock info, an optional info block built from the first bundleOptionInfo entry,
 * and an authenticity area. bindPrimaryItem drives all of it. It hands off to setCEInfoView only
 * when that list has at least one element, and hides the block otherwise. The authenticity area
 * prefers a server-driven layout, falls back to a flex box, and is hidden when neither is present.
 * The binding is a public var, so code outside the class can reach or replace the inflated views.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPrimaryProductBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * 그룹법상품 - PrimaryItem
 */
class BundleSetPrimaryProductView@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, which makes the layout's views children of this
     * ConstraintLayout.
     */
    var binding: SdpViewBundleSetPrimaryProductBinding =
        SdpViewBundleSetPrimaryProductBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Makes the info block visible and fills its icon, title and price from one
     * SdpBundleItemInfoVO. When the VO has no icon, the icon view is hidden.
     */
    private fun setCEInfoView(vo: SdpBundleItemInfoVO) {
        binding.productCeInfo.visibility = VISIBLE
        vo.icon?.let {
            SdpImageUtil.loadThumbnail(binding.productCeIcon,it.url, it.width, it.height, false)
        } ?: binding.productCeIcon.setVisibility(GONE)
        SdpTextUtil.setPlainText(binding.productCeTitle, vo.title)
        SdpTextUtil.setPlainText(binding.productCePrice, vo.price)

        // The background is changed only when both the style and its background string exist. The
        // parse receives 0xFFFFFF as its default, and when either value is null the block keeps
        // whatever background it already had.
        vo.style?.let {
            it.background?.let { background ->
                binding.productCeInfo.setBackgroundColor(
                    WidgetUtil.parseColorOrDefault(
                        background, 0xFFFFFF
                    )
                )
            }
        }
    }

    fun bindPrimaryItem(bundlePrimaryItem: BundleSetListItem.BundlePrimaryItemVO) {
        // Uses the same rule as the option row: a non-empty URL loads the thumbnail with 0 for a
        // missing size, and an absent URL falls back to the loading placeholder.
        if (!bundlePrimaryItem.thumbnailImage?.url.isNullOrEmpty()) {
            SdpImageUtil.loadThumbnail(
                binding.productIcon,
                bundlePrimaryItem.thumbnailImage?.url,
                bundlePrimaryItem.thumbnailImage?.width ?: 0,
                bundlePrimaryItem.thumbnailImage?.height ?: 0,
                false
            )
        } else {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }
        SdpTextUtil.setPlainText(binding.productIconBottomText, bundlePrimaryItem.thumbnailBottomText)
        SdpTextUtil.setTextWithFallbackVisibility(
            binding.productTitle,
            bundlePrimaryItem.title,
            4
        )
        val prices = bundlePrimaryItem.prices
        // The price view is visible only when prices are non-null, and this call passes only the
        // prices and the delivery badge.
        if (prices != null) {
            binding.productPriceView.visibility = VISIBLE
            binding.productPriceView.setPriceInfo(
                prices,
                bundlePrimaryItem.deliveryBadge
            )
        } else {
            binding.productPriceView.visibility = GONE
        }
        // The almost-out-of-stock view is filled and shown when almostOOSInfo is present, and
        // hidden when it is null.
        bundlePrimaryItem.almostOOSInfo?.let {
            binding.productOosInfo.visibility = VISIBLE
            binding.productOosInfo.setAlmostOosInfo(it)
        } ?: binding.productOosInfo.setVisibility(GONE)
        
        // Only the first entry of bundleOptionInfo is rendered, so any further entries are
        // ignored. A null list and an empty list both hide the block.
        bundlePrimaryItem.bundleOptionInfo?.let { list ->
            if (list.isNotEmpty()) {
                setCEInfoView(list[0])
            } else {
                binding.productCeInfo.visibility = GONE
            }
        } ?: binding.productCeInfo.setVisibility(GONE)

        // The chained elvis sets the precedence: sduiAuthenticity is bound through bindSduiLayout,
        // otherwise authenticity is bound as a flex box, and otherwise the layout is hidden. The
        // Gson provider is looked up from the application's Hilt entry point on every bind.
        bundlePrimaryItem.sduiAuthenticity?.let { uDynamicLayoutVO ->
            binding.authenticityLayout.setVisible()
            val commonGsonProvider = EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider
            val actionServiceProvider = getActionServiceProvider()
            // The SDUI binder gets a DependenciesProviderImpl that bundles the Gson provider, the
            // action service provider and UNIFIED_PROTOCOL.
            binding.authenticityLayout.bindSduiLayout(
                uDynamicLayoutVO,
                DependenciesProviderImpl(
                    commonGson = commonGsonProvider,
                    actionServiceProvider = actionServiceProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                )
            )
        } ?: bundlePrimaryItem.authenticity?.let { flexBoxVO ->
            binding.authenticityLayout.setVisible()
            binding.authenticityLayout.bindFlexBox(flexBoxVO, maxWidth = 0)
        } ?: binding.authenticityLayout.setGone()
    }
}
