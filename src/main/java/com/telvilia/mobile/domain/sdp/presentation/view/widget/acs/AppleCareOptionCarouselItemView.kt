/*
 * Renders one selectable AppleCare option card. Bind hides the view for a null entry, sizes it to
 * full screen width or a fixed width, and picks a background and checkbox state from isSelectable
 * and selected. It then fills the flexbox with either a server widget or flexbox info and routes
 * the entry's action on taps. Layout, padding and background set in init serve only until the
 * first bind overrides them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.acs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.addWidgetView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemAppleCareOptionBinding
import com.telvilia.mobile.domain.sdp.dto.AppleCareOptionItemVO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class AppleCareOptionCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContextEventHelper {
    private val binding: ProductDetailViewItemAppleCareOptionBinding =
        ProductDetailViewItemAppleCareOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default card width before any bind, the same 324dp that the non-full-screen branch of
        // bind uses.
        layoutParams =  LayoutParams(324.dpToPixels(context), LayoutParams.MATCH_PARENT)
        setPadding(12.dpToPixels(context), 16.dpToPixels(context), 12.dpToPixels(context), 16.dpToPixels(context))
        background = context.getDrawableSafely(R.drawable.bg_rectangle_bluegray_300_stroke_corner_4)
    }

    fun bind(vo: AppleCareOptionItemVO?) {
        if (vo == null) {
            setGone()
            return
        }

        setVisible()

        // Only an explicit true widens the card: on a 360dp-wide screen it becomes 360 − 32 =
        // 328dp, while null or false keeps 324dp.
        if (vo.isFullScreen == true) {
            layoutParams =  LayoutParams(DeviceInfoUtil.getScreenWidth(context) - 32.dpToPixels(context), LayoutParams.MATCH_PARENT)
            setPadding(12.dpToPixels(context), 16.dpToPixels(context), 12.dpToPixels(context), 16.dpToPixels(context))
        } else {
            layoutParams =  LayoutParams(324.dpToPixels(context), LayoutParams.MATCH_PARENT)
            setPadding(12.dpToPixels(context), 16.dpToPixels(context), 12.dpToPixels(context), 16.dpToPixels(context))
        }
        // Only an explicit false gets the lighter 150 outline; null falls through to the regular
        // 300 outline, matching the checkbox that stays enabled when isSelectable is null.
        background = if (vo.isSelectable == false) {
            context.getDrawableSafely(R.drawable.bg_rectangle_bluegray_150_stroke_corner_4)
        } else {
            context.getDrawableSafely(R.drawable.bg_rectangle_bluegray_300_stroke_corner_4)
        }

        binding.checkbox.isEnabled = vo.isSelectable ?: true
        // A null selected is drawn unchecked.
        binding.checkbox.setCheckedAnimated(vo.selected ?: false, false)

        val acsWidget = vo.acsWidget
        // A widget payload takes priority over acsFlexBoxInfo; the entry point is looked up from
        // the application on every bind to build the parser dependencies the widget renderer
        // needs.
        if (acsWidget != null) {
            val entryPoint = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(context)
            val commonGsonProvider = entryPoint.commonGsonProvider
            val dependenciesProvider = DependenciesProviderImpl(
                commonGsonParser = commonGsonProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )
            binding.flexboxContent.addWidgetView(acsWidget, dependenciesProvider, 0)
        } else {
            binding.flexboxContent.bindDynamicFlexBox(vo.acsFlexBoxInfo, horizontalMargin = 0)
        }

        // Puts the checkbox back to the bound selected value before routing, so its drawn state
        // keeps following vo.selected rather than the tap.
        WidgetUtil.throttledClick(binding.checkbox) {
            binding.checkbox.setCheckedAnimated(vo.selected ?: false, false)
            EventRouter.routeAction(context, vo.action)
        }
        // A tap anywhere on the card routes the same action without touching the checkbox.
        WidgetUtil.throttledClick(binding.root) {
            EventRouter.routeAction(context, vo.action)
        }
    }
}
