/*
 * Renders one ordered-item block of the checkout screen in the RLUX style: a tag text, a delivery
 * badge and a horizontal row of item images, stacked vertically. setData fills these parts from an
 * OrderedItemInfo. It renders the badge from server-driven JSON when that is present, and
 * otherwise from a plain image. The render engine's dependencies and config are built lazily, on
 * the first SDUI badge, and are then reused for later setData calls on the same view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidget
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutViewOrderedItemsViewBinding
import com.telvilia.mobile.domain.checkout.dto.OrderedItemInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * RLUX 버전의 전표 아이템 뷰
 */
class RluxOrderedItemsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created in init and holds the tag, both badge views and the image row that setData writes
     * into.
     */
    private val binding: RluxCheckoutViewOrderedItemsViewBinding

    /**
     * Lazy, so the Hilt entry-point lookup runs only when an SDUI badge is first rendered; the
     * application context must provide CommonUiModuleEntryPoint through Hilt at that point.
     */
    private val dependenciesProvider by lazy {
        createDependenciesProvider(context)
    }

    private val legoDOMConfig by lazy {
        createLegoDOMConfig()
    }

    init {
        // Inflated with this view as the parent, so the layout's children are attached directly
        // into this LinearLayout.
        binding = RluxCheckoutViewOrderedItemsViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Adds 16dp of padding above and below, with no horizontal padding.
        setPadding(0, 16.dpToPixels(context), 0, 16.dpToPixels(context))
    }

    /**
     * A null info leaves every child as it was, and each part is updated only when its own field
     * is non-null, so on a reused view a missing field keeps the earlier content.
     */
    fun setData(info: OrderedItemInfo?) {
        info?.let {
            CheckoutUIUtils.setTextAttributes(binding.tag, info.tag)

            // The SDUI badge takes precedence: when both badges are set, only the SDUI view is
            // shown and the deliveryBadge image view is not touched.
            if (info.sduiDeliveryBadge != null) {
                binding.sduiDeliveryBadge.renderWidget(
                    jsonVO = info.sduiDeliveryBadge,
                    dependenciesProvider = dependenciesProvider,
                    legoDOMConfig = legoDOMConfig,
                )
                binding.sduiDeliveryBadge.setVisible()
            } else {
                // With neither badge set, the visibility and content of both badge views stay
                // unchanged.
                if (info.deliveryBadge != null) {
                    binding.sduiDeliveryBadge.setGone()
                    CheckoutUIUtils.setImage(binding.deliveryBadge, info.deliveryBadge)
                }
            }

            // The row is cleared only when a new list arrives; null entries are skipped, so a list
            // of three with one null adds two image views.
            info.images?.let { images ->
                binding.horizontalContainer.removeAllViews()
                images.forEach { roundedImage ->
                    roundedImage?.let { image ->
                        RoundedImageView(context).apply {
                            // Square corners and a 1dp bluegray border; the 8dp right margin also
                            // follows the last image in the row.
                            setCornerRadius(0.dpToPixels(context))
                            setBorderWidth(1.dpToPixels(context).toFloat())
                            setBorderColor(context.getColorSafely(R.color.rds_bluegray_200))
                            layoutParams =
                                MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    rightMargin = 8.dpToPixels(context)
                                }
                            // CENTER shows the image at its own size without scaling, centred in
                            // its bounds.
                            scaleType = ImageView.ScaleType.CENTER
                            CheckoutUIUtils.setImage(this, image)
                        }.also {
                            binding.horizontalContainer.addView(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Uses the unified protocol, which matches the protocol set on the config from
         * createLegoDOMConfig.
         */
        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            return DependenciesProviderImpl(
                rdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
                commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                protocol = Protocol.UNIFIED_PROTOCOL,
            )
        }

        private fun createLegoDOMConfig(): LegoDOMConfig {
            return LegoDOMConfig(viewHolderTypeManager = ViewHolderTypeManagerImpl()).apply {
                protocol = Protocol.UNIFIED_PROTOCOL
            }
        }
    }
}
