/*
 * Shows only a header. When the bound item has a space, its style padding goes on the title view;
 * otherwise the title gets a plain 10 dp bottom padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding

internal class HeaderOnlyTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    /**
     * Set in onItemBound after super runs, and read on the next measure change.
     */
    private var item: TabSelectorItemDTO? = null

    override fun onMeasureChanged(position: Int, size: Int) {
        if (item?.space != null) {
            delegate.titleView?.applyStylePadding(item?.space)
        } else {
            // space 가 없는 경우 padding만 벌려 놓는다.
            setTitleViewPadding(0f, 0f, 0f, 10f)
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        super.onItemBound(data, position)
        item = data
    }
}
