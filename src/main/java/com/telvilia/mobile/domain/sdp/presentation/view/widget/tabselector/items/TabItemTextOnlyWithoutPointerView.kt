/*
 * Tab item view that keeps the pointer tab item's behaviour, fixes the pointer flag to hidden, and
 * after the parent's binding sets the background from the DTO's soldOut and invalid flags.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType

import kotlin.jvm.JvmOverloads

class TabItemTextOnlyWithoutPointerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
): TabItemTextOnlyWithPointerView(context, attrs, defStyleAttr) {

    override val isPointerHidden: Boolean = true

    override fun bind(dto: CommonTabItemDTO?, position: Int, type: TabSelectorType?, tabCount: Int, selectedPosition: Int) {
        // The parent binds first, so the background call below comes after it.
        super.bind(dto, position, type, tabCount, selectedPosition)

        // Null flags count as false: soldOut=true, invalid=null gives true; a null dto gives
        // false.
        setOOSItemBackground(dto != null && (dto.soldOut == true || dto.invalid == true))
    }
}
