/*
 * A header row that shows an icon and a title from an UpperFunnelHeaderEntity. bind loads the icon
 * by resource id and sets the title. It also routes icon clicks through ClickHookDispatcher to the
 * caller's action, so the click behaviour comes from whoever binds the row.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.upperfunnel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.UpperFunnelHeaderEntity
import com.telvilia.mobile.domain.search.databinding.ItemHeaderUpperFunnelBinding

class UpperFunnelHeaderItemView @JvmOverloads constructor(context: Context
                                                          , attrs: AttributeSet? = null
                                                          , defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private val binding: ItemHeaderUpperFunnelBinding = ItemHeaderUpperFunnelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The clicked view is accepted but not used; only the action runs.
     */
    private fun invokeAction(action: () -> Unit, view: View) {
        action.invoke()
    }

    fun bind(entity: UpperFunnelHeaderEntity, action: () -> Unit) {
        binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, entity.icon))
        ClickHookDispatcher.setOnClickListener(binding.actionIcon) { invokeAction(action, it) }
        binding.titleText.text = entity.title
    }
}
