/*
 * Shows a coupon entity in a FrameLayout. bindData fills the discount, title and period texts and
 * hides each one whose spannable conversion returns null. It then renders the end button, applies
 * the styled background and resizes the view from the style's width and height. Because the new
 * size is written into the existing layout params, bindData sets a pending flag, and the next
 * onMeasure asks the enclosing RecyclerView and its parent to lay out again. Becoming visible
 * makes the same request, and MlpConfig.isRecyclerRelayoutEnabled must be on for either to act.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.CouponItemBinding
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CouponItemWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), MlpWidget<CouponEntity> {

    /**
     * Runs before the binding below, since initialisers run in declaration order. These
     * FrameLayout params are MarginLayoutParams, which is the type bindData needs in order to
     * resize the view.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = CouponItemBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var pendingLayout = false

    /**
     * Acts only when the direct parent is a RecyclerView: its parent gets a layout request, and
     * the RecyclerView is marked to lay out on the next pass.
     */
    private fun requestParentLayout() {
        if (!MlpConfig.isRecyclerRelayoutEnabled) return
        (parent as? RecyclerView)?.parent?.requestLayout()
        (parent as? RecyclerView)?.forceLayout()
    }

    override val needDecorate: Boolean
        get() = super.needDecorate

    override val view: View
        get() = this

    override fun shouldBeVisible(entity: CouponEntity?, viewModel: CommonListEntityNavigator?): Boolean =
        super.shouldBeVisible(entity, viewModel)

    override fun bindData(entity: CouponEntity?, viewModel: CommonListEntityNavigator?) {
        val context = this.context

        val discount = SpannedUtil.toSpannableString(context, entity?.discount)
        if (discount != null) {
            binding.discountText.visibility = View.VISIBLE
            binding.discountText.text = discount
        } else {
            binding.discountText.visibility = View.GONE
        }
        val title = SpannedUtil.toSpannableString(context, entity?.title)
        if (title != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        } else {
            binding.titleText.visibility = View.GONE
        }
        val periodTitle = SpannedUtil.toSpannableString(context, entity?.periodTitle)
        if (periodTitle != null) {
            binding.periodTitle.visibility = View.VISIBLE
            binding.periodTitle.text = periodTitle
        } else {
            binding.periodTitle.visibility = View.GONE
        }
        binding.endButton.renderRichTextWithFlag(entity?.endButton)

        setStyledBackground(entity?.style, -1)

        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and positive values go through
            // dpToPixels, so 120 becomes 120 dp in pixels. A value of 0, a missing style or any
            // other negative number falls back to WRAP_CONTENT.
            val w = entity?.style?.width ?: 0
            val style_width = when {
                w == ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                w == ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
                w > 0 -> w.dpToPixels(context)
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Height uses the same mapping, except that 0, a missing style or any other negative
            // number falls back to MATCH_PARENT.
            val h = entity?.style?.height ?: 0
            val style_height = when {
                h == ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                h == ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
                h > 0 -> h.dpToPixels(context)
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            params.width = style_width
            params.height = style_height
        }

        pendingLayout = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The flag is cleared before the request, so each bind causes at most one relayout request
        // from measuring, even when the config switch is off.
        if (pendingLayout) {
            pendingLayout = false
            requestParentLayout()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            requestParentLayout()
        }
    }
}
