/*
 * Shows up to two buttons from a ButtonWidgetEntity, plus an optional tooltip anchored on the
 * widget root. bindData stores the entity and provider, sets each button's visibility and click
 * handling, then applies the layout style and the divider margin. The tooltip manager is found
 * only after the view is attached. A bind before attachment therefore shows no tooltip until
 * onAttachedToWindow calls showTooltip again.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.ButtonWidgetEntity
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.ButtonWidgetBinding
import com.telvilia.mobile.domain.mlp.dto.action.MlpCustomizeActionVO
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.view.common.findPageContainer
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil

/**
 * 버튼 위젯 view
 * */
class ButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetView<ButtonWidgetEntity> {

    private val binding: ButtonWidgetBinding
    private var entity: ButtonWidgetEntity? = null
    private var controllerProvider: UIControllerProvider? = null
    /**
     * Filled in only while null, by the attach callback, so the first manager found serves every
     * later bind.
     */
    private var tooltipManager: TooltipManager? = null
    private var lastTooltipId: String? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding = ButtonWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getView(): View {
        return this
    }

    override fun bindData(entity: ButtonWidgetEntity?, controllerProvider: UIControllerProvider?) {
        this.controllerProvider = controllerProvider
        this.entity = entity

        // With the flag on, 0 buttons hides both, 1 shows only the first, and 2 or more shows
        // both. With it off, only updateButtonLayout hides a missing second button.
        if (MlpConfig.isButtonVisibilityByCountEnabled()) {
            val size = entity?.buttons?.size ?: 0
            binding.firstButton.visibility = if (size > 0) VISIBLE else GONE
            binding.secondButton.visibility = if (size > 1) VISIBLE else GONE
        }

        val firstButtonVO = entity?.buttons?.getOrNull(0)
        // With the custom-action flag off, null is passed as the listener and
        // handleFirstButtonAction is never wired.
        ButtonUtil.applyButtonConfigDefaults(
            buttonView = binding.firstButton,
            entity = firstButtonVO,
            onClickListener = if (MlpConfig.isButtonCustomActionEnabled()) OnClickListener { view, actionVO ->
                handleFirstButtonAction(controllerProvider, view, actionVO)
            } else null
        )

        val secondButtonVO = entity?.buttons?.getOrNull(1)
        ButtonUtil.applyButtonConfigDefaults(
            buttonView = binding.secondButton,
            entity = secondButtonVO,
            onClickListener = if (MlpConfig.isButtonCustomActionEnabled()) OnClickListener { view, actionVO ->
                handleSecondButtonAction(controllerProvider, view, actionVO)
            } else null
        )

        // Apply layout logic
        updateButtonLayout(entity)
        // dividerWidth is in dp and becomes the second button's left margin in pixels, which is
        // the gap between the two buttons. Without a style the margin is 0.
        val dividerWidth = entity?.style?.dividerWidth ?: 0
        (binding.secondButton.layoutParams as? MarginLayoutParams)?.leftMargin =
            dpToPixels(dividerWidth, context)

        // For a rebind of an attached view this refreshes the tooltip. Before attachment
        // tooltipManager is null and it returns at once.
        showTooltip()
    }

    /**
     * For "confirm" with two buttons, the first wraps its content and the second takes the rest of
     * the width; with one button, the first fills the row. "packed" gives both spaces weight 1, so
     * the wrapped buttons sit centred between them. Any other value, null included, splits the row
     * evenly between the buttons and collapses the spaces.
     */
    private fun updateButtonLayout(entity: ButtonWidgetEntity?) {
        val buttonSize = entity?.buttons?.size ?: 0
        when (entity?.layoutStyle) {
            "confirm" -> {
                setLayoutWeight(binding.leftSpace, 0, 0f)
                if (buttonSize < 2) {
                    setLayoutWeight(binding.firstButton, 0, 1f)
                } else {
                    setLayoutWeight(binding.firstButton, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
                }
                setLayoutWeight(binding.secondButton, 0, 1f)
                setLayoutWeight(binding.rightSpace, 0, 0f)
            }
            "packed" -> {
                setLayoutWeight(binding.leftSpace, 0, 1f)
                setLayoutWeight(binding.firstButton, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
                setLayoutWeight(binding.secondButton, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
                setLayoutWeight(binding.rightSpace, 0, 1f)
            }
            else -> {
                setLayoutWeight(binding.leftSpace, 0, 0f)
                setLayoutWeight(binding.firstButton, 0, 1f)
                setLayoutWeight(binding.secondButton, 0, 1f)
                setLayoutWeight(binding.rightSpace, 0, 0f)
            }
        }

        // Hide second button if only one button exists
        if (buttonSize < 2) {
            binding.secondButton.visibility = GONE
        }
    }

    /**
     * Changes the params in place, and a child without LinearLayout.LayoutParams is skipped. Width
     * 0 lets the parent size the view by weight alone.
     */
    private fun setLayoutWeight(view: View, width: Int, weight: Float) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
            this.width = width
            this.weight = weight
        }
    }

    private fun showTooltip() {
        val tm = tooltipManager ?: return
        // A rebind with a different tooltip id, or with none, hides the previous tooltip. On the
        // first call lastTooltipId is null.
        if (lastTooltipId != entity?.tooltip?.id) {
            tm.hideTooltip(lastTooltipId)
            lastTooltipId = entity?.tooltip?.id
        }

        val tooltip = entity?.tooltip ?: return
        // With the flag on and a positive exposeDuration, an existing view for this id means the
        // tooltip is already up, so it is not created again.
        if (MlpConfig.isTooltipExposeDurationEnabled() && tooltip.exposeDuration > 0L && tm.getTooltipView(tooltip.id) != null) {
            return
        }

        tm.createTooltipDefaults(context, tooltip, binding.root)
        tm.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // post runs the manager lookup after the current attach call returns, then shows the
        // tooltip.
        this.post {
            if (tooltipManager == null) {
                // The manager is looked up only when the entity has a tooltip. The page
                // container's manager, given localTooltipSpace or 40, is preferred, and the
                // provider's manager is the fallback.
                if (entity?.tooltip != null) {
                    tooltipManager = findPageContainer(this)?.getTooltipManager(
                        entity?.localTooltipSpace ?: 40
                    ) ?: if (controllerProvider != null) {
                        controllerProvider?.tooltipManager
                    } else {
                        null
                    }
                }
            }

            showTooltip()
        }
    }

    companion object {
        private fun handleFirstButtonAction(
            controllerProvider: UIControllerProvider?,
            view: View,
            actionVO: ActionVO?
        ): Boolean {
            // Only MlpCustomizeActionVO is handled: it is wrapped in a CommonActionEntity and sent
            // to the navigator with the clicked view. The method returns true even if the provider
            // or navigator is null and nothing navigates, and any other action returns false.
            return if (actionVO is MlpCustomizeActionVO) {
                controllerProvider?.navigator?.landing(CommonActionEntity(actionVO, null), view)
                true
            } else false
        }

        private fun handleSecondButtonAction(
            controllerProvider: UIControllerProvider?,
            view: View,
            actionVO: ActionVO?
        ): Boolean {
            return if (actionVO is MlpCustomizeActionVO) {
                controllerProvider?.navigator?.landing(CommonActionEntity(actionVO, null), view)
                true
            } else false
        }
    }
}
