/*
 * Shows a styled empty-result message. bindData hides the whole view for a null entity; otherwise
 * it applies the entity's optional padding and background, then its rich-text description.
 * Construction sets full-width, wrap-content layout params and a 36 dp vertical padding, which a
 * style padding can replace.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.EmptyListResultEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.databinding.ItemEmptyListResultBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class EmptyListResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemEmptyListResultBinding =
        ItemEmptyListResultBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(0, Dp.toPixels(36, context), 0, Dp.toPixels(36, context))
    }

    /**
     * Visibility follows nullness only, so an empty description list still counts as present and
     * is shown.
     */
    private fun setVisibleIfNotNull(view: View, any: Any?) {
        if (any != null) view.setVisible() else view.setGone()
    }

    private fun setDescription(description: List<RichTextItemVO<*>>?) {
        setVisibleIfNotNull(binding.description, description)
        // A null description is hidden and keeps its previous text.
        if (description == null) return
        binding.description.text = description.buildRichTextWithDefaults(context)
    }

    private fun setStyle(styleVO: StyleVO?) {
        // Each style part is optional; an absent padding or background leaves whatever the view
        // already had, including values from an earlier bind.
        styleVO ?: return
        styleVO.padding?.let {
            setPadding(
                Dp.toPixels(it.left, context),
                Dp.toPixels(it.top, context),
                Dp.toPixels(it.right, context),
                Dp.toPixels(it.bottom, context)
            )
        }

        styleVO.background?.let {
            setBackgroundColor(WidgetUtil.parseColor(it))
        }
    }

    fun bindData(entity: EmptyListResultEntity?) {
        // Hides this view itself when there is no entity, and shows it again on a later non-null
        // bind.
        setVisibleIfNotNull(this, entity)
        entity ?: return

        setStyle(entity.style)
        setDescription(entity.description)
    }
}
