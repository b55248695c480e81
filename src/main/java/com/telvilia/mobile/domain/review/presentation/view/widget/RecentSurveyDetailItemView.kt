/*
 * Shows one horizontal detail row with a label text and a value text, each rendered from a
 * rich-text item list through renderRichTextWithFlag.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class RecentSurveyDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val ratingTextView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // inflate attaches the layout to this view, so the findViewById lookups below can find its
        // children.
        inflate(context, R.layout.recent_survey_detail_item_view, this)

        textView = findViewById(R.id.recent_survey_detail_text)
        ratingTextView = findViewById(R.id.recent_survey_detail_value_text)
    }

    /**
     * Renders into the value text, which is separate from the label text set by setText.
     */
    fun setRating(content: List<RichTextItemVO<*>>?) {
        ratingTextView.renderRichTextWithFlag(content = content)
    }

    fun setText(content: List<RichTextItemVO<*>>?) {
        textView.renderRichTextWithFlag(content = content)
    }
}
