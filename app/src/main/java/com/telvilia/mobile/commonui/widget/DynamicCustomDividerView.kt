/*
 * Shows or hides a divider view from a CustomDividerDynamicVO: null data hides it, otherwise it is
 * made visible and may be recolored.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.telvilia.mobile.common.dto.widget.dynamicview.CustomDividerDynamicVO
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class DynamicCustomDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    fun setData(data: CustomDividerDynamicVO?) {
        if (data == null) {
            setGone()
            return
        }

        setVisible()

        // A null backgroundColor keeps whatever background the view already had, including one set
        // by an earlier setData call.
        data.backgroundColor?.let {
            setBackgroundColor(it.parseColorOrDefault("#00000000"))
        }
    }

    companion object
}
