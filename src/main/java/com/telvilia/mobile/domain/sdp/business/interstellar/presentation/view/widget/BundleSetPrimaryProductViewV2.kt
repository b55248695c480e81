/*
 * Renders a bundle set's primary product from one BundlePrimaryItemVO: thumbnail, title texts,
 * price, stock warning, the first bundle option and an authenticity block. The binding is inflated
 * once at construction and attached to this layout. bindPrimaryItem fills each section from
 * whichever optional fields are present and hands the option row to setCEInfoView. The price,
 * stock, option and authenticity sections have their visibility set in every branch, so binding
 * another item recomputes them.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPrimaryProductV2Binding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class BundleSetPrimaryProductViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; inflate receives this as parent with attachToParent true, so the
     * layout's views become children of this ConstraintLayout.
     */
    var binding: SdpViewBundleSetPrimaryProductV2Binding

    init {
        binding = SdpViewBundleSetPrimaryProductV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the option row from one bundle option: the icon is loaded at the VO's size or hidden,
     * title and price go through the plain-text helper, and a background is applied only when a
     * style background is present.
     */
    private fun setCEInfoView(vo: SdpBundleItemInfoVO) {
        binding.productCeInfo.visibility = View.VISIBLE

        with(binding){
            vo.icon?.apply {
                SdpImageUtil.loadThumbnail(productCeIcon, url, width, height, false)
            } ?: kotlin.run {
                productCeIcon.visibility = View.GONE

            }
            SdpTextUtil.setPlainText(productCeTitle, vo.title)
            SdpTextUtil.setPlainText(productCePrice, vo.price)

            // With no style or no background string the row keeps its current background; a value
            // passes through WidgetUtil with rds_transparent as the default.
            vo.style?.let{
                it.background?.run {
                    productCeInfo.setBackgroundColor(
                        WidgetUtil.parseColorOrDefault(this, R.color.rds_transparent)
                    )
                }
            }
        }
    }

    fun bindPrimaryItem(bundlePrimaryItem: BundleSetListItem.BundlePrimaryItemVO) {
        with(binding){
            // The safe call sends both a missing thumbnailImage and an empty url to the
            // placeholder branch; width and height default to 0.
            if (!bundlePrimaryItem.thumbnailImage?.url.isNullOrEmpty()){
                SdpImageUtil.loadThumbnail(binding.productIcon, bundlePrimaryItem.thumbnailImage?.url, bundlePrimaryItem.thumbnailImage?.width ?: 0, bundlePrimaryItem.thumbnailImage?.height ?: 0, false)
            }else{
                binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
            }

            SdpTextUtil.setPlainText(productIconBottomText, bundlePrimaryItem.thumbnailBottomText)
            // INVISIBLE is the fallback visibility given to the helper; unlike GONE, an invisible
            // title keeps its layout space.
            SdpTextUtil.setTextWithFallbackVisibility(productTitle, bundlePrimaryItem.title, View.INVISIBLE)

            // Price source order is priceWidget, then prices, hidden only when both are null; an
            // item with both set binds priceWidget with null as the plain price.
            bundlePrimaryItem.priceWidget?.let { vo ->
                productPriceView.visibility = View.VISIBLE
                productPriceView.bindPrice(null, bundlePrimaryItem.deliveryBadge,vo,
                    hasMultiPartPrice = true
                )
            } ?: run {
                bundlePrimaryItem.prices?.let { vo ->
                    productPriceView.visibility = View.VISIBLE
                    productPriceView.bindPrice(vo, bundlePrimaryItem.deliveryBadge,
                        hasMultiPartPrice = true
                    )
                } ?: run {
                    productPriceView.visibility = View.GONE
                }
            }

            bundlePrimaryItem.almostOOSInfo?.let { vo ->
                productOosInfo.visibility = View.VISIBLE
                productOosInfo.bindInfo(vo)
            } ?: run {
                productOosInfo.visibility = View.GONE
            }

            // Only the first bundleOptionInfo entry is shown; an empty or null list hides the row.
            bundlePrimaryItem.bundleOptionInfo?.let { vo ->
                if(vo.isNotEmpty()){
                    setCEInfoView(vo[0])
                }else{
                    productCeInfo.visibility = View.GONE
                }
            } ?: kotlin.run {
                productCeInfo.visibility = View.GONE
            }

            // sduiAuthenticity wins over authenticity; the block is hidden only when both are
            // null.
            val sduiAuthenticity = bundlePrimaryItem.sduiAuthenticity
            if(sduiAuthenticity != null){
                authenticityLayout.setVisible()
                // The gson provider is looked up through the application's Hilt entry point on
                // each bind that has sduiAuthenticity.
                val common = EntryPointAccessors.fromApplication(this@BundleSetPrimaryProductViewV2.getContext(), CommonUiModuleEntryPoint::class.java).getCommonGsonProvider()
                bindFlexLayoutSized(
                    this.authenticityLayout,
                    vo = sduiAuthenticity,
                    dependencies =  DependenciesProviderImpl(
                        gsonProvider = common,
                        listener = getActionServiceProvider(),
                        protocol = Protocol.UNIFIED_PROTOCOL
                    ),

                )
            }else{
                bundlePrimaryItem.authenticity?.let {
                    this.authenticityLayout.setVisible()
                    this.authenticityLayout.bindFlexBox(it, horizontalPadding = 0)
                } ?: authenticityLayout.setGone()
            }
        }
    }
}
