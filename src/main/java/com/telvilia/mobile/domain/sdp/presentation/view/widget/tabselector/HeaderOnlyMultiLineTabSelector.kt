/*
 * Shows only a header whose title can wrap to any number of lines, with 10 dp of bottom title
 * padding set on each measure change.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet

class HeaderOnlyMultiLineTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    override fun onMeasureChanged(position: Int, size: Int) {
        setTitleViewPadding(0f, 0f, 0f, 10f)
        binding.titleText.maxLines = Integer.MAX_VALUE
    }
}
