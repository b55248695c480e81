/*
 * A full-width, content-height frame that inflates its layout into itself and exposes the binding
 * publicly, so callers fill the recycler view through it. Construction also ties the layout's
 * scrollbar to that recycler view.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.plp.databinding.QuickCategoryGridShortcutViewBinding
import kotlin.jvm.JvmOverloads

class QuickCategoryGridShortcutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    val binding = QuickCategoryGridShortcutViewBinding.inflate(LayoutInflater.from(context), this, true)

    var entity: LinkGroupEntity? = null

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val rv = binding.recyclerView
        val scrollbar = binding.scrollbar
        // This runs once per instance, at construction, before any caller can reach the list
        // through the binding.
        scrollbar.bindRecyclerView(rv)
    }
}
