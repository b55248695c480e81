/*
 * Stacks the category views of a guide vertically inside an outlined box, with 1dp dividers
 * between them. Categories that AttributeGuideCategoryItemView rejects are dropped by mapNotNull,
 * and the rest keep their order.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel

class AttributeGuideCategoryListView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    fun isEmptyData(data: AttributeGuideModel): Boolean = data.categories.isNullOrEmpty()

    /**
     * Returns null only when the category list is null or empty; if every category is rejected, an
     * empty outlined box is still returned.
     */
    fun createView(data: AttributeGuideModel): View? {
        if (isEmptyData(data)) {
            return null
        }

        return createLayout().apply {
            data.categories?.mapNotNull {
                AttributeGuideCategoryItemView(context).createView(it)
            }?.forEach {
               addView(it)
            }
        }
    }

    fun createLayout(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dividerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.divider_height_1dp
            )
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, never before the first
            // or after the last.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            setBackgroundResource(R.drawable.bg_outline)
        }
    }
}
