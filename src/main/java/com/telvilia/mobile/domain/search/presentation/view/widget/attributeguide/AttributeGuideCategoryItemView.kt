/*
 * Builds one category block for the attribute guide. The block has a label, an optional highlight
 * badge and a vertical list of detail texts. AttributeGuideCategoryListView creates one of these
 * per category and adds the views this returns to its list.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAttributeCategoryDetailBinding
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeCategoryDetail
import com.telvilia.mobile.rds.parts.Tag

internal class AttributeGuideCategoryItemView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeCategoryDetail> {

    override fun canNotBind(data: AttributeCategoryDetail): Boolean {
        // A category can be shown only when it has a label and at least one detail; the badge is
        // optional.
        return data.category == null || data.details.isNullOrEmpty()
    }

    override fun viewSource(): View {
        // Inflating with no parent ignores the root's XML layout params; the view is attached
        // later by the list view.
        return LayoutInflater.from(context)
            .inflate(R.layout.item_attribute_category_detail, null, false)
    }

    override fun generateView(data: AttributeCategoryDetail): View? {
        if (canNotBind(data)) return null
        // Each call inflates a new layout, so a single instance can build several independent
        // views.
        val binding = ItemAttributeCategoryDetailBinding.bind(viewSource())

        data.category?.let {
            binding.categoryLabel.text = SpannedUtil.toSpannableFromAttribute(context, it)
        }

        data.badge?.let {
            // When there is no badge, the tag keeps the visibility set in its layout XML.
            binding.tagAttributeGuideHighlight.visibility = View.VISIBLE
            binding.tagAttributeGuideHighlight.applyStyle(Tag.Style.BASE_SMALL)
            TagUtil.bindBadge(binding.tagAttributeGuideHighlight, it)
        }

        // One text view is added per detail, in list order, with default layout params.
        data.details?.forEach {
            val textView = AppCompatTextView(context).apply {
                text = SpannedUtil.toSpannableFromAttribute(this@AttributeGuideCategoryItemView.context, it)
            }
            binding.categoryDetailsList.addView(textView)
        }

        return binding.root
    }
}
