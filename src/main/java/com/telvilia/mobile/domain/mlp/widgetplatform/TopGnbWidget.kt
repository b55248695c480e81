/*
 * Renders a top banner from an MlpDynamicBannerEntity as rich-text content, an optional end button
 * and a click on the whole widget that lands through the navigator. The init block inflates the
 * binding before bindData can run. Each bindData call reads the MlpConfig flags again, so text
 * alignment, end-button click filtering and needDecorate all follow the top GNB renewal flag.
 * Spacing and background come from the entity's style, and a null style gives a null background.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.MlpTopGnbBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.extension.applyStyleSpacing
import com.telvilia.mobile.domain.mlp.extension.toDrawable
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class TopGnbWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), MlpWidget<MlpDynamicBannerEntity> {
    private val binding: MlpTopGnbBinding

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Passing this as the parent attaches the inflated layout to the widget, and view returns
        // its root.
        binding = MlpTopGnbBinding.inflate(LayoutInflater.from(context), this)
    }

    override val view: View
        get() = binding.root

    override fun bindData(entity: MlpDynamicBannerEntity?, navigator: CommonListEntityNavigator?) {
        binding.contentText.apply {
            renderRichTextWithFlag(entity?.textExpression)

            if (MlpConfig.isTopGnbRenewalEnabled()) {
                // Only "LEFT" and "RIGHT" are matched, so a null entity or any other value centers
                // the text.
                gravity = when (entity?.textAlign) {
                    "LEFT" -> Gravity.LEFT
                    "RIGHT" -> Gravity.RIGHT
                    else -> Gravity.CENTER
                }
            }
        }

        // When enabled, a missing end button yields no list instead of a list holding null
        val buttons = if (MlpConfig.isNullSafeEndButtonEnabled()) {
            entity?.endButton?.let { listOf(it) }
        } else {
            listOf(entity?.endButton)
        }

        binding.endButton.renderRichTextWithFlag(
            buttons,
            handleClickAction = { _: RichTextItemVO, action: ActionVO? ->
                if (MlpConfig.isTopGnbRenewalEnabled() && action !is CoupangSchemeActionVO) {
                    false
                } else {
                    navigator?.landing(MlpSchemeEntity(null, action), this)
                    true
                }
            }
        )

        // A tap on the root lands with the whole entity, while end-button taps land with a scheme
        // entity that wraps only the action.
        ClickHookDispatcher.setOnClickListener(binding.root) { view -> navigator?.landing(entity, view!!) }

        view.applyStyleSpacing(entity?.style)
        view.background = entity?.style?.toDrawable(context)
    }

    override fun shouldBeVisible(entity: MlpDynamicBannerEntity?, navigator: CommonListEntityNavigator?): Boolean {
        // Uses the MlpWidget default and adds no rule for this widget.
        return super<MlpWidget>.shouldBeVisible(entity, navigator)
    }

    override val needDecorate: Boolean
        get() = MlpConfig.isTopGnbRenewalEnabled()
}
