/*
 * Shows an empty-list message with a button that resets the filter. The binding is inflated
 * without being attached and is then added as this layout's child in init. bindData sets the
 * message and registers the click through ClickHookDispatcher. A click asks the enclosing rlux
 * view holder's list navigator to reset the filters.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.RluxEmptyListWithFilterEntity
import com.telvilia.mobile.commonui.databinding.CommonIncListStatusRluxNoDataWithFilterBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.getRluxViewHolder

class RluxEmptyListWithFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), RluxWidget<RluxEmptyListWithFilterEntity> {
    /**
     * Returns this view itself, because binding.root is only its child.
     */
    override val view: RluxEmptyListWithFilterView
        get() = this

    private val binding: CommonIncListStatusRluxNoDataWithFilterBinding =
        CommonIncListStatusRluxNoDataWithFilterBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Added here because the inflate call above does not attach the view.
        addView(binding.root)
    }

    override fun bindData(entity: RluxEmptyListWithFilterEntity?) {
        // A null entity clears the message text.
        binding.noListMsgText.text = entity?.message
        // The listener is registered again on every bind, so the latest registration is the one
        // that handles clicks.
        ClickHookDispatcher.setOnClickListener(binding.resetFilterButton, ::onResetFilterClick)
    }

    private fun onResetFilterClick(view: View) {
        // Does nothing if there is no view holder, no navigator, or the navigator's value is null.
        getRluxViewHolder(this)?.listNavigator?.value?.onClickResetFilter()
    }
}
