/*
 * WidgetRootView wraps one widget view in a FrameLayout that spans the parent's width, wraps its
 * content height, and is configured from a list entity. bind sets the click handler and records
 * whether the entity has a url. Depending on MlpConfig switches, it also copies gravity from a
 * RecyclerView parent, resizes the root from the widget's proposed layout or the entity style, and
 * applies a default margin. bindLocal applies background and shadow and then calls bind, except
 * that for shadow widgets it folds margins into padding after bind. onTouchEvent reads hasUrl from
 * the last bind.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.MlpWidgetV2
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpListContainer
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpStyleVO
import com.telvilia.mobile.domain.mlp.extension.getWidgetStyle
import com.telvilia.mobile.domain.mlp.extension.applyLayoutParams
import com.telvilia.mobile.domain.mlp.extension.applyMargin
import com.telvilia.mobile.domain.mlp.extension.applyShadow
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.common.DefaultMarginWidget
import com.telvilia.mobile.foundation.util.view.Dp

class WidgetRootView @JvmOverloads constructor(
    private val widgetView: View,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(widgetView.context, attrs, defStyle) {

    /**
     * Stays false until bind runs; only an MlpWidgetV2 entity with a null or empty url leaves it
     * false.
     */
    private var hasUrl: Boolean = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(widgetView)
    }

    /**
     * When delegation is on, the wrapped view's parent callback gets the first chance only if that
     * view is an MlpWidgetViewV3; only a true result stops navigation, and a null provider makes
     * the click a no-op.
     */
    private fun handleClick(entity: CommonListEntity?, uiControllerProvider: UIControllerProvider?, view: View) {
        if (MlpConfig.isParentClickDelegationEnabled()) {
            // 부모에게 click handling 위임
            val widget = widgetView
            val parentClickCallback = if (widget is MlpWidgetViewV3) widget.getParentClickCallback() else null
            val handled = parentClickCallback?.onClick(this,entity,uiControllerProvider) ?: false
            // 부모가 handleClick 을 로컬서 직접 해야 할 경우 handleClick 을 true 로 return 하도록 함
            if (handled) return
            uiControllerProvider?.navigator?.landing(entity, view)
        } else {
            uiControllerProvider?.navigator?.landing(entity, view)
        }
    }

    /**
     * True only with no url, a non-opaque view and an MlpListContainer as the direct parent.
     */
    private fun isInterceptable() = !hasUrl && !isOpaque && (parent as? MlpListContainer) != null

    /**
     * Copies gravity from LinearLayout or FrameLayout params onto the wrapped view's FrameLayout
     * params; this happens only when the wrapped view is an MlpWidgetViewV2 and this root already
     * has params, and other param types are ignored.
     */
    private fun copyGravity(layoutParams: ViewGroup.LayoutParams?) {
        if (layoutParams == null) return
        if (getLayoutParams() == null) return
        val params = (widgetView as? MlpWidgetViewV2)?.layoutParams
        (params as? LayoutParams)?.let {
            if (layoutParams is LinearLayout.LayoutParams) {
                it.gravity = layoutParams.gravity
            } else if (layoutParams is LayoutParams) {
                it.gravity = layoutParams.gravity
            }
        }
    }

    fun bind(entity: CommonListEntity?, uiControllerProvider: UIControllerProvider?) {
        ClickHookDispatcher.setOnClickListener(this) {
            handleClick(entity, uiControllerProvider, it)

        }

        // For example, an MlpWidgetV2 with url "" gives false, while a null entity is not an
        // MlpWidgetV2 and gives true.
        hasUrl = if (entity is MlpWidgetV2) {
            entity.url?.isNotEmpty() == true
        } else {
            true
        }

        if (MlpConfig.isGravityCopyEnabled()) {
            // Only a RecyclerView parent's own layout params are used; any other parent passes
            // null, and copyGravity returns at once.
            val params = if (parent is RecyclerView) {
                (parent as? RecyclerView)?.layoutParams
            } else {
                null
            }
            copyGravity(params)
        }

        if (MlpConfig.isConfigurableSizeEnabled()) {
            val widget = widgetView as? ConfigurableSizeWidget
            if (widget != null) {
                // Replaces the params set in init; a null proposal falls back to the same
                // MATCH_PARENT by WRAP_CONTENT size.
                layoutParams = widget.proposeParentLayout() ?: LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                if (MlpConfig.isStyleApplierEnabled()) {
                    val jsonStyle = entity?.let { getWidgetStyle(it) }

                    applyLayoutParams(this, jsonStyle, layoutParams)
                } else {
                    (entity as? MlpWidgetV2)?.style?.also { style ->
                        if (style.width > 0) {
                            // Style sizes are in dp; a width or height of zero or less keeps the
                            // proposed size.
                            layoutParams.width = Dp.toPixels(style.width, context)
                        }
                        if (style.height > 0) {
                            layoutParams.height = Dp.toPixels(style.height, context)
                        }
                    }
                }
            }
        }

        if (MlpConfig.isDefaultMarginEnabled()) {
            val widget = widgetView as? DefaultMarginWidget
            // A null default margin leaves the current margins as they are.
            widget?.checkAndGetDefaultMargin(entity)?.let {
                this.applyMargin(it)
            }
        }
    }

    fun bindLocal(localWidgetEntity: MlpLocalWidgetEntity?, uiControllerProvider: UIControllerProvider?) {
        if (localWidgetEntity == null) return

        // The style's own shadow info wins over the widget's default shadow.
        val mlpStyleVO = localWidgetEntity.style as MlpStyleVO?
        val shadowInfo = mlpStyleVO?.shadowInfo ?: (widgetView as? MlpWidgetViewV3)?.getDefaultShadow()

        if (shadowInfo != null) {
            // The background goes on the wrapped widget, not on this root, which receives the
            // shadow below.
            setStyledBackground(widgetView, localWidgetEntity.style, 0, applyDirectly = true)

            // Shadow 위젯인 경우, 위젯 view 의 margin 을 0 으로 초기화한다
            (widgetView.layoutParams as? MarginLayoutParams)?.setMargins(0,0,0,0)

            // bind runs before the margin folding, so any default margin it sets is included in
            // the split below.
            bind(localWidgetEntity, uiControllerProvider)

            applyShadow(shadowInfo)

            val layoutParams = this.layoutParams as? MarginLayoutParams

            if (layoutParams != null) {
                // The self margin is what stays once the current padding is taken out of the
                // margin. For example, leftMargin 16 and paddingLeft 10 give padding 10 and margin
                // 6. With leftMargin 4 and paddingLeft 10, padding becomes 4 and the margin
                // becomes max(-6, 0), which is 0.
                val selfMargin = MarginVO(
                    layoutParams.leftMargin - paddingLeft,
                    layoutParams.topMargin - paddingTop,
                    layoutParams.rightMargin - paddingRight,
                    layoutParams.bottomMargin - paddingBottom
                )

                // Self padding 값을 View layout margin 에 반영한다
                setPadding(
                    kotlin.math.min(layoutParams.leftMargin, paddingLeft),
                    kotlin.math.min(layoutParams.topMargin, paddingTop),
                    kotlin.math.min(layoutParams.rightMargin, paddingRight),
                    kotlin.math.min(layoutParams.bottomMargin,paddingBottom)
                )

                layoutParams.setMargins(
                    maxOf(selfMargin.left.toInt(), 0),
                    maxOf(selfMargin.top.toInt(), 0),
                    maxOf(selfMargin.right.toInt(), 0),
                    maxOf(selfMargin.bottom.toInt(), 0)
                )
                // Skips the plain background path and a second bind.
                return
            }
        }

        (widgetView as? MlpWidgetView)?.let {
            // Only an MlpWidgetView can opt out of the root background; any other view type always
            // gets it.
            if (it.shouldApplyCommonStyle) {
                setStyledBackground(this, localWidgetEntity.style, 0, applyDirectly = true)
            }
        } ?: run {
            setStyledBackground(this, localWidgetEntity.style, 0, applyDirectly = true)
        }
        bind(localWidgetEntity, uiControllerProvider)

    }

    /**
     * Repeats the gravity copy so that a root bound before attachment still picks up its
     * RecyclerView parent's gravity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (MlpConfig.isGravityCopyEnabled()) {
            val params = if (parent is RecyclerView) {
                (parent as? RecyclerView)?.layoutParams
            } else null
            copyGravity(params)
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the click listener is not reached and the
     * event goes back up to the list container.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        if (isInterceptable()) false else super.onTouchEvent(event)

}
