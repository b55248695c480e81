/*
 * Shows a list of text and image expressions in a flex layout and reuses its own child views
 * across setData calls. setData first moves the current TextView and ImageView children into type
 * caches and detaches them. It then builds one view per expression, taking cached views first, and
 * applies the item's padding and background. Views flagged as hidable are recorded, and they are
 * hidden after the next layout if the content has wrapped onto several lines.
 */
package com.telvilia.mobile.domain.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.vo.ExpressionVO
import com.telvilia.mobile.domain.cart.vo.MultiTypeExpressionVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import com.google.android.flexbox.FlexboxLayout

class MultiTypeExpressionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    private val textViews  : MutableList<TextView> = mutableListOf()
    private val imageViews : MutableList<ImageView> = mutableListOf()
    /**
     * Holds the views of the current content whose expression had isHidable true. It is emptied on
     * each recycle.
     */
    private val hidableViews : MutableList<View> = mutableListOf()

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // White is only the default, and applyStyle replaces it whenever the item has a style.
        this.setBackgroundResource(R.color.rds_white)
    }

    private fun applyStyle(style: StyleVO?) {
        // A null style keeps whatever padding and background an earlier setData applied.
        if (style == null) return
        setPaddingRelative(style.leftSpace.dpToPx(context), style.topSpace.dpToPx(context), style.rightSpace.dpToPx(context), style.bottomSpace.dpToPx(context))
        background = WidgetUtil.createBackground(style, context)
    }

    /**
     * Children other than TextView and ImageView are not cached, so recycleViews simply drops
     * them.
     */
    private fun collectCachedViews() {
        with(childCount) {
            if (this > 0) {
                (0 until this).forEach {
                    val view = getChildAt(it)
                    if (view is TextView) {
                        textViews.add(view)
                    } else if (view is ImageView) {
                        imageViews.add(view)
                    }
                }
            }
        }
    }

    private fun recycleViews() {
        removeAllViews()
        // Hidable views may still be hidden from the last pre-draw check. Showing them again keeps
        // a reused view from starting out hidden.
        hidableViews.forEach {
            it.show()
        }
        hidableViews.clear()
    }

    /**
     * Width and height here are already pixels. Values of 0 or less, including the WRAP_CONTENT
     * (-2) passed by createTextView, become WRAP_CONTENT, while margins are dp from the style.
     */
    private fun createLayoutParams(style: StyleVO? = null, width: Int = 0, height: Int = 0): LayoutParams {
        return LayoutParams(
                if (width <= 0) LayoutParams.WRAP_CONTENT else width,
                if (height <= 0) LayoutParams.WRAP_CONTENT else height)
                .apply {
                    marginStart = style?.leftSpace?.dpToPx(context) ?: 0
                    marginEnd = style?.rightSpace?.dpToPx(context) ?: 0
                    topMargin = style?.topSpace?.dpToPx(context) ?: 0
                    bottomMargin = style?.bottomSpace?.dpToPx(context) ?: 0
                }
    }

    private fun <T : View> takeCachedView(cachedViews: MutableList<T>) : T? {
        return cachedViews.firstOrNull()?.run {
            cachedViews.remove(this)
            this
        }
    }

    private fun createImageView(expression: ExpressionVO.ExpressionImageVO): ImageView {
        return (takeCachedView(imageViews) ?: ImageView(context))
        .apply {
            // Entity sizes are dp converted to pixels, and a missing size wraps content.
            val width = expression.entity?.width?.let { Dp.toPx(it, context) } ?: LayoutParams.WRAP_CONTENT
            val height = expression.entity?.height?.let { Dp.toPx(it, context) } ?: LayoutParams.WRAP_CONTENT
            layoutParams = createLayoutParams(expression.style, width, height)
            setExpressionImage(expression.entity)
        }
    }

    private fun createTextView(expression: ExpressionVO.ExpressionTextVO): TextView {
        return (takeCachedView(textViews) ?: TextView(context))
        .apply {
            layoutParams = createLayoutParams(expression.style, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            text = SpannedUtil.getSpannableString(expression.entity)
        }
    }

    private fun createExpressionView(expression: ExpressionVO) : View? {
        return when(expression) {
            is ExpressionVO.ExpressionTextVO -> createTextView(expression)
            is ExpressionVO.ExpressionImageVO -> createImageView(expression)
            is ExpressionVO.ExpressionFallBackVO -> null
        }
    }

    // Hides the hidable views when the content wraps onto more than one line.
    private fun updateHidableVisibility() = runOnPreDraw {
        // flexLines is only filled in by measuring, which is why this check waits for the pre-draw
        // callback instead of running right after the children are added.
        val isMultiLine = flexLines.size > 1
        hidableViews.forEach {
            if (isMultiLine) {
                it.hide()
            } else {
                it.show()
            }
        }
    }

    fun setData(item: MultiTypeExpressionVO) {
        collectCachedViews()
        recycleViews()

        // A null list leaves the view empty after recycling and skips the style and visibility
        // steps.
        val expressions = item.multiExpressions ?: return
        expressions.forEach {
            val view = createExpressionView(it)
            if (view != null) {
                addView(view)
                if(it.isHidable == true) {
                    hidableViews.add(view)
                }
            }
        }

        applyStyle(item.style)
        // This call has to come after the children are added so that the pre-draw check measures
        // the new content.
        updateHidableVisibility()
    }

}
