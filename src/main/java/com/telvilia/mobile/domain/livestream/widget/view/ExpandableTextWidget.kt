/*
 * Shows a text block that can be expanded and collapsed, with a tappable indicator below it. A tap
 * on the indicator container calls toggle(). toggle() flips the ExpandableTextView, swaps the
 * indicator's label and right arrow when the indicator is a TextView, and animates the level of a
 * saved compound drawable with one shared ObjectAnimator. During init, applyStyle inflates the
 * indicator from the styleable attribute, so the container must already exist by then. onLayout
 * hides the indicator when the text fits within collapsedLines.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.dipToPixel
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

/**
 *  더보기/접기 기능을 가진 레이블이다.
 *  indicator 를 누르면 펼침/접힘이 전환된다.
 */
public class ExpandableTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorContainer: FrameLayout
    private val textView: ExpandableTextView
    public var indicator: View? = null
        set(value) {
            field = value
            // Clears the container first, so only one indicator view is ever inside it.
            indicatorContainer.removeAllViews()
            indicatorContainer.addView(indicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            if (value is TextView) {
                // getCompoundDrawables returns left, top, right and bottom in that order, taken at
                // the moment of assignment; drawables set on the view later, as applyStyle and
                // toggle do, are not in this list.
                compoundDrawables = value.compoundDrawables.toList()
            }
        }

    /**
     * Reads always come from textView, while the backing field is only written.
     */
    public var collapsedLines: Int = 0
        get() = textView.collapsedLines
        set(collapsedLines) {
            field = collapsedLines
            textView.collapsedLines = collapsedLines
        }

    /**
     * One animator is reused for every toggle, so isRunning and reverse() in toggle act on the
     * latest level animation.
     */
    private val animator = ObjectAnimator()

    private var compoundDrawables: List<Drawable?> = listOf()

    init {
        orientation = VERTICAL

        indicatorContainer = FrameLayout(context).apply {
            ClickHookDispatcher.setOnClickListener(this) {
                toggle()
            }
        }.also {
            addView(it, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        textView = ExpandableTextView(context).also {
            // Also inserted at index 0, which pushes the indicator container after it, so the text
            // comes first and the indicator below.
            addView(it, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Must run after indicatorContainer is assigned, because setting indicator adds to that
        // container.
        applyStyle(attrs, defStyleAttr)
    }

    private fun animateLevel(drawable: Drawable?, expanded: Boolean) {
        if (drawable == null) {
            return
        }

        // Drawable levels span 0 to 10000: expanded animates from 10000 to 0, collapsed from 0 to
        // 10000.
        val startValue = if (expanded) {
            10000
        } else {
            0
        }

        val endValue = if (!expanded) {
            10000
        } else {
            0
        }

        animator.setIntValues(startValue, endValue)
        animator.setPropertyName("level")
        animator.target = drawable
        animator.start()
    }

    private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextWidget, defStyleAttr, 0).run {
            try {
                // Falls back to the default indicator layout when the attribute is not set.
                val indicatorId = getResourceId(R.styleable.ExpandableTextWidget_indicator, R.layout.view_expandable_text_indicator)
                val layout = View.inflate(context, indicatorId, null)
                indicator = layout

                if (layout is TextView) {
                    val expandDrawable = context.getDrawableSafely(R.drawable.rds_ic_arrow_down_outline)?.apply {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to a 12dp square here; without this the arrow would have empty
                        // bounds.
                        setBounds(0, 0, 12.dipToPixel(context), 12.dipToPixel(context))
                        DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_blue_600))
                    }

                    layout.setCompoundDrawables(null, null, expandDrawable, null)
                }
            } finally {
                // The TypedArray is recycled even if inflation throws.
                recycle()
            }
        }
    }

    public fun toggle() {
        textView.toggle()
        // While a level animation is running, a second tap only reverses it, and the label and
        // arrow are left as they are.
        if (animator.isRunning) {
            animator.reverse()
            return
        }

        // Read after textView.toggle(), so the label and arrow are chosen from the new state.
        val isExpand = isExpanded()
        val stringRes = if (isExpand) {
            R.string.btn_to_expand
        } else {
            R.string.btn_to_collapse
        }

        val drawableRes = if (isExpand) {
            R.drawable.rds_ic_arrow_down_outline
        } else {
            R.drawable.rds_ic_arrow_up_outline
        }

        (indicator as? TextView)?.run {
            // The label selects the widget's context rather than the TextView's own context inside
            // run.
            val expandDrawable = this@ExpandableTextWidget.context.getDrawableSafely(drawableRes)?.apply {
                setBounds(0, 0, 12.dipToPixel(this@ExpandableTextWidget.context), 12.dipToPixel(this@ExpandableTextWidget.context))
                DrawableCompat.setTint(this, this@ExpandableTextWidget.context.getColorSafely(R.color.rds_blue_600))
            }
            setText(stringRes)
            setCompoundDrawables(null, null, expandDrawable, null)
        }

        // Animates only the first saved drawable, the left one; animateLevel skips it when it is
        // null.
        animateLevel(compoundDrawables.firstOrNull(), isExpanded())
    }

    public fun isExpanded(): Boolean {
        return textView.isExpanded()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Example: with collapsedLines 3 and a two-line text, 2 <= 3 hides the indicator, and the
        // posted requestLayout starts a fresh pass that measures it as GONE.
        if (textView.lineCount <= collapsedLines) {
            indicatorContainer.visibility = GONE
            post { requestLayout() }
        }
    }

    public fun setText(text: CharSequence?) {
        textView.text = text
    }
}
