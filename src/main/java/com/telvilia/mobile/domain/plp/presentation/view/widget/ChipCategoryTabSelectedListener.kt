/*
 * Turns FillTab selections into category callbacks, matching the tab position to the same index in
 * the entity's categoryList.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.google.android.material.tabs.TabLayout

class ChipCategoryTabSelectedListener(
    private val entity: LinkCategoryGroupEntity,
    private val listener: ChipCategoryTabView.OnCategorySelectedListener?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // An out-of-range position gives null, and a missing action or type returns early; only
        // the "RELOAD" type goes on.
        val category = entity.categoryList.getOrNull(tab.position)
        val type = category?.action?.type ?: return
        if (category == null || type != "RELOAD") return

        // The click log is sent even when no listener was given.
        listener?.onCategorySelected(category)
        ComponentLogFacade.sendClickLogs(category.loggingVO)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
