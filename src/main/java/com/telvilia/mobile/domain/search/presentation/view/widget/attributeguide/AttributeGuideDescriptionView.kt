/*
 * Shows the guide's description text inside a blue-gray message box. It is skipped when there is
 * no description.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.View
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel
import com.telvilia.mobile.rds.units.MessageBox

internal class AttributeGuideDescriptionView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    override fun canNotBind(data: AttributeGuideModel): Boolean {
        // Only a null description skips the box; an empty one still creates a box with blank text.
        return data.description == null
    }

    override fun viewSource(): MessageBox {
        return MessageBox.create(context, MessageBox.Style.TINT_BLUEGRAY_MEDIUM)
    }

    override fun generateView(data: AttributeGuideModel): View? {
        if (canNotBind(data)) return null
        val messageBox = viewSource().apply {
            // The text goes into the box's contentView, not onto the box itself.
            data.description?.let {
                contentView.text =
                    SpannedUtil.toSpannableFromAttribute(this@AttributeGuideDescriptionView.context, it)
            }
        }
        return messageBox
    }
}
