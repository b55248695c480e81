/*
 * Builds the view for one category of the guide from an AttributeCategoryDetail. It inflates
 * item_attribute_category_detail, fills the category title, shows the highlight tag when a badge
 * is present, and appends one text view per detail line. Data without a category or without
 * details yields null, so callers can skip it. Each call inflates a fresh layout.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeCategoryDetail
import com.telvilia.mobile.domain.search.databinding.ItemAttributeCategoryDetailBinding
import com.telvilia.mobile.rds.parts.Tag

class AttributeGuideCategoryItemView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeCategoryDetail> {

    /**
     * True when the category label is null or the detail list is null or empty; such a category
     * draws nothing.
     */
    fun isEmptyData(data: AttributeCategoryDetail): Boolean =
        data.category == null || data.details.isNullOrEmpty()

    fun createView(data: AttributeCategoryDetail): View? {
        if (isEmptyData(data)) return null

        val binding = ItemAttributeCategoryDetailBinding.bind(inflateView())

        data.category?.let {
            binding.categoryTitle.text = SpannedUtil.fromTextAttribute(it)
        }

        // The tag is made visible only here; the style is set before TagUtil applies the badge to
        // it.
        data.badge?.let {
            binding.tagAttributeGuideHighlight.apply {
                visibility = View.VISIBLE
                setStyle(Tag.Style.BASE_SMALL)
            }
            TagUtil.setBadge(binding.tagAttributeGuideHighlight, it)
        }

        // Detail lines are added in list order, one default-styled AppCompatTextView each.
        data.details?.forEach {
            val textView = AppCompatTextView(context)

            textView.apply {
                text = SpannedUtil.fromTextAttribute(it)
            }

            binding.detailContainer.addView(textView)
        }

        return binding.root
    }

    fun inflateView(): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout params come from the container that later
        // adds it.
        return inflater.inflate(R.layout.item_attribute_category_detail, null, false)
    }
}
