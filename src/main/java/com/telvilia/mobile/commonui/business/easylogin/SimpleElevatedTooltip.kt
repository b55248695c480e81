/*
 * A vertical tooltip view that inflates its icon and text views into itself and fills them from a
 * SimpleTooltipData through setTooltip. It shows nothing useful until setTooltip is called.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.databinding.ViewSimpleElevatedTooltipBinding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SimpleElevatedTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root adds the inflated views directly under this layout.
     */
    private val binding = ViewSimpleElevatedTooltipBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* root = */ this
    )

    init {
        // Wraps its content by default, though a parent adding this view may replace these params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Can be called again, and each call overwrites the icon and text.
     */
    fun setTooltip(data: SimpleTooltipData) {
        with(binding) {
            tooltipIcon.setImageResource(data.iconRes)
            tooltipText.renderRichTextWithFlag(data.text)
        }
    }
}
