/*
 * Builds a vertical list of AppleCare options as radio rows. setData binds a header flexbox and
 * clears the list container. For each non-null option it inflates a row, appends an 8dp spacer,
 * fills the row with a server widget or flexbox info, and marks the row selected. Tapping an
 * unselected row routes its action and logs the click, while the selected row ignores taps.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.acs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.addWidgetView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAcsBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAcsOptionItemBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailACSEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.logClick
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_APPLE_CARE_SERVICE_VERTICAL")
class ProductDetailACSWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyle), IViewHolder<ProductDetailACSEntity> {
    private val binding = ProductDetailViewAcsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the parent's width and wraps to the total height of the rows; children stack top
        // to bottom.
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun adjustStyle(item: ProductDetailACSEntity?) {

    }

    override fun setData(item: ProductDetailACSEntity?) {
        // A null item or entity returns before any view is touched, so rows from an earlier bind
        // stay on screen.
        val entity = item?.entity ?: return

        binding.productDetailAcsFlexbox.bindDynamicFlexBox(entity.headerFlexBox, tag = "acsFlexbox")
        // Clearing first keeps repeated binds from stacking rows and spacers; the container's
        // views are rebuilt in full each time.
        binding.acsRadioList.removeAllViews()

        entity.options?.forEach { option ->
            option ?: return@forEach

            // Passing true attaches the row to acsRadioList at once, which puts it ahead of the
            // spacer added next.
            val itemBinding =
                ProductDetailViewAcsOptionItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.acsRadioList,
                    true,
                )

            // 8dp spacer after each option
            binding.acsRadioList.addView(
                View(context).apply {
                    layoutParams = LayoutParams(0, Dp.toPixels(8, context))
                },
            )

            val acsWidget = option.acsWidget
            if (acsWidget != null) {
                val entryPoint = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(context)
                val commonGsonProvider = entryPoint.commonGsonProvider
                val dependenciesProvider = DependenciesProviderImpl(
                    commonGsonParser = commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL
                )
                itemBinding.productDetailAcsOptionItemFlexbox.addWidgetView(acsWidget, dependenciesProvider)
            } else {
                itemBinding.productDetailAcsOptionItemFlexbox.bindDynamicFlexBox(option.acsFlexBoxInfo)
            }

            // Both the row's selected flag and the radio button come from selected, with null
            // treated as not selected; the click handler reads the row flag back.
            itemBinding.root.isSelected = option.selected == true

            itemBinding.optionItemRadioButton.isChecked = option.selected == true

            ClickHookDispatcher.setOnClickListener(itemBinding.root) {
                // Tapping the already-selected row does nothing, so its action is not routed again
                // and no click is logged.
                if (itemBinding.root.isSelected) return@setOnClickListener

                EventRouter.routeAction(context, option.action)

                logClick(it)
            }
        }
    }
}
