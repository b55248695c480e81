/*
 * Builds the body of the attribute guide. It adds the selected attributes, the description and the
 * category list, in that order, to a padded vertical layout. Each section decides for itself
 * whether to appear.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

internal class AttributeGuideContentView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    override fun canNotBind(data: AttributeGuideModel): Boolean {
        // Never refuses, so generateView always returns a layout, even one with no children.
        return false
    }

    override fun viewSource(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dividerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.transparent_divider_height_16dp
            )
            // The transparent 16dp dividers act as gaps between whichever sections are present.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            val offset =
                context.resources.getDimensionPixelOffset(R.dimen.attribute_guide_content_padding)
            // The same dimension is used on all four sides.
            setPadding(offset, offset, offset, offset)
        }
    }

    override fun generateView(data: AttributeGuideModel): View? {
        val contentLayout = viewSource()

        // A section that returns null is skipped, so the gaps close up around it.
        AttributeGuideSelectedAttributeView(context).generateView(data)?.let { view ->
            contentLayout.addView(view)
        }

        AttributeGuideDescriptionView(context).generateView(data)?.let { view ->
            contentLayout.addView(view)
        }

        AttributeGuideCategoryListView(context).generateView(data)?.let { view ->
            contentLayout.addView(view)
        }
        return contentLayout
    }
}
