/*
 * Base holder for the link rows: subclasses implement bind, and linkNavigator is supplied through
 * createLazy with a provider that finds the module container from this holder.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator

abstract class RecentlyViewedCategoryViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    val linkNavigator: LinkNavigator by
        createLazy(this, LinkNavigator::class, moduleContainerProvider = {
            findModuleContainer(this)
        })

    abstract fun bind(data: LinkVO)
}
