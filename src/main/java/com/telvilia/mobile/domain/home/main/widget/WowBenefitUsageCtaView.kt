/*
 * Renders a benefit header as a horizontal row of mixed views built from a list of expressions,
 * reusing the children from the previous bind. Each setData call first sorts the container's
 * current children into three type-specific caches. It then empties the container, so those cached
 * views no longer have a parent and can be picked up again. createExpressionView then routes each
 * expression to a builder that takes a cached view or makes a new one, fills it, and adds it in
 * list order.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.ExpressionVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.TextButtonUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemWowBenefitUsageCtaBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.TextButton

class WowBenefitUsageCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are reuse pools filled by cacheChildViews. A view leaves its pool when
     * obtainCachedView hands it out, and it is collected again on the next setData if it is still
     * in the container.
     */
    private val cacheChildViews = mutableListOf<TextView>()
    private val autoRollingTextViews = mutableListOf<AutoRollingTextView>()
    private val textButtons = mutableListOf<TextButton>()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.rds_white)
    }

    /**
     * The layout is inflated on first access, which is the first setData call, and attached to
     * this view, so it is not inflated before data is bound.
     */
    private val binding by lazy {
        ItemWowBenefitUsageCtaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun cacheChildViews() {
        if (binding.multiTypeContainer.childCount > 0) {
            for (index in 0 until binding.multiTypeContainer.childCount) {
                // when takes the first matching branch, so the two specific types are tested
                // before plain TextView. Any other child is not cached and is dropped when the
                // container is cleared.
                when (val childAt = binding.multiTypeContainer.getChildAt(index)) {
                    is AutoRollingTextView -> autoRollingTextViews.add(childAt)
                    is TextButton -> textButtons.add(childAt)
                    is TextView -> cacheChildViews.add(childAt)
                }
            }
        }
    }

    /**
     * A size of zero or less falls back to WRAP_CONTENT: callers pass WRAP_CONTENT (-2), which
     * gives -2 again, while 120 would stay 120. Margins come from the style's dp spaces converted
     * to pixels, and each is 0 when the style or that space is null.
     */
    @Suppress("SameParameterValue")
    private fun createLayoutParams(style: StyleVO?, width: Int, height: Int): LayoutParams = LayoutParams(
        if (width > 0) width else LayoutParams.WRAP_CONTENT,
        if (height > 0) height else LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER_VERTICAL
        marginStart = style?.leftSpace?.dpToPx(context) ?: 0
        marginEnd = style?.rightSpace?.dpToPx(context) ?: 0
        topMargin = style?.topSpace?.dpToPx(context) ?: 0
        bottomMargin = style?.bottomSpace?.dpToPx(context) ?: 0
    }

    private fun createRollingTextView(textExpression: ExpressionVO.ExpressionRollingTextVO): AutoRollingTextView =
        (obtainCachedView(autoRollingTextViews) ?: AutoRollingTextView(context)).apply {
            layoutParams = createLayoutParams(textExpression.padding, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setData(textExpression.entity)
        }

    /**
     * Unlike the two text builders, this one sets no layout params, so a reused button keeps its
     * earlier params.
     */
    private fun createTextButton(textExpression: ExpressionVO.ExpressionTextButtonVO): TextButton =
        (obtainCachedView(textButtons) ?: TextButton.create(context, TextButton.Style.XSmall)).apply {
            applyPadding(textExpression.padding)
            TextButtonUtil.bind(this, textExpression.entity)
        }

    private fun createTextView(textExpression: ExpressionVO.ExpressionTextVO): TextView =
        (obtainCachedView(cacheChildViews) ?: TextView(context)).apply {
            layoutParams = createLayoutParams(textExpression.padding, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            text = SpannedUtil.getSpannedText(textExpression.entity)
        }

    /**
     * Fallback expressions yield null, which setData skips.
     */
    private fun createExpressionView(expression: ExpressionVO) =
        when (expression) {
            is ExpressionVO.ExpressionTextVO -> createTextView(expression)
            is ExpressionVO.ExpressionRollingTextVO -> createRollingTextView(expression)
            is ExpressionVO.ExpressionTextButtonVO -> createTextButton(expression)
            is ExpressionVO.ExpressionFallbackVO -> null
        }

    // Takes cached views out of the list until one without a parent is found
    private fun <T : View> obtainCachedView(cachedViews: MutableList<T>): T? {
        for (view in cachedViews) {
            cachedViews.remove(view)
            if (view.parent == null) {
                return view
            }
        }
        return null
    }

    private fun clearChildViews() {
        binding.multiTypeContainer.removeAllViews()
    }

    /**
     * The order matters: caching reads the old children before clearChildViews detaches them. A
     * null header or expression list leaves the container empty.
     */
    fun setData(item: BenefitUsageEntity) {
        cacheChildViews()
        clearChildViews()

        item.header?.multiExpressions?.forEach { expression ->
            val view = createExpressionView(expression) ?: return@forEach
            binding.multiTypeContainer.addView(view)
        }
    }
}
