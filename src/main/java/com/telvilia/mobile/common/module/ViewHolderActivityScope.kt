/*
 * Supplies a view holder's activity container on demand; viewHolder must be assigned before invoke
 * runs.
 */
package com.telvilia.mobile.common.module

import androidx.recyclerview.widget.RecyclerView

class ViewHolderActivityScope : () -> ActivityModuleContainer {
    lateinit var viewHolder: RecyclerView.ViewHolder

    override fun invoke(): ActivityModuleContainer {
        return viewHolder.getActivityContainer()
    }
}
