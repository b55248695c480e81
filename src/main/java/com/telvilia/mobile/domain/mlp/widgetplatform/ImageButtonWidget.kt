/*
 * Renders a single button from an MlpImageButtonEntity: a main image, a rich-text title between
 * optional start and end icons, a styled content background and an optional layered shadow. The
 * widget is a horizontally centered, wrap-content FrameLayout. bindData is the only entry point
 * and sets every part from the entity on each call. When the entity has an action, bindData routes
 * clicks to the provider's navigator. When it has none, bindData clears the listener and may also
 * disable clicking, depending on MlpConfig.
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
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.ImageButtonWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData

/**
 * Open and built with JvmOverloads, so it can be subclassed and created from code or from XML.
 */
open class ImageButtonWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV2<MlpImageButtonEntity> {
    companion object {
        /**
         * Fallback ARGB value handed to parseColorOrDefault when the shadow's color string does
         * not give a usable color.
         */
        const val DEFAULT_SHADOW_COLOR = 0x33212B36
        /**
         * Shadow corner radius in dp, used when ShadowVO.radius is null.
         */
        const val DEFAULT_SHADOW_RADIUS = 4
        /**
         * Gap in dp between the title and each side icon when the entity has no style; at density
         * 2 this gives 12 px.
         */
        const val DEFAULT_DIVIDER_WIDTH = 6
    }
    /**
     * Inflated and attached at construction, so every binding view exists before bindData runs.
     */
    private val binding = ImageButtonWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    override val needDecorate: Boolean = true

    override val view: View
        get() = this

    init {
        // Default params only; a parent that supplies its own params replaces them.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Pairs the action with the entity's logging info; nothing happens when the provider or its
     * navigator is null.
     */
    private fun landOnClick(provider: UIControllerProvider?, vo: ActionVO, entity: MlpImageButtonEntity?, view: View) {
        provider?.navigator?.landing(CommonActionEntity(vo, entity?.ui?.logging), view)
    }

    /**
     * The caller passes binding.root, so clearing and attaching both act on the same view.
     */
    private fun applyShadow(view: View, vo: ShadowVO?) {
        if (vo == null) {
            // With no shadow, padding and background are reset so a previous bind's shadow does
            // not remain.
            view.setPadding(0, 0, 0, 0)
            view.background = null
        } else {
            val c = WidgetUtil.parseColorOrDefault(vo.color, DEFAULT_SHADOW_COLOR)
            // Three layers share one color and differ only in their dp-converted values, which are
            // converted per call using the view's density.
            val layers = listOf(
                ShadowLayerData(
                    c,
                    0.0f,
                    Dp.viewToFloatPixels(view, 2),
                    Dp.viewToFloatPixels(view, 4),
                    Dp.viewToFloatPixels(view, -2)
                ),
                ShadowLayerData(
                    c,
                    0.0f,
                    Dp.viewToFloatPixels(view, 1),
                    Dp.viewToFloatPixels(view, 10),
                    0.0f
                ),
                ShadowLayerData(
                    c,
                    0.0f,
                    Dp.viewToFloatPixels(view, 4),
                    Dp.viewToFloatPixels(view, 5),
                    Dp.viewToFloatPixels(view, -2)
                ),
            )

            // The radius falls back to DEFAULT_SHADOW_RADIUS, so a shadow with no radius gets 4 dp
            // corners.
            ShadowDrawable.attachShadow(
                binding.root,
                Dp.viewToPixels(view, vo.radius ?: DEFAULT_SHADOW_RADIUS),
                layers,
            )
        }
    }

    /**
     * Icon margins use style.dividerWidth in dp when a style exists, otherwise 6 dp. The start
     * icon gets a right margin and the end icon a left margin, so both gaps face the title.
     */
    override fun bindData(entity: MlpImageButtonEntity?, provider: UIControllerProvider?) {
        //1.아이콘 이미지
        binding.image.bindImage(entity?.ui?.image)

        entity?.ui?.action?.let { vo ->
            ClickHookDispatcher.setOnClickListener(this) { view ->
                landOnClick(provider, vo, entity, view)
            }
        } ?: run {
            // Clearing the listener stops a recycled widget from firing the previous entity's
            // action.
            ClickHookDispatcher.setOnClickListener(this, null)
            // Without this flag the view stays clickable but has no listener.
            if (MlpConfig.isUnclickableWithoutActionEnabled()) {
                isClickable = false
            }
        }

        //2. 타이틀
        binding.contentText.renderRichText(entity?.ui?.textExpression)


        //3-1.버튼 아이콘 - left
        binding.startImage.bindImage(entity?.ui?.startIcon)
        (binding.startImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.rightMargin = entity?.ui?.style?.let { style ->
                Dp.toPixels(style.dividerWidth, binding.startImage.context)
            } ?: Dp.toPixels(DEFAULT_DIVIDER_WIDTH, binding.startImage.context)
        }

        //3-2.버튼 아이콘 - right
        binding.endImage.bindImage(entity?.ui?.endIcon)
        (binding.endImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = entity?.ui?.style?.let { style ->
                Dp.toPixels(style.dividerWidth, binding.endImage.context)
            } ?: Dp.toPixels(DEFAULT_DIVIDER_WIDTH, binding.endImage.context)
        }

        //4. 스타일 적용
        binding.contentRoot.setStyledBackground(entity?.ui?.style, 0)

        //5. shadow
        applyShadow(binding.root, entity?.ui?.shadow)
    }
}
