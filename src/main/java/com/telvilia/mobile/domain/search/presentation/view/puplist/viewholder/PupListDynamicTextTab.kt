/*
 * Shows a row of selectable text tabs for a DynamicTextTabEntity and turns tab taps into
 * TextTabItemWrapper callbacks. bindEntity passes the entity's tab data and a private listener to
 * the tab list. On a select, that listener first records the tapped item's id on the entity and
 * then forwards a wrapper of the entity's view type and the item to the caller's callback. The
 * entity is state shared by the view and the listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.PupListDynamicTextTabBinding
import com.telvilia.mobile.domain.search.dto.TextTabItemWrapper
import com.telvilia.mobile.foundation.util.toColorOrDefault
import com.telvilia.mobile.rds.extension.OnTextTabSelectedListener
import com.telvilia.mobile.rds.extension.bindTextTab
import com.google.android.material.tabs.TabLayout

class PupListDynamicTextTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this view as its parent, so the layout's contents are attached
     * as children during construction.
     */
    val binding = PupListDynamicTextTabBinding.inflate(LayoutInflater.from(context), this)

    interface TextTabSelectedCallback {
        // The return value is passed back through the listener; when no callback is supplied, the
        // listener reports false instead.
        fun onTabSelected(wrapper: TextTabItemWrapper): Boolean
    }

    init {
        // These are only defaults of full width and content height; a factory may replace them
        // after construction.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.rds_white)
    }

    fun bindEntity(entity: DynamicTextTabEntity, callback: TextTabSelectedCallback?) {
        with(binding.tabList) {
            bindTextTab(
                tab = entity.textTab,
                onTabSelectedListener = OnSelectTabSelectedListener(entity, callback)
            )
            // The indicator colour is set only when the tab data has a selected text colour;
            // otherwise the indicator keeps whatever colour it had.
            entity.textTab?.selectedItemTextColor?.let {
                binding.tabList.setSelectedTabIndicatorColor(it.toColorOrDefault())
            }
        }
    }

    private class OnSelectTabSelectedListener(
        private val entity: DynamicTextTabEntity,
        private val callback: TextTabSelectedCallback?
    ) : OnTextTabSelectedListener {
        /**
         * A reselect sends the callback the same kind of wrapper as a select, but it leaves the
         * entity's stored selection unchanged.
         */
        override fun onTabReselected(tab: TabLayout.Tab, position: Int, vo: TextTabItemVO?): Boolean {
            return callback?.onTabSelected(TextTabItemWrapper(entity.commonViewType, vo)) ?: false
        }

        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, vo: TextTabItemVO?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab, position: Int, vo: TextTabItemVO?): Boolean {
            val wrapper = TextTabItemWrapper(entity.commonViewType, vo)
            // The selection is stored before the callback runs, so code reached through the
            // callback sees the new position. A null item stores a null id.
            entity.updateTextTabSelectedPosition(vo?.id)
            return callback?.onTabSelected(wrapper) ?: false
        }
    }
}
