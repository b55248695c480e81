/*
 * Renders a search-results tool bar with a delivery-filter checkbox, a sort label and a grid/list
 * toggle, all driven by the bound MlpSearchToolMenuEntity. bindData wires each control to a
 * handler in the companion object. Most handlers build a modified copy of the entity through
 * copyWithUi and hand it to the provider's updateItem together with this widget. The delivery and
 * sort handlers also navigate through the provider's navigator, while the layout toggle only sends
 * click logs.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.srp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.mlp.databinding.MlpSearchShortcutsBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchToolMenuEntity
import com.telvilia.mobile.domain.mlp.entity.local.SearchToolMenuVO
import com.telvilia.mobile.domain.mlp.extension.setTintColor
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

/**
 * Copies the entity via reflection and applies the given ui to the copy.
 * Falls back to the original entity when copying fails.
 */
private fun copyWithUi(entity: MlpSearchToolMenuEntity, ui: SearchToolMenuVO?): MlpSearchToolMenuEntity =
    runCatching {
        // Data classes are copied through their copy member; any other class needs a no-argument
        // constructor, and a missing one throws and lands in the fallback below.
        val copied = if (entity::class.isData) {
            entity::class.members.first { it.name == "copy" }.call() as MlpSearchToolMenuEntity
        } else {
            entity.javaClass.getDeclaredConstructor().newInstance()
        }
        copied.copyFrom(entity)
        // A null ui leaves whatever ui copyFrom produced, so callers can pass null when the entity
        // has no ui to change.
        if (ui != null) {
            copied.ui = ui
        }
        copied
    }.getOrElse {
        L.d("extCopy", "Fail to copy $entity")
        entity
    }

class SearchToolMenuWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpSearchToolMenuEntity> {

    /**
     * The layout is inflated and attached to this FrameLayout at construction, so the binding's
     * views exist before any bindData call.
     */
    private val binding: MlpSearchShortcutsBinding =
        MlpSearchShortcutsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override val view: View
        get() = this

    override fun bindData(
        entity: MlpSearchToolMenuEntity?,
        provider: UIControllerProvider?
    ) {
        // A null entity leaves the views and listeners exactly as the previous bind left them.
        entity ?: return

        with(binding) {
            // The listener is assigned before isChecked is set below. If that assignment fires the
            // listener, the guard at its top returns, because the new state equals the stored
            // selected value.
            checkbox.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    if (entity.ui?.rocketDelivery?.selected == isChecked) return

                    // The entity captured at bind time is copied with only rocketDelivery.selected
                    // replaced, then handed back to the provider with this widget.
                    provider?.updateItem(
                        copyWithUi(entity, entity.ui?.let { ui ->
                            ui.copy(rocketDelivery = entity.ui?.rocketDelivery?.copy(selected = isChecked))
                        }),
                        this@SearchToolMenuWidget
                    )

                    // Navigation uses the delivery clickUrl and logging from the captured entity,
                    // with the checkbox as the source view.
                    provider?.navigator?.landing(
                        MlpSchemeEntity(
                            scheme = entity.ui?.rocketDelivery?.clickUrl, logging = entity.ui?.rocketDelivery?.logging
                        ),
                        binding.checkbox
                    )
                }
            }
            checkbox.isChecked = entity.ui?.rocketDelivery?.selected ?: false
            // Without rocketDelivery the checkbox is hidden, and the isChecked line above has
            // already defaulted it to false.
            checkbox.visibility = if (entity.ui?.rocketDelivery == null) View.GONE else View.VISIBLE

            // Tapping the label does not toggle the checkbox directly. The handler derives the new
            // state and sends it to the provider instead.
            ClickHookDispatcher.setOnClickListener(checkboxText) { view ->
                handleRocketDeliveryClick(this@SearchToolMenuWidget, provider, entity, view)
            }
            checkboxText.renderRichTextWithFlag(entity.ui?.rocketDelivery?.textExpression)

            // Only the sort label is bound here. Its click navigates and does not update the
            // entity.
            sortText.renderRichTextWithFlag(entity.ui?.orderSection?.selectedItem?.menuTextExpression)
            ClickHookDispatcher.setOnClickListener(sortText) { view ->
                handleOrderSectionClick(provider, entity, view)
            }

            // The icon shows the layout a tap would switch to. For type "GRID" the list icon is
            // shown, and for any other value, including null, the module icon is shown.
            layoutToggleButton.setImageResource(
                if (entity.ui?.layout?.type == "GRID") {
                    R.drawable.dc_iconbtn_view_list_black
                } else {
                    R.drawable.dc_iconbtn_view_module_black
                }
            )
            layoutToggleButton.setTintColor(RdsColor.BLUEGRAY_700.getColorHexString())
            ClickHookDispatcher.setOnClickListener(layoutToggleButton) { view ->
                handleLayoutToggleClick(entity, provider, this@SearchToolMenuWidget, view)
            }
        }
    }

    companion object {
        private fun handleRocketDeliveryClick(
            widget: SearchToolMenuWidget, provider: UIControllerProvider?, entity: MlpSearchToolMenuEntity, view: View
        ) {
            // The new state is the inverse of what the checkbox shows now. For example, an
            // unchecked box yields selected = true in the copy.
            val selected = !widget.binding.checkbox.isChecked
            provider?.updateItem(
                copyWithUi(entity, entity.ui?.let { ui ->
                    ui.copy(rocketDelivery = entity.ui?.rocketDelivery?.copy(selected = selected))
                }),
                widget
            )
            provider?.navigator?.landing(
                MlpSchemeEntity(
                    scheme = entity.ui?.rocketDelivery?.clickUrl, logging = entity.ui?.rocketDelivery?.logging
                ), view
            )
        }

        private fun handleLayoutToggleClick(
            entity: MlpSearchToolMenuEntity,
            provider: UIControllerProvider?,
            widget: SearchToolMenuWidget,
            view: View
        ) {
            // The result mirrors the icon choice: "GRID" becomes "LIST", and any other type
            // becomes "GRID". If layout is null, the copied ui keeps a null layout.
            val isGrid = entity.ui?.layout?.type == "GRID"
            provider?.updateItem(
                copyWithUi(entity, entity.ui?.let { ui ->
                    ui.copy(layout = entity.ui?.layout?.copy(type = if (isGrid) "LIST" else "GRID"))
                }),
                widget
            )
            // Click logs are sent after updateItem, using the logging of the layout before the
            // switch.
            ComponentLogFacade.sendClickLogs(entity.ui?.layout?.logging)
        }

        private fun handleOrderSectionClick(
            provider: UIControllerProvider?,
            entity: MlpSearchToolMenuEntity,
            view: View
        ) {
            // The navigation target and logging both come from orderSection, and either may be
            // null.
            provider?.navigator?.landing(
                MlpSchemeEntity(
                    scheme = entity.ui?.orderSection?.clickUrl, logging = entity.ui?.orderSection?.logging
                ), view
            )
        }
    }
}
