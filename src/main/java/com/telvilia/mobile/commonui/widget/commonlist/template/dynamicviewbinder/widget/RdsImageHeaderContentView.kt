/*
 * Renders a nullable header-content value object into a ConstraintLayout that inflates its own
 * binding. A null object calls setGone and returns; otherwise the view is made visible and each
 * text slot gets its rich-text items from the matching field. The top-end icon is the only slot
 * whose visibility is switched on each bind, and its image loads only when the field is non-null.
 * Minimum height and bottom padding are fixed once at construction.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderContentVO
import com.telvilia.mobile.commonui.databinding.RdsImageHeaderContentViewBinding
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RdsImageHeaderContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this layout during construction,
     * so binding is ready before render is first called.
     */
    private val binding = RdsImageHeaderContentViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        minHeight = context.dpToPxRounded(148)
        // The left, top and right padding are reset to zero, so any padding coming from attrs is
        // replaced on those sides.
        setPadding(0, 0, 0, context.dpToPxRounded(24))
    }

    fun render(vo: RdsImageHeaderContentVO?) {
        if (vo == null) {
            setGone()
            return
        } else {
            setVisible()
            binding.topStartLogo.renderRichTextWithFlag(richTextItems = vo.topStartLogoExpression)

            // The icon's visibility is set in both branches so that rebinding with an object that
            // has no icon hides an icon left from an earlier render.
            if (vo.topEndIcon != null) {
                binding.topEndIcon.setVisible()
                binding.topEndIcon.loadImage(vo.topEndIcon)
            } else {
                binding.topEndIcon.setGone()
            }
            // The text slots are rendered on every call whatever their content, leaving null or
            // empty item handling to renderRichTextWithFlag.
            binding.topSubtitleView.renderRichTextWithFlag(richTextItems = vo.topSubtitleExpression)
            binding.titleView.renderRichTextWithFlag(richTextItems = vo.titleExpression)
            binding.bottomSubtitleView.renderRichTextWithFlag(richTextItems = vo.bottomSubtitleExpression)
            binding.captionView.renderRichTextWithFlag(richTextItems = vo.caption)
        }
    }
}
