/*
 * Hosts the attribute guide in a rounded bottom-sheet background. bindModel clears the old content
 * and stacks a header above the body. The click listener it stores is handed to the header as its
 * Callback.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

internal class AttributeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only read inside bindModel, so it has to be set before bindModel is called to reach the
     * header's buttons.
     */
    private var clickListener: AttributeGuideViewClickListener? = null

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
    }

    fun bindModel(model: AttributeGuideModel) {
        // Clearing first lets repeated binds replace the guide instead of stacking copies of it.
        removeAllViews()

        // The header is null when the model has no title, so the body is then shown alone.
        AttributeGuideHeaderView(context, clickListener).generateView(model)?.let { addView(it) }

        AttributeGuideContentView(context).generateView(model)?.let { addView(it) }
    }

    fun setAttributeGuideViewClickListener(attributeGuideViewClickListener: AttributeGuideViewClickListener) {
        clickListener = attributeGuideViewClickListener
    }
}
