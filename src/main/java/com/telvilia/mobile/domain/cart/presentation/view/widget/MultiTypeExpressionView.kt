/*
 * Renders a list of expression items (styled text, images, or text-plus-image pairs) as children
 * of a wrapping flex row, reusing TextView and ImageView instances across rebinds. setData first
 * strips the current children and sends text and image views into two pools. It then builds one
 * view per item, drawing from those pools before creating new views. Text-plus-image items get a
 * fresh horizontal LinearLayout, whose children come from the same pools. Items flagged hidable
 * are remembered so their visibility can be reset on the next rebind.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.vo.ExpressionVO
import com.telvilia.mobile.domain.cart.dto.vo.MultiTypeExpressionVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class MultiTypeExpressionView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FlexboxLayout(context, attr, defStyle) {

    /**
     * Pools of detached views waiting for reuse; takeRecycled removes a view from its pool as it
     * hands it out, so a pooled view is given to only one caller.
     */
    private val textPool: MutableList<View> = mutableListOf()
    private val imagePool: MutableList<View> = mutableListOf()
    /**
     * Views whose item was flagged hidable; clearViews makes them visible again before emptying
     * the list, so a reused view does not carry an earlier visibility into the next bind.
     */
    private val hidableViews: MutableList<View> = mutableListOf()

    init {
        layoutParams = FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.rds_white)
    }

    /**
     * Padding and background come from the item-level style; a null style leaves the previous
     * padding and background in place.
     */
    private fun applyStyle(style: StyleVO?) {
        if (style == null) return
        setPaddingRelative(
            style.leftSpace.dpToPixels(context),
            style.topSpace.dpToPixels(context),
            style.rightSpace.dpToPixels(context),
            style.bottomSpace.dpToPixels(context)
        )
        background = WidgetUtil.createBackgroundDrawable(style, context)
    }

    // Detaches child views and keeps text and image views for reuse
    private fun collectViews(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            group.removeView(child)
            // Nested groups, such as the LinearLayout wrappers built for text-plus-image items,
            // are emptied recursively so their text and image children return to the pools; the
            // wrapper itself is not pooled.
            when (child) {
                is TextView -> textPool.add(child)
                is ImageView -> imagePool.add(child)
                is ViewGroup -> collectViews(child)
                else -> Unit
            }
        }
    }

    private fun clearViews() {
        removeAllViews()
        hidableViews.forEach { it.setVisible() }
        hidableViews.clear()
    }

    /**
     * Non-positive sizes fall back to WRAP_CONTENT, so a width of 0 means wrap rather than zero
     * size; margins are the style's four spaces converted from dp, and 0 when the style or a side
     * is null.
     */
    private fun createLayoutParams(style: StyleVO?, width: Int, height: Int): LayoutParams = LayoutParams(
        if (width > 0) width else LayoutParams.WRAP_CONTENT,
        if (height > 0) height else LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = style?.leftSpace?.dpToPixels(context) ?: 0
        marginEnd = style?.rightSpace?.dpToPixels(context) ?: 0
        topMargin = style?.topSpace?.dpToPixels(context) ?: 0
        bottomMargin = style?.bottomSpace?.dpToPixels(context) ?: 0
    }

    /**
     * Size comes from the entity in pixels; a null entity or dimension gives WRAP_CONTENT, and a
     * converted size of 0 or less also wraps through createLayoutParams.
     */
    private fun obtainImageView(item: ExpressionVO.ExpressionImageVO): ImageView =
        (takeRecycled(imagePool) as ImageView? ?: ImageView(context)).also { view ->
            view.layoutParams = createLayoutParams(
                item.style,
                item.entity?.width?.toPixels(view.context) ?: LayoutParams.WRAP_CONTENT,
                item.entity?.height?.toPixels(view.context) ?: LayoutParams.WRAP_CONTENT
            )
            view.bindExpressionImage(item.entity)
        }

    private fun createTextImageView(item: ExpressionVO.ExpressionTextImageVO): View =
        LinearLayout(context).apply {
            layoutParams = createLayoutParams(item.style, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            // Text is added before the image; either part is skipped when null, so the row may
            // hold two children, one or none.
            item.text?.let { addView(obtainTextView(ExpressionVO.ExpressionTextVO(it))) }
            item.image?.let { addView(obtainImageView(ExpressionVO.ExpressionImageVO(it))) }
        }

    private fun obtainTextView(item: ExpressionVO.ExpressionTextVO): TextView =
        (takeRecycled(textPool) as TextView? ?: TextView(context)).also { textView ->
            textView.layoutParams = createLayoutParams(item.style, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textView.text = SpannedUtil.toSpannableFromAttribute(textView.context, item.entity)
        }

    /**
     * Fallback items produce no view, and setData skips them.
     */
    private fun createExpressionView(expressionVO: ExpressionVO): View? = when (expressionVO) {
        is ExpressionVO.ExpressionTextVO -> obtainTextView(expressionVO)
        is ExpressionVO.ExpressionImageVO -> obtainImageView(expressionVO)
        is ExpressionVO.ExpressionTextImageVO -> createTextImageView(expressionVO)
        is ExpressionVO.ExpressionFallBackVO -> null
    }

    private fun takeRecycled(recyclePool: MutableList<View>): View? = recyclePool.firstOrNull()?.also {
        recyclePool.remove(it)
    }

    /**
     * collectViews must run before clearViews; otherwise removeAllViews would drop the old
     * children without pooling them. When multiExpressions is null, the method returns after
     * clearing, leaving the view empty and the style unapplied.
     */
    fun setData(item: MultiTypeExpressionVO) {
        collectViews(this)
        clearViews()
        item.multiExpressions?.forEach {
            createExpressionView(it)?.let { view ->
                addView(view)
                // Only an explicit true marks a view hidable; null counts as false.
                if (it.isHidable == true) hidableViews.add(view)
            }
        } ?: return
        applyStyle(item.style)
    }
}
