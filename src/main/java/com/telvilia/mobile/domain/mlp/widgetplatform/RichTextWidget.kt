/*
 * A banner widget that draws an entity's rich text and an optional dynamic view on its right, and
 * optionally sizes itself from the entity's style. bindData is the single entry point: it sets the
 * size, then the text, alignment and style, and then rebuilds the right-hand container. The
 * container is rebuilt on every bind, so a reused widget takes on only the latest entity. When the
 * right item has an action, a tap on the container goes to the action-handling service and then
 * sends the item's click logs.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.common.dto.widget.MlpDynamicViewItemVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.dynamicview.DynamicViewItemProcessorImpl
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.MlpRichTextBinding
import com.telvilia.mobile.domain.mlp.extension.alignToGravity
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.rds.extension.dynamicviewitem.bindToView
import com.telvilia.mobile.rds.extension.dynamicviewitem.obtainItemView
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class RichTextWidget @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), MlpWidgetView<MlpDynamicBannerEntity>, ConfigurableSizeWidget {
    override val view = this

    /**
     * Inflating with attachToRoot set to true adds the layout's views to this FrameLayout at once,
     * so no addView call is needed.
     */
    private val binding = MlpRichTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Setting layout params here means bindData can change width and height without a null
        // check; the defaults are full width and wrapped height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindData(entity: MlpDynamicBannerEntity?, provider: UIControllerProvider?) {
        if (MlpConfig.isConfigurableSizeEnabled()) {
            // Width -2 equals the WRAP_CONTENT constant, so only that value wraps; any other
            // value, or a null entity or style, gives MATCH_PARENT.
            if (entity?.style?.width == -2) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Height is the reverse of width: only -1 (the MATCH_PARENT value) fills, and anything
            // else, null included, wraps.
            if (entity?.style?.height == -1) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.contentText.renderRichTextWithFlag(entity?.textExpression)
        // Gravity.CENTER is passed as the fallback for the text alignment.
        binding.contentText.gravity = entity?.textAlign.alignToGravity(Gravity.CENTER)
        applyStyle(entity?.style)
        renderRightDynamicView(entity?.rightDynamicView)
    }

    private fun renderRightDynamicView(vo: MlpDynamicViewItemVO?) {
        // Clearing first means a bind with no right view, or one whose view can't be built, leaves
        // the container empty rather than showing the previous entity's view.
        binding.rightDynamicViewContainer.removeAllViews()
        vo ?: return
        val baseDynamicViewItemProcessor = DynamicViewItemProcessorImpl()
        val view = obtainItemView(context, vo.content, baseDynamicViewItemProcessor) ?: return
        bindToView(view, vo.content, baseDynamicViewItemProcessor, rdsExtensionServiceProvider = RdsExtensionServiceProvider.instance())
        binding.rightDynamicViewContainer.addView(view)
        binding.rightDynamicViewContainer.applyStyle(vo.style)
        vo.action?.let {
            // With an action, child touch is turned off and the container takes the click, so a
            // tap anywhere on it runs the one action.
            binding.rightDynamicViewContainer.disableChildTouch = true
            binding.rightDynamicViewContainer.isClickable = true
            ClickHookDispatcher.setOnClickListener(binding.rightDynamicViewContainer) { v ->
                handleActionClick(it, vo, v)
            }
        } ?: run {
            // Without an action, the listener and clickability are reset so that a reused widget
            // keeps no earlier click behaviour.
            binding.rightDynamicViewContainer.disableChildTouch = false
            ClickHookDispatcher.setOnClickListener(binding.rightDynamicViewContainer, null)
            binding.rightDynamicViewContainer.isClickable = false
        }
    }

    private fun handleActionClick(action: ActionVO, vo: MlpDynamicViewItemVO, v: View) {
        (RdsExtensionServiceProvider.instance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(binding.rightDynamicViewContainer.context, action)
        ComponentLogFacade.sendClickLogs(vo.logging)
    }
}
