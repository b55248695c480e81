/*
 * Shows a tab strip built from a widget entity's text tab, limited to the entity's visible labels.
 * bindEntity builds a filtered copy through buildTabVo and binds it to the inflated tab list. The
 * listener it attaches reports the entity with each selection. It then tints the indicator from
 * the original tab's selected text colour.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.DynamicTextTabBinding
import com.telvilia.mobile.domain.mlp.extension.copyTextTab
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.extension.OnTextTabSelectedListener
import com.telvilia.mobile.rds.extension.bindTextTab
import com.google.android.material.tabs.TabLayout

class DynamicTextTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Public and assigned in init, so the inflated child views can be reached from outside this
     * layout.
     */
    val binding: DynamicTextTabBinding

    init {
        binding = DynamicTextTabBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.rds_white)
    }

    /**
     * Copies the entity's tab, keeping only the visible labels and remapping the selected position.
     */
    private fun buildTabVo(entity: DynamicTextTabEntity): TextTabVO? {
        val origin = entity.textTab ?: return null
        origin.copyTextTab().apply {
            // The copy starts with an empty item list, so only the items added below appear in it.
            tabItems = mutableListOf<TextTabItemVO>()
            entity.visibleLabels?.let {
                // With fewer labels than minVisibleTabNum, the copy is returned before any item is
                // added.
                if (it.size < entity.minVisibleTabNum) {
                    return this
                }

                var index = 0
                var newSelectedIndex = 0
                // Each id is an index into the original items, and ids out of range are skipped.
                // Example: labels [0, 2, 3] with selected position 2 keep three items and move the
                // selection to 1. If the selected id is not listed, the selection falls back to 0.
                for (id in it) {
                    val item = origin.tabItems?.getOrNull(id) ?: continue
                    if (id == origin.selectedTabPosition) {
                        newSelectedIndex = index
                    }
                    tabItems?.add(item)
                    index += 1
                }
                selectedTabPosition = newSelectedIndex
            }
            return this
        }
    }

    fun bindEntity(entity: DynamicTextTabEntity, callback: TextTabSelectedCallback?) {
        binding.tabList?.apply {
            bindTextTab(
                textTab = buildTabVo(entity),
                onSelectTabSelectedListener = MyOnSelectTabSelectedListener(entity, callback)
            )
            // The indicator colour is read from the unfiltered entity tab, not from the built
            // copy.
            entity.textTab?.selectedItemTextColor?.let {
                this.setSelectedTabIndicatorColor(parseColorOrDefault(it))
            }
        }
    }

    /**
     * Sends both selection and reselection to the callback's onTabSelected together with the bound
     * entity, and returns false when there is no callback. Unselection is ignored.
     */
    class MyOnSelectTabSelectedListener(
        private val entity: DynamicTextTabEntity,
        private val callback: TextTabSelectedCallback?
    ) : OnTextTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab, tabPosition: Int, tabItemVo: TextTabItemVO?): Boolean {
            return callback?.onTabSelected(entity, tab, tabPosition, tabItemVo) ?: false
        }

        override fun onTabSelected(tab: TabLayout.Tab, tabPosition: Int, tabItemVo: TextTabItemVO?): Boolean {
            return callback?.onTabSelected(entity, tab, tabPosition, tabItemVo) ?: false
        }

        override fun onTabUnselected(
            tab: TabLayout.Tab,
            tabPosition: Int,
            tabItemVo: TextTabItemVO?
        ) {
        }
    }
}
