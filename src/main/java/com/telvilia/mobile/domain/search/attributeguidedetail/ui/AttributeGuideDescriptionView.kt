/*
 * Renders the guide description inside a blue-gray tinted MessageBox, or returns null when the
 * model has no description.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.view.View

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel
import com.telvilia.mobile.rds.units.MessageBox

class AttributeGuideDescriptionView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    /**
     * Only null counts as missing; an empty text still produces a box.
     */
    fun hasNoDescription(data: AttributeGuideModel): Boolean {
        return (data.description == null)
    }

    fun createView(data: AttributeGuideModel): View? {
        if (hasNoDescription(data)) {
            return null
        }

        return createBox().apply {
            // The converted text goes into the box's contentView, not into the box itself.
            data.description?.let { contentView.text = SpannedUtil.fromTextAttribute(it)  }
        }
    }

    fun createBox(): MessageBox {
        return MessageBox.create(context, MessageBox.Style.TINT_BLUEGRAY_MEDIUM)
    }
}
