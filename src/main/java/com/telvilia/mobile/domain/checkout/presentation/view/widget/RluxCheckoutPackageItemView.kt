/*
 * Renders one package row of a checkout list: product image, title, description, and one of
 * several trailing decorations chosen from the item's data. The constructor inflates the binding
 * into this view, and callers then call bind with the item and its index. bind fills the fixed
 * fields and passes control to bindBrandAndAuthenticity, which picks either a brand line, a
 * server-driven authenticity layout, a data-model authenticity layout, or neither. The brand
 * branch and the fallback branch also call bindDeliveryIcon, which shows one of three icon views
 * per call and hides the other two. The dependency provider and DOM config used for server-driven
 * icons are built lazily, once per view, and reused across later binds.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutPacakgeItemBinding
import com.telvilia.mobile.domain.checkout.dto.VenderItem
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors

class RluxCheckoutPackageItemView : LinearLayout {

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated layout directly under this
        // LinearLayout, so the binding's views become this row's children.
        binding = RluxCheckoutPacakgeItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // The row fills the parent's width and wraps its height to the content.
        layoutParams =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding: RluxCheckoutPacakgeItemBinding
    /**
     * Lazy, so the Hilt entry point lookup only runs when a server-driven delivery icon is first
     * rendered, and then at most once for this view.
     */
    private val dependenciesProvider by lazy { createDependenciesProvider(context) }
    private val legoDOMConfig by lazy { createLegoDOMConfig() }

    fun bind(data: VenderItem, position: Int) {
        // A divider separates rows, so it is hidden on the first row only: position 0 hides it,
        // and positions 1, 2 and later show it.
        if (position > 0) {
            binding.topDivider.visible()
        } else {
            binding.topDivider.gone()
        }
        // A missing image or missing dimensions pass a width and height of 0 to the loader.
        CheckoutUIUtils.loadImage(
                binding.productImage,
                data.productImage?.url,
                data.productImage?.width?.toInt() ?: 0,
                data.productImage?.height?.toInt() ?: 0,
                null
        )
        CheckoutUIUtils.setTextAttributes(binding.title, data.offerCondition)
        CheckoutUIUtils.setTextAttributes(binding.description, data.description)
        bindBrandAndAuthenticity(data)
    }

    private fun bindBrandAndAuthenticity(item: VenderItem) {
        val productAuthenticityImages =
            listOf(binding.titleEndImage, binding.titleEndImageRichText, binding.sduiTitleEndImage)
        // Branch order sets priority: a non-empty brand name wins over sdui authenticity, which
        // wins over the plain authenticity model. Only the brand branch and the fallback place a
        // delivery icon, next to the brand line or next to the title respectively.
        when {
            !item.brandName.isNullOrEmpty() -> {
                binding.brandInfo.renderRichTextWithFlag(item.brandName)
                binding.brandInfoLayout.visible()
                bindDeliveryIcon(this, item, true)
                binding.authenticityFlexbox.gone()
                // The delivery icon now sits in the brand row, so all three title-end icon views
                // are hidden.
                productAuthenticityImages.forEach { it.gone() }
            }
            item.sduiAuthenticity != null -> {
                binding.authenticityFlexbox.visible()
                binding.authenticityFlexbox.bindFlexLayoutWithSize(
                    item.sduiAuthenticity!!,
                    DependenciesProviderImpl.create(context)
                )
                binding.brandInfoLayout.gone()
            }
            item.authenticity != null -> {
                binding.brandInfoLayout.gone()
                binding.authenticityFlexbox.visible()
                binding.authenticityFlexbox.bindDataModelWithOptions(
                    dataModel = item.authenticity!!,
                    width = -1,
                    enableRelativeProportions = true
                )
                productAuthenticityImages.forEach { it.gone() }
            }
            else -> {
                binding.brandInfoLayout.gone()
                bindDeliveryIcon(this, item, false)
                binding.authenticityFlexbox.gone()
            }
        }
    }

    companion object {
        /**
         * Combines the singleton RDS extension services with the application's Gson provider,
         * fetched through a Hilt entry point. It uses the same unified protocol as
         * createLegoDOMConfig, and both objects are passed together when rendering.
         */
        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            val rdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
            val commonGsonProvider =  EntryPointAccessors.fromApplication(
                    context,
                    CommonUiModuleEntryPoint::class.java
                ).commonGsonProvider
            return DependenciesProviderImpl(
                commonGsonProvider,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )
        }

        private fun createLegoDOMConfig(): LegoDOMConfig {
            val config = LegoDOMConfig(ViewHolderTypeManagerImpl())
            config.setProtocol(Protocol.UNIFIED_PROTOCOL)
            return config
        }

        /**
         * Lives in the companion, so it takes the row explicitly and reads the row's private
         * binding and lazy rendering helpers through it.
         */
        private fun bindDeliveryIcon(
            view: RluxCheckoutPackageItemView,
            item: VenderItem,
            isProductSource: Boolean
        ) {
            // true targets the three icon views in the brand row, and false targets the three at
            // the end of the title.
            val (iconImageView, richTextView, richTextIconView) = if (isProductSource) {
                Triple(
                    view.binding.brandEndImage,
                    view.binding.brandEndImageRichText,
                    view.binding.sduiBrandEndImage
                )
            } else {
                Triple(
                    view.binding.titleEndImage,
                    view.binding.titleEndImageRichText,
                    view.binding.sduiTitleEndImage
                )
            }
            when {
                // Either server-driven field selects the widget path. When both are set, the rich
                // text variant is rendered and sduiDeliveryIcon is ignored.
                item.sduiDeliveryIcon != null || item.sduiDeliveryIconRichText != null -> {
                    richTextIconView.visible()
                    iconImageView.gone()
                    richTextView.gone()
                    if (item.sduiDeliveryIconRichText != null) {
                        richTextIconView.renderWidgetTracked(
                            item.sduiDeliveryIconRichText,
                            view.dependenciesProvider,
                            view.legoDOMConfig
                        )
                    } else {
                        richTextIconView.renderWidgetTracked(
                            item.sduiDeliveryIcon,
                            view.dependenciesProvider,
                            view.legoDOMConfig
                        )
                    }
                    // Stretch the container below the rich text, capped at the item's max width
                    (richTextIconView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.width = 0
                        // A width of 0 means match constraints, so the container stretches between
                        // its constraints but stops at the item's max width, converted from dp to
                        // pixels.
                        params.matchConstraintMaxWidth = Dp.toPixel(item.sduiDeliveryIconMaxWidth, view.context)
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        // Anchors the container's top to the bottom of the view with id
                        // pdd_item_deliver_rich_text, keeping the container below that rich text.
                        params.topToBottom = R.id.pdd_item_deliver_rich_text
                        richTextIconView.layoutParams = params
                    }
                    // Align the rendered child to the end, vertically centered
                    richTextIconView.children.firstOrNull()?.let { child ->
                        (child.layoutParams as? FrameLayout.LayoutParams)?.let { childParams ->
                            childParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            // Assigning the params back makes the child relayout with the new
                            // gravity.
                            child.layoutParams = childParams
                        }
                    }
                }
                item.deliveryIconRichText != null -> {
                    richTextView.visible()
                    TextViewUtil.bindTextViewDefaults(richTextView, item.deliveryIconRichText)
                    // A max width is applied only when positive, and 0 or a negative value leaves
                    // the view's current max width as it is. For example, 120 dp becomes 360 px on
                    // a 3x density screen.
                    item.deliveryIconRichTextMaxWidth.takeIf { it > 0 }?.let { maxWidth ->
                        richTextView.maxWidth = view.context.dpToPxRounded(maxWidth)
                    }
                    iconImageView.gone()
                    richTextIconView.gone()
                }
                else -> {
                    // Plain image fallback: a missing icon gives a null URL and 0 width and
                    // height, and the alpha is passed through as given.
                    CheckoutUIUtils.loadImageWithOptionalAlpha(
                        iconImageView,
                        item.deliveryIcon?.url,
                        item.deliveryIcon?.width ?: 0,
                        item.deliveryIcon?.height ?: 0,
                        item.deliveryIcon?.alpha,
                        null
                    )
                    richTextIconView.gone()
                    iconImageView.visible()
                    richTextView.gone()
                }
            }
        }
    }
}
