/*
 * Shows a cart nudge from one of two payload shapes and then applies its margins. bindNudge uses
 * the server-driven layout when sduiContent is present; otherwise it uses the flex-box content and
 * its click action. In both cases the logging objects get the cart id added before anything is
 * bound. The margin step runs last in either case. It reads data.margin and overwrites all four
 * margins on each call.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.dto.CartRocketMarketData
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class CartRocketMarketNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // These params fill the parent's width and wrap the content's height. They are
        // margin-capable, so the margin step in bindNudge can cast them. That cast only fails if a
        // parent has since set another params type.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads rdsConfig.value in each branch that needs an extension service provider. When the
     * config or its provider is null, the default provider is used. Binding twice tags the logging
     * again and rebinds the view; margins are recomputed each time.
     */
    fun bindNudge(data: CartRocketMarketData.Nudge, rdsConfig: Lazy<CartRdsConfig?>) {
        val sduiContent = data.sduiContent
        if (sduiContent != null) {
            // Map keys are ignored. Entries whose value or logging is null are skipped.
            sduiContent.componentLogging?.forEach { (_, componentLogging) ->
                componentLogging?.logging?.addCartIdFromAny()
            }
            // Only events of the single-event type get their click logging tagged. Any other event
            // type is passed to the binder unchanged.
            sduiContent.event?.forEach { (_, event) ->
                (event as? USingleEventVO)?.clickLogging?.addCartIdFromAny()
            }
            
            // We need to get GsonProvider via Hilt
            val componentProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            val gsonProvider = componentProvider.commonGsonProvider
            
            // Lays out the unified-protocol content at match-parent width and wrap-content height.
            // isFirstDraw is passed as true on every call.
            bindFlexLayoutSized(
                uLayoutVO = sduiContent,
                dependenciesProvider = DependenciesProviderImpl(
                    gsonProvider = gsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    extensionServiceProvider = rdsConfig.value?.extensionServiceProvider ?: RdsExtensionServiceProvider.getDefault()
                ),
                newWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                newHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                isFirstDraw = true
            )
        } else {
            // RDS Content
            val flexBoxVO = data.content
            
             // Runs even when content is null, so the receiver here may be null.
             flexBoxVO?.logging.addCartIdFromAny()
             
             // This branch asks for wrap-content width and match-parent height, the reverse of the
             // server-driven branch.
             bindFlexBox(
                flexBoxInfo = flexBoxVO,
                layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
                layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT
             )
             
             // Attaches the click handling from the same content object whose logging was just
             // tagged.
             bindClickAction(
                 flexBoxVO?.action,
                 flexBoxVO?.logging,
                 null,
                 extensionServiceProvider = rdsConfig.value?.extensionServiceProvider ?: RdsExtensionServiceProvider.getDefault()
             )
        }

        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // A missing margin object, or any missing side, becomes 0 before the dp-to-pixel
            // conversion.
            val margin = data.margin
            leftMargin = Dp.toPx(this@CartRocketMarketNudgeView, margin?.left ?: 0)
            topMargin = Dp.toPx(this@CartRocketMarketNudgeView, margin?.top ?: 0)
            rightMargin = Dp.toPx(this@CartRocketMarketNudgeView, margin?.right ?: 0)
            bottomMargin = Dp.toPx(this@CartRocketMarketNudgeView, margin?.bottom ?: 0)
            // The params are assigned back to the view so it picks up the changed margins.
            this@CartRocketMarketNudgeView.layoutParams = this
        }

    }
}
