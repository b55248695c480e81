/*
 * Assembles the body of an attribute guide: a padded vertical column holding the
 * selected-attribute text, the description box and the category list, in that order. Each builder
 * returns null when its part of the model is empty, and null parts are simply not added. The
 * column itself is always returned, even when all three parts are missing.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel

class AttributeGuideContentView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    fun createView(data: AttributeGuideModel): View {
        return createLayout().apply {
            AttributeGuideSelectedAttributeView(context).createView(data)?.let { addView(it) }
            AttributeGuideDescriptionView(context).createView(data)?.let { addView(it) }
            AttributeGuideCategoryListView(context).createView(data)?.let { addView(it) }
        }

    }

    fun createLayout(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dividerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.transparent_divider_height_16dp
            )
            // Transparent 16dp dividers appear only between children, so they space the parts
            // apart without adding a gap at the top or bottom.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            // One pixel offset from the dimension resource is used for all four sides.
            context.resources.getDimensionPixelOffset(R.dimen.attribute_guide_content_padding).let {
                setPadding(it, it, it, it)
            }
        }
    }
}
