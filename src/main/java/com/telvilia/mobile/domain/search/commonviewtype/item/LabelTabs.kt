/*
 * Shows a product group's labels as TabLayout tabs instead of as a chip list. The constructor
 * colours the tabs and rebuilds them from the labels, with the flagged label selected. It then
 * replaces every tab listener with one that records the chosen label's selectionBit and reports
 * the tab position to selectionListener.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.google.android.material.tabs.TabLayout

class LabelTabs(private val tabLayout: TabLayout, val selectionListener: LabelSelectionListener, mixedProductGroupEntity: MixedProductGroupEntity) {

    private val labels: List<LabelVO> = mixedProductGroupEntity.labelData?.labelList ?: arrayListOf()
    /**
     * Starts at 0. It is set from the initially selected label, then from each tapped tab whose
     * tag is a LabelVO.
     */
    var selectionBit: Int = 0

    init {
        applyTabColors(mixedProductGroupEntity)
        populateTabs()
        // The new listener is attached only after populateTabs, so the initial selection made
        // there is not reported through it to selectionListener.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val label = tab?.tag
                if (label is LabelVO) {
                    selectionBit = label.selectionBit
                }
                // A null tab is reported as position 0.
                selectionListener.onLabelSelected(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun populateTabs() {
        tabLayout.removeAllTabs()
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // A wrap-content width lets the posted check below measure how wide the tabs really are.
        tabLayout.layoutParams = tabLayout.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        labels.forEach { label ->
            tabLayout.newTab().apply {
                text = label.title
                tag = label

                if (label.selected) {
                    select()
                    selectionBit = label.selectionBit
                }
                tabLayout.addTab(this, label.selected)
            }
        }

        // Stretch the tabs across the screen when they fit without scrolling.
        tabLayout.post {
            // For example, tabs 600 px wide on a 1080 px screen switch to fixed mode at full
            // width, while tabs 1500 px wide stay scrollable.
            if (tabLayout.width < DeviceInfoUtil.getScreenWidth(tabLayout.context)) {
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.layoutParams = tabLayout.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    private fun applyTabColors(mixedProductGroupEntity: MixedProductGroupEntity) {
        val styles = mixedProductGroupEntity.labelData?.styles
        // Both colours fall back to 0xCCCCCC, and the indicator takes the selected text colour.
        val selectedTextColor = WidgetUtil.parseColor(styles?.selected?.textColor, 0xCCCCCC)
        val deselectedTextColor = WidgetUtil.parseColor(styles?.deselected?.textColor, 0xCCCCCC)
        tabLayout.setTabTextColors(deselectedTextColor, selectedTextColor)
        tabLayout.setSelectedTabIndicatorColor(selectedTextColor)
    }

}
