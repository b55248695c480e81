/*
 * Base RecyclerView holder for lego template nodes; the adapter hands each subclass its LegoData
 * and an index through bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.view.View

import com.telvilia.mobile.common.dto.modularwidget.LegoData

abstract class TemplateNodeViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    abstract fun bind (data: LegoData?, position: Int)
}
