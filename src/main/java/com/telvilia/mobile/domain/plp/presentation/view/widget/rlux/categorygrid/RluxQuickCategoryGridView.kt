/*
 * Hosts the category grid layout: it inflates the layout into itself as a full-width,
 * content-height frame and links the horizontal scrollbar to the grid's RecyclerView once, at
 * creation.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.plp.databinding.RluxItemQuickGridCategoryBinding

class RluxQuickCategoryGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = RluxItemQuickGridCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by the grid holder on each bind that has links, so it holds the entity currently shown.
     */
    var entity: LinkGroupEntity? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val recyclerView = binding.recyclerView
        val scrollbar = binding.scrollbar
        scrollbar.bindRecyclerView(recyclerView)
    }
}
