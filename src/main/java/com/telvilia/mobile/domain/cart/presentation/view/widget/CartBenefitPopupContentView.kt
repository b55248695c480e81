/*
 * Builds one benefit entry for the cart benefit popup: a rich-text title above a container that
 * callers fill one view at a time. After filling the container, a caller can push it down through
 * its top margin. The caller can also fetch the first MessageBox among the added views to adjust
 * it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.cart.databinding.CartViewBenefitPopupContentBinding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.units.MessageBox

/**
 * 장바구니 > 혜택 팝업 항목 뷰
 */
class CartBenefitPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding: CartViewBenefitPopupContentBinding =
        CartViewBenefitPopupContentBinding.inflate(LayoutInflater.from(context), this, true)

    fun addContentView(view: View) {
        binding.contents.addView(view)
    }

    fun setContentTopMargin(topMargin: Int) {
        // The safe cast makes this a no-op when the container's params are not margin params.
        val layoutParams = binding.contents.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.topMargin = topMargin
            // Reassigning layoutParams makes the new margin take effect in the next layout pass.
            binding.contents.layoutParams = it
        }
    }

    fun getMessageView(): View? {
        var messageView: View?
        for (child in binding.contents.children) {
            if (child is MessageBox) {
                messageView = child
                return messageView
            }
        }
        return null
    }

    /**
     * 혜택 항목 제목
     * @param richText 리치 텍스트
     */
    fun setTitle(richText: List<RichTextItemVO<*>>?) {
        binding.title.renderRichTextWithFlag(richText)
    }
}
