/*
 * Builds one TabLayout tab per LabelVO and colors the tabs from the selected and deselected
 * styles. It keeps the selectionBit of the current tab in selectedBit and passes tab positions to
 * the LabelSelectionListener. In init, colors and tabs are set before the selection listener is
 * attached. Because of that order, the initial selection never reaches the listener. After layout,
 * a posted check widens the tabs to fill the row when they are narrower than the screen.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.labellist

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.LabelStyleVO
import com.telvilia.mobile.common.dto.product.LabelStylesVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.LabelSelectionListener
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.google.android.material.tabs.TabLayout

class LabelTabs(
    private val tabLayout: TabLayout,
    val selectionListener: LabelSelectionListener,
    mixedProductGroupEntity: MixedProductGroupEntity
) {

    var selectedBit = 0
    /**
     * Without label data the list is empty, so no tabs are added.
     */
    private val labelList: List<LabelVO> = mixedProductGroupEntity.labelData?.labelList ?: ArrayList()

    init {
        applyTabColors(mixedProductGroupEntity)
        populateTabs()

        // This removes any listener already on the TabLayout, for example one from an earlier
        // LabelTabs built on the same view.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val selectableTag: Any? = tab?.tag
                if (selectableTag is LabelVO) {
                    // A tag that is not a LabelVO leaves selectedBit unchanged. A null tab is
                    // reported as position 0.
                    selectedBit = selectableTag.selectionBit
                }
                selectionListener.onSelectionChanged(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // ignore
            }
        })
    }

    private fun populateTabs() {
        tabLayout.removeAllTabs()
        // The layout starts scrollable and WRAP_CONTENT, so its measured width reflects the
        // natural width of the tabs.
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        with(tabLayout) {
            val layoutParams = layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams
        }
        labelList.forEach {
            val tab = tabLayout.newTab()
            tab.text = it.title
            tab.tag = it
            if (it.selected) {
                tab.select()
                // selectedBit is set here because no selection callback runs during setup.
                selectedBit = it.selectionBit
            }
            tabLayout.addTab(tab, it.selected)
        }

        // post defers the check until after layout, when the width is measured.
        tabLayout.post { adjustTabLayout(this) }
    }

    private fun adjustTabLayout(tabs: LabelTabs) {
        // For example, 300px of tabs on a 1080px screen switches to fixed fill at MATCH_PARENT.
        // Tabs as wide as the screen or wider stay scrollable.
        if (tabs.tabLayout.width < DeviceInfoUtil.getScreenWidth(tabs.tabLayout.context)) {
            tabs.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            tabs.tabLayout.tabMode = TabLayout.MODE_FIXED
            with(tabs.tabLayout) {
                val layoutParams = layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
        }
    }

    private fun applyTabColors(entity: MixedProductGroupEntity) {
        val style: LabelStylesVO? = entity.labelData?.styles
        val selected: LabelStyleVO? = style?.selected
        val selectedTextColor: Int = WidgetUtil.parseColorOrDefault(
            selected?.textColor,
            0xCCCCCC
        )
        val deselected: LabelStyleVO? = style?.deselected
        val deselectedTextColor: Int = WidgetUtil.parseColorOrDefault(
            deselected?.textColor,
            0xCCCCCC
        )
        // Both colors use 0xCCCCCC as the default, and the indicator takes the selected color.
        tabLayout.setTabTextColors(deselectedTextColor, selectedTextColor)
        tabLayout.setSelectedTabIndicatorColor(selectedTextColor)
    }
}
