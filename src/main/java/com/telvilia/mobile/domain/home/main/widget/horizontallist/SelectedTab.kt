/*
 * Reports the selected label; HorizontalSectionTabView answers from its ProductSectionTab.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

import com.telvilia.mobile.common.dto.product.LabelVO

interface SelectedTab {
    fun getSelectedTab(): LabelVO?
}
