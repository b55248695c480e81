/*
 * Shows the currently selected attributes as a single text view at the top of the guide body. It
 * is skipped when there are none.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.presentation.viewstate.AttributeGuideModel

internal class AttributeGuideSelectedAttributeView(
    private val context: Context
) : AttributeGuideContentBaseView<AttributeGuideModel> {

    override fun canNotBind(data: AttributeGuideModel): Boolean {
        // Both a null and an empty list skip this section.
        return data.selectedAttribute.isNullOrEmpty()
    }

    override fun viewSource(): AppCompatTextView {
        return AppCompatTextView(context)
    }

    override fun generateView(data: AttributeGuideModel): View? {
        if (canNotBind(data)) return null
        val selectedAttributeText = viewSource().apply {
            // buildSpannableList combines the entire selected-attribute list into the text of this
            // one view.
            text = SpannedUtil.buildSpannableList(
                this@AttributeGuideSelectedAttributeView.context,
                data.selectedAttribute
            )
        }
        return selectedAttributeText
    }
}
