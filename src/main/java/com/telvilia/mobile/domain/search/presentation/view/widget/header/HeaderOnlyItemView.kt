/*
 * Builds a full-width header row made of a back-arrow action icon and an optional header section.
 * The view is created in code, and each call to bind sets the icon again, replaces its click
 * handler with the given navigate callback, and clears and rebuilds the section, so one instance
 * can be rebound to different entities.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.HeaderSectionOnlyEntity
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemHeaderUpperFunnelV2Binding

class HeaderOnlyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's children directly into this
     * LinearLayout.
     */
    private val binding = ItemHeaderUpperFunnelV2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width and wrap-content height are set here because the view is built in code and
        // has no parent to supply layout params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(
        entity: HeaderSectionOnlyEntity,
        navigate: () -> Unit
    ) {
        binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rds_ic_arrow_left_outline))
        // Each bind replaces the earlier listener, so a tap only ever calls the latest navigate
        // callback.
        ClickHookDispatcher.setOnClickListener(binding.actionIcon) { navigate() }

        // Clearing first keeps a rebound view from stacking old section views, and when the entity
        // has no header the section stays empty.
        binding.headerSection.removeAllViews()

        entity.header?.let { header ->
            binding.headerSection.addView(HeaderSectionViewFactory().createView(context, header))
        }
    }
}
