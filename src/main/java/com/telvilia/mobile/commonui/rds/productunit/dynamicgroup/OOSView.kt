/*
 * A text view styled for the sold-out label, with bold T4 text appearance, blue-gray 900 color and
 * no font padding.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

class OOSView(context: Context) : AppCompatTextView(context) {

    init {
        includeFontPadding = false
        WidgetUtil.setTextAppearanceSafe(this, R.style.T4_Bold)
        setTextColor(context.getColorSafely(R.color.rds_bluegray_900))
    }

}
