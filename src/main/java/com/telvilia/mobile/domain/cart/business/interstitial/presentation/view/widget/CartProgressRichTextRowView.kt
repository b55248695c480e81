/*
 * Shows or hides a cart header row with two rich-text views. A null row hides the whole view;
 * otherwise each side is rendered from the row's matching field. The layout is inflated during
 * construction, so setData can be called any time after that.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.cart.databinding.CartHeaderProgressWithRichTextBinding
import com.telvilia.mobile.domain.cart.dto.CartProgressWithRichTextRow
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Cart header 의 [CartProgressWithRichTextRow] row 를 rich text 로 렌더하는 view.
 *
 * row 가 null 이면 GONE.
 * 좌측 텍스트 = leftRichText, 우측 텍스트 = rightRichText.
 */
class CartProgressRichTextRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent puts the inflated children directly inside this view.
     */
    private val binding = CartHeaderProgressWithRichTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width and content height, given as LinearLayout params.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    fun setData(row: CartProgressWithRichTextRow?) {
        // Returns before rendering, so the text from the last non-null row stays in the hidden
        // views.
        if (row == null) {
            setGone()
            return
        }
        // Needed because an earlier null row may have left the view hidden.
        setVisible()
        binding.leftRichText.renderRichTextWithFlag(row.leftRichText)
        binding.rightRichText.renderRichTextWithFlag(row.rightRichText)
    }
}
