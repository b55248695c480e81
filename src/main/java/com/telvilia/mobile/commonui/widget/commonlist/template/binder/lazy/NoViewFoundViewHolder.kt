package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.dto.modularwidget.LegoData

/**
 * Wraps a bare View created from the context; binding leaves it untouched.
 */
class NoViewFoundViewHolder(context: Context) : TemplateNodeViewHolder(View(context)) {
    override fun bind(data: LegoData?, position: Int) {
        // Fallback holder with an empty view; nothing to bind.
    }
}
