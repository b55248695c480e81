/*
 * Shows a PayBoxWowCardBanner either as a server-driven widget or as a native flex-box banner. The
 * CheckoutDelegate annotation ties it to the CHECKOUT_SECTION_WOW_CARD_REGISTER type. The delegate
 * inflates ItemWowCardBannerBinding, matches positions that hold this banner and forwards matching
 * pairs to CheckoutWowCardViewHolder.bind, which picks a path by whether sduiContent is non-null.
 * Each path shows its own view, hides the other and sets its own top margin, so a recycled holder
 * that switches mode shows only one view with the right spacing. The SDUI path builds its action
 * handler, services and render config afresh on every bind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.checkout.databinding.ItemWowCardBannerBinding
import com.telvilia.mobile.domain.checkout.dto.PayBoxWowCardBanner
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutSDUIContainerActionHandler
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

@CheckoutDelegate(
    dataClass = PayBoxWowCardBanner::class,
    type = "CHECKOUT_SECTION_WOW_CARD_REGISTER"
)
class CheckoutWowCardDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // layoutInflater comes from BaseCheckoutDelegate, not from the parent view.
        return CheckoutWowCardViewHolder(ItemWowCardBannerBinding.inflate(layoutInflater, parent, false))
    }

    override fun matchesItem(items: List<*>, pos: Int): Boolean =
        items.size >= pos && items[pos] is PayBoxWowCardBanner

    /**
     * payloads are ignored, and a holder or item of another type is skipped.
     */
    override fun bindViewHolder(items: List<*>, pos: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items.getOrNull(pos)
        if (item is PayBoxWowCardBanner && holder is CheckoutWowCardViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * As a nested rather than inner class, the holder has no delegate reference and takes its
     * context from itemContext.
     */
    class CheckoutWowCardViewHolder(private val binding: ItemWowCardBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun bindBanner(data: PayBoxWowCardBanner) {
            // The native banner gets a 12 dp top margin; bindSdui resets it to 0 so a recycled
            // holder does not keep it.
            WidgetUtil.setTopMargin(binding.root, 12.dpToPixels(itemContext))
            binding.itemWowCardBannerSdui.setGone()
            binding.itemWowCardBanner.setVisible()
            binding.itemWowCardBanner.bindDataModelWithOptions(data.widgetFlexBox)
            // The gradient is set only when background is present and runs bottom-left to
            // top-right from startColor to endColor. Its radius is given in dp and converted to
            // rounded pixels.
            data.background?.let {
                binding.itemWowCardBanner.background = GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(
                        WidgetUtil.parseColor(it.startColor),
                        WidgetUtil.parseColor(it.endColor)
                    )
                ).apply {
                    cornerRadius = itemContext.dpToPxRounded(it.radius).toFloat()
                    shape = GradientDrawable.RECTANGLE
                }
            }
        }

        private fun bindSdui(data: PayBoxWowCardBanner) {
            // A zero margin here undoes the 12 dp set by bindBanner when a recycled holder changes
            // mode.
            WidgetUtil.setTopMargin(binding.root, 0)
            binding.itemWowCardBannerSdui.setVisible()
            binding.itemWowCardBanner.setGone()

            // The handler is registered under RDS_SERVICE_ACTION_HANDLE, so actions raised by the
            // rendered widget reach CheckoutSDUIContainerActionHandler.
            val actionHandler = CheckoutSDUIContainerActionHandler()
            val serviceProvider = RdsCustomExtensionServiceProvider().apply {
                putService(RDS_SERVICE_ACTION_HANDLE, actionHandler)
            }

            // The holder is not injected, so it reads the Gson provider through a Hilt entry point
            // on the application.
            val gsonProvider = EntryPointAccessors.fromApplication(
                itemContext,
                CommonUiModuleEntryPoint::class.java
            ).getCommonGsonProvider()

            // The dependencies and the LegoDOMConfig below both use UNIFIED_PROTOCOL; they are set
            // together so the renderer and the binders read content the same way.
            val dependenciesProvider = DependenciesProviderImpl(
                gsonProvider = gsonProvider,
                rdsCustomExtensionServiceProvider = serviceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )

            val legoDOMConfig = LegoDOMConfig(ViewHolderTypeManagerImpl()).apply {
                protocol = Protocol.UNIFIED_PROTOCOL
            }

            binding.itemWowCardBannerSdui.renderWidgetTracked(
                data.sduiContent,
                dependenciesProvider,
                legoDOMConfig
            )
        }

        // Server-driven content, when present, replaces the native banner layout
        fun bind(data: PayBoxWowCardBanner) {
            if (data.sduiContent != null) {
                bindSdui(data)
                // Template padding is applied only on the SDUI path; the native path leaves root
                // padding as it is.
                applyStyle(data.templateStyle)
            } else {
                bindBanner(data)
            }
        }

        private fun applyStyle(vo: StyleVO?) {
            // A null style returns early and leaves the current padding in place.
            vo ?: return
            WidgetUtil.setPaddingFromVo(binding.root, vo.padding)
        }
    }
}
