/*
 * Stacks one category block per category inside an outlined vertical container. It returns null
 * when there are no categories.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

internal class AttributeGuideCategoryListView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    override fun canNotBind(data: AttributeGuideModel): Boolean {
        return data.categories.isNullOrEmpty()
    }

    override fun viewSource(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dividerDrawable =
                ContextCompat.getDrawable(context, R.drawable.divider_height_1dp)
            // Dividers are drawn only between children, so a single category gets no divider.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            setBackgroundResource(R.drawable.bg_outline)
        }
    }

    override fun generateView(data: AttributeGuideModel): View? {
        if (canNotBind(data)) return null
        val categoryListLayout = viewSource()
        // Categories that fail their own bind check are dropped by mapNotNull. If all of them are
        // dropped, an empty outlined box is still returned.
        data.categories?.mapNotNull {
            AttributeGuideCategoryItemView(context).generateView(it)
        }?.forEach { categoryListLayout.addView(it) }
        return categoryListLayout
    }
}
