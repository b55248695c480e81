/*
 * Shows the selected attributes as a single text view whose text is built from the whole list by
 * SpannedUtil.fromTextAttributeList. A null or empty selection gives null, so nothing is added.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel

class AttributeGuideSelectedAttributeView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {
    
    /**
     * Both a null list and an empty list count as no selection.
     */
    fun hasNoSelection(data: AttributeGuideModel): Boolean = data.selectedAttribute.isNullOrEmpty()

    fun createView(data: AttributeGuideModel): View? {
        if (hasNoSelection(data)) {
            return null
        }
        return createTextView().apply {
            text = SpannedUtil.fromTextAttributeList(data.selectedAttribute)
        }
    }

    /**
     * A new, unstyled AppCompatTextView on each call; its look comes only from the spanned text.
     */
    fun createTextView(): AppCompatTextView {
        return AppCompatTextView(context)
    }
}
