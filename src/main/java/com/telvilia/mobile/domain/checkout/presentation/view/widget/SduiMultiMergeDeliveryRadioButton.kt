/*
 * Shows one delivery option as a horizontal row: a radio button beside a title rendered by the
 * server-driven UI engine. bind sets the padding, button size and checked state from the item and
 * theme. It then renders the title from a flexbox widget if one is present, or else from an
 * expression widget. The button does not handle clicks itself, so its checked state changes only
 * through bind. The render dependencies are created on the first bind and shared by all later
 * binds of the view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidget
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtn
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors

class SduiMultiMergeDeliveryRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Exposed to callers; every bind call overwrites its gravity, style, enabled, clickable and
     * checked state, and its theme.
     */
    val radioButton = RdsRadioButtonV2(context)
    private val titleContainer = LegoContainerView(context)

    private val dependenciesProvider by lazy {
        createDependenciesProvider(context)
    }

    private val legoDOMConfig by lazy {
        createLegoDOMConfig()
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        // SHOW_DIVIDER_MIDDLE draws the 6dp divider only between the two children, which spaces
        // the button from the title.
        this.dividerDrawable = DividerDrawable(context.dpToPxRounded(6))
        this.showDividers = SHOW_DIVIDER_MIDDLE

        addView(radioButton)
        addView(titleContainer)
    }

    fun bind(radioItem: CheckoutRadioBtn, theme: Theme, hasAlternativeOption: Boolean) {

        // Start padding is 0 only for RLUX with an alternative option, and 8dp otherwise; top
        // padding is 8dp for RLUX and 4dp otherwise; bottom padding is always 8dp. For example,
        // RLUX without an alternative gives 8, 8, 0, 8 dp.
        setPadding(
            (if (theme == Theme.RLUX && hasAlternativeOption) 0 else 8).dpToPixels(context),
            (if (theme == Theme.RLUX) 8 else 4).dpToPixels(context),
            0,
            8.dpToPixels(context),
        )

        radioButton.gravity = 18
        // RLUX uses the medium button, and every other theme uses the small one.
        if (theme == Theme.RLUX) {
            radioButton.style = RdsRadioButtonV2.Style.MEDIUM
        } else {
            radioButton.style = RdsRadioButtonV2.Style.SMALL
        }

        radioButton.isEnabled = true
        // The button stays enabled but is not clickable, so taps do not toggle it, and its state
        // always mirrors radioItem.isSelected.
        radioButton.isClickable = false
        radioButton.isChecked = radioItem.isSelected
        radioButton.applyTheme(theme)

        // The flexbox title takes precedence; otherwise the expression is passed on even when it
        // is null.
        if (radioItem.sduiTitleFlexBox != null) {
            titleContainer.renderWidget(
                jsonVO = radioItem.sduiTitleFlexBox,
                dependenciesProvider = dependenciesProvider,
                legoDOMConfig = legoDOMConfig,
            )
        } else {
            titleContainer.renderWidget(
                jsonVO = radioItem.sduiTitleExpression,
                dependenciesProvider = dependenciesProvider,
                legoDOMConfig = legoDOMConfig,
            )
        }
    }

    companion object {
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
